/*
 * Holds a user's profile, associated and extended line lists and a free-form ordered map, and
 * carries them across processes through a hand-written Parcelable. writeToParcel emits the parts
 * in a fixed order, with an int flag before each nullable part and a count before each list or
 * map. CREATOR.createFromParcel reads them back in exactly that order, so the two must always be
 * changed together. getUserInfoHashMap pulls a nested entry out of the map and re-shapes it into a
 * plain map with Gson.
 */
package com.valsaro.commonssdk.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import com.valsaro.exceptionhandlersdk.utils.AsdkLog

@Keep
data class UserInfoDetails constructor(
    val iamProfile: IamProfile? = null,
    val associatedLines: List<AssociatedLinesItem> = listOf(),
    val extendedLines: List<ExtendedLinesItem> = listOf(),
    var userInfoMap: LinkedHashMap<String, Any?>? = null
) : Parcelable {
    var userInfoJsonString: String? = null

    /**
     * Returns the value stored under "userInfo", or else under "userInfoMap", turned into a
     * HashMap by writing it to JSON and parsing it back with Gson. It returns null when the map is
     * null, has neither key, or the value is JSON null. Gson parses numbers as Double, so an entry
     * "userInfo" holding {a=1} comes back as {a=1.0}.
     */
    fun getUserInfoHashMap(): HashMap<String, Any?>? {
        var userInfoMap: HashMap<String, Any?>? = null
        if (null != this.userInfoMap) {
            var linkedHashMap: HashMap<String, Any?>? = null
            if (this.userInfoMap!!.containsKey("userInfo") ||
                this.userInfoMap!!.containsKey("userInfoMap")
            ) {
                val gson = Gson()
                var jsonStr: String? = null
                // When both keys are present, "userInfo" wins.
                if (this.userInfoMap!!.containsKey("userInfo")) {
                    jsonStr = gson.toJson(this.userInfoMap!!["userInfo"])
                } else if (this.userInfoMap!!.containsKey("userInfoMap")) {
                    jsonStr = gson.toJson(this.userInfoMap!!["userInfoMap"])
                }
                AsdkLog.d("Linked map Str:$jsonStr")
                @Suppress("UNCHECKED_CAST")
                linkedHashMap = gson.fromJson(jsonStr, HashMap::class.java) as HashMap<String, Any?>?
            }
            if (null != linkedHashMap) {
                userInfoMap = linkedHashMap
            }
        }
        return userInfoMap
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is profile flag and profile, associated count and items, extended count and items,
     * then map flag, size and key/value pairs; createFromParcel depends on this exact sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // write iamProfile
        if (iamProfile == null) {
            // The reader treats 0 as null and any other value as present.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            iamProfile.writeToParcel(out, flags)
        }

        // write associatedLines
        val accountsSize = associatedLines.size
        out.writeInt(accountsSize)
        associatedLines.forEach { accountsItem ->
            accountsItem.writeToParcel(out, flags)
        }

        // write extendedLines
        val lineModifiersSize = extendedLines.size
        out.writeInt(lineModifiersSize)
        extendedLines.forEach { lineModifiersItem ->
            lineModifiersItem.writeToParcel(out, flags)
        }

        // write userInfoMap
        if (userInfoMap == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(userInfoMap!!.entries.size)
            userInfoMap!!.entries.forEach { entry ->
                out.writeString(entry.key)
                // Parcel.writeValue accepts only the types Parcel supports and throws a
                // RuntimeException for any other value type.
                out.writeValue(entry.value)
            }

        }

    }

    companion object CREATOR : Parcelable.Creator<UserInfoDetails> {
        /**
         * Each read mirrors a write in writeToParcel; reading a count or flag out of step shifts
         * every later field.
         */
        override fun createFromParcel(parcel: Parcel): UserInfoDetails {
            // read iamProfile
            val null_exists_iamProfile = parcel.readInt()
            val iamProfile =
                if (null_exists_iamProfile == 0) null else IamProfile.CREATOR.createFromParcel(
                    parcel
                )

            // read associatedLines
            val accountsSize = parcel.readInt()
            val accountsItem: MutableList<AssociatedLinesItem> = mutableListOf()
            repeat(accountsSize) {
                accountsItem.add(AssociatedLinesItem.CREATOR.createFromParcel(parcel))
            }

            // read extendedLines
            val lineModifiersSize = parcel.readInt()
            val lineModifiersItem: MutableList<ExtendedLinesItem> = mutableListOf()
            repeat(lineModifiersSize) {
                lineModifiersItem.add(ExtendedLinesItem.CREATOR.createFromParcel(parcel))
            }

            /* Read the userInfoMap */
            val isUserMapNull = parcel.readInt()
            var userInfoMapLocal: LinkedHashMap<String, Any?>? = null
            if (isUserMapNull != 0) {
                val userMapSize = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written.
                userInfoMapLocal = LinkedHashMap(userMapSize)
                repeat(userMapSize) {
                    // Values are read with this class's loader so that parcelable values can be
                    // rebuilt; a null key would fail the non-null assertion.
                    userInfoMapLocal[parcel.readString()!!] = parcel.readValue(UserInfoDetails::class.java.classLoader)
                }
            }


            return UserInfoDetails(
                iamProfile = iamProfile,
                associatedLines = accountsItem,
                extendedLines = lineModifiersItem,
                userInfoMap = userInfoMapLocal
            )
        }

        override fun newArray(size: Int): Array<UserInfoDetails?> {
            return arrayOfNulls(size)
        }
    }
}
