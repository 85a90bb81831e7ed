package com.valsaro.remreporting

import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.valsaro.exceptionhandlersdk.exception.ASDKException

/** A failed step of a flow: the exception's code and message as a failed session action. */
@Keep
class CrashSessionAction(exception: Throwable?) : SessionActionData(
    actionName = "crash",
    actionStartTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date())
) {
    init {
        status = "failed"
        systemMessage = exception?.message
        failureReason = if (exception is ASDKException) exception.code else exception?.javaClass?.simpleName
    }
}
