/*
 * Open base exception carrying a message and an optional underlying cause, meant for subclassing.
 */
package apptentive.com.android.core

open class ApptentiveException(message: String, cause: Throwable? = null) : Exception(message, cause)
