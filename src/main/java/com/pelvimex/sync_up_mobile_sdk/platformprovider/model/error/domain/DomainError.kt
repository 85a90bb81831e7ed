/*
 * Maps numeric error-domain codes to constants, some tied to an enum class of service errors.
 * getServiceError searches that class's constants for a matching service code, then the
 * authentication errors, and returns ServiceError.Unknown when none match. Constants are written
 * to a Parcel as their name and read back through valueOf.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.error.domain

import android.os.Parcel
import android.os.Parcelable
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.error.service.AuthenticationError
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.error.service.DeviceServiceError
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.error.service.LocationServiceError
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.error.service.OrchestrationServiceError
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.error.service.ServiceError
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.error.service.ThingServiceError
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.error.service.UserServiceError

/**
 * When service is null, as for GLOBAL, getServiceError goes straight to the fallback list.
 */
enum class DomainError(val code: Int, private val service: Class<*>? = null) : Parcelable {
    BLUEPRINT(-1),
    PASSTHROUGH(0),
    GLOBAL(1),
    ORCHESTRATION(2, OrchestrationServiceError::class.java),
    LOCATION(3, LocationServiceError::class.java),
    THING(4, ThingServiceError::class.java),
    USER(5, UserServiceError::class.java),
    DEVICE(6, DeviceServiceError::class.java),
    NSEP_ADAPTER(7),
    UDP(8),
    DESERIALIZATION(9),
    SMS(10),
    CONFIG(11),
    FIRMWARE(12),
    ADMIN(13),
    PUSH_NOTIFICATION(14),
    CONTENT(15),
    CALENDAR(16),
    AUTH(17),
    GEOLOCATION(18),
    DEEPIO_LISTENER(19),
    UNKNOWN(99);

    // Looks the code up in this domain's service errors first, then in the shared fallback services.
    fun getServiceError(serviceCode: Int): ServiceError {
        // enumConstants is null for a non-enum class, which counts as a miss; filterIsInstance
        // drops constants that do not implement ServiceError.
        val found = service?.enumConstants?.filterIsInstance(ServiceError::class.java)?.firstOrNull { it.code == serviceCode }
        // Example: ORCHESTRATION.getServiceError(907) misses OrchestrationServiceError, then finds
        // AuthenticationError.AUTHORIZATION_HEADER_MISSING; GLOBAL.getServiceError(3) matches
        // nothing, so it returns Unknown.
        return found ?: fallbackServices
            .mapNotNull { it.enumConstants }
            .asSequence()
            .flatMap { it.asSequence() }
            .filterIsInstance(ServiceError::class.java)
            .firstOrNull { it.code == serviceCode }
            ?: ServiceError.Unknown
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        private val fallbackServices: List<Class<*>> = listOf(
            AuthenticationError::class.java
        )

        /**
         * Any code without a constant, such as 42, yields UNKNOWN, as does 99.
         */
        fun fromCode(code: Int) = values().firstOrNull { it.code == code } ?: UNKNOWN

        @JvmField
        val CREATOR: Parcelable.Creator<DomainError> = object : Parcelable.Creator<DomainError> {
            // The name read here must match a constant, or valueOf throws
            // IllegalArgumentException; a null string fails at !!.
            override fun createFromParcel(source: Parcel) = DomainError.valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<DomainError>(size)
        }
    }
}
