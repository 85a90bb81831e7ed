/*
 * Shows an error screen for a failed tracker-onboarding step and turns the user's choice into the
 * next navigation. The view model is seeded from the navigation arguments, and the shared layout
 * binds to both the view model and this fragment. The view model's buttonAction and state values
 * drive navigation, activity switches and dialogs. The dialog callbacks feed the user's choices
 * back into the view model as its top, middle or bottom actions.
 */
package com.valsaro.syncuptag.fragment

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ActionButtonsBinding
import com.instabug.bug.BugReporting
import app.geo.DialogCallbacks
import app.geo.DialogHolder
import app.geo.PermissionHelper
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.ErrorTagActivity
import com.valsaro.syncuptag.activity.MainActivity
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.model.error.PlatformError
import com.valsaro.syncuptag.viewmodel.InviteSetupViewModel

class ImeiOnboardingErrorFragment : BaseFragment(), DialogCallbacks {

    private lateinit var mBinding: ActionButtonsBinding
    private val navArgs: ImeiOnboardingErrorFragmentArgs by navArgs()
    private val navControllerDelegate by lazy { findNavController() }
    private val viewModelDelegate by viewModels<InviteSetupViewModel>()


    //region Life Cycle
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_error,
            container,
            false
        )

        initErrorState()
        observeViewModel()

        mBinding.setViewModel(viewModelDelegate)
        mBinding.setItem(this)
        mBinding.setLifecycleOwner(viewLifecycleOwner)

        return mBinding.root
    }

    /**
     * The toolbar home button only clears the host activity's selection and consumes the event;
     * other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                mainActivity?.clearSelection()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the view exists, so the host's error state is set only after the layout has
        // been inflated and bound.
        mainActivity?.setError(true, requireContext().getString(R.string.error_text))
    }
    //endregion

    //region Private Methods

    private fun openErrorTagActivity() {
        startActivity(Intent(activity, ErrorTagActivity::class.java))
        // Finishing the current activity after starting the next one keeps the user from returning
        // to it with Back.
        activity?.finish()
    }

    private fun openMainActivity() {
        startActivity(Intent(activity, MainActivity::class.java))
        activity?.finish()
    }

    private fun initErrorState() {
        viewModelDelegate.apply {
            // The scanned IMEI is kept in message so that TakeToTracker can later send it to the
            // device-selection dialog.
            message.value = navArgs.scanImei
            platformError.value = navArgs.platformError
            errorDisplay.value = navArgs.errorDisplay
        }

        // The screen name is the error code, a hyphen and the error name looked up from that code,
        // so "42" becomes "42-" plus getErrorName(42). errorCodeText must be numeric, because
        // toInt throws otherwise. With no platform error, the default error-screen string is used.
        navArgs.platformError?.let {
            setCustomScreenName(
                it.errorCodeText + "-" + PlatformError.Type.getErrorName(
                    it.errorCodeText.toInt()
                )
            )
        } ?: setCustomScreenName(getString(R.string.default_message_for_error_screen))

        // The label is turned into a string, so a null entry or label gives "null" and does not
        // match. In that case the loading flag stays as it was.
        if ((navControllerDelegate.currentBackStackEntry?.destination?.label).toString() == "ScanFragment") {
            viewModelDelegate.loading.set(false)
        }
    }

    private fun observeViewModel() {
        viewModelDelegate.apply {
            buttonAction.observe(viewLifecycleOwner) {
                handleButtonAction(it)
            }

            state.observe(viewLifecycleOwner) {
                handleScreenAction(it)
            }
        }
    }

    private fun handleButtonAction(action: ErrorDisplay.ButtonAction?) {
        when (action) {

            // A null action takes the same path as TryAgain and Retry, which opens the onboarding
            // tab with an empty value and manual entry off ("0").
            ErrorDisplay.ButtonAction.TryAgain, ErrorDisplay.ButtonAction.Retry, null -> {
                val manualEntryEnabled = "0"
                val toManualEntry =
                    ImeiOnboardingErrorFragmentDirections.actionToOnBoardingTab(
                        "",
                        manualEntryEnabled
                    )
                navControllerDelegate.navigate(toManualEntry)
            }

            ErrorDisplay.ButtonAction.LaunchPets -> TODO()
            ErrorDisplay.ButtonAction.AddDifferentTracker -> navControllerDelegate.navigate(
                ImeiOnboardingErrorFragmentDirections.actionToAddDevice()
            )

            ErrorDisplay.ButtonAction.AddManually -> {
                // This is the same destination as the retry path, and only the manual-entry flag
                // differs ("1").
                val manualEntryEnabled = "1"
                val toManualEntry =
                    ImeiOnboardingErrorFragmentDirections.actionToOnBoardingTab(
                        "",
                        manualEntryEnabled
                    )
                navControllerDelegate.navigate(toManualEntry)
            }

            ErrorDisplay.ButtonAction.ContactCare, ErrorDisplay.ButtonAction.CallSupport -> {
                navControllerDelegate.navigate(ImeiOnboardingErrorFragmentDirections.actionToCustomerSupport())
            }

            ErrorDisplay.ButtonAction.ReportIssue -> {
                BugReporting.show(BugReporting.ReportType.BUG)
            }

            ErrorDisplay.ButtonAction.TakeToTracker -> {
                // The bundle passes the IMEI seeded from the navigation arguments, under the key
                // "selectDeviceImei".
                mainActivity?.showDialog(Bundle().also {
                    it.putString("selectDeviceImei", viewModelDelegate.message.value)
                })
            }
            ErrorDisplay.ButtonAction.Cancel -> mainActivity?.clearSelection()

            else -> {}

        }
    }

    private fun handleScreenAction(integer: Int?) {
        // Every state change first dismisses the main dialog, even for codes that are not matched
        // below.
        DialogHolder.controller.dismissMainDialog()
        when (integer) {
            1 -> openMainActivity()
            3 -> openErrorTagActivity()
            5 -> activity?.finish()
            0 -> mainActivity?.dismissDialog()
            // With fine location granted, the dialog opens directly. Without it, the host opens a
            // screen for result with request code 10.
            7 -> {
                if (PermissionHelper.hasPermission(
                        activity as FragmentActivity,
                        ACCESS_FINE_LOCATION
                    )
                ) {
                    mainActivity?.showDialog(null)
                } else {
                    mainActivity?.openForResult(null, 10)
                }
            }
        }
    }
    //endregion

    //region DialogCallbacks

    override fun onCancel() {
        // The dialog buttons map onto the view model: cancel posts the middle action, confirm the
        // top one and dismiss the bottom one.
        viewModelDelegate.postMiddleAction()
    }

    override fun onConfirm() {
        viewModelDelegate.postTopAction()
    }

    override fun onDismiss() {
        viewModelDelegate.postBottomAction()
    }
    //endregion

    override fun getInstabugName() = ImeiOnboardingErrorFragment::class.java.name
}
