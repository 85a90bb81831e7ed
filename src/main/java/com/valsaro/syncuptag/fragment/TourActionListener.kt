/*
 * Single callback signalling that the tour has finished.
 */
package com.valsaro.syncuptag.fragment

interface TourActionListener {

    fun onTourFinished()

}
