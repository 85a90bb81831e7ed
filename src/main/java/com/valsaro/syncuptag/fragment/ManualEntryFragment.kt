/*
 * Lets the user enter a device id and pin by hand and turns the results into navigation. User
 * actions reach DeviceEntryViewModel, which holds the fields, the loading flag and the command
 * codes. Observed commands then drive TagOnboardingViewModel, whose loaded or error state opens
 * tag activation or an error screen. In demo mode no lookup runs, and onboarding opens after a
 * two-second delay. onCreateView must set up the lateinit view model and binding before any other
 * member uses them.
 */
package com.valsaro.syncuptag.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import apptentive.com.android.feedback.Apptentive
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.enums.ApptentiveKeys
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.model.error.PlatformError
import com.valsaro.syncuptag.viewmodel.DeviceEntryViewModel
import com.valsaro.syncuptag.viewmodel.TagOnboardingViewModel
import com.valsaro.syncuptag.viewmodel.TagOnboardingViewModel.TagDetailState as TagDeviceState
import app.databinding.FragmentManualEntryBinding
import nn.NetworkChecker
import app.geo.DeviceUtils

class ManualEntryFragment : BaseFragment(), TrackerSharingCallbacks, TextView.OnEditorActionListener {

    /**
     * Lazy, so the controller is looked up on first navigation, when the fragment is already
     * attached to its host.
     */
    private val navController by lazy { findNavController() }
    private lateinit var mViewModel: DeviceEntryViewModel
    private val entryViewModel: TagOnboardingViewModel by viewModels()
    private lateinit var mBinding: FragmentManualEntryBinding
    /**
     * This main-looper handler is used only for the demo delay, and onDestroyView clears it.
     */
    private val delayHandler = Handler(Looper.getMainLooper())

    override fun getInstabugName() = "com.valsaro.syncuptag.fragment.ManualEntryFragment"

    companion object {
        /**
         * A null bundle leaves the fragment without arguments, so onCreateView then stores a null
         * device id.
         */
        fun newInstance(params: Bundle?): ManualEntryFragment {
            val selectDeviceTagBundle =
                ManualEntryFragment()
            selectDeviceTagBundle.setArguments(params)
            return selectDeviceTagBundle
        }
    }

    private fun showKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mBinding.deviceIdEditText, 0)
    }

    private fun navigateToError(errorDisplay: ErrorDisplay, platformError: PlatformError?) {
        // String templating turns a null device id into the text null rather than failing.
        val value = "${mViewModel.deviceIdValue.get()}"
        val tagDetail = entryViewModel.tagDetail.get()
        navController.navigate(
            OnBoardingTabFragmentDirections.actionToImeiOnboardingError(
                platformError,
                errorDisplay,
                value,
                scanType = 0,
                selectedTagDetail = tagDetail
            )
        )
    }

    private fun navigateToOnboarding() {
        Apptentive.engage(ApptentiveKeys.ONBOARD_STARTED.eventType)
        // In demo mode no fetch has run, so this passes whatever tagDetail already holds.
        navController.navigate(
            OnBoardingTabFragmentDirections.actionToTagActivation(
                entryViewModel.tagDetail.get(),
                false
            )
        )
    }

    private fun observeViewModelEvents() {
        entryViewModel.state.observe(viewLifecycleOwner) {
            onViewModelEvent(it)
        }
    }

    /**
     * Any state other than loaded or error is ignored.
     */
    private fun onViewModelEvent(state: TagDeviceState) {
        if (state is TagDeviceState.TagDetailLoadedState) {
            navigateToOnboarding()
        } else if (state is TagDeviceState.TagDetailErrorState) {
            navigateToError(state.display, state.error)
        }
    }

    private fun observeStatus() {
        mViewModel.commands.observe(viewLifecycleOwner) {
            onStatusChanged(it)
        }
    }

    /**
     * Code 1 submits the device id; code 2 copies the pin into the nickname and fetches with
     * argument 2; null and other codes do nothing.
     */
    private fun onStatusChanged(type: Int?) {
        if (type != null && type == 1) {
            submitImei()
        } else if (type != null && type == 2) {
            entryViewModel.nickname.set(mViewModel.pinValue.get())
            entryViewModel.fetchTagDetail(2)
        }
    }

    private fun submitImei() {
        // Demo mode skips the lookup and opens onboarding after 2000 ms.
        if (NetworkChecker().isDemo) {
            delayHandler.postDelayed({
                proceedAfterDelay()
            }, 2000L)
        } else {
            entryViewModel.serialNumber.set(mViewModel.deviceIdValue.get())
            // A digits-only id such as 12345 only turns loading on here; an id such as AB12 clears
            // the nickname and starts the fetch.
            if (DeviceUtils.isDigitsOnly(mViewModel.deviceIdValue.get())) {
                mViewModel.loading.set(true)
            } else {
                mViewModel.loading.set(false)
                entryViewModel.nickname.set("")
                entryViewModel.fetchTagDetail(2)
            }
        }
    }

    private fun proceedAfterDelay() {
        navigateToOnboarding()
    }

    override fun onSharingUpdated() {
        // Only a non-empty pin field is resubmitted, after the pin is first marked invalid.
        if (mBinding.pinEditText.text.toString().isNotEmpty()) {
            mViewModel.pinValid.set(false)
            mViewModel.submitPin()
        }
    }

    override fun onSharingCancelled() {
        mViewModel.loading.set(false)
    }

    override fun onSharingFailed() {
        // This follows the same pattern for the device id, and the keyboard's Next action also
        // calls it.
        if (mBinding.deviceIdEditText.text.toString().isNotEmpty()) {
            mViewModel.deviceIdValid.set(false)
            mViewModel.submitDeviceId()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_manual_entry, parent, false)
        // Created before the observers and binding below, which all read it.
        mViewModel = ViewModelProvider(this, viewModelFactory).get(DeviceEntryViewModel::class.java)
        // The device id is prefilled from the selectDeviceImei argument, or null when it is
        // absent.
        mViewModel.deviceIdValue.set(arguments?.getString("selectDeviceImei"))
        observeStatus()
        observeViewModelEvents()
        mBinding.deviceIdEditText.setOnEditorActionListener(this)
        mBinding.setViewModel(mViewModel)
        mBinding.setEventViewModel(entryViewModel)
        mBinding.setFragment(this)
        return mBinding.root
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            // Only Next is consumed; other actions return false so the default editor handling
            // still runs.
            EditorInfo.IME_ACTION_NEXT -> {
                onSharingFailed()
                true
            }
            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is raised on every resume, not just the first display.
        showKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the host activity's header to the setup title and clears its loading indicator.
        mainActivity?.setError(true, requireContext().getString(R.string.set_up_title))
        mainActivity?.setLoading(false)
    }

    override fun onDestroyView() {
        // Drops the pending demo callback so it cannot navigate after the view is gone.
        delayHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
