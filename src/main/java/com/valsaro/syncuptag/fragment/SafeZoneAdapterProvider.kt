/*
 * Lets an implementer hand out its SafeZoneAdapter to callers through getAdapter.
 */
package com.valsaro.syncuptag.fragment

import com.valsaro.syncuptag.adapter.SafeZoneAdapter

interface SafeZoneAdapterProvider {

    fun getAdapter(): SafeZoneAdapter
}
