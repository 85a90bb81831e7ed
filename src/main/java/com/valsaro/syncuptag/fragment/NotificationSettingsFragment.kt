/*
 * Settings screen that binds LightSensorViewModel to its layout and turns the view model's integer
 * action events into navigation or an app-settings launch. onCreateView must run first, since it
 * creates mBinding and mViewModel, refreshes the push preference and attaches both observers to
 * the view lifecycle. The callback overrides only forward to the view model's emit methods.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.LightSensorViewModel
import app.databinding.SettingsBaseBinding
import io.reactivex.Observable
import app.geo.PermissionHelper

class NotificationSettingsFragment : BaseFragment(),
    ListCallbacks,
    SettingsConfirmationListener {

  private val navController: NavController by lazy {
    findNavController()
  }
  private lateinit var mBinding: SettingsBaseBinding
  private lateinit var mViewModel: LightSensorViewModel

  /**
   * Copies the current permission grant into the observable field on each call, so a grant or
   * revoke made in system settings shows once onResume runs again.
   */
  private fun updateSensorPermissionState() {
    val fragmentActivity = activity as FragmentActivity
    val granted = PermissionHelper.isPermissionGranted(fragmentActivity)
    if (!granted) {
      mViewModel.lightSensorEnabled.set(false)
    } else {
      mViewModel.lightSensorEnabled.set(true)
    }
  }

  private fun openPermissionSettings() {
    PermissionHelper.openAppSettings(activity as FragmentActivity)
  }

  private fun refreshSettings() {
    mViewModel.refreshPushPreference()
  }

  private fun applyWindowFlags() {
    requireActivity().window.setFlags(
      WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
      WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
  }

  private fun observeNavigation() {
    // Observe navigation events for this screen
    mViewModel.actionEvents.observe(viewLifecycleOwner, Observer { action ->
      when (action) {
        // Values other than the four companion constants, such as 3 or 5, fall into the empty else
        // branch and are ignored.
        EVENT_SHOW_VOLUME_NOTIFICATION -> navController.navigate(NotificationSettingsFragmentDirections
          .actionToVbNotification())
        EVENT_SHOW_LOW_BATTERY -> navController.navigate(NotificationSettingsFragmentDirections
          .actionToLowBatteryFragment())
        EVENT_SHOW_PERMISSIONS -> navController.navigate(NotificationSettingsFragmentDirections
          .actionToDeviceOfflineFragment())
        EVENT_OPEN_PERMISSION_SETTINGS -> openPermissionSettings()
        else -> {}
      }
    })
  }

  /**
   * LiveData replays its current value to a new observer, so skip(1) keeps that value from being
   * written back each time the view is created. Each later change marks progress, saves the
   * preference with a strict true check (null counts as off) and blocks touches on the whole
   * window.
   */
  private fun observeSensorNotification() {
    // Drive the sensor/notification toggle from the viewModel, ignoring the first emitted value
    Observable
            .fromPublisher(LiveDataReactiveStreams.toPublisher(viewLifecycleOwner, mViewModel.pushEnabled))
            .skip(1L)
            .doOnNext({ enabled: Boolean? ->
              mViewModel.inProgress.set(true)
              
              val activity = requireActivity()
              mViewModel.updatePushPreference(enabled == true, activity)

              // Disable Touch
              applyWindowFlags()
            })
            .subscribe()
  }

  override fun onStartClicked() {
    mViewModel.emitFour()
  }

  override fun onConfirmed() {
    mViewModel.emitSix()
  }

  override fun onSave() {
    mViewModel.emitTwo()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflate root layout
    mBinding = DataBindingUtil.inflate(inflater,
      R.layout.fragment_notification_settings,
      container,
      false)
// Obtain ViewModel
    mViewModel = ViewModelProvider(this, viewModelFactory)
      .get(LightSensorViewModel::class.java)
    // Runs before the observers attach, so a value the refresh sets synchronously becomes the
    // replayed emission that skip(1) drops.
    refreshSettings()

    observeNavigation()
    observeSensorNotification()
    mBinding.setFragment(this)
    mBinding.setSecondFragment(this)
    // Lets LiveData-backed expressions in the layout update while the view exists.
    mBinding.lifecycleOwner = viewLifecycleOwner
    // Set the vm in databinding
    mBinding.setViewModel(mViewModel)

    // Return root view of databinding object
    return mBinding.root
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        getMainActivity()?.clearSelection()
      }
    }
    // Returns true for every item, so the event is never passed to the superclass; only home also
    // clears the activity's selection.
    return true
  }

  override fun onResume() {
    super.onResume()
    // Check the permission each time the screen is shown
    updateSensorPermissionState()
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    getMainActivity()?.setError(true, requireContext().getString(R.string.notification_setting))
  }

  override fun onClose() {
    mViewModel.emitOne()
  }

  override fun getInstabugName(): String {
    return "com.valsaro.syncuptag.fragment.NotificationSettingsFragment"
  }

  /**
   * Action codes matched in observeNavigation: 4 leads to the device-offline destination and 6
   * opens the app's system settings page.
   */
  companion object {
    private const val EVENT_SHOW_VOLUME_NOTIFICATION = 1
    private const val EVENT_SHOW_LOW_BATTERY = 2
    private const val EVENT_SHOW_PERMISSIONS = 4
    private const val EVENT_OPEN_PERMISSION_SETTINGS = 6
  }
}
