/*
 * Drives the low-battery push notification switch screen. On view creation it loads the stored
 * preference under the key "isBatteryLevelPushNotificationEnable" and observes two view-model
 * streams: pushEnabled values are saved back under the same key, with a snackbar warning if system
 * notification permission is missing, and an events value of 1 opens the app's system settings
 * page. onConfirmed forwards the confirmation to the view model through emitFirstEvent. Each
 * resume syncs notificationsEnabled with the current system permission.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.PushNotificationViewModel
import app.databinding.SwitchSettingsBinding
import app.geo.PermissionHelper
import app.geo.SnackbarHelper
import app.geo.SnackbarNotifier

/**
 * A simple [Fragment] subclass.
 */
class LowBatterySettingsFragment : BaseFragment(), SettingsConfirmationListener {
    /**
     * View binder
     */
    private lateinit var binding: SwitchSettingsBinding

    /**
     * Push notification view model
     */
    private lateinit var viewModel: PushNotificationViewModel

    companion object

    /**
     * function to update permission state based on permission
     */
    private fun updatePermissionState() {
        // The cast needs the fragment to be attached, since a null activity makes it throw.
        val granted = PermissionHelper.isNotificationPermitted(activity as FragmentActivity)
        viewModel.notificationsEnabled.set(granted)
    }

    /**
     * function to open settings
     */
    private fun openSettings() {
        PermissionHelper.openAppSettings(activity as FragmentActivity)
    }

    /**
     * Function to initialize value from persistence
     */
    private fun loadPushNotificationSetting() {
        viewModel.loadPushPreference(
            "isBatteryLevelPushNotificationEnable"
        )
    }

    /**
     * function to handle observable and to the set the state
     */
    private fun observeNotificationToggle() {
        // Null values are skipped, and every non-null value goes through onNotificationToggled,
        // not only the ones from user taps.
        viewModel.pushEnabled.observe(viewLifecycleOwner) { enabled ->
            enabled?.let { onNotificationToggled(it) }
        }
    }

    /**
     * function to update local persistence
     * and  check for permission on enable state
     */
    private fun onNotificationToggled(enabled: Boolean) {
        viewModel.updatePushNotification(
            "isBatteryLevelPushNotificationEnable",
            enabled
        )
        // The preference is saved even without permission; the snackbar only warns the user and
        // does not undo the change.
        if (enabled && !PermissionHelper.isNotificationPermitted(activity as FragmentActivity)) {
            SnackbarNotifier.showPushDisabled(activity as FragmentActivity)
        }
    }

    /**
     * Observe state
     */
    private fun observeState() {
        viewModel.events.observe(viewLifecycleOwner) { event -> onStateChanged(event) }
    }

    /**
     * function to handle state change
     */
    private fun onStateChanged(event: Int?) {
        // Only the value 1 opens settings, and null or any other value is ignored.
        if (event != null && event == 1) openSettings()
    }

    override fun onConfirmed() {
        viewModel.emitFirstEvent()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_low_battery_settings,
                container,
                false
            )
        // The view model is scoped to this fragment, so it outlives view recreation.
        viewModel =
            ViewModelProvider(
                this,
                getViewModelFactory()
            )[PushNotificationViewModel::class.java]

        // load the data from Persistence
        loadPushNotificationSetting()

        // observe the property for handling state
        observeState()

        // listen for change in push switch
        observeNotificationToggle()
        binding.setSwitchFragment(this)
        // Setting the lifecycle owner lets the layout's binding expressions observe LiveData.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setSwitchViewModel(viewModel)

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            getMainActivity()?.clearSelection()
        }
        // Every menu item is reported as handled here, and only the home item also clears the
        // selection.
        return true
    }


    override fun onPause() {
        super.onPause()
        // Snackbars are dismissed on pause so that none stays visible after the user leaves this
        // screen.
        SnackbarHelper.dismissAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMainActivity()?.setError(true, requireContext().getString(R.string.low_battery))
    }

    override fun onResume() {
        super.onResume()
        // Re-checking on resume updates the switch after the user comes back from the settings
        // page.
        updatePermissionState()
    }

    override fun getInstabugName(): String {
        return "com.valsaro.syncuptag.fragment.LowBatterySettingsFragment"
    }
}
