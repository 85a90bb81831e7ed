/*
 * Runs the change-password screen and reports one outcome back through a coroutine channel. The
 * static entry point stores the caller's ProducerScope, puts the token, OAuth params with a
 * login_hint, the uuid and the auth-code flag into the intent, and starts the activity. The
 * activity passes user input and callback results to ChangePasswordViewModel. While STARTED it
 * collects the view model's flows to enable Save, follow server redirects, show alerts, and send
 * the final ProfileResponse. responseEmitter is a companion field shared by every instance, so
 * startUpdatePasswordActivity must set it before any instance touches it; otherwise the lateinit
 * access throws.
 */
package com.valsaro.profilesdk.changePassword.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import databinding.ActivityChangePasswordBinding
import app.ras.RasSessionManager
import com.google.android.material.textfield.TextInputEditText
import com.valsaro.actions.ActionCallback
import com.valsaro.actions.ui.ActionsActivity
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.commonssdk.ntp.NetworkTime
import com.valsaro.commonssdk.sessionaction.SessionAction
import com.valsaro.commonssdk.utils.AppLifeCycle
import com.valsaro.commonssdk.utils.ProgressSpinner
import com.valsaro.commonssdk.utils.ResultHolder
import com.valsaro.commonssdk.utils.setSecureFlag
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics
import com.valsaro.profilesdk.ProfileIds
import com.valsaro.profilesdk.ProfileMessages
import com.valsaro.profilesdk.model.ProfileResponse
import com.valsaro.ras.utils.RasPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import forgotpassword.ForgotPasswordResponseListener
import storage.ActionLogger

/**
 * Both callback interfaces are implemented only to forward onSuccess and the two onError overloads
 * to the view model, so this activity is the listener for forgot-password and server-action calls.
 */
internal class ChangePasswordActivity : AppCompatActivity(),
    ForgotPasswordResponseListener, ActionCallback {
    /**
     * The factory gets intent.extras, so the bundle built in startUpdatePasswordActivity is what
     * the view model sees; the delegate creates it lazily on first access and keeps it across
     * configuration changes.
     */
    private val viewModel: ChangePasswordViewModel by viewModels {
        ChangePasswordViewModel.createFactory(this, intent.extras)
    }

    private lateinit var binding: ActivityChangePasswordBinding
    private lateinit var progressSpinner: ProgressSpinner
    /**
     * Holds the most recently shown dialog so onDestroy can dismiss it and not leave a window
     * attached to a dead activity.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; the result goes straight to the view model.
     */
    private val actionsLauncher = registerForActivityResult(ActionsActivity.ActionsActivityResultContract()) { actionsResult ->
        viewModel.onActionsResult(actionsResult)
    }

    companion object {
        /**
         * A failed response with the USER_CLOSED_UI code and description wrapped in a
         * RequestCanceledException, built once and reused both when the user taps Close and when
         * the launching activity is already finishing.
         */
        private val userClosedResponse = ProfileResponse(
            false, ExceptionCode.USER_CLOSED_UI.errorDescription,
            CustomException.RequestCanceledException(
                ExceptionCode.USER_CLOSED_UI.errorCode,
                ExceptionCode.USER_CLOSED_UI.errorDescription
            )
        )

        /**
         * Assigned anew by each startUpdatePasswordActivity call; every instance sends to and
         * closes whichever emitter was stored last.
         */
        lateinit var responseEmitter: ProducerScope<ProfileResponse>
        internal fun startUpdatePasswordActivity(
            context: Context,
            oAuthParams: Map<String, String>,
            token: String,
            isAuthCode: Boolean,
            emitter: ProducerScope<ProfileResponse>
        ) {
            responseEmitter = emitter
            val runtimeVariables = RunTimeVariables.getInstance()
            // A "not me" session uses the uuid and user id held in RunTimeVariables; otherwise the
            // uuid comes from the session manager and the id from RasPrefs.
            val uuid: String? = if (runtimeVariables.isNotMeUser) {
                runtimeVariables.notMeUUID
            } else {
                RasSessionManager.getInstance().getUuid(context)
            }

            // Copying into a HashMap leaves the caller's map unchanged and gives a Serializable
            // value for putSerializable; a missing user id becomes an empty login_hint rather than
            // null.
            var mutableMap = HashMap(oAuthParams)
            if (runtimeVariables.isNotMeUser) {
                mutableMap["login_hint"] = runtimeVariables.notMeUserId ?: ""
            } else {
                mutableMap["login_hint"] =
                    RasPrefs.getInstance().readString("com.valsaro.userId") ?: ""
            }

            val bundle = Bundle()
            bundle.putString("TOKEN", token)
            bundle.putSerializable("OAUTH_PARAMS", mutableMap)
            bundle.putSerializable("USER_UUID", uuid)
            bundle.putBoolean("ISAUTHCODE", isAuthCode)

            val intent = Intent(context, ChangePasswordActivity::class.java)
                .putExtras(bundle)
            // Only an Activity context starts the screen. If that activity is finishing or
            // destroyed, the user-closed response is sent at once instead. For any other context
            // the call only logs, and nothing is sent to the emitter.
            if (context is Activity) {
                if (context.isFinishing || context.isDestroyed)
                    // A standalone scope is used because no activity lifecycle scope exists here;
                    // Main.immediate runs the send right away when already on the main thread.
                    CoroutineScope(Dispatchers.Main.immediate).launch {
                        responseEmitter.channel.send(userClosedResponse)
                    } else
                    context.startActivity(intent)
            } else {
                AsdkLog.d("Unable to get activity context")
            }
        }

        /**
         * Checked shows all three fields as plain text, unchecked masks all three again; the
         * fields always switch together.
         */
        private fun onShowPasswordToggled(
            instance: ChangePasswordActivity,
            compoundButton: CompoundButton?,
            checked: Boolean
        ) {
            TmoAnalytics.switchClickEvent("check_box", "ShowPassword", "page", checked, "ChangePassword")
                .componentId(instance.javaClass.name).build()

            if (checked) {
                instance.binding.currentPasswordInput.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                instance.binding.newPasswordInput.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                instance.binding.confirmPasswordInput.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                instance.binding.currentPasswordInput.transformationMethod = PasswordTransformationMethod.getInstance()
                instance.binding.newPasswordInput.transformationMethod = PasswordTransformationMethod.getInstance()
                instance.binding.confirmPasswordInput.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        /**
         * Order matters: the failure reason is recorded before the response goes out, and
         * lifecycleScope dispatches on Main.immediate, so the send is started before finish. The
         * later onDestroy then closes the channel because this is not a configuration change.
         */
        private fun onCloseClicked(
            instance: ChangePasswordActivity,
            view: View
        ) {
            TmoAnalytics.iconClickEvent("Close", "page", "ChangePassword")
                .iconId("Close")
                .action("close")
                .build()
            instance.trackAction("close_ui")
            instance.markUserTerminated()
            instance.lifecycleScope.launch {
                responseEmitter.channel.send(userClosedResponse)
            }
            instance.progressSpinner.dismiss()
            instance.finish()
        }

        /**
         * The spinner shown here is hidden by the message collector or dismissed when a final
         * response arrives. The view model gets the trimmed text, so surrounding spaces never
         * count toward a password.
         */
        private fun onSaveClicked(
            instance: ChangePasswordActivity,
            view: View
        ) {
            instance.progressSpinner.show()
            TmoAnalytics.buttonClickEvent("Save", "page", "ChangePassword")
                .componentId(ChangePasswordActivity::class.java.name).build()
            instance.viewModel.saveButtonClicked(
                instance.binding.currentPasswordInput.text.toString().trim(),
                instance.binding.newPasswordInput.text.toString().trim(),
                instance.binding.confirmPasswordInput.text.toString().trim()
            )
        }

        private fun onForgotPasswordClicked(
            instance: ChangePasswordActivity,
            view: View
        ) {
            TmoAnalytics.buttonClickEvent("ForgotPassword", "page", "ChangePassword")
                .componentId(instance.javaClass.name).build()
            instance.viewModel.forgotPassword(instance, instance)
        }
    }

    /**
     * Clearing fires the shared TextWatcher, which recomputes submit enablement from three empty
     * strings.
     */
    private fun clearPasswordFields() {
        binding.currentPasswordInput.text?.clear()
        binding.newPasswordInput.text?.clear()
        binding.confirmPasswordInput.text?.clear()
    }

    /**
     * Writes to the "update_profile" action log, the same log markUserTerminated reads, stamped
     * with network time or a cached time.
     */
    private fun trackAction(value: String) {
        val sessionAction = SessionAction.Builder()
            .addExtraAction(Pair("actionName", value))
            .addTimestamp("actionStartTime", NetworkTime.getInstance().getSystemOrCachedTime())
            .build()
        ActionLogger.addAction(applicationContext, sessionAction, "update_profile")
    }

    private fun initListeners() {
        binding.showPasswordCheckbox.setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener { compoundButton, checked ->
                onShowPasswordToggled(this, compoundButton, checked)
            }
        )
        binding.closeIcon.setOnClickListener { view ->
            onCloseClicked(this, view)
        }

        // One watcher serves all three fields. Any edit re-sends all three trimmed values, so the
        // view model always judges Save from the full form, not just the field that changed.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.updateSubmitEnabled(
                    binding.currentPasswordInput.text.toString().trim(),
                    binding.newPasswordInput.text.toString().trim(),
                    binding.confirmPasswordInput.text.toString().trim()
                )
            }
        }

        // These fields are looked up by id rather than through the binding; the !! throws if the
        // layout lacks one of the ids.
        findViewById<TextInputEditText>(ProfileIds.current_password_input)!!.addTextChangedListener(textWatcher)
        findViewById<TextInputEditText>(ProfileIds.new_password_input)!!.addTextChangedListener(textWatcher)
        findViewById<TextInputEditText>(ProfileIds.confirm_password_input)!!.addTextChangedListener(textWatcher)

        binding.saveButton.setOnClickListener { view ->
            onSaveClicked(this, view)
        }

        binding.forgotPasswordButton.setOnClickListener { view ->
            onForgotPasswordClicked(this, view)
        }
    }

    private fun submitRedirect(redirect: String) {
        viewModel.startServerAction(this, this, redirect)
    }

    /**
     * Sets a reason only when none is recorded yet, so an earlier, more specific failure reason is
     * kept.
     */
    private fun markUserTerminated() {
        val logger = ActionLogger.getActionLog("update_profile")
        if (logger.failureReason()
                .isNullOrEmpty()
        ) logger.setFailureReason("User terminated app")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSecureFlag()
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        trackAction("update_password_render")

        AppLifeCycle().setUpAnalytics()
        TmoAnalytics.activityLaunch(this.javaClass.simpleName).componentId(this.javaClass.name).build()
        // One non-cancelable builder is reused for every alert. Each message overwrites its title,
        // message and positive button before show() creates a new dialog, so only the button can
        // close an alert.
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setCancelable(false)

        progressSpinner = ProgressSpinner(this,true)

        initListeners()

        // The collectors are cancelled when the activity stops and restarted when it starts again,
        // so none runs while the UI is hidden.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.submitEnabledFlow.collect {
                        binding.saveButton.isEnabled = it
                    }
                }

                launch {
                    // Null means no outcome yet. The first non-null response is sent to the
                    // caller, then the activity finishes and onDestroy closes the channel.
                    viewModel.profileResponseFlow.collect { response ->
                        response?.let {
                            responseEmitter.channel.send(response)
                            progressSpinner.dismiss()
                            finish()
                        }
                    }
                }

                launch {
                    // A non-null value is a redirect, passed on with this activity as both context
                    // and callback.
                    viewModel.serverActionFlow.collect {
                        it?.let { submitRedirect(it) }
                    }
                }

                launch {
                    // A message matching one of the three resource ids, written as a decimal
                    // string, is parsed back with toInt and resolved to text. Any other value is
                    // shown as is, except the NO_NETWORK code, which is swapped for the no-network
                    // title and description.
                    viewModel.messageFlow.collect {
                        progressSpinner.hide()
                        var displayedAlertTitle = getString(ProfileMessages.try_again)
                        var displayedAlertMessage: String = it
                        // The message is either a string resource id or an error code
                        if (it == ProfileMessages.field_error_message.toString() || it == ProfileMessages.form_error_message.toString()) {
                            displayedAlertMessage = getString(it.toInt())
                            alertBuilder.setTitle(ProfileMessages.try_again)
                            alertBuilder.setMessage(displayedAlertMessage)
                            alertBuilder.setPositiveButton(ProfileMessages.alert_button_label) { instance, _ ->
                                instance.dismiss()
                            }
                        } else {
                            // result_title shows only a title, clears the fields, and its button
                            // hands control back through republishLastResponse instead of just
                            // dismissing.
                            if (it == ProfileMessages.result_title.toString()) {
                                displayedAlertMessage = getString(it.toInt())
                                alertBuilder.setTitle(displayedAlertMessage)
                                displayedAlertTitle = displayedAlertMessage
                                alertBuilder.setMessage(null)
                                alertBuilder.setPositiveButton(ProfileMessages.alert_button_label) { _, _ ->
                                    viewModel.republishLastResponse()
                                }
                                clearPasswordFields()
                            }
                            else {
                                var displayedTitle = getString(ProfileMessages.try_again)
                                if (it == ExceptionCode.NO_NETWORK.errorCode) {
                                    displayedTitle = getString(ProfileMessages.no_network_title)
                                    displayedAlertMessage = getString(ProfileMessages.no_network_description)
                                }
                                alertBuilder.setTitle(displayedTitle)
                                displayedAlertTitle = displayedTitle
                                alertBuilder.setMessage(displayedAlertMessage)
                                // After an invalid session the button republishes the last
                                // response rather than letting the user retry with a dead session.
                                alertBuilder.setPositiveButton(ProfileMessages.alert_button_label) { instance, _ ->
                                    if (viewModel.invalidIamSession) {
                                        viewModel.republishLastResponse()
                                    } else {
                                        instance.dismiss()
                                    }
                                }
                                clearPasswordFields()
                            }
                        }

                        // Analytics records the resolved title and message, so it matches what the
                        // dialog displays.
                        TmoAnalytics.alertView(displayedAlertTitle).alertMessage(displayedAlertMessage).setPageId("ChangePassword").build()
                        alertDialog = alertBuilder.show()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        TmoAnalytics.activityDestroy(this.javaClass.simpleName).componentId(this.javaClass.name).build()
        alertDialog?.dismiss()
        // Closing the channel ends the caller's flow. Any later send on it throws, so it stays
        // open across a configuration change for the recreated instance.
        if (!isChangingConfigurations) responseEmitter.channel.close()
    }

    /**
     * The failure status, message and URL from a server action go to the view model, which decides
     * whether to show a message or end the flow.
     */
    override fun onError(statusCode: Int, message: String, failUrl: String) {
        viewModel.onActionError(statusCode, message, failUrl)
    }

    /**
     * Paired with onResume so every page-view start is matched by a stop whenever the screen
     * leaves the foreground.
     */
    override fun onPause() {
        super.onPause();
        TmoAnalytics.pageViewStop("True Native", "ChangePassword").componentId(this.javaClass.name).build()
    }

    override fun onResume() {
        super.onResume();
        TmoAnalytics.pageViewStart("True Native", "ChangePassword").componentId(this.javaClass.name).build()
        TmoAnalytics.pageViewAdobe("True Native", "ChangePassword").componentId(this.javaClass.name).build()
    }
    /**
     * Success results from the forgot-password and server-action calls go to the view model, which
     * turns them into flow emissions collected in onCreate.
     */
    override fun onSuccess(response: ResultHolder<*>) {
        viewModel.onResponse(response)
    }

    /**
     * Exceptions from those calls take the same route through the view model rather than being
     * handled here.
     */
    override fun onError(ex: Exception) {
        viewModel.onException(ex)
    }
}
