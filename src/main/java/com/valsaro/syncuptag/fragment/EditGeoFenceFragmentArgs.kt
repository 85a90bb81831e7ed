/*
 * Builds the single non-null geofence argument for a geofence editing screen from a Bundle.
 * fromBundle sets the class loader, requires the key, casts the stored value and rejects null, so
 * a returned instance always holds a GeofenceResponse.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import java.io.Serializable

data class EditGeoFenceFragmentArgs(
    val geofenceData: GeofenceResponse
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditGeoFenceFragmentArgs {
            var geofenceData:GeofenceResponse
            // This must run before the read below, or the Bundle may fail to find the model class
            // when unparcelling it.
            bundle.setClassLoader(EditGeoFenceFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("geofenceData")) {
                if (Parcelable::class.java.isAssignableFrom(GeofenceResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(GeofenceResponse::class.java)
                ) {
                    // The cast admits null so that the elvis operator can turn a stored null into
                    // an IllegalArgumentException instead of a NullPointerException.
                    geofenceData = bundle.get("geofenceData") as GeofenceResponse?
                            ?: throw IllegalArgumentException("Argument \"geofenceData\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(GeofenceResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"geofenceData\" is missing and does not have an android:defaultValue")
            }
            return EditGeoFenceFragmentArgs(geofenceData)
        }
    }
}
