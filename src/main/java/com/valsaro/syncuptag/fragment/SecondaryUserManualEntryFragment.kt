/*
 * Runs the manual code-entry screen of an invite-redeem flow. It reads launch arguments into a
 * fragment-scoped CodeEntryViewModel and shares results with an activity-scoped
 * RedeemInviteViewModel. Both models' LiveData are turned into navigation, toasts and the input's
 * error state. An accepted step event submits the stored code and may also post a 2000 ms delayed
 * navigation; each handled redeem result cancels that pending navigation before acting, so the
 * screen is not moved on by both. Observers are tied to the view lifecycle in onCreateView, and
 * the pending runnable is cancelled in onDestroyView.
 */
package com.valsaro.syncuptag.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.ImeiEntryBinding
import app.geo.showAgeMismatchDialog
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.model.error.PlatformError
import com.valsaro.syncuptag.viewmodel.CodeEntryViewModel
import com.valsaro.syncuptag.viewmodel.RedeemInviteViewModel
import com.valsaro.syncuptag.viewmodel.RedeemInviteViewModel.RedeemState
import nn.NetworkChecker

class SecondaryUserManualEntryFragment :
    BaseFragment(),
    TrackerActionListener,
    TextView.OnEditorActionListener {
    private lateinit var mBinding: ImeiEntryBinding
    private lateinit var mViewModel: CodeEntryViewModel
    /**
     * Shared with the host activity, so redeem state, the processing flag and terms outlive this
     * fragment and are seen by the other screens of the flow.
     */
    private val activityViewModel: RedeemInviteViewModel by activityViewModels()
    private val navController by lazy { findNavController() }
    /**
     * Bound to the main looper, so delayedNavigation runs on the UI thread, where navigation is
     * allowed.
     */
    private val delayHandler = Handler(Looper.getMainLooper())
    private val delayedNavigation = Runnable { navigateAfterDelay() }

    private fun showKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mBinding.imeiInput, 0)
    }

    /**
     * popBackStack returns false when nothing is left to pop; in that case the whole activity is
     * closed instead.
     */
    private fun finishActivityIfNoBackStack() {
        if (!navController.popBackStack()) {
            requireActivity().finish()
        }
    }

    /**
     * Marks the input as invalid first, then hands the error, the submitted code and the current
     * processing flag to the error screen.
     */
    private fun navigateToErrorDisplay(errorDisplay: ErrorDisplay, platformError: PlatformError?) {
        showInvalidCodeError()
        val directions = InviteCodeOnBoardingTabFragmentDirections.actionToInviteCodeErrorFragment(
            platformError,
            errorDisplay,
            mViewModel.submittedCodes.value,
            activityViewModel.processing.get(),
            null,
            1
        )
        navController.navigate(directions)
    }

    /**
     * A valid code adds a third true argument to the activation directions; otherwise only two are
     * passed.
     */
    private fun navigateToNextScreen() {
        if (mViewModel.isCodeValid) {
            val action = InviteCodeOnBoardingTabFragmentDirections.actionToTagActivationFragment(
                null,
                true,
                true
            )
            navController.navigate(action)
        } else {
            val action = InviteCodeOnBoardingTabFragmentDirections.actionToTagActivationFragment(
                null,
                true
            )
            navController.navigate(action)
        }
    }

    private fun observeAgeMismatch() {
        activityViewModel.dialogVisible.observe(viewLifecycleOwner) {
            handleAgeMismatch(it)
        }
    }

    /**
     * The lambda's own it is the dialog result, which shadows the outer Boolean inside the
     * callback.
     */
    private fun handleAgeMismatch(it: Boolean) {
        if (it) {
            requireActivity().showAgeMismatchDialog(requireActivity(), {
                    // 1012 is the dialog result that opens the help center
                    if (it == 1012) {
                        val action =
                            InviteCodeOnBoardingTabFragmentDirections.actionToMapHelpCenterFragmentWebView(
                                "https://support.example/devices/tracker",
                                getString(R.string.help_center),
                                true
                            )
                        navController.navigate(action)
                    }
                }, false
            )
        }
    }

    private fun observeCodeState() {
        activityViewModel.redeemState.observe(viewLifecycleOwner) {
            handleCodeState(it)
        }
    }

    /**
     * Every handled result first cancels the delayed navigation posted by prefillImei, so a late
     * timer cannot navigate a second time; a null or unknown state does nothing.
     */
    private fun handleCodeState(it: RedeemInviteViewModel.RedeemState?) {
        when (it) {
            is RedeemState.SuccessState -> {
                delayHandler.removeCallbacks(delayedNavigation)
                navigateToNextScreen()
            }
            is RedeemState.PlatformErrorState -> {
                delayHandler.removeCallbacks(delayedNavigation)
                navigateToErrorDisplay(it.display, it.error)
            }
            is RedeemState.MessageErrorState -> {
                delayHandler.removeCallbacks(delayedNavigation)
                Toast.makeText(requireContext(), it.errorMessage, Toast.LENGTH_SHORT).show()
            }
            is RedeemState.DisplayErrorState -> {
                delayHandler.removeCallbacks(delayedNavigation)
                // Setting processing to true before navigating means the error screen receives
                // true, and while it stays true each onResume resubmits the stored code.
                activityViewModel.processing.set(true)
                navigateToErrorDisplay(ErrorDisplay.ResendInviteCodeError, null)
            }
            is RedeemState.NoNetworkState -> {
                delayHandler.removeCallbacks(delayedNavigation)
                Toast.makeText(
                    requireContext(),
                    getString(R.string.no_internet_tag_label),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            else -> {
            }
        }
    }

    /**
     * Runs on the accepted step event; whichever branch is taken, the stored code, if any, is then
     * submitted to the activity model.
     */
    private fun prefillImei() {
        val isNetworkAvailable = NetworkChecker().isDemo
        if (isNetworkAvailable) {
            // With a network, the next screen opens 2000 ms later on the main thread, unless a
            // redeem result arrives first.
            delayHandler.removeCallbacks(delayedNavigation)
            delayHandler.postDelayed(delayedNavigation, 2000)
        } else {
            // Without the delayed navigation, the submitted code is shown as status text while the
            // redeem result is awaited.
            activityViewModel.statusText.set(
                mViewModel.submittedCodes.value
            )
        }
        mViewModel.submittedCodes.value?.let { activityViewModel.submitAccessCode(it) }
    }

    private fun navigateAfterDelay() {
        navigateToNextScreen()
    }

    /**
     * Because isErrorShown has just been set to true, the submit condition is false here, so
     * submit is always disabled, whatever the text length. Setting stepEvents to 4 also reaches
     * handleErrorCode, which applies the same error flag to the input again.
     */
    private fun showInvalidCodeError() {
        mViewModel.apply {
            isErrorShown.set(true)
            errorText.set(getString(R.string.please_re_enter_code))
            stepEvents.value = ACTION_SET_ERROR_STATE
            isSubmitEnabled.set(
                enteredText.length == 6 &&
                        !isErrorShown.get()
            )
            mBinding.imeiInput.setError(isErrorShown.get())
        }
    }

    companion object {
        /**
         * Step-event codes posted to stepEvents and matched in handleErrorCode; code 2 is matched
         * but does nothing.
         */
        private const val ACTION_CLEAR_SELECTION = 3
        private const val ACTION_SHOW_CODE_ACCEPTED_DIALOG = 1
        private const val ACTION_SHOW_CODE_REJECTED_DIALOG = 2
        private const val ACTION_SET_ERROR_STATE = 4

        /**
         * The bundle, which may be null, becomes the arguments read in onCreateView.
         */
        fun newInstance(args: Bundle?): SecondaryUserManualEntryFragment {
            val secondaryUserManualEntryFragment = SecondaryUserManualEntryFragment()
            secondaryUserManualEntryFragment.arguments = args
            return secondaryUserManualEntryFragment
        }
    }

    override fun getInstabugName(): String {
        return "com.valsaro.syncuptag.fragment.SecondaryUserManualEntryFragment"
    }

    private fun observeErrorCode() {
        mViewModel.stepEvents.observe(viewLifecycleOwner) {
            handleErrorCode(it)
        }
    }

    /**
     * Dispatches step events: 1 starts submission, 3 either leaves the screen or clears a
     * selection, and 4 copies the error flag onto the input.
     */
    private fun handleErrorCode(it: Int?) {
        when (it) {
            ACTION_SHOW_CODE_ACCEPTED_DIALOG -> {
                prefillImei()
            }
            ACTION_SHOW_CODE_REJECTED_DIALOG -> {
            }
            ACTION_CLEAR_SELECTION -> {
                // For a valid code, clearing means going back, or finishing the activity if the
                // back stack is empty; otherwise the host activity's selection is cleared, if that
                // activity is present.
                if (mViewModel.isCodeValid) {
                    finishActivityIfNoBackStack()
                } else {
                    mainActivity?.clearSelection()
                }
            }
            ACTION_SET_ERROR_STATE -> {
                mBinding.imeiInput.setError(mViewModel.isErrorShown.get())
            }
            else -> {
            }
        }
    }

    /**
     * With an empty input nothing happens; otherwise submit is disabled and the model is told to
     * reject the code.
     */
    override fun onSkip() {
        if (mBinding.imeiInput.text.toString().isNotEmpty()) {
            mViewModel.isSubmitEnabled.set(false)
            mViewModel.showCodeRejected()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_secondary_user_manual_code_entry, container,
            false
        )
        mViewModel =
            ViewModelProvider(this, viewModelFactory)[CodeEntryViewModel::class.java]
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // A code passed in as selectDeviceImei seeds submittedCodes, so it can be submitted
        // without typing.
        if (arguments?.getString("selectDeviceImei") != null) {
            mViewModel.submittedCodes.value = arguments?.getString("selectDeviceImei")
        }
        // getBoolean reads false for a missing key, so isCodeValid stays false unless
        // isFromInviteInquiry was passed as true.
        if (arguments?.getBoolean("isFromInviteInquiry") != null) {
            mViewModel.isCodeValid = arguments?.getBoolean("isFromInviteInquiry") ?: false
            if (mViewModel.isCodeValid) {
                if (arguments?.getString("mob") != null) {
                    mViewModel.hint = arguments?.getString("mob") ?: ""
                    activityViewModel.mob = arguments?.getString("mob") ?: ""
                }
                // The terms list replaces any terms already in the model; onViewCreated forwards
                // them to the activity model.
                if (arguments?.getParcelableArrayList<Parcelable?>("termsList") != null) {
                    mViewModel.terms.clear()
                    mViewModel.terms.addAll(arguments?.getParcelableArrayList("termsList")!!)
                }
            }
        }
        activityViewModel.displayState = 1
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered afresh each time it is recreated.
        observeErrorCode()
        observeAgeMismatch()
        observeCodeState()
        mBinding.imeiInput.setOnEditorActionListener(this)
        mBinding.setImeiViewModel(mViewModel)
        mBinding.setImeiEntryViewModel(activityViewModel)
        mBinding.setImeiFragment(this)
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        return mBinding.root
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Next action is consumed and treated as a skip; other actions return false, so
        // the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            onSkip()
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        showKeyboard()
        // Reapplies the model's error flag so the input shows the stored state when the screen
        // returns.
        mBinding.imeiInput.setError(mViewModel.isErrorShown.get())
        // While a submission is marked as in progress, for example after the error screen set it,
        // returning here resubmits the stored code.
        if (activityViewModel.processing.get()) {
            mViewModel.submittedCodes.value?.let { activityViewModel.submitAccessCode(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mViewModel.terms.isNotEmpty()) {
            activityViewModel.setTermsDocuments(mViewModel.terms)
        }
    }

    override fun onClose() {
        // Asks the model to accept the code; any accepted step event it produces is handled by
        // handleErrorCode.
        mViewModel.showCodeAccepted()
    }

    override fun onDestroyView() {
        // Cancels the pending 2000 ms navigation so it cannot run navigateToNextScreen after this
        // view is gone.
        delayHandler.removeCallbacks(delayedNavigation)
        super.onDestroyView()
    }
}
