/*
 * Shows the result of a biometric push authentication and closes its activity when the outcome is
 * final. onViewCreated reads the push arguments, gets an activity-scoped view model from a factory
 * and binds it to the layout. It then either reports a non-approved status or hands the
 * authentication order to the view model. observeChanges reacts to the view model's response by
 * showing the icon, toasting in the two-factor flow and closing after a delay, while onResume and
 * onPause send matching start and stop page-view events keyed on the same status. The lateinit
 * viewModel must be set in onViewCreated before any of these read it.
 */
package com.valsaro.pushhandlersdk.view

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics
import com.valsaro.pushhandlersdk.R
import com.valsaro.pushhandlersdk.model.BioResponse
import com.valsaro.pushhandlersdk.viewmodel.PushBioAuthenticationViewModel
import com.instabug.apm.util.WithInstabugName
import bio.push.BioAuthViewModelFactory
import bio.push.PinPushValidator
import bio.push.PushBioAuthBinding

/**
 * This fragment shows the views for biometric push authentication.
 */
class PushBioAuthenticationFragment : Fragment(R.layout.push_bio_authentication_fragment), WithInstabugName {
    /**
     * Taken from "2fa_flow", which reads as false when the key is absent; it only decides whether
     * the result toasts appear.
     */
    private var twoFactorFlow: Boolean = false
    private lateinit var fragmentBinding: PushBioAuthBinding

    lateinit var viewModel: PushBioAuthenticationViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentBinding = PushBioAuthBinding.bind(view)
        val arguments = arguments
        if (arguments != null) {
            twoFactorFlow = arguments.getBoolean("2fa_flow")
            val pushValidity = arguments.getString("is_push_valid", "denied")
            val oAuthParam =
                arguments.getSerializable("oauthParam") as MutableMap<String, String>?
            val authenticationOrder: Array<String>? = arguments.getStringArray("notification_authentication_order")

            // Scoping to requireActivity() keeps one instance across configuration changes, and
            // the factory is only used when no instance exists yet, so the oauth map and flow flag
            // from the first creation stay in effect.
            viewModel = ViewModelProvider(
                requireActivity(),
                BioAuthViewModelFactory(activity, PinPushValidator(activity), oAuthParam, twoFactorFlow)
            )
                .get(PushBioAuthenticationViewModel::class.java)
            // May be null when "push_status" is absent.
            viewModel.authStatus = arguments.getString("push_status")
            // The request's URL: the status update (PushUpdateRequestEmitter) takes the request id from it.
            viewModel.requestId = arguments.getString("notification_url")

            fragmentBinding.setViewModel(viewModel)
            fragmentBinding.lifecycleOwner = this
            // Applies the binding at once, so the layout reflects the view model before any status
            // handling below changes it.
            fragmentBinding.executePendingBindings()
            // Any status other than "approved" (case ignored) counts as final: it is handed to the
            // view model and the screen closes after the delay. This includes the "denied" default
            // used when the key is absent.
            // After a configuration change the retained view model has already sent the answer.
            val restarted = requireActivity().lastNonConfigurationInstance != null
            if (!"approved".equals(pushValidity, ignoreCase = true)) {
                if (!restarted) viewModel.showFailure(pushValidity)
                finishWithDelay()
            } else if (!restarted) {
                // Runs only for an approved status on a fresh start; a null order array is
                // skipped.
                authenticationOrder?.let { viewModel.handleAuthOrder(it) }
            }
        }
        observeChanges()
    }

    fun observeChanges() {
        // Bound to viewLifecycleOwner, so the observer is dropped with the view; a new observer
        // receives the latest value, so a final status seen again after recreation schedules the
        // close again.
        viewModel.getBioAuthResponse().observe(viewLifecycleOwner) {
            // A null response has a null status and falls to the last branch, treated like a
            // failure, e.g. null → not "default" → not "success" → icon shown and close scheduled.
            if (it?.status == "default") {
                AsdkLog.d("Default bioResponse")
            } else  if (it?.status == "success") {
                fragmentBinding.iconImage.visibility = View.VISIBLE
                if (twoFactorFlow) {
                    Toast.makeText(activity, getString(R.string.action_message_success), Toast.LENGTH_SHORT).show()
                }
                finishWithDelay()
            } else {
                fragmentBinding.iconImage.visibility = View.VISIBLE
                if (twoFactorFlow) {
                    Toast.makeText(requireContext(), getString(R.string.bio_failure_header), Toast.LENGTH_SHORT).show()
                }
                finishWithDelay()
            }
        }
    }

    // Closes the hosting activity after a short delay.
    fun finishWithDelay() {
        // 4000 ms on a Handler for the current thread's looper; if the fragment is detached by
        // then, activity is null and finishActivity does nothing.
        Handler().postDelayed({ finishActivity() }, 4000)
    }

    override fun onResume() {
        super.onResume()
        val response: BioResponse? = viewModel.getBioAuthResponse().value
        // Maps status to a page name: "default" → NativeBioPush, "success" → BioPushSuccess,
        // anything else including a null response → BioPushFailure.
        when (response?.status) {
            "default" -> {
                TmoAnalytics.pageViewStart("True Native", "NativeBioPush")
                    .componentId(PushBioAuthenticationViewModel::class.java.name)
                    .build()
                TmoAnalytics.pageViewAdobe("True Native", "NativeBioPush")
                    .componentId(PushBioAuthenticationViewModel::class.java.name)
                    .build()
            }
            "success" -> {
                TmoAnalytics.pageViewStart("True Native", "BioPushSuccess")
                    .componentId(PushBioAuthenticationViewModel::class.java.name)
                    .build()
                TmoAnalytics.pageViewAdobe("True Native", "BioPushSuccess")
                    .componentId(PushBioAuthenticationViewModel::class.java.name)
                    .build()
            }
            else -> {
                TmoAnalytics.pageViewStart("True Native", "BioPushFailure")
                    .componentId(PushBioAuthenticationViewModel::class.java.name)
                    .build()
                TmoAnalytics.pageViewAdobe("True Native", "BioPushFailure")
                    .componentId(PushBioAuthenticationViewModel::class.java.name)
                    .build()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val response: BioResponse? = viewModel.getBioAuthResponse().value
        // Uses the status at pause time, so if the status changed while resumed, the stop event
        // names a different page than the start event did.
        when (response?.status) {
            "default" -> {
                TmoAnalytics.pageViewStop("True Native", "NativeBioPush")
                    .componentId(PushBioAuthenticationViewModel::class.java.name)
                    .build()
            }
            "success" -> {
                TmoAnalytics.pageViewStop("True Native", "BioPushSuccess")
                    .componentId(PushBioAuthenticationViewModel::class.java.name)
                    .build()
            }
            else -> {
                TmoAnalytics.pageViewStop("True Native", "BioPushFailure")
                    .componentId(PushBioAuthenticationViewModel::class.java.name)
                    .build()
            }
        }
    }

    private fun finishActivity() {
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getInstabugName(): String {
        // Returns the fixed class name string required by WithInstabugName.
        return "com.valsaro.pushhandlersdk.view.PushBioAuthenticationFragment"
    }
}
