/*
 * ApptentiveException subtype that hands its message and optional cause straight to the base.
 */
package apptentive.com.android.core

class MissingProviderException(message: String, cause: Throwable? = null) :
    ApptentiveException(message, cause)
