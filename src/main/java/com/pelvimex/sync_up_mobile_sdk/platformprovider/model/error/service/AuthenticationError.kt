/*
 * Lists authentication errors with codes 900 to 913. DomainError.getServiceError searches them for
 * every domain whenever a code is absent from that domain's own service enum.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.error.service

import android.os.Parcel
import android.os.Parcelable

enum class AuthenticationError(override val code: Int) : ServiceError {
    GENERIC(900),
    OPENID_DISCOVERY(901),
    JWT_VALIDATION_ONE(902),
    JWT_VALIDATION_TWO(903),
    INCORRECT_INITIAL_TOKEN(904),
    UNKNOWN_ISSUER(905),
    ACCESS_DENIED(906),
    AUTHORIZATION_HEADER_MISSING(907),
    JWT_PARSING_FAILED(908),
    REACTIVE_AUTHENTICATION_FAILURE(909),
    UNAUTHENTICATED_DATABASE_WRITE(910),
    SAML_PARSING_FAILED(911),
    UNAUTHORIZED_SAML_TOKEN(912),
    UNAUTHORIZED_HOST_IP(913),
    ;

    override fun describeContents() = 0
    /**
     * Only the constant name is written, so createFromParcel restores it with valueOf, which
     * throws if no constant has that name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AuthenticationError> {
        override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<AuthenticationError>(size)
    }
}
