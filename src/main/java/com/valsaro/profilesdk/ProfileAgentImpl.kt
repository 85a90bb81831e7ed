package com.valsaro.profilesdk

import android.content.Context
import com.valsaro.profilesdk.changePassword.ui.ChangePasswordActivity
import com.valsaro.profilesdk.model.ProfileResponse
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import io.reactivex.ObservableEmitter
/**
 * Implementation and distribution of profile requests
 */
object ProfileAgentImpl {

    /**
     * Allows an app to leverage the screen flow to change the users password
     * @param context the android context
     * @param oAuthParams oAuthParams required to use the sdk
     * @param token either an access token or authorization code
     * @param isAuthCode flag indicating if the token provided was an authorization code
     * @return response on how the sdk handled the change password flow
     */
    fun updatePassword(context: Context, oAuthParams: Map<String, String>, token: String, isAuthCode: Boolean):
            Flow<ProfileResponse> = callbackFlow {
                // The activity receives this producer scope and sends its responses into the flow.
                ChangePasswordActivity.startUpdatePasswordActivity(context, oAuthParams, token, isAuthCode, this)
                // Keeps the flow open until the scope is closed or the collector cancels.
                // callbackFlow throws if the block returns without it.
                awaitClose()
            }

    /**
     * Runs the change password flow and passes each response on to the given emitter.
     */
    fun updatePassword(context: Context, oAuthParams: Map<String, String>, token: String, isAuthCode: Boolean,
                       emitter: ObservableEmitter<ProfileResponse>) {
        // GlobalScope ties the collection to no caller lifecycle, so it runs until the flow ends or the emitter is disposed.
        val job = GlobalScope.launch {
            try {
                updatePassword(context, oAuthParams, token, isAuthCode).collectLatest { response ->
                    emitter.onNext(response)
                }
                emitter.onComplete()
            } catch (e: Throwable) {
                if (!emitter.isDisposed) emitter.onError(e)
            }
        }
        emitter.setCancellable { job.cancel() }
    }
}
