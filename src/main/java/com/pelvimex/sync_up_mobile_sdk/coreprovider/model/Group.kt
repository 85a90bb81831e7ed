/*
 * Holds a group's id, name, avatar data, count, selection flag and member-count text in a
 * Parcelable data class, with all fields reached through getters. Only thingsCount, selected and
 * memberCountText can change, through their setters. Because they are constructor properties,
 * their current values are written to the Parcel and take part in equals and hashCode.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Group(private val id: String,
                 private val name: String,
                 private val avatar: String?,
                 private val avatarExpiration: String?,
                 private var thingsCount: Int,
                 private var selected: Boolean,
                 private var memberCountText: String?,
                 ): Parcelable{
    fun getGroupId(): String {
        return id
    }
    fun getGroupName(): String {
        return name
    }
    fun getAvatar(): String? {
        return avatar
    }
    fun getAvatarExpiration(): String? {
        return avatarExpiration
    }
    /**
     * Widens the non-null Int to Int?, so this never actually returns null.
     */
    fun getThingsCount(): Int? {
        return thingsCount
    }
    fun getSelected(): Boolean{
        return selected
    }
    fun getMemberCountText(): String?{
        return memberCountText
    }
    /**
     * Changing this alters equals and hashCode, so change it before storing the object in a
     * hash-based collection, not after.
     */
    fun setSelected(state: Boolean){
        selected = state
    }
    fun setThingsCount(count: Int){
        thingsCount = count
    }
    fun setMemberCountText(count: String){
        memberCountText = count
    }
}
