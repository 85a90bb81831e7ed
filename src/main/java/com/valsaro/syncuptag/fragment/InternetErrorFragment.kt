/*
 * Shows an error screen described by navigation arguments and reacts to its buttons and to state
 * codes from an InviteSetupViewModel. onCreateView copies the error display into the view model,
 * registers observers, then binds the view model and fragment to the layout. A retry action shows
 * a processing dialog and reloads devices. The resulting state code closes that dialog and then
 * stays, finishes the host, opens another activity or handles location permission.
 */
package com.valsaro.syncuptag.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.ErrorTagActivity
import com.valsaro.syncuptag.activity.MainActivity
import com.valsaro.syncuptag.activity.NoInternetActivity
import app.databinding.ActionButtonsBinding as FragmentErrorBinding
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.viewmodel.InviteSetupViewModel
import app.geo.DialogCallbacks
import app.geo.DialogHolder
import app.geo.PermissionHelper

class InternetErrorFragment : BaseFragment(), DialogCallbacks {

  companion object

  private val viewModel: InviteSetupViewModel by viewModels()
  private lateinit var mBinding: FragmentErrorBinding

  /**
   * Each open helper starts its target activity and then finishes the host, so back navigation
   * does not return to this screen.
   */
  private fun openErrorTagActivity() {
    startActivity(Intent(activity, ErrorTagActivity::class.java))
    activity?.finish()
  }

  private fun openMainActivity() {
    startActivity(Intent(activity, MainActivity::class.java))
    activity?.finish()
  }

  private fun openNoInternetActivity() {
    startActivity(Intent(activity, NoInternetActivity::class.java))
    activity?.finish()
  }

  private val navArgs: InternetErrorFragmentArgs by navArgs()

  /**
   * The host must be a MainActivity, or the cast throws; isSharingEnabled is set true here, which
   * decides what the home button does.
   */
  private fun bindErrorDisplay() {
    setCustomScreenName(navArgs.errorMessage)
    val errorDisplay = navArgs.errorDisplay
    viewModel.errorDisplay.value = errorDisplay
    viewModel.loading.set(true)
    viewModel.isSharingEnabled = true
    (activity as MainActivity).binding.bottomNavigation.visibility =
      View.GONE
  }

  private fun observeViewModel() {
    viewModel.buttonAction.observe(viewLifecycleOwner, {
      handleButtonAction(it)
    })
    viewModel.state.observe(viewLifecycleOwner, { code: Int? ->
      handleErrorCode(code)
    })
  }

  /**
   * A null action is treated like TryAgain and Retry, so an unset value also triggers a reload.
   */
  private fun handleButtonAction(action: ErrorDisplay.ButtonAction?) {
    when (action) {
      ErrorDisplay.ButtonAction.Cancel -> getMainActivity()?.hideKeyboard()
      ErrorDisplay.ButtonAction.TryAgain,
      ErrorDisplay.ButtonAction.Retry, null -> {
        DialogHolder.controller.run {
          showProcessingDialog(
            resources.getString(R.string.error_screen_please_wait),
            resources.getString(R.string.connecting_to_our_system),
            requireContext()
          )
          // Touching outside cannot close the processing dialog; handleErrorCode dismisses it once
          // the view model posts a state.
          disableMainCancelOnTouchOutside()
        }
        viewModel.loadDevices()
      }
      else -> {}
    }
  }

  // Navigates according to the state code posted by the view model
  private fun handleErrorCode(code: Int?) {
    // The dialog is dismissed for every code, including unlisted ones, which otherwise do nothing.
    DialogHolder.controller.dismissMainDialog()
    when (code) {
      0 -> getMainActivity()?.dismissDialog()
      1 -> openMainActivity()
      3 -> openErrorTagActivity()
      2 -> openNoInternetActivity()
      5 -> activity?.finish()
      7 -> {
        // For code 7, holding fine location permission shows the activity's dialog; otherwise
        // openForResult is called with 10.
        if (PermissionHelper.hasPermission(activity as FragmentActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
          getMainActivity()?.showDialog(null)
        } else {
          getMainActivity()?.openForResult(
            null,
            10
          )
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The error display is pushed into the view model before the layout is bound, so the binding
    // sees the navigation values.
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_error, container, false)
    bindErrorDisplay()
    observeViewModel()
    mBinding.setViewModel(viewModel)
    mBinding.setItem(this)
    return mBinding.root
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Returning true consumes the home press; with isSharingEnabled true, as bindErrorDisplay sets
    // it, the host finishes.
    if (item.itemId == android.R.id.home) {
      if (viewModel.isSharingEnabled) {
        activity?.finish()
      } else {
        getMainActivity()?.hideKeyboard()
      }
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    getMainActivity()?.setToolbarVisible(false)
    getMainActivity()?.setLoading(false)
  }

  /**
   * The dialog callbacks map confirm, cancel and dismiss to the view model's top, middle and
   * bottom actions.
   */
  override fun onConfirm() {
    viewModel.postTopAction()
  }

  override fun onCancel() {
    viewModel.postMiddleAction()
  }

  override fun onDismiss() {
    viewModel.postBottomAction()
  }

  /**
   * Returns a fixed string equal to this class's fully qualified name.
   */
  override fun getInstabugName(): String {
    return "com.valsaro.syncuptag.fragment.InternetErrorFragment"
  }
}
