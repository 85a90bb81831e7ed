/*
 * Shows the intro layout, sends the user on to the tracker screen once a Dismiss event arrives,
 * and may show a one-off error dialog. The error dialog appears when the shared error flag turns
 * true and two conditions hold: the stored preferences ask for the dialog, and this fragment was
 * opened with the auto-redeem argument set. The shared flag lives at class level on
 * SharedViewModel, so it is cleared after each use to stop it firing again.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.SettingsViewModel
import com.valsaro.syncuptag.viewmodel.SharedViewModel
import app.databinding.ProfileDetailsBinding
import app.geo.DialogHolder
import app.geo.LocaleHelper
import app.geo.SyncUpDialogItems

/**
 * Intro screen of the tag flow; a back press closes the hosting activity.
 */
class WelcomeScreenFragment : BaseFragment(),
  TourActionListener {
  private val sharedViewModel: SharedViewModel by activityViewModels()
  private val screenViewModel: SettingsViewModel by viewModels()
  private lateinit var mBinding: ProfileDetailsBinding
  /**
   * Stays false unless the arguments hold the key. It gates the universal error dialog.
   */
  private var autoRedeemRequested = false

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    activity?.let { LocaleHelper.applyAppLocale(it) }
    mBinding = DataBindingUtil.inflate(
      inflater, R.layout.tag_intro, container, false
    )
    // Both registrations are bound to the view lifecycle and are removed when the view is
    // destroyed.
    registerBackPressHandler()
    observeSharedState()
    // LiveData waits until the owner is started before delivering values, so this flag is already
    // set when the first error value reaches onSharedStateChanged.
    arguments?.let { bundle ->
      if (bundle.containsKey(BUNDLE_KEY_LIST_DATA)) {
        autoRedeemRequested = bundle.getBoolean(BUNDLE_KEY_LIST_DATA)
      }
    }
    mBinding.setViewModel(screenViewModel)
    mBinding.setFragment(this)
    mBinding.setFragment(this)
    return mBinding.root
  }

  override fun onStart() {
    super.onStart()
    // Re-enabled on every start because onTourFinished disables it.
    mBinding.button.isEnabled = true
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observeScreenState()
  }

  override fun onTourFinished() {
    // Disabling the button blocks repeat taps. Any Dismiss event that arrives is handled in
    // onScreenStateChanged, which navigates on.
    screenViewModel.dismiss()
    mBinding.button.isEnabled = false
  }

  override fun getInstabugName() = "com.valsaro.syncuptag.fragment.WelcomeScreenFragment"

  private fun registerBackPressHandler() {
    activity?.onBackPressedDispatcher
      ?.addCallback(
        viewLifecycleOwner,
        object : androidx.activity.OnBackPressedCallback(true) {
          override fun handleOnBackPressed() {
            activity?.finish()
          }
        }
      )
  }

  private fun navigateToNextScreen() {
    sharedViewModel.navigate(SharedViewModel.Screen.TrackerScreen)
  }

  private fun showUniversalErrorIfNeeded() {
    val cache = screenViewModel.getPreferences()
    // The value must be exactly Boolean true. For example, with SHOW_DIALOG_UNIVERSAL true but
    // autoRedeemRequested false, no dialog is shown.
    val shouldShowUniversalError = cache.containsKey("SHOW_DIALOG_UNIVERSAL") &&
      (cache["SHOW_DIALOG_UNIVERSAL"] == true) &&
      autoRedeemRequested
    if (!shouldShowUniversalError) return
    showUniversalErrorDialog(cache)
  }

  private fun showUniversalErrorDialog(cache: HashMap<String, Any>) {
    val controller = DialogHolder.controller
    // Clears any overlay dialog before the compact one is shown.
    controller.dismissOverlayDialog()
    val context = requireContext()
    val dialogInfo = SyncUpDialogItems().apply {
      // A missing key gives the text "null", because toString is called on a nullable value.
      title = cache["TITLE_ERROR_UNIVERSAL"].toString()
      message = cache["DESCRIPTION_ERROR_UNIVERSAL"].toString()
      btnPrimaryText = context.getString(R.string.shared_tracker_popup_error_gotIt)
    }
    controller.showCompactSyncUpDialog(
      context,
      dialogInfo,
      { view -> onErrorDialogButtonClick(view) },
      null
    )
    // Called after the dialog is shown, so the only way to close it is the button.
    controller.disableMainCancelOnTouchOutside()
  }

  private fun onErrorDialogButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
    // Turns the preference off so the dialog is not asked for again, resets the shared flag, and
    // then closes both dialog layers.
    screenViewModel.disableUniversalDialog()
    SharedViewModel.error.value = false
    val controller = DialogHolder.controller
    controller.dismissOverlayDialog()
    controller.dismissMainDialog()
  }

  private fun observeSharedState() {
    // The error LiveData sits at class level, so every instance and screen sees the same value.
    SharedViewModel.error.observe(viewLifecycleOwner) { value ->
      onSharedStateChanged(value)
    }
  }

  private fun onSharedStateChanged(value: Boolean?) {
    // Only true acts. Resetting to false afterwards stops LiveData from replaying true to the next
    // view's observer.
    if (value != true) return
    showUniversalErrorIfNeeded()
    SharedViewModel.error.value = false
  }

  private fun observeScreenState() {
    screenViewModel.events.observe(viewLifecycleOwner) { event ->
      onScreenStateChanged(event)
    }
  }

  private fun onScreenStateChanged(event: SettingsViewModel.Event2?) {
    // Only Dismiss is handled; null and every other event are ignored.
    when (event) {
      SettingsViewModel.Event2.Dismiss -> {
        navigateToNextScreen()
      }
      else -> {}
    }
  }
  companion object {
    //Fragment factory method
    /** Factory method to build a new instance of [WelcomeScreenFragment]. */
    fun newInstance(
      bundle: Bundle?
    ): WelcomeScreenFragment {
      val fragment = WelcomeScreenFragment()
      // A null bundle leaves the fragment with no arguments, so autoRedeemRequested stays false.
      fragment.arguments = bundle
      return fragment
    }

    /**
     * The argument key that holds the boolean read into autoRedeemRequested.
     */
    private const val BUNDLE_KEY_LIST_DATA = "isAutomaticRedeemInviteCode"
  }
}
