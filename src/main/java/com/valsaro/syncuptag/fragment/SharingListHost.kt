/*
 * Exposes five DeviceSharingAdapter lists, each possibly null, plus a non-null
 * LinearLayoutManager, so callers can reach a host's sharing lists.
 */
package com.valsaro.syncuptag.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.valsaro.syncuptag.adapter.DeviceSharingAdapter

interface SharingListHost {
     fun getSharingAdapter(): DeviceSharingAdapter?
     fun getInvitesAdapter(): DeviceSharingAdapter?
     fun getPendingAdapter(): DeviceSharingAdapter?
     fun getTrackerAdapter(): DeviceSharingAdapter?
     fun getContactsAdapter(): DeviceSharingAdapter?
     fun getLayoutManager(): LinearLayoutManager
}
