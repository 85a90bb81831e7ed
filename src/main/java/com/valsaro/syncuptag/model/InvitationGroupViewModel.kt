/*
 * Groups Invitation objects under a name and lets callers append to the group. It parcels the
 * group as the name, a count and then each invitation written as a Parcelable. The Creator reads
 * the same sequence and loads each invitation with this class's class loader.
 */
package com.valsaro.syncuptag.model

import android.os.Parcel
import android.os.Parcelable

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation

/**
 * A group of [Invitation]s under a name
 *
 * @param name name of the group
 * @param invitation the [Invitation]s of the group
 */
open class InvitationGroupViewModel(
    val name: String,
    private val invitation: MutableList<Invitation>,
) : Parcelable{

    fun addInvitation(newInvitation: Invitation) {
        invitation.add(newInvitation)
    }

    fun getInvitations(): List<Invitation> {
        // Returns the backing mutable list itself, so later addInvitation calls show up in a list
        // obtained earlier.
        return invitation
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(invitation.size)
        for(item in invitation){
            parcel.writeParcelable(item,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InvitationGroupViewModel> {
        override fun createFromParcel(parcel: Parcel): InvitationGroupViewModel {
            val name = parcel.readString()
            val invitationCount = parcel.readInt()
            val invitationList = mutableListOf<Invitation>()
            for(i in 0 until invitationCount)
                // A null invitation here, or the null name read above, fails its non-null
                // assertion and throws.
                invitationList.add(parcel.readParcelable(InvitationGroupViewModel::class.java.classLoader)!!)

            return InvitationGroupViewModel(
                name!!, invitationList
            )
        }

        override fun newArray(size: Int): Array<InvitationGroupViewModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvitationGroupViewModel> = Creator()
    }
}
