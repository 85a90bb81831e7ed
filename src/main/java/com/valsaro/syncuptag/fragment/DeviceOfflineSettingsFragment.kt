/*
 * Shows a switch for device offline push notifications, stored under the
 * "isDeviceOfflinePushNotificationEnable" key through PushNotificationViewModel. onCreateView
 * loads the stored value and observes pushEnabled and events. Each switch value is saved, and
 * turning it on while system notifications are blocked shows a snackbar. onResume copies the
 * system notification permission into notificationsEnabled, and onPause dismisses snackbars. A
 * confirmation emits an event, and when that event is 1 the notification settings open.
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
import app.databinding.SwitchSettingsBinding
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.PushNotificationViewModel
import app.geo.PermissionHelper
import app.geo.SnackbarHelper
import app.geo.SnackbarNotifier

class DeviceOfflineSettingsFragment : BaseFragment(), SettingsConfirmationListener {
    private lateinit var binding: SwitchSettingsBinding

    private lateinit var viewModel: PushNotificationViewModel

    override fun onConfirmed() {
        viewModel.emitFirstEvent()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so a change made in system settings while away shows up on return.
        syncPermissionState()
    }

    override fun onPause() {
        super.onPause()
        SnackbarHelper.dismissAll()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            mainActivity?.clearSelection()
        }
        // Returns true for every item, so no menu selection reaches super.
        return true
    }

    private fun syncPermissionState() {
        // The cast needs an attached activity. This runs only from onResume, after attachment.
        val isEnabled = PermissionHelper.isNotificationEnabled(activity as FragmentActivity)
        if (!isEnabled) {
            viewModel.notificationsEnabled.set(false)
        } else {
            viewModel.notificationsEnabled.set(true)
        }
    }

    private fun loadSettings() {
        viewModel.loadPushPreference("isDeviceOfflinePushNotificationEnable")
    }

    private fun observeNotificationToggle() {
        viewModel.pushEnabled.observe(viewLifecycleOwner) { enabled ->
            enabled?.let { handleToggle(it) }
        }
    }

    /**
     * Both true and false are saved, but only true checks the permission. For example, switching
     * on while notifications are blocked saves true and shows the snackbar.
     */
    private fun handleToggle(enabled: Boolean) {
        viewModel.updatePushNotification("isDeviceOfflinePushNotificationEnable", enabled)
        if (enabled) {
            val isEnabled = PermissionHelper.isNotificationEnabled(activity as FragmentActivity)
            if (!isEnabled) {
                SnackbarNotifier.showPushDisabled(activity as FragmentActivity)
            }
        }
    }

    private fun observeResult() {
        viewModel.events.observe(viewLifecycleOwner) {
            handleResult(it);
        }
    }

    private fun handleResult(integer: Int?) {
        // Only 1 opens settings. Other values are ignored.
        if (integer == 1) {

            openAppSettings()
        }
    }

    private fun openAppSettings() {
        PermissionHelper.openNotificationSettings(activity as FragmentActivity)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_low_battery_settings, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory)[PushNotificationViewModel::class.java]
        // The view model must be created first. The binding then gets this fragment and the view
        // model for its layout expressions.
        loadSettings()
        observeResult()
        observeNotificationToggle()
        binding.setSwitchFragment(this)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setSwitchViewModel(viewModel)

        return binding.root
    }

    override fun getInstabugName(): String? {
        return DeviceOfflineSettingsFragment::class.java.name
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        mainActivity?.setError(true, requireContext().getString(R.string.device_offline_settings))
    }

    companion object {
    }


}
