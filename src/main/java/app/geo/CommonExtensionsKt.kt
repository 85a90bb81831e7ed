package app.geo

import android.content.Context
import android.util.Patterns
import android.view.View
import com.google.gson.Gson
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.error.PlatformError
import retrofit2.HttpException

/**
 * toInt throws NumberFormatException if errorCodeText is not numeric. When the type lookup gives
 * an empty name, the server's message is used instead.
 */
fun getErrorMessage(it: PlatformError): String? {
    val errorName: String = PlatformError.Type.getErrorName(it.errorCodeText.toInt())
    return if (errorName.isEmpty()) it.message else errorName
}

/**
 * Produces "<code> - <message>" when an HttpException error body parses as PlatformError. Any
 * parsing exception is swallowed, and in that case, or for any other Throwable, the generic
 * resource string is returned.
 */
fun getErrorText(context: Context, ex: Throwable): String {
    var platformError: PlatformError? = null
    try {
        if (ex is HttpException) {
            val responseBody = ex.response()?.errorBody()
            // parse errorcode and message
            platformError = responseBody?.let { Gson().fromJson(it.string(), PlatformError::class.java) }
        }
    } catch (e: Exception) {
    }
    return if (platformError != null) {
        platformError.errorCodeText + " - " + getErrorMessage(platformError)
    } else {
        context.getString(R.string.default_message_for_error_screen)
    }
}

fun View.hideView() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.clearContentDescription() {
    contentDescription = ""
}

fun isValidEmail(email: String): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
