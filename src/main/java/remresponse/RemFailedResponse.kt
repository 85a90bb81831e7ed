package remresponse

import androidx.annotation.Keep

/**
 * A report that could not be signed or sent.
 */
@Keep
class RemFailedResponse : RemResponse(false)
