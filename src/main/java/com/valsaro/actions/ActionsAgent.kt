/*
 * Declares the entry point that opens a server actions page for a token, OAuth parameters and
 * actions, reporting back through the supplied callback.
 */
package com.valsaro.actions

import android.content.Context
import com.valsaro.exceptionhandlersdk.exception.ASDKException

interface ActionsAgent {

    @Throws(ASDKException::class)
    fun showServerActionPage(context: Context, datToken: String,
                                    oauthParams: Map<String, String>,
                                    actions: String,
                                    userId: String?,
                                    callbackListener: ActionCallback)
}
