/*
 * Shows the screen reached after an invite is created. It copies the navigation arguments into a
 * TagActivationViewModel, binds that model to the layout, and reacts to the integer events the
 * model posts by sharing the code, navigating or showing a snackbar. The share chooser reports
 * back through a launcher registered at construction, which then asks the view model for the next
 * terms step. The accept, decline and scroll callbacks of TermsActionListener also call into the
 * same view model, so all of these paths share its state.
 */
package com.valsaro.syncuptag.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ButtonPanelBinding
import app.geo.SnackbarHelper
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.TagActivationViewModel

class CreateInviteSuccessFragment : BaseFragment(), TermsActionListener {

    private lateinit var binding: ButtonPanelBinding
    private lateinit var viewModel: TagActivationViewModel

    private val navArgs: CreateInviteSuccessFragmentArgs by navArgs()

    private val navController: NavController by lazy {
        findNavController()
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED; registering later would throw.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleShareResult(result)
    }

    /**
     * Reads the tag detail, invitation and terms flag from the view model, so bindViewModelState
     * must already have run.
     */
    private fun navigateToInviteDetails() {
        navController.navigate(
            CreateInviteSuccessFragmentDirections
                .actionCreateInviteSuccessFragmentToViewMyCodeFragment(
                    viewModel.tagDetail.get(),
                    viewModel.invitation.get(),
                    viewModel.termsAccepted.get()
                )
        )
    }

    /**
     * The terms list is only replaced when the argument is non-null, so a null array keeps the
     * view model's existing list. A true terms flag also turns off the activity's checkable state.
     */
    private fun bindViewModelState() {
        viewModel.invitation.set(navArgs.keyInviteDetails)
        viewModel.tagDetail.set(navArgs.keyTagDetails)
        viewModel.termsAccepted.set(navArgs.isFromPersonSharing)
        navArgs.keyTermsList?.toList()?.let { viewModel.termsList = it }
        viewModel.countryCode = navArgs.month
        viewModel.languageCode = navArgs.year
        viewModel.serialNumber = navArgs.guestName.toString()
        if (viewModel.termsAccepted.get()) {
            mainActivity?.setCheckable(false)
        }
    }

    private fun handleShareResult(result: ActivityResult): Unit {
        // OK and cancelled results are handled the same way, with the same snackbar and next step;
        // any other result code does nothing.
        if (result.resultCode == Activity.RESULT_OK || result.resultCode == Activity.RESULT_CANCELED) {
            showSnackbar(getString(R.string.access_code_shared))
            // The terms flag decides the next step: true calls onViewCoppa, false calls
            // onViewTerms.
            if (viewModel.termsAccepted.get()) {
                viewModel.onViewCoppa()
            } else {
                viewModel.onViewTerms()
            }
        }
    }

    private fun shareInviteCode() {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // If the invitation, its patterns or the first pattern is missing, the text extra is
            // null.
            putExtra(Intent.EXTRA_TEXT, viewModel.invitation.get()?.redemptionPatterns?.firstOrNull()?.accessCode)
            putExtra(Intent.EXTRA_TITLE, getString(R.string.share_invite_code))
            type = "text/plain"
        }
        // A null title leaves the chooser with the system's default heading.
        val shareIntent = Intent.createChooser(sendIntent, null)
        launcher.launch(shareIntent)
    }

    private fun showSnackbar(message: String) {
        // Uses requireActivity, so this must only run while the fragment is attached.
        SnackbarHelper.show(3,
            message, requireActivity().findViewById<View>(android.R.id.content)!!.rootView, requireActivity())
    }

    private fun observeStatus() {
        // Bound to the view lifecycle, so events stop when the view is destroyed and each new view
        // adds its own observer.
        viewModel.navigationEvent.observe(viewLifecycleOwner, Observer {
            handleStatus(it)
        })
    }

    /**
     * Code 1 shares the access code, 2 opens the code details with the current state, 3 and 4
     * navigate to fixed destinations, and 5 to 7 show error snackbars. Null and any other value
     * are ignored.
     */
    private fun handleStatus(it: Int?) {
        when (it) {
            1 -> {
                shareInviteCode()
            }

            2 -> {
                navigateToInviteDetails()
            }

            3 -> {
                navController.navigate(
                    CreateInviteSuccessFragmentDirections
                        .actionCreateInviteSuccessToPreviousScreen()
                )
            }
            4 -> {
                navController.navigate(
                    CreateInviteSuccessFragmentDirections
                        .actionCreateInviteSuccessFragmentToDeviceEditProfileFragment()
                )
            }
            5 -> {
                showSnackbar(getString(R.string.thing_reached_limit_message))
            }
            6 -> {
                showSnackbar(getString(R.string.duplicate_invite_name_error_message))
            }
            7 -> {
                showSnackbar(getString(R.string.something_went_wrong_msg))
            }
        }
    }

    override fun onTermsAccepted() {
        viewModel.onViewCoppa()
    }

    override fun onTermsDeclined() {
        viewModel.onNonCoppaAgree()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_create_invite_success, container, false)
        // The view model must exist before observing and seeding. Seeding happens before binding,
        // so the first layout pass sees the argument values.
        viewModel = ViewModelProvider(this, viewModelFactory)[TagActivationViewModel::class.java]
        observeStatus()
        bindViewModelState()
        binding.setViewModel(viewModel)
        binding.setFragment(this)
        // Lets observable fields in the layout update while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Consumes the up button after clearing the activity's selection. Other items go to
            // the base class.
            android.R.id.home -> {
                mainActivity?.clearSelection()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the activity's error state with a null message each time the view is created.
        mainActivity?.setError(false, null)
    }

    override fun onTermsScrolled() {
        viewModel.onCoppaAgree()
    }

    override fun getInstabugName(): String {
        return "com.valsaro.syncuptag.fragment.CreateInviteSuccessFragment"
    }
}
