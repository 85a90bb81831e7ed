/*
 * Declares the two entry points of the forgot-password flow, which ForgotPasswordAgentFactory
 * implements.
 */
package forgotpassword

import android.content.Context

/** Opens the forgot-password flow; its outcome goes to the listener. */
interface ForgotPasswordAgent {
    /**
     * Differs from the access-token variant only in asking for the page's answer to be returned as
     * an auth code.
     */
    fun forgotPasswordWithAuthCode(context: Context, datToken: String?, phone_email: String?,
                                   oAuthData: Map<String, String>, responseCallbackListener: ForgotPasswordResponseListener)

    fun forgotPasswordWithAccessToken(context: Context, datToken: String?, phone_email: String?,
                                      oAuthData: Map<String, String>, responseCallbackListener: ForgotPasswordResponseListener)
}
