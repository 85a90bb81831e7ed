/*
 * Describes a place belonging to a group as a Parcelable data class: ids, name, address text, an
 * optional circle given by latitude, longitude and radius, a zoom level, a per-member flag and a
 * list of thing ids. Only displayZoomLevel can change after construction. Several getters widen
 * non-null fields to nullable types.
 */
package com.pelvimex.sync_up_mobile_sdk.coreprovider.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Places(private val id: String,
                  private val groupId: String,
                  private val name: String,
                  private val address: String?,
                  private val addressName: String?,
                  private val latitude: Double?,
                  private val longitude: Double?,
                  private val radius: Double?,
                  private var displayZoomLevel: Float?,
                  private val isEnabledForMember: Boolean,
                  private val things: List<String>
                  ): Parcelable{
    /**
     * id, groupId and name are non-null in the constructor, so these three getters never return
     * null.
     */
    fun getPlaceId(): String? {
        return id
    }
    fun getGroupId(): String? {
        return groupId
    }
    fun getName(): String? {
        return name
    }
    fun getAddress(): String? {
        return address
    }
    fun getAddressName(): String? {
        return addressName
    }
    fun getLatitude(): Double? {
        return latitude
    }
    fun getLongitude(): Double? {
        return longitude
    }
    fun getRadius(): Double? {
        return radius
    }
    fun getDisplayZoomLevel(): Float? {
        return displayZoomLevel
    }
    /**
     * Accepts only a non-null Float, so once set the level cannot be put back to null through this
     * method, and the change alters equals and hashCode.
     */
    fun setDisplayZoomLevel(level: Float){
        displayZoomLevel = level
    }
    fun getIsEnabledForMember(): Boolean{
        return isEnabledForMember
    }
    /**
     * Returns the stored list itself, typed as List<String?> although its elements are non-null
     * Strings.
     */
    fun getThings(): List<String?>{
        return things
    }
}
