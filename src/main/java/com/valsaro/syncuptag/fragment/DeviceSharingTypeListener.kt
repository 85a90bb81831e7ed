/*
 * Callback a screen implements to learn which sharing type was chosen for an invitation group.
 */
package com.valsaro.syncuptag.fragment

import com.valsaro.syncuptag.enums.DeviceSharingType
import com.valsaro.syncuptag.model.InvitationGroupViewModel

interface DeviceSharingTypeListener {

    fun onDeviceSharingTypeSelected(
        item: InvitationGroupViewModel,
        type: DeviceSharingType
    )
}
