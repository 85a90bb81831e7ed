/*
 * Holds one analytics record, an action plus optional name, id, type and page name, as an
 * immutable value. It can cross Android Parcel boundaries, and Gson can serialize the fields
 * marked @Expose. Equality and hashing cover all five fields. The nested creator rebuilds an item
 * by reading the parcel in exactly the order writeToParcel writes it.
 */
package com.pelvimex.sync_up_ui_sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

class AnalyticsItem(
    @Expose val action: Action,
    @Expose val name: String?,
    @Expose val id: String?,
    @Expose val type: Type?,
    @Expose val pageName: String?) : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsItem) return false
        if (action != other.action) return false
        if (name != other.name) return false
        if (id != other.id) return false
        if (type != other.type) return false

        return pageName == other.pageName
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (pageName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AnalyticsItem(action=$action, name=$name, id=$id, type=$type, pageName=$pageName)"
    }

    /**
     * The nullable type is prefixed with an int flag so the reader knows whether a string follows:
     * a null type writes only 0, while a set type writes 1 and then its constant name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(action.name)
        out.writeString(name)
        out.writeString(id)

        if (type == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(type.name)
        }

        out.writeString(pageName)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AnalyticsItem> = AnalyticsItemCreator()
    }

    class AnalyticsItemCreator : Parcelable.Creator<AnalyticsItem> {
        /**
         * Reads must mirror writeToParcel's order; a null action string fails here at the !!
         * instead of producing an item without an action.
         */
        override fun createFromParcel(parcel: Parcel) = AnalyticsItem(
            Action.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
            parcel.readString())
        override fun newArray(size: Int): Array<AnalyticsItem?> = arrayOfNulls(size)
    }

}
