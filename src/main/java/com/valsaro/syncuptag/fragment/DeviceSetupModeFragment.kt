/*
 * Runs the device setup entry screen, where the user chooses how to add a device. The view model's
 * integer state drives navigation, the camera permission request, the website or the kid-limit
 * dialog through handleViewState. Fragment arguments decide the title and whether a
 * shared-device-removed notice appears first. The permission result then moves to the invite-code
 * screen with a flag showing whether the camera was granted.
 */
package com.valsaro.syncuptag.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.databinding.OnboardingBaseBinding as FragmentDeviceSetupModeBinding
import app.geo.DialogHolder
import app.geo.PermissionHelper
import app.geo.SnackbarHelper
import app.geo.SyncUpDialogItems
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.DeviceSetupModeViewModel
import com.valsaro.syncuptag.viewmodel.SharedSetupViewModel

class DeviceSetupModeFragment : BaseFragment(), SetupModeCallbacks {
  private lateinit var binding: FragmentDeviceSetupModeBinding
  private lateinit var viewModel: DeviceSetupModeViewModel
  /**
   * Stays 0 when there are no arguments, so setTitleForSource then leaves the title untouched.
   */
  private var fromFragment: Int = 0
  /**
   * Only set when the menu is inflated, which happens only when the view model reports no devices,
   * so reading it otherwise throws.
   */
  private lateinit var logoutItem: MenuItem
  private val navController by lazy { findNavController() }
  private val sharedViewModel: SharedSetupViewModel by activityViewModels()

  /**
   * Must run after viewModel is assigned in onCreateView, because it writes the removed-device
   * flag into that model.
   */
  private fun readArguments() {
    arguments?.apply {
      // A missing key yields 10, the same source value that setTitleForSource checks for.
      fromFragment = getInt("FROM_FRAGMENT", 10)
      viewModel.featureEnabled.set(getBoolean("SHOW_DEVICE_POPUP_REMOVED", false))
      if (viewModel.featureEnabled.get()) {
        showRemovedDialog()
      }
    }
  }

  /**
   * Only source 10 sets the setup title here; onViewCreated later calls setError again based on
   * the current destination.
   */
  private fun setTitleForSource(source: Int) {
    if(source == 10) {
      mainActivity?.setError(true, getString(R.string.set_up_title))
    }
  }

  /**
   * Closes any main dialog first, then shows a one-button notice that cannot be dismissed by
   * touching outside it, so only the button closes it.
   */
  private fun showRemovedDialog() {
    DialogHolder.controller.dismissMainDialog()
    val items = SyncUpDialogItems().apply {
      title = requireContext().getString(R.string.shared_device_has_been_removed)
      message = requireContext().getString(R.string.the_owner_can_share_this_removed_device_again_following_the_initial_steps)
      btnPrimaryText = requireContext().getString(R.string.i_understand)
    }
    DialogHolder.controller.showSyncUpDialog(
        requireContext(), items,
        { view -> onRemovedDialogConfirm(view) })

    DialogHolder.controller.disableMainCancelOnTouchOutside()
  }

  private fun onRemovedDialogConfirm(view: View) {
    DialogHolder.controller.dismissMainDialog()
  }

  /**
   * The three setup callbacks only forward to the view model; any screen change comes back through
   * stateLiveData.
   */
  override fun onDone() {
    viewModel.notifyAwaiting()
  }

  override fun onCancel() {
    viewModel.notifyStepTwo()
  }

  override fun onRetry() {
    viewModel.checkProfile()
  }

  override fun getInstabugName(): String {
    return "com.valsaro.syncuptag.fragment.DeviceSetupModeFragment"
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    viewModel = ViewModelProvider(this).get(DeviceSetupModeViewModel::class.java)
  }

  override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
    // When devices exist nothing is inflated, so the logout entry is absent and logoutItem stays
    // unset.
    if (!viewModel.hasDevices()) {
      menuInflater.inflate(R.menu.add_device_menu, menu)
      logoutItem = menu.findItem(R.id.logout)
    }
    super.onCreateOptionsMenu(menu, menuInflater)
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(
      inflater, R.layout.fragment_device_setup_mode, container, false
    )
    // Observing and reading arguments depend on this instance, so it has to be created before the
    // calls below.
    viewModel =
      ViewModelProvider(this, viewModelFactory).get(DeviceSetupModeViewModel::class.java)
    observeViewState()
    readArguments()
    setTitleForSource(fromFragment)

    val haveDevice = resources.getString(R.string.have_device)
    val haveSyncup = resources.getString(R.string.have_code)

    // setSpan throws if the end index exceeds the text length, so have_device must be at least 10
    // characters and have_code at least 11 for the 0.73 scaling.
    val sb1 = SpannableString(haveDevice)
    sb1.setSpan(
      RelativeSizeSpan(0.73f), 0, 10, 0
    ) // set size

    val sb2 = SpannableString(haveSyncup)
    sb2.setSpan(
      RelativeSizeSpan(0.73f), 0, 11, 0
    ) // set size
    binding.subtitleText.setText(sb1)
    binding.primaryText.setText(sb2)

    // Checked on every view creation, so a completed setup shows the onboarding error dialog again
    // each time.
    showErrorIfNeeded()
    binding.setViewModel(viewModel)
    binding.setFragment(this)
    return binding.root
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {

    return when (item.itemId) {
      android.R.id.home -> {
        mainActivity?.clearSelection()
        return true
      }

      // Opens a screen with a null argument and still lets the base class handle the item, unlike
      // home, which consumes it.
      R.id.logout -> {
        mainActivity?.openScreen(null)
        return super.onOptionsItemSelected(item)
      }

      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onPause() {
    super.onPause()
    SnackbarHelper.dismissAll()
  }

  override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<String>,
      grantResults: IntArray
  ) {
    // 12 is the request code passed in handleViewState for the camera. A cancelled request has
    // empty grantResults, so firstOrNull is null and counts as denied.
    if (requestCode == 12) {
      val granted = grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
      navigateAfterPermission(granted)
    }
  }

  private fun navigateAfterPermission(hasPermission: Boolean) {
    // The fourth argument is 0 when the camera was granted and 1 otherwise; the other values are
    // empty defaults.
    navController.navigate(
      SetupNavDirections.actionToInviteCodeOnBoardingTabFragment(
        null, null, emptyArray<TermsDocument>(), if (hasPermission) 0 else 1, false
      )
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    mainActivity?.setToolbarVisible(false)
    mainActivity?.setLoading(false)
    // The title's error flag is true only while the back stack's current entry is the maps
    // destination.
    val isMapsFragment = navController.currentBackStackEntry?.destination?.id == R.id.mapsFragment
    mainActivity?.setError(isMapsFragment, getString(R.string.set_up_title))

    // The last shared message appears only while the device list is shown, and auto refresh is
    // turned off at that point.
    if (sharedViewModel.isDeviceListShown()) {
      sharedViewModel.getLastMessage()?.let { showSnackbar(it) }
      sharedViewModel.setAutoRefresh(false)
    }
  }

  private fun observeViewState() {
    viewModel.stateLiveData.observe(
        viewLifecycleOwner,
        { integer: Int? -> handleViewState(integer) })
  }

  private fun handleViewState(viewState: Int?) {
    // Null or any value outside 1 to 4 is ignored. State 2 asks for the camera, and the answer
    // arrives in onRequestPermissionsResult.
    when (viewState) {
      1 -> navController.navigate(SetupNavDirections.actionToCameraPermissionFragment())
      2 -> {
        PermissionHelper.requestPermission(
          this, Manifest.permission.CAMERA, 12
        )
      }

      3 -> openWebsite()
      4 -> showKidLimitDialog()
    }
  }

  private fun showKidLimitDialog() {
    val items = SyncUpDialogItems().apply {
      title = requireContext().getString(R.string.add_device_kid_limit_dialog_title)
      message = requireContext().getString(R.string.add_device_kid_limit_dialog_message)
      btnPrimaryText = requireContext().getString(R.string.got_it)
    }
    DialogHolder.controller.showSyncUpDialog(
      requireContext(), items,
      { view -> onKidLimitGotIt(view) })
  }

  private fun onKidLimitGotIt(view: View) {
    DialogHolder.controller.dismissMainDialog()
  }

  private fun showErrorIfNeeded() {
    // Despite the check's name, a true result is what triggers the error dialog.
    if (viewModel.isSetupComplete()) {
      showOnboardError()
    }
  }

  private fun showSnackbar(message: String) {
    SnackbarHelper.show(
      3, message,
      requireActivity().findViewById<View>(android.R.id.content)!!.rootView, requireActivity()
    )
  }

  private fun openWebsite() {
    // If the fragment is not attached to mainActivity, nothing opens. The URL goes to restoreState
    // under the WEBURL key.
    mainActivity?.let {
      val args = Bundle().apply {
        putString("WEBURL", "https://www.tracker.example/tablet/tracker")
      }
      it.restoreState(args)
    }
  }

  /**
   * Retry closes the dialog and goes to the camera permission screen, and Close only closes it.
   * Sharing is turned off as soon as the dialog is shown, whichever button is pressed later.
   */
  private fun showOnboardError() {
    DialogHolder.controller.dismissMainDialog()
    val items = SyncUpDialogItems().apply {
      title = requireContext().getString(R.string.onboard_error_dialog_header)
      message = requireContext().getString(R.string.onboard_error_dialog_message)
      btnPrimaryText = requireContext().getString(R.string.retry)
      btnNeutralText = requireContext().getString(R.string.close)
    }
    DialogHolder.controller.showSyncUpDialog(
      requireContext(), items,
      { view -> onOnboardRetry(view) },
      { view -> onOnboardClose(view) })
    DialogHolder.controller.disableMainCancelOnTouchOutside()
    viewModel.setSharingEnabled(false)
  }

  private fun onOnboardRetry(view: View) {
    DialogHolder.controller.dismissMainDialog()
    navController.navigate(SetupNavDirections.actionToCameraPermissionFragment())
  }

  private fun onOnboardClose(view: View) {
    DialogHolder.controller.dismissMainDialog()
  }

  companion object {
  }
}
