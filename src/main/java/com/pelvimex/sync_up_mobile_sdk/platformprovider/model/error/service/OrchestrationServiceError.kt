/*
 * Lists orchestration errors. DomainError.ORCHESTRATION finds them by scanning for an equal code;
 * a code with no constant here goes on to the authentication fallback.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.error.service

import android.os.Parcel
import android.os.Parcelable

enum class OrchestrationServiceError(override val code: Int) : ServiceError {
    GENERIC(0),
    CONTROLLER_TIMEOUT(1),
    LINK_DEVICE_IN_USE(2),
    CREATE_THING_LINK_DEVICE_IN_USE(3),
    TRANSFER_DEVICE_NOT_CURRENT(4),
    TRANSFER_DEVICE_UNKNOWN(5),
    ADMIN_DEVICE_CLIENT(6),
    DEVICE_CLIENT(7),
    ADMIN_THING_CLIENT(8),
    THING_CLIENT(9),
    USER_CLIENT(10),
    LOCATION_CLIENT(11),
    INVALID_REQUEST_PARAMETERS(12),
    INVALID_FILE_TYPE(13),
    INVALID_FILE(14),
    USER_DOESNT_EXIST(15),
    /**
     * Code 16 has no constant, so ORCHESTRATION.getServiceError(16) finds nothing here or in the
     * fallback and returns ServiceError.Unknown.
     */
    CONTENT_CLIENT(17),
    THING_DOESNT_EXIST(18),
    CALENDAR_CLIENT(19),
    AUTH_CLIENT(20),
    ACCESS_POLICY_REJECTED_ACTION(21),
    ACCESS_POLICY_REJECTED_OPERATION(22),
    TIMELINE_FOR_CONTENT_NOT_FOUND(23),
    DEVICE_NOT_PRESENT(24),
    CONTACT_CLIENT(25),
    PRESET_MESSAGE_CLIENT(26),
    USER_TASK_CLIENT(27);

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, and createFromParcel passes it to valueOf.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<OrchestrationServiceError> {
        override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<OrchestrationServiceError>(size)
    }
}
