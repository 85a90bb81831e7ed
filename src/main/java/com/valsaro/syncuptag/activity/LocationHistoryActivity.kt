/*
 * Hosts the location-history navigation graph and turns navigation commands from two view models
 * into screen changes, toasts and snackbars. The history view model's commands can move to
 * virtual-boundary creation, which first fills the boundary view model with the stationary
 * location and tracker data. The network status view model is bound to the layout and drives the
 * status bar colour and system UI flags through LiveData observers. Network monitoring runs only
 * between onResume and onPause, and both command subscriptions are disposed on destroy.
 */
package com.valsaro.syncuptag.activity

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.databinding.ContainerBinding
import app.geo.SnackbarHelper
import analytics.NetworkMonitor
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.fragment.LocationHistoryItemFragmentDirections
import com.valsaro.syncuptag.model.networkstatus.NetworkStatusDisplay
import com.valsaro.syncuptag.util.extension.disposeOnDestroy
import com.valsaro.syncuptag.viewmodel.LocationHistoryItemViewModel
import com.valsaro.syncuptag.viewmodel.NetworkStatusViewModel
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel
import extensions.removeFromList

class LocationHistoryActivity: NavigationBaseActivity(), LoadingListener {

	private lateinit var binding: ContainerBinding
	private val historyViewModel: LocationHistoryItemViewModel by viewModels()
	private val statusViewModel: NetworkStatusViewModel by viewModels()
	private val boundaryViewModel: VirtualBoundaryViewModel by viewModels()

	override val navController: NavController
		get() = findNavController(R.id.nav_host_history_fragment)

	override val titleView: TextView? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		// A window feature is requested before the content is set.
		window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_location_history)
		bindNavigationCommands()
		observeStatusBar()
		// Setting the lifecycle owner lets LiveData bound in the layout update the views.
		binding.setLifecycleOwner(this)
		binding.setViewModel(statusViewModel)
	}

	override fun onStart() {
		super.onStart()
		val destinationId = navController.currentDestination?.id
		// The graph is set only when there is no current destination, so a later onStart keeps the
		// existing back stack; the intent extras become the start arguments.
		if (destinationId == null) {
			navController.setGraph(R.xml.location_history_nav, intent.extras)
		}
	}

	override fun onPause() {
		super.onPause()
		// Unregistering here matches the register call in onResume, so the monitor holds this
		// activity only while it is in the foreground.
		NetworkMonitor.unregister(this)
		SnackbarHelper.dismissAll()
	}

	override fun onResume() {
		super.onResume()
		NetworkMonitor.register(this)
	}

	private fun bindNavigationCommands() {
		historyViewModel.navigationCommands.subscribe(::handleHistoryCommand).disposeOnDestroy(this)
		boundaryViewModel.navigation.subscribe(::handleBoundaryCommand).disposeOnDestroy(this)
	}

	/**
	 * Null or unmatched commands are ignored, but open snackbars are still dismissed after every
	 * history command.
	 */
	private fun handleHistoryCommand(command: LocationHistoryItemViewModel.NavigationCommand?) {
		when (command) {
			LocationHistoryItemViewModel.NavigationCommand.BACK -> navigateUpOrFinish()
			LocationHistoryItemViewModel.NavigationCommand.ADD_VIRTUAL_BOUNDARY -> navigateToLocationDetails()
			else -> {}
		}
		SnackbarHelper.dismissAll()
	}

	private fun handleBoundaryCommand(command: VirtualBoundaryViewModel.NavigationCommand?) {
		when (command) {
			VirtualBoundaryViewModel.NavigationCommand.ERROR_GENERIC -> showErrorToast()
			VirtualBoundaryViewModel.NavigationCommand.ERROR_DUPLICATE_VB -> showSnackBar()
			VirtualBoundaryViewModel.NavigationCommand.BACK -> navigateUpOrFinish()
			VirtualBoundaryViewModel.NavigationCommand.NAV_SAFE_ZONE -> showAddedToVirtualBoundary("${boundaryViewModel.geofenceName.value}")
			else -> {}
		}
	}

	/**
	 * Fills the boundary view model before navigating. The center is set before resolveAddress is
	 * called, and the hardware id is passed as the argument, or an empty string when there is no
	 * device detail.
	 */
	private fun navigateToLocationDetails() {
		boundaryViewModel.center.value = historyViewModel.stationaryData?.latLng
		boundaryViewModel.resolveAddress()
		boundaryViewModel.radius.value = 104.36139678955078
		val tagDeviceDetail = historyViewModel.tagDeviceDetail
		// The current device's id is passed to removeFromList on the assigned tracker ids.
		boundaryViewModel.assignedTrackerIds.removeFromList(tagDeviceDetail?.deviceId)
		val savedDeviceName = historyViewModel.tagDeviceDetail?.hardwareId ?: ""
		val navDirections = LocationHistoryItemFragmentDirections.actionToCreateVbConfirmHistoryDetails(savedDeviceName)
		navController.navigate(navDirections)
	}

	private fun showErrorToast() {
		Toast.makeText(this, getString(R.string.error_message), Toast.LENGTH_SHORT).show()
	}

	private fun showSnackBar() {
		// A duplicate-boundary error only sets the editing flag to true; no snackbar is shown from
		// here.
		boundaryViewModel.editing.value = true
	}

	private fun observeStatusBar() {
		statusViewModel.color.observe(this) { color ->
			applyStatusBarColor(color)
		}
		statusViewModel.progressBarVisibility.observe(this) { visibility ->
			applySystemUiFlags(visibility)
		}
	}

	private fun applyStatusBarColor(color: Int?) {
		// A null colour leaves the status bar unchanged; a non-null value is a colour resource id
		// resolved with getColor.
		color?.let {
			window.statusBarColor = getColor(it)
		}
	}

	private fun applySystemUiFlags(visibility: Int) {
		// The observed value is written directly as the decor view's system UI visibility flags.
		window.decorView.systemUiVisibility = visibility
	}

	fun showAddedToVirtualBoundary(name: String) {
		getString(R.string.added_to_virtual_boundary, name).let { message ->
			SnackbarHelper.show(3, message, findViewById<View>(android.R.id.content)!!.rootView, this)
		}
	}

	override fun setRefreshing(refreshing: Boolean) {
		// For example, setRefreshing(false) makes the status view model show the NoInternet
		// display.
		when {
			refreshing -> statusViewModel.advanceToNext()
			else -> statusViewModel.showFailure(NetworkStatusDisplay.NoInternet)
		}
	}
}
