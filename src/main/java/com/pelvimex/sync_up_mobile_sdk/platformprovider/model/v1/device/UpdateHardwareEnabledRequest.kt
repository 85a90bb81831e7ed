/*
 * Request holding two optional hardware switches, where null leaves a switch unset. It can also be
 * passed through a Parcel using a flag-then-value encoding.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device

import android.os.Parcel
import android.os.Parcelable

data class UpdateHardwareEnabledRequest(
    private val forceSilentMode: Boolean? = null,
    private val cameraEnabled: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each Boolean? is written as a single 0 when null. Otherwise it is written as a 1 followed by
     * 1 for true or 0 for false, so (true, null) writes 1, 1, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (forceSilentMode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (forceSilentMode) 1 else 0)
        }
        if (cameraEnabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (cameraEnabled) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<UpdateHardwareEnabledRequest> {
        /**
         * Reading reverses the encoding, and any nonzero second int counts as true.
         */
        override fun createFromParcel(`in`: Parcel): UpdateHardwareEnabledRequest =
            UpdateHardwareEnabledRequest(
                if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                if (`in`.readInt() == 0) null else `in`.readInt() != 0
            )

        override fun newArray(size: Int): Array<UpdateHardwareEnabledRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateHardwareEnabledRequest> = Creator()
    }

}
