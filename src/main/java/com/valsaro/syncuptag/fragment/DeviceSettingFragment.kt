package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.TagSettingsBinding
import app.geo.DialogHolder
import app.geo.SnackbarHelper
import app.geo.SyncUpDialogItems
import nn.NetworkChecker
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.MainActivity
import com.valsaro.syncuptag.viewmodel.AddDeviceViewModel
import com.valsaro.syncuptag.viewmodel.DeviceSettingViewModel
import com.valsaro.syncuptag.viewmodel.SharedSetupViewModel

class DeviceSettingFragment : BaseFragment(), NavigationListener {

    companion object

    private lateinit var binding : TagSettingsBinding
    private lateinit var viewModel : DeviceSettingViewModel
    private lateinit var parentViewModel : SharedSetupViewModel
    private val args by navArgs<DeviceSettingFragmentArgs>()
    private val navController : NavController by lazy { findNavController() } ;

    /**
     * Hides the main dialog when the remove warning is dismissed.
     */
    private fun dismissRemoveWarning(view: View) {
        DialogHolder.dismissMainDialog()
    }

    /**
     * Displays a dialog informing the user that shared trackers cannot be removed.
     */
    private fun showCannotRemoveDialog() {
        val context = requireContext()
        DialogHolder.showSyncUpDialog(context,
            SyncUpDialogItems().apply {
                title = context.getString(R.string.you_cannot_remove_shared_device)
                message =
                    context.getString(R.string.to_remove_this_tracker_request_the_device_owner_remove_it_on_your_behalf)
                btnPrimaryText = context.getString(R.string.i_understand)
            },
            { view -> dismissCannotRemoveDialog(view) }
        )
    }

    /**
     * Dismisses the dialog explaining why the device cannot be removed.
     */
    private fun dismissCannotRemoveDialog(view: View) {
        DialogHolder.dismissMainDialog()
    }

    /**
     * Displays a snackbar message within the settings screen.
     */
    private fun showSnackbar(notificationString : String) {
        // The snackbar is attached to the root of the activity's content view, not to this
        // fragment's view.
        val context = requireActivity().findViewById<View>(android.R.id.content)!!.rootView
        SnackbarHelper.show(3, notificationString, context, requireActivity())
    }

    /**
     * Asks the view model to load the device type.
     */
    private fun fetchDeviceDetail() {
        viewModel.loadDeviceType()
    }

    /**
     * Observes the navigation events and forwards updates to [handleRemoveState].
     */
    private fun observeRemoveState() {
        viewModel.navigationEvents.observe(viewLifecycleOwner, { state -> handleRemoveState(state) })
    }

    /**
     * Routes navigation events to the matching UI handler.
     */
    private fun handleRemoveState(state: Int?) {
        // Codes 1, 3 and 6 come from the settings menu, and 2 means removal finished. 5, 7 and 8
        // open the light sensor, motion alert and temperature screens. Null and any other value
        // are ignored.
        when (state) {
            //Settings menu actions
            1 -> {
                val tagDetails = viewModel.selectedDevice.get()
                // The "== true" check treats a missing device as not shared, so a null selection
                // still reaches the remove dialog.
                if (tagDetails?.isSharedTracker == true) {
                    showCannotRemoveDialog()
                } else {
                    showRemoveDialog(activity as FragmentActivity)
                }
            }
            3 -> { navigateToRemoveFlow() }
            6 -> { navigateToShare() }

            //Remove menu actions
            2 -> {
                parentViewModel.setAutoRefresh(true)
                // If no device is selected, the name passed to the message is null.
                parentViewModel.setLastMessage(getString(R.string.has_been_removed, viewModel.selectedDevice.get()?.name))
                //Back to main screen if there is other tracker
                if(parentViewModel.tags.value!!.size > 1){
                    AddDeviceViewModel.tagListChanged.set(true)
                    navigateToMap()
                }else{
                    viewModel.resetDevice()
                    navigateBackToMain()
                }
            }
            5 -> { navigateToEditFlow() }
            7 ->{handleOwnerAction()}
            8 -> { navigateToSettings() }
        }
    }

    /**
     * Registers back press handling that clears the current selection.
     */
    private fun registerBackPressed() {
        // The callback is created enabled and removed with the view lifecycle, so it overrides the
        // default pop only while this view exists.
        this.activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                mainActivity?.clearSelection()
            }
        })
    }

    /**
     * Navigates to the main map fragment.
     */
    private fun navigateToMap() {
        // popUpTo with inclusive=false pops everything above mapsFragment but keeps it. Single-top
        // avoids stacking a second copy of the graph.
        navController.navigate(R.id.main_nav, null, NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(R.id.mapsFragment, false)
            .build())
    }

    /**
     * Asks the host to open details without a device, returning to the main screen.
     */
    private fun navigateBackToMain() {
        mainActivity?.openDetails(null)
    }

    /**
     * Opens the device profile flow for the selected tracker.
     */
    private fun navigateToRemoveFlow() {
        navController.navigate(DeviceSettingFragmentDirections.actionToDeviceProfileNav(
            viewModel.selectedDevice.get(), null))
    }

    /**
     * Opens the light sensor edit screen for the selected tracker.
     */
    private fun navigateToEditFlow() {
        navController.navigate(DeviceSettingFragmentDirections.actionToLightSensorSettingsFragment(
            viewModel.selectedDevice.get()))

    }


    /**
     * Continues the motion alert flow or shows an owner-only warning.
     */
    private fun handleOwnerAction() {
        val tagDetails = viewModel.selectedDevice.get()
        if(tagDetails?.isSharedTracker == true){
            showOwnerOnlyDialog()
        }else{
            navController.navigate(DeviceSettingFragmentDirections.actionToMotionAlertFragment(
                viewModel.selectedDevice.get()))
        }
    }

    /**
     * Navigates to the sharing creation flow for the tracker.
     */
    private fun navigateToShare() {
        navController.navigate(DeviceSettingFragmentDirections.actionToDeviceSharingCreationNav(
                viewModel.selectedDevice.get(),null, null, null));
    }

    /**
     * Opens the temperature threshold settings screen.
     */
    private fun navigateToSettings() {
        navController.navigate(DeviceSettingFragmentDirections.actionToTemperatureSettingsFragment(
                viewModel.selectedDevice.get()))
    }

    /**
     * Reacts to updates forwarded from the motion alert settings screen.
     */
    private fun onUpdateMessage(message: String?) {
        showSnackbar(message!!)
        navController.currentBackStackEntry?.savedStateHandle?.remove<String>("KEY_SHOW_MOTION_ALERT_SETTING_UPDATED")
    }

    /**
     * Restores the selected device, shows any saved-settings message, and shows the toolbar.
     */
    private fun showSavedMessage() {
        // The device from the navigation arguments must be set before the name is loaded and
        // before onCreateView reads its name for the title.
        viewModel.selectedDevice.set(args.keyTagDetails)
        viewModel.loadDeviceName()

        //Check if the arguments contain the KEY_SHOW_MOTION_ALERT_SETTING_UPDATED message.
        if (arguments?.containsKey("KEY_SHOW_MOTION_ALERT_SETTING_UPDATED") == true &&
            arguments?.getBoolean("KEY_SHOW_MOTION_ALERT_SETTING_UPDATED") == true) {
            showSnackbar(getString(R.string.motion_alert_settings_have_been_updated))
        } else if (arguments?.getBoolean("DEVICE_PROFILE_UPDATED_SUCCESSFULLY") == true) {
            //Check if the arguments contain the DEVICE_PROFILE_UPDATED_SUCCESSFULLY message.
            showSnackbar(getString(R.string.device_setting_save_message))
        }
        (activity as MainActivity).binding.toolbar.setVisibility(View.VISIBLE)
    }

    /**
     * Asks the view model to start observing device events.
     */
    private fun bindViewModelEvents() {
        viewModel.loadNotificationPreference()
    }

    /**
     * Asks the view model to load the device settings.
     */
    private fun loadDeviceState() {
        viewModel.setPerformancePosition()
    }

    /**
     * Displays the dialog that prevents non-owners from using certain actions.
     */
    private fun showOwnerOnlyDialog() {
        val context = requireContext()
        DialogHolder.showSyncUpDialog(context,
            SyncUpDialogItems().apply {
                title = context.getString(R.string.this_feature_is_not_available)
                message =
                    context.getString(R.string.only_owners_of_trackers_can_use_this_feature)
                btnPrimaryText = context.getString(R.string.i_understand)
            },
        {view -> dismissFeatureDialog(view) }
        )
    }

    /**
     * Dismisses the generic feature availability warning dialog.
     */
    private fun dismissFeatureDialog(view: View) {
        DialogHolder.dismissMainDialog()
    }

    /**
     * Shows the tracker removal confirmation dialog and wires up button actions.
     */
    private fun showRemoveDialog(activity : FragmentActivity) {
        // When offline, only a demo notice is shown; its button returns to the map and nothing is
        // removed.
        if (NetworkChecker().isOffline()) {
            val context = requireContext()
            DialogHolder.showSyncUpDialog(context,
                SyncUpDialogItems().apply {
                    title = context.getString(R.string.demo_remove_device_title)
                    message = context.getString(R.string.demo_remove_device_desription)
                    btnPrimaryText = context.getString(R.string.got_it)
                },
                { view -> onDemoRemoveConfirmed(view) }
            )
            // Touching outside cannot close this notice, so only its button does.
            DialogHolder.disableMainCancelOnTouchOutside()
        } else {
            val context = requireContext()
            DialogHolder.showSyncUpDialog(context ,
                SyncUpDialogItems().apply {
                    title = context.getString(R.string.delete_tracker) + "?"
                    message = context.getString(R.string.remove_tracker_message)
                    btnPrimaryText = context.getString(R.string.remove_device_button)
                    btnSecondaryText = context.getString(R.string.cancel_button)
                },
                { view -> onRemoveConfirmed(view) },
                { view -> dismissRemoveWarning(view) }
            )
            // Touching outside cannot cancel the removal prompt, so one of its two buttons must be
            // pressed.
            DialogHolder.disableMainCancelOnTouchOutside()
            DialogHolder.setFinishOnCancel(activity)
        }
    }

    /**
     * Closes the demo removal notice and returns to the map.
     */
    private fun onDemoRemoveConfirmed(view: View) {
        DialogHolder.dismissMainDialog()
        navigateToMap()
    }

    /**
     * Executes the removal flow once the user confirms they want to proceed.
     */
    private fun onRemoveConfirmed(view: View) {
        // Device work starts first, then the shared selection is cleared, and only then is the
        // dialog closed.
        viewModel.startDeviceConnection()
        parentViewModel.setSelectedTagId(null)
        DialogHolder.dismissMainDialog()
    }

    override fun onDone() {
        viewModel.requestDeviceRename()
    }

    override fun onBack() {
        viewModel.showPairingPrompt()
    }

    override fun onRetry() {
        viewModel.updateNotificationPreference(requireActivity())
    }

    override fun onSkip() {
        viewModel.requestDeviceSettings()
    }

    override fun onDismiss() {
        viewModel.requestDeviceRemoval()
    }

    /**
     * Inflates the device settings layout, restores saved messages, and sets up navigation observers.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_device_setting, container, false)
        viewModel = ViewModelProvider(this, getViewModelFactory())[DeviceSettingViewModel::class.java]
        // The shared model is scoped to the main_nav back stack entry, so every screen in that
        // graph sees the same instance. getBackStackEntry throws IllegalArgumentException if
        // main_nav is not on the back stack.
        parentViewModel = ViewModelProvider(navController.getBackStackEntry(R.id.main_nav), getViewModelFactory())[SharedSetupViewModel::class.java]

        showSavedMessage()
        mainActivity?.setError(true, viewModel.selectedDevice.get()?.name)

        (activity as MainActivity).binding.bottomNavigation.setVisibility(View.GONE)
        //Setup back button
        registerBackPressed()

        viewModel.setOnBoardingState()
        // This runs after showSavedMessage, so the shared model's device is applied after the
        // argument device was set.
        viewModel.observeSelectedDevice(parentViewModel.selectedTagDetail)
        observeRemoveState()
        fetchDeviceDetail()
        loadDeviceState()
        bindViewModelEvents()

        binding.setViewModel(viewModel)
        binding.setFragment(this)
        binding.setLifecycleOwner(viewLifecycleOwner)

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow clears the selection like the back button and consumes the event.
        if (item.itemId == android.R.id.home) {
            mainActivity?.clearSelection()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Snackbars are dismissed on pause so they do not stay over the next screen.
        SnackbarHelper.dismissAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // viewModel is already set in onCreateView, which runs before this, so the selected device
        // can be read here.
        BaseFragment.setScreenName(viewModel.selectedDevice.get()?.hardwareId)
        super.onViewCreated(view, savedInstanceState);

        // This replaces the device name set in onCreateView with the settings label.
        mainActivity?.setError(true, requireContext().getString(R.string.label_tracker_settings))
        // The motion alert screen hands its result back through this entry's saved state.
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("KEY_SHOW_MOTION_ALERT_SETTING_UPDATED")?.observe(viewLifecycleOwner) { returnValue ->
            onUpdateMessage(returnValue)
        }
    }
    override fun getInstabugName(): String {
        return "com.valsaro.syncuptag.fragment.DeviceSettingFragment"
    }
}
