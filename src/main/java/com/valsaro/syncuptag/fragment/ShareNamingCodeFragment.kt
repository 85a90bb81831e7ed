/*
 * Collects a single name for an invite by reusing a two-field naming layout with its second field
 * hidden, then acts on the outcome. The navigation arguments seed a NamingCodeViewModel with the
 * tag detail and a step value. The view model posts integer step codes on its navigation events,
 * and handleViewModelEvent turns each code into navigation, a snackbar message or a selection
 * reset. The ShareNamingListener callbacks use the current step to decide whether to create the
 * invite or move the view model on. Views are hidden only after the first binding pass.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import apptentive.com.android.feedback.Apptentive
import app.geo.SnackbarHelper
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.enums.ApptentiveKeys
import com.valsaro.syncuptag.viewmodel.NamingCodeViewModel
import app.databinding.PairingBinding

class ShareNamingCodeFragment : BaseFragment(), ShareNamingListener {
    private lateinit var binding: PairingBinding
    private lateinit var viewModel: NamingCodeViewModel
    private val args: ShareNamingCodeFragmentArgs by navArgs()
    private val navController: NavController by lazy { findNavController() }

    // region helper methods
    private fun navigateToShareCode() {
        // A null first name ends the method with no navigation. An empty name can still pass,
        // because onCreateView allows empty first names.
        val nextName = viewModel.getFirstName().value ?: return
        val detail = viewModel.getDeviceDetail().get()
        // Carries the tag detail, the current step and the entered name into the next
        // destination's arguments.
        val navDirections = ShareNamingCodeFragmentDirections.actionToEnterAgeFragment(
            detail, viewModel.getCurrentStep(), nextName
        )
        navController.navigate(navDirections)
    }

    // region initialization functions
    private fun populateFromArgs() {
        with(viewModel) {
            // Copies the selected tag detail and the type argument (used as the current step) into
            // the view model. This runs on every onCreateView, so a recreated view seeds them
            // again.
            getDeviceDetail().set(args.selectedTagDetail)
            setCurrentStep(args.type)
        }
    }

    private fun showMessage(message: String) {
        // The snackbar is anchored to the root of the activity's content view, not to this
        // fragment's binding root.
        val view: View = requireActivity().findViewById(android.R.id.content)!!
        SnackbarHelper.show(3, message, view.rootView, requireActivity())
    }


    // endregion

    // region bindings and event handlers
    private fun observeViewModelEvents() {
        // Observing with the view lifecycle stops events from reaching handleViewModelEvent once
        // the view is destroyed; a new view registers its own observer.
        viewModel.getNavigationEvents().observe(
            viewLifecycleOwner,
            Observer(::handleViewModelEvent)
        )
    }

    // step codes posted by the view model
    private fun handleViewModelEvent(step: Int?) {
        // Any code not listed here, null included, is ignored. Codes 5, 6 and 7 only show a
        // message and leave the user on this screen.
        when (step) {
            4 -> navController.navigate(ShareTrackerStepThreeFragmentDirections.toPreviousScreen())
            7 -> showMessage(getString(R.string.something_went_wrong_msg))
            6 -> showMessage(getString(R.string.duplicate_invite_name_error_message))
            9 -> navigateToShareCode()
            10 -> {
                // Records the invite-creation event with Apptentive before leaving for the success
                // screen.
                Apptentive.engage(ApptentiveKeys.INVITE_CREATION_SUCCESS.eventType)
                val navDirections =
                    ShareNamingCodeFragmentDirections.actionToCreateInviteSuccessFragment(
                        viewModel.getDeviceDetail().get(), viewModel.getInvitation().get(),
                        null, null, null, false, null
                    )
                navController.navigate(navDirections)
            }
            1 -> {
                // Same handling as the toolbar home button in onOptionsItemSelected.
                mainActivity?.clearSelection()
            }

            5 -> {
                showMessage(getString(R.string.thing_reached_limit_message))
            }
        }
    }

    /**
     * Hides the second input, its label, the divider, its error message (the binding's title) and
     * the button, leaving one name field.
     */
    private fun configureViews() {
        // Bound first: the binding shows the last-name message while the (unasked) last name is
        // empty, and would show it again over the hiding below on its first pass.
        binding.executePendingBindings()
        binding.input2.visibility = View.GONE
        binding.label2.visibility = View.GONE
        binding.divider1.visibility = View.GONE
        binding.title.visibility = View.GONE
        binding.input1.hint = getString(R.string.person_tracker_sharing_name_hint)
        binding.label1.text = getString(R.string.label_name)
        binding.button1.visibility = View.GONE
    }

    /**
     * ShareNamingListener callback; the fragment reaches the binding through setFragment in
     * onCreateView. Any step other than 3 calls showLastNameView instead of creating an invite.
     */
    override fun onSucceed() {
        // step 3 creates the invite
        if (viewModel.getCurrentStep() == 3)
            viewModel.createInvite()
        else
            viewModel.showLastNameView()
    }

    /**
     * On failure the view model switches to its enter-last-name state; no message is shown here.
     */
    override fun onFailed() {
        viewModel.showEnterLastNameState()
    }


    companion object {}
    // endregion

    // endregion

    // region lifecycle methods
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_share_naming_code, container, false)
        // Scoped to this fragment, so the view model and its step survive configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(NamingCodeViewModel::class.java)
        // Empty first names are allowed, which is why navigateToShareCode guards only against
        // null.
        viewModel.setAllowEmptyFirstName(true)
        populateFromArgs()
        observeViewModelEvents()

        // The binding gets the view model and this fragment. Setting the lifecycle owner lets
        // LiveData used in the layout update the views.
        binding.setViewModel(viewModel)
        binding.setFragment(this)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Null when no device detail was set from the arguments.
        screenName = viewModel.getDeviceDetail().get()?.hardwareId
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.setError(true, requireContext().getString(R.string.share_tracker_toolbar_title))
        // Runs after super.onViewCreated, once the binding exists.
        configureViews()
    }

    override fun onPause() {
        super.onPause()
        // Dismisses every snackbar from SnackbarHelper, so messages from showMessage do not stay
        // up after the fragment pauses.
        SnackbarHelper.dismissAll()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is consumed by returning true, so the base class never handles it. It resets the
        // selection, the same as step code 1.
        if (item.itemId == android.R.id.home) {
            mainActivity?.clearSelection()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getInstabugName(): String = "com.valsaro.syncuptag.fragment.ShareNamingCodeFragment"
}
