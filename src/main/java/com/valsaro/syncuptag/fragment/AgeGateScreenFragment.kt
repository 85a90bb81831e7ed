/*
 * Runs the age-gate step of an invite redemption flow. It loads navigation arguments into a
 * fragment-scoped InviteRedemptionViewModel and then reacts to what that view model emits. Tag
 * activation callbacks send integer step events back through the view model, and handleStepChange
 * turns each one into a terms request to the activity-wide SharedViewModel, an access-code check,
 * or navigation to invite entry. UI events open a start-tracking dialog, an error dialog whose
 * confirmation retries device registration, or a toast. An age-mismatch signal opens a dialog that
 * can lead to a help-center web view.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.AgeGateBaseBinding
import app.geo.showAgeMismatchDialog
import app.geo.DialogHolder
import app.geo.SyncUpDialogItems
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.viewmodel.InviteRedemptionViewModel
import com.valsaro.syncuptag.viewmodel.SharedViewModel

class AgeGateScreenFragment : BaseFragment(), TagActivationListener {

    private lateinit var binding: AgeGateBaseBinding
    private lateinit var viewModel: InviteRedemptionViewModel
    private var autoRedeemEnabled = false
    private val navController: NavController by lazy { findNavController() }

    private val navArgs: AgeGateScreenFragmentArgs by navArgs()
    private val activityViewModel: SharedViewModel by activityViewModels()
    /**
     * Stays empty unless the automatic-redeem arguments carry a non-empty code. Used only when
     * step 9 arrives with isAccepted set.
     */
    private var autoAccessCode: String = ""

    override fun getInstabugName(): String {
        // Returns the fully qualified name of the runtime class, so any subclass reports its own
        // name.
        return this::class.java.name
    }

    /**
     * The event does not act here directly. It goes out through the view model's intEvents and
     * comes back to handleStepChange through the observer.
     */
    override fun onTagActivated() {
        viewModel.emitIntEvent(8)
    }

    override fun onTagActivationSkipped() {
        viewModel.emitIntEvent(9)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_age_gate_screen,
            container,
            false
        )
        // The view model is scoped to the fragment rather than to its view. It is created before
        // readArguments and the observers run, because both use it.
        viewModel = ViewModelProvider(this, viewModelFactory)[InviteRedemptionViewModel::class.java]
        readArguments()
        observeViewModel()
        observeAgeMismatch()
        binding.setFragment(this)
        binding.setViewModel(viewModel)
        return binding.root
    }

    private fun readArguments(){
        navArgs.let {
            // Clearing first matters because the view model outlives view recreation. Without it,
            // each new onCreateView would append the terms list again and leave duplicates.
            viewModel.termsDocuments.clear()
            viewModel.termsDocuments.addAll(it.termsList)
        }
        // Both the key and a true value are required. When they hold, isAccepted is set even if
        // the code is missing. For example, isAutomaticRedeemInviteCode=true with
        // auto_access_code="" gives isAccepted=true and leaves autoAccessCode at its empty
        // default.
        if (arguments?.containsKey("isAutomaticRedeemInviteCode") == true) {
            if (arguments?.getBoolean("isAutomaticRedeemInviteCode") == true) {
                autoRedeemEnabled = true
                viewModel.isAccepted = true
                val autoAccessCodeString = arguments?.getString("auto_access_code", "")
                autoAccessCodeString?.let {
                    if(arguments?.getString("auto_access_code", "")?.isNotEmpty() == true)
                        autoAccessCode = it
                }
            }
        }

        // A non-empty value here becomes the view model's currentAccessCode. Step 9 reads it to
        // pick terms over manual entry when the invite was not pre-accepted.
        if (arguments?.containsKey("imei_from_universal_link") == true) {
            val imeiOfDevice = arguments?.getString("imei_from_universal_link", "")
            imeiOfDevice?.let {
                if(arguments?.getString("imei_from_universal_link", "")?.isNotEmpty() == true)
                    viewModel.currentAccessCode = it
            }
        }

    }
    private fun navigateToEntry() {
        // The first argument passed to the invite entry screen is always an empty string. The
        // terms travel along as an array.
        val action =
            AgeGateFragmentDirections
                .actionAgeGateSelectionFragmentToInviteInquiryFragment(
                    "",
                    viewModel.termsDocuments.toTypedArray()
                )
        navController.navigate(action)
    }

    private fun handleError(display: ErrorDisplay) = showErrorDialog(display)

    private fun handleNewTracker() = showStartTrackingPopup()

    private fun postTermsEvent() {
        // Writing to the activity-scoped commands LiveData hands the terms display to whatever
        // observes SharedViewModel. This fragment does not show the terms itself.
        activityViewModel.commands.value =
            SharedViewModel.ViewCommand.ShowTermsWithImei(viewModel.termsDocuments.toTypedArray())
    }

    private fun observeAgeMismatch() {
        viewModel.errorSignal.observe(viewLifecycleOwner) {
            onAgeMismatch(it)
        }
    }

    private fun onAgeMismatch(it: Boolean) {
        // A false signal does nothing. The dialog opens only on true.
        if (it) {
            val activity = requireActivity()
            activity.showAgeMismatchDialog(activity,
                { actionCode ->
                    // 1012: open the help center page
                    if (actionCode == 1012) {
                        val url = "https://support.example/devices/tracker"
                        val title = getString(R.string.help_center)
                        val isAgeGate = true
                        val helpCenterName = title
                        // Builds the help-center destination with the page title and an age-gate
                        // flag set to true.
                        val action =
                            AgeRangeValidationFragmentDirections.actionToMapHelpCenterFragmentWebView(
                                url,
                                helpCenterName,
                                isAgeGate
                            )
                        navController.navigate(action)
                    }
                },
                false
            )
        }
    }

    private fun showErrorDialog(display: ErrorDisplay) {
        DialogHolder.apply {
            // Any overlay dialog already showing is dismissed first, so only one error dialog is
            // up at a time.
            this.dismissOverlayDialog()
            val context = requireContext()
            val items = SyncUpDialogItems()
            items.title = requireActivity().getString(display.title)
            items.message = requireActivity().getString(display.description)
            items.btnPrimaryText = context.getString(R.string.shared_tracker_popup_error_gotIt)
            context.showCompactSyncUpDialog(items, ::onErrorDialogConfirmed)
            // Outside-touch cancel is turned off, so the dialog closes only through its button,
            // which also retries registration.
            this.disableOverlayCancelOnTouchOutside()
        }


    }

    private fun onErrorDialogConfirmed(view: View) {
        DialogHolder.dismissOverlayDialog()
        // Confirming the error dialog triggers registerDevice again. Any later success or failure
        // comes back through uiEvents.
        viewModel.registerDevice()
    }

    private fun showStartTrackingPopup() {
        DialogHolder.apply {
            this.dismissSideDialog()
            val context = requireContext()
            val items = SyncUpDialogItems()
            items.title = context.getString(R.string.shared_tracker_popup_title_new)
            items.message = context.getString(R.string.shared_tracker_popup_message_new)
            items.btnPrimaryText = context.getString(R.string.label_start_tracking)
            context.showSecondarySyncUpDialog(items, ::onStartTrackingClicked)
            // As with the error dialog, the popup can only be left through its button, which is
            // the one path to the tour animation.
            this.disableSideCancelOnTouchOutside()
        }

    }

    private fun onStartTrackingClicked(view: View) {
        DialogHolder.dismissSideDialog()
        val tourAnimation =
            AgeGateFragmentDirections.actionAgeGateScreenFragmentToTourAnimationFragment(true, true)
        // Both flags passed to the tour animation destination are true.
        navController.navigate(tourAnimation)
    }

    private fun observeViewModel() {
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again on each onCreateView.
        viewModel.intEvents.observe(viewLifecycleOwner) {
            handleStepChange(it)
        }
        viewModel.uiEvents.observe(viewLifecycleOwner) {
            handleEvent(it)
        }
    }

    // 8: show the terms, 9: continue with the invite code
    private fun handleStepChange(integer: Int?) {
        when (integer) {
            8 -> {
                    postTermsEvent()
            }
            9 -> {
                // If automatic redeem set isAccepted, the auto code is checked right away, even
                // when it is empty. Otherwise a link-supplied code leads to the terms, and with no
                // code at all the flow goes to manual invite entry.
                if(viewModel.isAccepted)
                    viewModel.checkAccessCode(autoAccessCode)
                else{
                    if(viewModel.currentAccessCode.isNotEmpty())
                        postTermsEvent()
                    else
                        navigateToEntry()
                }
            }
            else -> {
            }
        }
    }
    private fun handleEvent(event: InviteRedemptionViewModel.UiEvent) {
        // Success and mapped errors open dialogs. Server and generic errors show their own message
        // text in a toast, while the no-network case shows a fixed string resource.
        when (event) {
            is InviteRedemptionViewModel.UiEvent.SuccessEvent -> handleNewTracker()
            is InviteRedemptionViewModel.UiEvent.ErrorEvent -> handleError(event.display)
            is InviteRedemptionViewModel.UiEvent.ServerErrorEvent -> Toast.makeText(requireContext(), event.errorMessage, Toast.LENGTH_SHORT).show()
            is InviteRedemptionViewModel.UiEvent.GenericErrorEvent -> Toast.makeText(requireContext(), event.errorMessage, Toast.LENGTH_SHORT).show()
            is InviteRedemptionViewModel.UiEvent.NoNetworkEvent -> Toast.makeText(requireContext(), getString(R.string.no_internet_tag_label), Toast.LENGTH_SHORT).show()
        }
    }
}
