/*
 * Implements the actions agent as a lazily created singleton that opens actions screens and relays
 * their outcome. The callback path stores each caller's listener and starts WebViewActivity with
 * the token, actions, OAuth parameters, user id and a bio-flow flag as intent extras. Results come
 * back through the AuthCallback methods onSuccess and onError, which notify every stored listener
 * and empty the list. The Flow and Observable paths instead hand a channel to ActionsActivity and
 * emit whatever it sends until the channel closes.
 */
package com.valsaro.actions

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.actions.AuthCallback
import asdkcore.ASDKExceptionFactory
import com.valsaro.actions.domain.model.ActionsData
import com.valsaro.actions.domain.model.ActionsInput
import com.valsaro.actions.domain.model.ActionsResult
import com.valsaro.actions.ui.ActionsActivity
import com.valsaro.actions.webview.WebViewActivity
import com.valsaro.commonssdk.utils.DeviceInfo
import com.valsaro.commonssdk.utils.ResultHolder
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import io.reactivex.Observable
@Keep
class ActionsAgentImpl private constructor() : ActionsAgent, AuthCallback {

  @Keep
  companion object {

    private var actionsAgent: ActionsAgent? = null

    @Keep
    @JvmStatic
    fun getInstance(): ActionsAgent {
      // The outer check skips the lock once the instance exists, and the check inside the lock
      // stops two threads from each creating an instance.
      if (actionsAgent == null) {
        synchronized(this) {
          if (actionsAgent == null) {
            actionsAgent = ActionsAgentImpl()
          }
        }

      }
      return actionsAgent!!
    }
  }

  /**
   * Listeners accumulate until the next onSuccess or onError, which notifies all of them in
   * registration order and clears the list, so each listener is called at most once.
   */
  private val callbackListeners = ArrayList<ActionCallback>()

  @Throws(ASDKException::class)
  private fun showActionsPage(
      context: Context,
      datToken: String,
      oauthParams: Map<String, String>,
      actions: String,
      userId: String?,
      callbackListener: ActionCallback,
      isBioFlow: Boolean
  ) {
    AsdkLog.d("Hold actions callback listener")

    // The listener is stored before the activity starts so a later result finds it; if
    // startWebActivity throws, the listener stays in the list until the next result arrives.
    callbackListeners.add(callbackListener)

    AsdkLog.d("Starts actions web view")
    startWebActivity(datToken, actions, context, isBioFlow, HashMap(oauthParams), userId)
  }

  @Throws(ASDKException::class)
  private fun startWebActivity(
      datToken: String,
      actions: String,
      context: Context,
      isBioFlow: Boolean,
      oAuthParams: HashMap<*, *>,
      userId: String?
  ) {
    // Fails with NO_WEB_VIEW before any intent is built when the device reports no WebView.
    val hasWebView = DeviceInfo.hasWebView(context)
    if (!hasWebView) {
      throw ASDKExceptionFactory.getFactory().build(ExceptionCode.NO_WEB_VIEW, "webview not installed")
    }

    val intent = Intent(context, WebViewActivity::class.java)
    intent.putExtra("isBioFlow", isBioFlow)
    intent.putExtra("dat_token", datToken)
    intent.putExtra("actions", actions)
    intent.putExtra("oAuthParams", oAuthParams)
    intent.putExtra("user_id", userId)

    // Required because context may be a non-activity context, and starting an activity from one
    // needs a new task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    context.startActivity(intent)
  }

  fun launchServerActionsScreen(
      context: Context,
      oauthParams: Map<String, String>,
      actions: ActionsData,
      userId: String?
  ): Flow<ActionsResult> {
    // channelFlow lets ActionsActivity send results into this producer scope; awaitClose keeps the
    // flow alive until that channel is closed or the collector cancels.
    return channelFlow {
      val actionsInput = ActionsInput(actions, HashMap(oauthParams), userId)
      ActionsActivity.launchActionsActivity(context, actionsInput, this)

      awaitClose()
    }
  }

  fun launchServerActionsScreenObservable(
      context: Context,
      oauthParams: Map<String, String>,
      actions: ActionsData,
      userId: String?
  ): Observable<ActionsResult> {

    // Context must be an AppCompatActivity, since it is cast to reach lifecycleScope. Collection
    // runs in that scope and completes the emitter when the flow ends, and disposing the
    // Observable cancels the job.
    return Observable.create<ActionsResult> { emitter ->
      val job = (context as AppCompatActivity).lifecycleScope.launch {
        launchServerActionsScreen(context, oauthParams,
            actions, userId).collect {
          emitter.onNext(it)
        }
        emitter.onComplete()
      }
      emitter.setCancellable { job.cancel() }

    }
  }

  override fun onError(errorCode: Int, message: String, failUrl: String) {
    AsdkLog.d("Actions agent updated with error message: $message")

    // Copies and clears before notifying, so a listener that registers again from inside its
    // callback is kept for the next result rather than called now.
    val listeners = ArrayList(callbackListeners)
    callbackListeners.clear()
    for (callbackListener in listeners) {
      callbackListener.onError(errorCode, message, failUrl)
    }
  }

  override fun onSuccess(response: ResultHolder<*>) {
    AsdkLog.d("Actions agent updated with success: ${response.value}")

    for (callbackListener in callbackListeners) {
      callbackListener.onSuccess(response)
    }

    callbackListeners.clear()
  }

  @Throws(ASDKException::class)
  override fun showServerActionPage(context: Context, datToken: String,
      oauthParams: Map<String, String>,
      actions: String,
      userId: String?,
      callbackListener: ActionCallback) {
    // The standard path passes isBioFlow false; showBioServerActionPage differs only in passing
    // true.
    showActionsPage(context, datToken, oauthParams, actions, userId, callbackListener, false)
  }

  @Throws(ASDKException::class)
  fun showBioServerActionPage(context: Context, datToken: String,
      oauthParams: Map<String, String>,
      actions: String,
      userId: String?,
      callbackListener: ActionCallback) {
    showActionsPage(context, datToken, oauthParams, actions, userId, callbackListener, true)
  }

  override fun onError(ex: Exception) {
    AsdkLog.e(ex, "Actions agent updated with exception")

    // Uses the same copy-then-clear order as the coded onError, but passes the exception itself to
    // each listener.
    val listeners = ArrayList(callbackListeners)
    callbackListeners.clear()
    for (callbackListener in listeners) {
      callbackListener.onError(ex)
    }
  }

}
