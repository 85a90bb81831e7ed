/*
 * Holds one pet record that Gson fills from JSON and that Android can move between components as a
 * Parcelable. The date fields use their own JSON adapters, and thingType is fixed to PET rather
 * than read from the data. writeToParcel and Creator.createFromParcel form a pair: every field is
 * written and read in the same order. Each nullable nested object, list or number is preceded by
 * an int flag, 0 for null and 1 for present. Any field added or moved has to change both methods
 * the same way, or reading shifts onto the wrong values.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.ISO8601DateAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.adapter.SimpleDateAdapter
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.Gender
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.Device
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceAssociation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.activity.ActivityGoals
import java.util.ArrayList
import java.util.Date

/**
 * A pet thing
 * @property id The id of the thing
 * @property name The user defined name for the thing
 * @property currentDevice The currently active device tied to the thing
 * @property status The current active status of the thing
 * @property deviceHistory The list of all associated devices
 * @property avatarUrl The avatar for the pet
 * @property createdDateTime The thing record creation date and time
 * @property modifiedDateTime The last update date and time for the thing
 * @property notes The user defined notes for the thing
 * @property safezone The safe zone flag of the pet
 * @property breed The breed of the pet
 * @property petType The type of pet entity
 * @property birthdate The birthdate of the pet
 * @property gender The gender of the pet
 * @property identifyingMarks The distinguishing characteristics used to identify the pet
 * @property weight The weight of the pet
 * @property goals The goals assigned to the pet
 * @property geofences The geofences of the pet
 */
class Pet(
    override val id: String,
    val name: String,
    override val currentDevice: Device?,
    val status: Thing.Status,
    val deviceHistory: List<DeviceAssociation>?,
    val avatarUrl: String?,
    @JsonAdapter(ISO8601DateAdapter::class)
    val createdDateTime: Date,
    @JsonAdapter(ISO8601DateAdapter::class)
    val modifiedDateTime: Date,
    val notes: String?,
    val safezone: Boolean,
    val breed: String?,
    val petType: Type,
    @JsonAdapter(SimpleDateAdapter::class)
    val birthdate: Date?,
    val gender: Gender,
    val identifyingMarks: String?,
    val weight: Float?,
    val goals: ActivityGoals?,
    val geofences: List<com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse>?
) : Thing(), Parcelable {

    /**
     * Only the constant name goes into a parcel, and valueOf turns it back into a constant, so a
     * name the reader does not know throws IllegalArgumentException.
     */
    enum class Type { DOG, CAT, OTHER }

    /**
     * Gson skips transient fields, so the value always comes from this initializer; it is also
     * left out of equals, hashCode and the parcel.
     */
    @Transient
    override val thingType = Thing.Type.PET

    /**
     * Two pets are equal only when every constructor property matches; the lists compare element
     * by element through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pet) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (currentDevice != other.currentDevice) return false
        if (status != other.status) return false
        if (deviceHistory != other.deviceHistory) return false
        if (avatarUrl != other.avatarUrl) return false
        if (createdDateTime != other.createdDateTime) return false
        if (modifiedDateTime != other.modifiedDateTime) return false
        if (notes != other.notes) return false
        if (safezone != other.safezone) return false
        if (breed != other.breed) return false
        if (petType != other.petType) return false
        if (birthdate != other.birthdate) return false
        if (gender != other.gender) return false
        if (identifyingMarks != other.identifyingMarks) return false
        if (weight != other.weight) return false
        if (goals != other.goals) return false
        if (geofences != other.geofences) return false

        return true
    }

    /**
     * Folds the same properties that equals compares using the usual multiply-by-31 scheme, with
     * null counting as 0. For example, a result of 5 followed by safezone = true gives 31 * 5 + 1
     * = 156.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (currentDevice?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (deviceHistory?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + createdDateTime.hashCode()
        result = 31 * result + modifiedDateTime.hashCode()
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (if (safezone) 1 else 0)
        result = 31 * result + (breed?.hashCode() ?: 0)
        result = 31 * result + petType.hashCode()
        result = 31 * result + (birthdate?.hashCode() ?: 0)
        result = 31 * result + gender.hashCode()
        result = 31 * result + (identifyingMarks?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (goals?.hashCode() ?: 0)
        result = 31 * result + (geofences?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "Pet(id=$id, name=$name, currentDevice=$currentDevice, status=$status, deviceHistory=$deviceHistory, avatarUrl=$avatarUrl, createdDateTime=$createdDateTime, modifiedDateTime=$modifiedDateTime, notes=$notes, safezone=$safezone, breed=$breed, petType=$petType, birthdate=$birthdate, gender=$gender, identifyingMarks=$identifyingMarks, weight=$weight, goals=$goals, geofences=$geofences)"

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Strings and Dates go in directly because writeString and writeSerializable accept null.
     * Enums are written by name, and nested models write themselves into the same parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(name)
        // A nested parcel cannot mark itself as null, so a flag of 0 or 1 comes first and the
        // reader checks it before calling Device.CREATOR.
        if (currentDevice == null) writeInt(0)
        else {
            writeInt(1)
            currentDevice.writeToParcel(out, flags)
        }
        writeString(status.name)
        // A list is written as the flag 1, then its size, then each entry; two associations give
        // 1, 2, entry, entry. A null list writes only 0. An empty list writes 1, 0 and comes back
        // as an empty list, not null.
        deviceHistory?.let { history ->
            writeInt(1)
            writeInt(history.size)
            history.forEach { it.writeToParcel(out, flags) }
        } ?: writeInt(0)
        writeString(avatarUrl)
        writeSerializable(createdDateTime)
        writeSerializable(modifiedDateTime)
        writeString(notes)
        writeInt(if (safezone) 1 else 0)
        writeString(breed)
        writeString(petType.name)
        writeSerializable(birthdate)
        writeString(gender.name)
        writeString(identifyingMarks)
        // Parcel has no nullable float, so a flag tells the reader whether a float follows.
        weight?.let {
            writeInt(1)
            writeFloat(it)
        } ?: writeInt(0)
        goals?.let {
            writeInt(1)
            it.writeToParcel(out, flags)
        } ?: writeInt(0)
        geofences?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { s -> s.writeToParcel(out, flags) }
        } ?: writeInt(0)
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, since a parcel carries no field
     * names.
     */
    class Creator : Parcelable.Creator<Pet> {
        override fun createFromParcel(input: Parcel): Pet {
            // These fields cannot be null, so a null string here throws NullPointerException
            // instead of building a Pet.
            val id = input.readString()!!
            val name = input.readString()!!
            // A 0 flag means nothing else was written for this field. Any other value means a full
            // Device follows.
            val currentDevice = if (input.readInt() == 0) null else Device.CREATOR.createFromParcel(input)
            val status = Thing.Status.valueOf(input.readString()!!)
            val deviceHistory = if (input.readInt() == 0) null else {
                val size = input.readInt()
                // The list capacity is set from the size that was written, and the loop reads
                // exactly that many entries so the parcel position stays aligned.
                ArrayList<DeviceAssociation>(size).also {
                    for (i in 0 until size) {
                        it.add(DeviceAssociation.CREATOR.createFromParcel(input))
                    }
                }
            }
            val avatarUrl = input.readString()
            val createdDateTime = input.readSerializable() as Date
            val modifiedDateTime = input.readSerializable() as Date
            val notes = input.readString()
            // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel writes.
            val safezone = input.readInt() != 0
            val breed = input.readString()
            val petType = Type.valueOf(input.readString()!!)
            // The nullable cast lets a null birthdate that was written by writeSerializable come
            // back as null.
            val birthdate = input.readSerializable() as Date?
            val gender = Gender.valueOf(input.readString()!!)
            val identifyingMarks = input.readString()
            val weight = if (input.readInt() == 0) null else input.readFloat()
            val goals = if (input.readInt() == 0) null else ActivityGoals.CREATOR.createFromParcel(input)
            val geofences = if (input.readInt() == 0) null else {
                val size = input.readInt()
                ArrayList<com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse>(size).also {
                    for (i in 0 until size) {
                        it.add(com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse.CREATOR.createFromParcel(input))
                    }
                }
            }

            // Arguments are positional and must follow the constructor order. Several neighbours
            // share a type, so a swap would still compile.
            return Pet(id, name, currentDevice, status, deviceHistory, avatarUrl, createdDateTime, modifiedDateTime, notes, safezone, breed, petType, birthdate, gender, identifyingMarks, weight, goals, geofences)
        }

        /**
         * Android calls this to create typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<Pet?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField turns CREATOR into a real static field, which Android's Parcelable lookup
         * requires when it finds the creator by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Pet> = Creator()
    }
}
