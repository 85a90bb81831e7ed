/*
 * Shows the share screen for a tag and sends the user onward according to which of three actions
 * is taken. The selected tag detail from the arguments is put into a DeviceDetailViewModel. The
 * primary action navigates to the info pad directly, while the secondary and tertiary actions only
 * ask the view model to change step. Steps posted on the view model's stepState then drive what
 * happens: 2 opens the guest age confirmation screen and 1 clears the activity's selection.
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
import app.geo.SnackbarHelper
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.DeviceDetailViewModel
import app.databinding.FragmentShareTagBinding

class ShareTagFragment : BaseFragment(), InviteFlowActionListener {
    private lateinit var binding: FragmentShareTagBinding
    private lateinit var viewModel: DeviceDetailViewModel
    private val navController: NavController by lazy { findNavController() }
    private val args: ShareTagFragmentArgs by navArgs()

    // region helper methods
    private fun navigateToShareInfo() {
        val navDirections =
            ShareTagFragmentDirections.actionToGuestAgeConfirmationFragment(viewModel.deviceDetail.get())
        navController.navigate(navDirections)
    }

    // region initialization functions
    private fun populateFromArgs() {
        with(viewModel) {
            deviceDetail.set(args.selectedTagDetail)
        }
    }

    // endregion

    // region bindings and event handlers
    private fun observeViewModelEvents() {
        // Observing with the view lifecycle stops codes from arriving after the view is destroyed.
        // Any value other than 1 or 2, null included, is ignored.
        viewModel.stepState.observe(
            viewLifecycleOwner,
            Observer(::handleViewModelEvent)
        )
    }

    // step codes posted by the view model
    private fun handleViewModelEvent(step: Int?) {
        when (step) {
            1 -> {
                mainActivity?.clearSelection()
            }
            2 -> {
                navigateToShareInfo()
            }
        }
    }

    override fun onPrimaryAction() {
        // Navigates at once without going through the view model.
        navController.navigate(ShareTagFragmentDirections.actionToShareInfoPadFragment())
    }

    override fun onSecondaryAction() {
        // Navigation happens only if the view model then posts a step on stepState.
        viewModel.goToStepTwo();
    }

    override fun onTertiaryAction() {
        viewModel.goToStepOne();
    }

    override fun getInstabugName() = "com.valsaro.syncuptag.fragment.ShareTagFragment"

    companion object {}
    // endregion

    // region lifecycle methods
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_share_tag, container, false)
        // The arguments are copied into the view model before the observer is set, so the detail
        // is already in place when step 2 navigates.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DeviceDetailViewModel::class.java)

        populateFromArgs()
        observeViewModelEvents()

        binding.setViewModel(viewModel)
        binding.setFragment(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        screenName = viewModel.deviceDetail.get()?.hardwareId
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.setError(true, requireContext().getString(R.string.share_tracker_toolbar_title))
        // Unlike the naming screen, this screen hides the toolbar and clears the loading state.
        mainActivity?.setToolbarVisible(false)
        mainActivity?.setLoading(false);
    }

    override fun onPause() {
        super.onPause()
        // Clears any snackbars left when the screen pauses.
        SnackbarHelper.dismissAll()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is consumed and resets the activity's selection, matching step 1.
        if (item.itemId == android.R.id.home) {
            mainActivity?.clearSelection()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    // endregion
}
