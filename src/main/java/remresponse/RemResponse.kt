package remresponse

import androidx.annotation.Keep

/**
 * The report server's answer to a posted report. A response without a body counts as a success.
 */
@Keep
open class RemResponse(val success: Boolean = true)
