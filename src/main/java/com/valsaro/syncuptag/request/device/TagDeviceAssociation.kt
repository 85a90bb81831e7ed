/*
 * Carries one tag device's association record, with Gson-exposed fields, and lets it cross Android
 * Parcel boundaries. writeToParcel writes each field in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must change together.
 * Nullable strings rely on the Parcel's own null handling. The nullable list, enum, Boolean and
 * sensor data are each preceded by an int presence flag of 0 or 1.
 */
package com.valsaro.syncuptag.request.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.valsaro.syncuptag.model.SensorData.TagSensorData
import com.valsaro.syncuptag.model.SsidPatchData
import com.valsaro.syncuptag.network.networkEnums.DeviceOnboardingStatus

data class TagDeviceAssociation(
    @Expose
    private val id: String,
    @Expose
    private val hardwareId: String,
    @Expose
    private val status: String,
    @Expose
    private val deleteReason: String,
    @Expose
    private val networkSsids: List<SsidPatchData>?,
    @Expose
    private val ratePlan: String?,
    @Expose
    private val onboardingStatus: DeviceOnboardingStatus?,
    @Expose
    private val product: String?,
    @Expose
    private val model: String?,
    @Expose
    private val onboardingCreatedDateTime: String?,
    @Expose
    private val onboardingUpdateDateTime: String?,
    @Expose
    private val userId: String?,
    @Expose
    private val msisdn: String?,
    @Expose
    private val lineStatus: String?,
    @Expose
    private val onboardingFailureReason: String?,
    @Expose
    private val onboardingMethod: String?,
    @Expose
    private val lastCommunicationDateTime: String?,
    @Expose
    private val offline: Boolean?,
    @Expose
    private val softwareWifiVersion: String?,
    @Expose
    private val softwareWifiVersionUpdatedDateTime: String?,
    @Expose
    private var latestSensors: TagSensorData?,
    @Expose
    private var lostModeData: LostModeData?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagDeviceAssociation> = object : Parcelable.Creator<TagDeviceAssociation> {
            // The first four reads use !! because those properties are non-null, so writeToParcel
            // always put a real string in those slots.
            override fun createFromParcel(parcel: Parcel): TagDeviceAssociation = TagDeviceAssociation(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else {
                    // Items are written as a count followed by each item's own parcel data
                    val size = parcel.readInt()
                    val list = ArrayList<SsidPatchData>(size)
                    for (index in 0 until size) {
                        list.add(SsidPatchData.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else DeviceOnboardingStatus.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else TagSensorData.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(TagDeviceAssociation::class.java.classLoader)
            )

            // Used by the framework when a whole array of these objects is unparcelled; every slot
            // starts as null.
            override fun newArray(size: Int): Array<TagDeviceAssociation?> = arrayOfNulls(size)

        }
    }

    /**
     * 0 means no file descriptors are among the written contents.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(hardwareId)
        out.writeString(status)
        out.writeString(deleteReason)
        // Presence flag first: a lone 0 for null, otherwise 1, then the item count, then each
        // item; two SSIDs give 1, 2, item, item.
        if (networkSsids == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(networkSsids.size)
            for (data in networkSsids) {
                data.writeToParcel(out, flags)
            }
        }
        out.writeString(ratePlan)
        if (onboardingStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Stored by constant name and read back with valueOf, so the reader needs a constant
            // of the same name or it throws IllegalArgumentException.
            out.writeString(onboardingStatus.name)
        }
        out.writeString(product)
        out.writeString(model)
        out.writeString(onboardingCreatedDateTime)
        out.writeString(onboardingUpdateDateTime)
        out.writeString(userId)
        out.writeString(msisdn)
        out.writeString(lineStatus)
        out.writeString(onboardingFailureReason)
        out.writeString(onboardingMethod)
        out.writeString(lastCommunicationDateTime)
        // Null, true and false become 0, then 1 followed by 1, then 1 followed by 0; the reader
        // checks the first int before reading the second.
        if (offline == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (offline) 1 else 0)
        }
        out.writeString(softwareWifiVersion)
        out.writeString(softwareWifiVersionUpdatedDateTime)
        if (latestSensors != null) {
            out.writeInt(1)
            // !! is needed because latestSensors is a var, so the null check above does not
            // smart-cast it.
            latestSensors!!.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        // writeParcelable also records the concrete class, which readParcelable resolves with this
        // class's loader.
        out.writeParcelable(lostModeData, flags)
    }
}
