/*
 * Models the text shown for a device's location as a Parcelable value that can be resolved to a
 * string against a Context. Each instance holds a private DisplayType, which is one of three
 * things: a string resource with format arguments, a literal string, or an empty base value.
 * Subclasses override writeToParcel so that only their source data is written: a geofence, an
 * address or a marker int. When read back, their constructor rebuilds the DisplayType from that
 * data. The singleton objects return their own instance from CREATOR, so identity survives a
 * parcel round trip.
 */
package com.valsaro.syncuptag.model

import android.content.Context
import android.location.Address
import android.os.Parcel
import android.os.Parcelable
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.valsaro.syncuptag.R

open class LocationDisplay private constructor(
    private val displayType: DisplayType
) : Parcelable {
    /**
     * Wraps a string resource id and its format arguments in a Formatted display type. For
     * example, InGeofence passes R.string.at_location with the geofence name as the single
     * argument.
     */
    constructor(message: Int, vararg args: Any) : this(DisplayType.Formatted(message, *args))

    /**
     * Custom text is returned unchanged. Formatted text is looked up through Context.getString,
     * with the stored arguments spread as format arguments. A plain base DisplayType carries no
     * text, so it falls back to its toString.
     */
    fun resolveText(context: Context) =
        when (displayType) {
            is DisplayType.Custom -> displayType.string
            is DisplayType.Formatted -> context.getString(displayType.id, *displayType.args)
            else -> displayType.toString()
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeParcelable also records the concrete class name, which lets CREATOR below find the
     * matching nested CREATOR. Subclasses replace this method with their own data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(displayType, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationDisplay> {
            // readParcelable picks Formatted, Custom or the base DisplayType by the recorded class
            // name. The double bang throws if a null was written.
            override fun createFromParcel(p: Parcel) = LocationDisplay(p.readParcelable<DisplayType>(LocationDisplay::class.java.classLoader)!!)
            override fun newArray(size: Int) = arrayOfNulls<LocationDisplay>(size)
        }
    }

    private open class DisplayType : Parcelable {
        override fun describeContents() = 0

        /**
         * The base type has no fields, so it writes one placeholder int for its CREATOR to
         * consume.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<DisplayType> {
            override fun createFromParcel(p: Parcel): DisplayType {
                // The placeholder is read and dropped only to keep the parcel position in step
                // with writeToParcel.
                @Suppress("UNUSED_VARIABLE")
                val v = p.readInt()
                return DisplayType()
            }

            override fun newArray(size: Int) = arrayOfNulls<DisplayType>(size)
        }

        /**
         * Arguments are nullable and must be types that Parcel.writeValue can marshal; otherwise
         * writing fails with a runtime exception.
         */
        class Formatted internal constructor(val id: Int, vararg val args: Any?) : DisplayType() {
            override fun writeToParcel(p: Parcel, flags: Int) {
                // Layout is the id, the argument count, then each argument tagged by writeValue.
                // For near_text with one argument "12 Main St", that is an int, the int 1, then a
                // tagged string.
                p.writeInt(id)
                val len = args.size
                p.writeInt(len)
                (0 until len).forEach {
                    p.writeValue(args[it])
                }
            }

            companion object CREATOR : Parcelable.Creator<Formatted> {
                override fun createFromParcel(source: Parcel): Formatted {
                    // Kotlin evaluates arguments left to right, so the id is read before the
                    // count, matching the write order. The array is then filled with that many
                    // tagged values.
                    return Formatted(source.readInt(), *Array(source.readInt()) {
                        source.readValue(Formatted::class.java.classLoader)
                    })
                }

                override fun newArray(size: Int) = arrayOfNulls<Formatted>(size)
            }
        }

        /**
         * Literal text that resolveText returns unchanged.
         */
        class Custom internal constructor(val string: String) : DisplayType() {
            override fun writeToParcel(p: Parcel, flags: Int) {
                p.writeString(string)
            }

            companion object CREATOR : Parcelable.Creator<Custom> {
                override fun createFromParcel(parcel: Parcel) = Custom(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<Custom>(size)
            }
        }
    }

    /**
     * Singleton for the onboarding message. Nothing from the inherited display type is parceled,
     * only a marker int, and CREATOR returns this same object.
     */
    object Onboarding : LocationDisplay(R.string.onboarding),
                        Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<Onboarding> {
            override fun createFromParcel(parcel: Parcel): Onboarding {
                @Suppress("UNUSED_VARIABLE")
                val v = parcel.readInt()
                return Onboarding
            }

            override fun newArray(size: Int) = arrayOfNulls<Onboarding>(size)
        }
    }

    /**
     * Same marker-int scheme as Onboarding, used for the onboarding failure message.
     */
    object OnboardingFailed : LocationDisplay(R.string.onboarding_failed),
                              Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<OnboardingFailed> {
            override fun createFromParcel(parcel: Parcel): OnboardingFailed {
                @Suppress("UNUSED_VARIABLE")
                val v = parcel.readInt()
                return OnboardingFailed
            }

            override fun newArray(size: Int) = arrayOfNulls<OnboardingFailed>(size)
        }
    }

    /**
     * Same marker-int scheme, used for the unknown location message.
     */
    object UnKnownLocation : LocationDisplay(R.string.unknown_Location),
                             Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<UnKnownLocation> {
            override fun createFromParcel(parcel: Parcel): UnKnownLocation {
                @Suppress("UNUSED_VARIABLE")
                val v = parcel.readInt()

                return UnKnownLocation
            }

            override fun newArray(size: Int) = arrayOfNulls<UnKnownLocation>(size)
        }
    }

    /**
     * Same marker-int scheme, used for the unknown address message. The int is read and dropped
     * without a local variable.
     */
    object UnKnownAddress : LocationDisplay(R.string.unknown_address) {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<UnKnownAddress> {
            override fun createFromParcel(parcel: Parcel): UnKnownAddress {
                parcel.readInt()
                return UnKnownAddress
            }

            override fun newArray(size: Int) = arrayOfNulls<UnKnownAddress>(size)
        }
    }

    /**
     * Only the geofence is parceled; the constructor formats the at-location text from its name
     * again on read.
     */
    class InGeofence(private val geofence: GeofenceResponse) : LocationDisplay(R.string.at_location, geofence.name),
                                                               Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(geofence, flags)
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<InGeofence> {
                // Class loader handed to readParcelable so it can resolve the GeofenceResponse
                // class.
                val cl = InGeofence::class.java.classLoader
                override fun createFromParcel(parcel: Parcel) = InGeofence(parcel.readParcelable<GeofenceResponse>(cl)!!)
                override fun newArray(size: Int) = arrayOfNulls<InGeofence>(size)
            }
        }
    }

    /**
     * Builds a "near" message from an Android Address. Only the address is parceled, and
     * formatting runs again in the constructor when it is read back.
     */
    class AtLocation(private val address: Address) : LocationDisplay(formatted(address)),
                                                     Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(address, flags)
        }

        companion object {
            /**
             * When the first address line is missing or empty, only the country name is used as
             * the argument.
             */
            private fun formatted(address: Address): DisplayType.Formatted {
                if(address.getAddressLine(0).isNullOrEmpty()) {
                    return DisplayType.Formatted(R.string.near_text, address.countryName)
                } else {
                    val subThoroughfare = address.subThoroughfare
                    val thoroughfare = address.thoroughfare
                    // The shortening is a plain substring replace on whichever text was chosen, so
                    // a feature name "Grand Boulevard" also becomes "Grand Blvd".
                    return DisplayType.Formatted(
                        R.string.near_text,
                        (
                            when {
                                // When the street number or the street name is not set, the
                                // feature name is used. Otherwise "12" and "Main Street" become
                                // "12 Main St".
                                subThoroughfare.isNullOrBlank() || thoroughfare.isNullOrBlank() ->
                                    address.featureName
                                else -> "$subThoroughfare $thoroughfare"
                            }
                            ).replace("Avenue", "Ave").replace("Street", "St")
                            .replace("Boulevard", "Blvd")
                    )
                }
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<AtLocation> {
                // Class loader passed to readParcelable for the Address. A null entry makes the
                // double bang throw.
                val cl = AtLocation::class.java.classLoader
                override fun createFromParcel(parcel: Parcel) = AtLocation(parcel.readParcelable<Address>(cl)!!)
                override fun newArray(size: Int) = arrayOfNulls<AtLocation>(size)
            }
        }
    }
}
