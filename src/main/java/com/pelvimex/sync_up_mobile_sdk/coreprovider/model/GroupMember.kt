/*
 * Carries one member's record as an immutable Parcelable data class: identity ids, a Role, phone
 * and name fields, avatar data, hardware and device ids, and a count. Every property is a private
 * val set once through the constructor, so each getter returns only what was passed in. Parcelize
 * writes all fifteen constructor properties to the Parcel, so any type used here, including Role,
 * must be one that Parcelize can write. equals and hashCode compare every field.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider.model

import android.os.Parcelable
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Role
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupMember(private val userId: String?,
                       private val role: Role,
                       private val msisdn: String,
                       private val emergencyContact: Boolean,
                       private val firstName: String?,
                       private val lastName: String?,
                       private val mob: String?,
                       private val id: String,
                       private val inviteId: String?,
                       private val name: String,
                       private val avatar: String?,
                       private val avatarExpiration: String?,
                       private val hardwareId: String?,
                       private val deviceId: String?,
                       private val thingsCount: Int): Parcelable{
    fun getUserId(): String? {
        return userId
    }
    fun getRole(): Role {
        return role
    }
    fun getMsisdn(): String {
        return msisdn
    }
    fun getEmergencyContact(): Boolean {
        return emergencyContact
    }
    fun getFirstName(): String?{
        return firstName
    }
    fun getLastName(): String?{
        return lastName
    }
    /**
     * Returns mob, which is a separate field from the non-null msisdn and may be null when msisdn
     * is not.
     */
    fun getMobileNumber(): String?{
        return mob
    }
    /**
     * id is non-null, so this never returns null despite its String? type.
     */
    fun getMemberId(): String?{
        return id
    }
    fun getInviteId(): String?{
        return inviteId
    }
    fun getMemberName(): String{
        return name
    }
    fun getAvatar(): String? {
        return avatar
    }
    fun getAvatarExpiration(): String? {
        return avatarExpiration
    }
    fun getHardwareId(): String? {
        return hardwareId
    }
    fun getDeviceId(): String? {
        return deviceId
    }
    /**
     * Wraps the non-null thingsCount, so callers can rely on a value even though the type is Int?.
     */
    fun getThingsCount(): Int? {
        return thingsCount
    }
}
