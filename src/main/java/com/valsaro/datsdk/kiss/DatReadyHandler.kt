/*
 * Private AuthResult callback that keeps the DatReadyEvent it was built with.
 */
package com.valsaro.datsdk.kiss

import datmodel.AuthResult

private class DatReadyHandler(private val lDatReady: KDatSdk.DatReadyEvent) : (AuthResult)-> Unit {
    override fun invoke(event:AuthResult) {
    }
}
