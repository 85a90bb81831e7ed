package com.valsaro.syncuptag.fragment

import analytics.AnalyticsEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.instabug.apm.APM
import com.instabug.apm.model.ExecutionTrace
import com.pelvimex.sync_up_ui_sdk.fragments.SyncUPCarouselFragment
import com.pelvimex.sync_up_ui_sdk.model.Action
import com.pelvimex.sync_up_ui_sdk.model.Product
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.MoreViewModel
import app.databinding.MoreTabBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import nn.NetworkChecker
import app.geo.DialogHolder
import app.geo.SnackbarHelper
import app.geo.SyncUpDialogItems

/**
 * Fragment representing the more screen and displaying additional navigation options for our users
 */
class MoreFragment : BaseFragment(), MapTypeCallbacks {

  companion object

  // region Private Fields
  private val _navController: NavController by lazy { findNavController() }
  private var instabugTrace: com.instabug.apm.model.ExecutionTrace? = null
  // endregion

  // region View binding
  private lateinit  var  mBinding: MoreTabBinding
  private lateinit  var  mViewModel: MoreViewModel
  // endregion

  @Subscribe
  fun onAnalyticsEvent(event: AnalyticsEvent) {
    // The non-null assertions throw if a CLICK event lacks a label or page name, or an ENTER event
    // lacks a page name; other actions are dropped.
    with(event.eventType()) {
      when (action()) {
        Action.CLICK -> {
          sdkAnalytics.trackPageView(
            event.eventType().label()!!,
            event.eventType().position().toString(),
            event.eventType().pageName()!!,
            null
          )
        }

        Action.ENTER -> {
          sdkAnalytics.trackNamedEvent(
            event.eventType().pageName()!!,
            null
          )
        }

        else -> {
        }
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Registration lasts from attach to detach, so events can arrive while no view exists; this
    // call must stay paired with the unregister in onDetach.
    EventBus.getDefault().register(this)
  }

  /**
   * Called when the view is created, handles the layout's view binding and widget initialization.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Binding/Layout
    mBinding  = DataBindingUtil.inflate(inflater, R.layout.more_tab, container, false)
    mViewModel = ViewModelProvider(this, viewModelFactory).get(MoreViewModel::class.java)

// Start Instabug trace
    instabugTrace = APM.startExecutionTrace("More Screen Loading")

// Initialize the loading flag from the demo setting
    mViewModel.loading.set(NetworkChecker().isDemo)

// Initial data load
    loadInitialData()

// Observe navigation events
    observeNavigationEvents()

// Set up the product carousel
    setUpCarousel()

// Register back-press handler
    registerBackPressCallback()
    // Both setup calls read mBinding, so they must stay after the inflate above.
    setUpScrollListener()

// Provide the viewModel to bindingLayout
    mBinding.setViewModel(mViewModel)
    // Exposes the fragment to the layout so binding expressions can call into it.
    mBinding.setFragment(this)

    return mBinding.root
  }

  override fun onDetach() {
    super.onDetach()
    EventBus.getDefault().unregister(this)
  }

  override fun onPause() {
    super.onPause()
    // Snackbars are cleared so none stays visible after leaving the screen.
    SnackbarHelper.dismissAll()
  }
  /**
   * see [androidx.fragment.app.Fragment.onViewCreated]
   *
   * Configure the main activity's toolbar when the view is created.
   * Toggles error and loading states, sets the toolbar title, and makes the toolbar visible.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    mainActivity?.setError(false, requireContext().getString(R.string.more))
    mainActivity?.setToolbarVisible(true)
    mainActivity?.setLoading(true)

    // Stop Instabug trace after loading
    instabugTrace?.end()
  }

  /**
   * Navigate the user to the login screen and finish the activity
   */
  private fun navigateToLogin() {
    // Navigation happens before the activity finishes so the login destination is reached first.
    val action = MoreFragmentDirections.actionToLogin()
    _navController.navigate(action)
    activity?.finish()
  }

  /**
   * Navigate to the Permissions Settings screen
   */
  private fun navigateToPermissions() {
    val action = MoreFragmentDirections.actionToBiloginSettings()
    _navController.navigate(action)
  }

  /**
   * Shows a processing dialog and starts the account deletion.
   */
  private fun deleteAccountWithProgress() {
    // Show processing dialog
    DialogHolder.showProcessingDialog(
      resources.getString(R.string.error_screen_please_wait),
      resources.getString(R.string.account_deletion_progress_message),
      requireContext()
    )

    // The processing dialog is already showing when the request starts.
    mViewModel.onSyncRequested()

    // Disable dismissal only on outside touch
    DialogHolder.disableMainCancelOnTouchOutside()
  }

  /**
   * Creates a dialog to create the delete confirmation.
   * `SyncUpDialogItems` holds all dialog content (title, message, buttons).
   */
  private fun showDeleteAccountDialog() {
    val context = requireContext()
    val items = SyncUpDialogItems().apply {
      title = context.getString(R.string.settingsDeleteAccountDialogTitle)
      message = context.getString(R.string.settingsDeleteAccountDescription)
      btnPrimaryText = context.getString(R.string.settingsDeleteAccountText)
      btnSecondaryText = context.getString(R.string.cancel_button)
    }
    val controller = DialogHolder

    controller.showSyncUpDialog(
      context,
      items,
      { onDeleteAccountConfirmed() },
      { onDeleteAccountCancelled() },
    )
  }

  /**
   * Handles the positive confirmation action: dismiss dialog and start processing account deletion.
   * Starts account deletion + shows processing UI.
   */
  private fun onDeleteAccountConfirmed() {
    // The confirmation is closed before the processing dialog opens.
    DialogHolder.dismissMainDialog()
    deleteAccountWithProgress()
  }

  /**
   * Handles the cancel action: dismiss the delete dialog without any action.
   */
  private fun onDeleteAccountCancelled() {
    DialogHolder.dismissMainDialog()
  }

  /**
   * Initializes the carousel fragment for the More screen
   */
  private fun setUpCarousel() {
    // The container id must exist in this fragment's layout, because the transaction runs on the
    // child fragment manager; replace keeps a single carousel when the view is recreated.
    val transaction = childFragmentManager.beginTransaction()
    val args = Bundle().apply {
      putStringArrayList("KEY_CAROUSEL_LIST_ORDER", getCarouselOrder())
      putString("KEY_CAROUSEL_PAGE_NAME", "More")
    }
    transaction.replace(
      R.id.nav_host_fragment_content_main,
      SyncUPCarouselFragment.newInstance(args),
      "SyncUPCarouselFragment"
    )
    // commit is asynchronous, so the carousel is attached after this method returns.
    transaction.commit()
  }

  /**
   * Helper method to maintain a single definition for the order of the products displayed on the carousel
   */
  private fun getCarouselOrder(): ArrayList<String> {
    // The list order is the display order of the carousel; entries are enum names, not labels.
    return ArrayList(
      listOf(
        Product.KIDS_WATCH.name,
        Product.DRIVE.name,
        Product.TRACKER.name
      )
    )
  }

  private fun registerBackPressCallback() {
    // Without an attached activity no back handler is registered.
    val activity = activity ?: return
    // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
    activity.onBackPressedDispatcher.addCallback(
      viewLifecycleOwner,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          // moveTaskToBack keeps the activity alive instead of popping or finishing it.
          this@MoreFragment.activity?.moveTaskToBack(true) // Minimize app instead of finishing
        }
      }
    )
  }

  /**
   * Initializes scroll listener for the More scroll view; the bottom button is hidden once the
   * end of the content is reached or when the ViewModel allows proceeding.
   */
  private fun setUpScrollListener() {

    mBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
      val scrolled = scrollY
      // While canProceed is true the button stays hidden whatever the scroll position.
      if (!mViewModel.canProceed()) {
        // Worked example: child bottom 2000, scroll view height 800, scrollY 1200 gives 2000 <=
        // 2000, so the end is reached and the button hides; at scrollY 1100 it shows again.
        val atBottom = v.getChildAt(0).bottom <= mBinding.scrollView.height + scrolled
        if(atBottom) {
          mBinding.button2.visibility = View.GONE
        } else {
          mBinding.button2.visibility = View.VISIBLE
        }
      } else {
        mBinding.button2.visibility = View.GONE
      }
    })
  }


  /**
   * Scrolls the MoreScrollView to bottom of the View
   */
  private fun scrollToBottom() {
      // NestedScrollView clamps the target to its scroll range.
      mBinding.scrollView.scrollTo(0, mBinding.scrollView.getChildAt(0).getBottom())
  }

  /**
   * Requests the initial data load from the ViewModel
   */
  private fun loadInitialData() {
    mViewModel.updateHasTags()
  }

  private fun clearInstabugSession() {
    com.instabug.library.Instabug.logoutUser()
  }

  private fun showDemoLogOutDialog() {
    val context = requireContext()
    val items = SyncUpDialogItems().apply {
      title = context.getString(R.string.demo_log_out_title)
      message = context.getString(R.string.demo_log_out_description)
      btnPrimaryText = context.getString(R.string.got_it)
    }

    val controller = DialogHolder
    controller.showSyncUpDialog(
      context,
      items,
      { onDemoLogOutConfirmed() }
    )
    // Disable dismissal only on outside touch
    controller.disableMainCancelOnTouchOutside()
  }

  private fun onDemoLogOutConfirmed() {
    DialogHolder.dismissMainDialog()
  }

  private fun showErrorToast() {
    Toast.makeText(
      requireActivity(),
      getString(R.string.error_message),
      Toast.LENGTH_SHORT
    ).show()
  }

  /**
   * Observes the viewModel's `stateEvents` LiveData and delegates to its handling method.
   */
  private fun observeNavigationEvents() {
    mViewModel.stateEvents.observe(viewLifecycleOwner) { onNavigationEvent(it) }
  }

  /**
   * Handles navigation state change emitted from the ViewModel.
   */
  private fun onNavigationEvent(state: Int?) {
    // Codes not listed here, and null, are ignored; the order of the branches does not affect
    // matching because every code is distinct.
    when (state) {
      1 -> navigateToLogin()
      2 -> clearInstabugSession()
      3 -> navigateToPermissions()
      6 -> _navController.navigate(MoreFragmentDirections.actionToAboutFragment())
      4 -> _navController.navigate(MoreFragmentDirections.actionToAppSettings())
      5 -> _navController.navigate(MoreFragmentDirections.actionToNotification())
      7 -> showErrorToast()
      8 -> {
        val helpTitle = getString(R.string.help_center)
        val navDirections = MoreFragmentDirections.actionToHelpCenterWebView("https://help.example/devices/tracker",helpTitle, true)
        _navController.navigate(navDirections)
      }
      13 -> showDemoLogOutDialog()
      // The main dialog is dismissed before leaving so it does not outlive this screen;
      // errorMessage is read at the moment the event arrives.
      23 -> {
        DialogHolder.dismissMainDialog()
        _navController.navigate(MoreFragmentDirections.actionToAccountError(mViewModel.errorMessage))
      }
      14 -> _navController.navigate(MoreFragmentDirections.actionToAccountSettings())
      15 -> _navController.navigate(MoreFragmentDirections.actionToGuestSharing(null))
      16 -> _navController.navigate(MoreFragmentDirections.actionToSosInfo())
      24 -> _navController.navigate(MoreFragmentDirections.actionToShakeToReportSettings())
      25 -> _navController.navigate(MoreFragmentDirections.actionToExtendedBatteryLifeInfo())
      26 -> scrollToBottom()
      17 -> _navController.navigate(MoreFragmentDirections.actionToTourFragment(false, false, true))
      18 -> _navController.navigate(MoreFragmentDirections.actionToShareTagInfo())
      19 -> _navController.navigate(MoreFragmentDirections.actionToLight())
      20 -> _navController.navigate(MoreFragmentDirections.actionToLocationHistoryInfo())
      21 -> _navController.navigate(MoreFragmentDirections.actionToMotionAlertInfo())
      22 -> _navController.navigate(MoreFragmentDirections.actionToTrackingModeInfo())
    }
  }

  override fun onMapReady() {
    mViewModel.postState18()
  }

  override fun onMapError() {
    mViewModel.handleMapError()
  }

  override fun onSatelliteSelected() {
    mViewModel.emitState5()
  }

  override fun onStreetSelected() {
    mViewModel.clearDeviceAndEmit24()
  }

  override fun onLocationUpdated() {
    mViewModel.onStartCheck()
  }

  override fun onRefreshRequested() {
    mViewModel.postState20()
  }

  override fun onMarkerDeselected() {
    mViewModel.emitState4()
  }

  override fun onZoomOut() {
    // Only opens the confirmation; deletion starts when the primary button is pressed.
    showDeleteAccountDialog()
  }

  override fun onCenterMap() {
    mViewModel.emitState3()
  }

  /**
   * A literal, so it does not follow the class if it is renamed or moved.
   */
  override fun getInstabugName(): String {
    return "com.valsaro.syncuptag.fragment.MoreFragment"
  }

  override fun onDirectionsRequested() {
    mViewModel.emitState15()
  }

  override fun onRouteCleared() {
    mViewModel.postState22()
  }

  override fun onTrackingStarted() {
    mViewModel.postState21()
  }

  override fun onTrackingStopped() {
    mViewModel.postState19()
  }

  override fun onDialogDismissed() {
    mViewModel.emitState14()
  }

  override fun onPlayAlert() {
    mViewModel.emitState6()
  }

  override fun onStopAlert() {
    mViewModel.clearTagAndEmit26()
  }

  override fun onHistoryRequested() {
    mViewModel.emitState2()
  }

  override fun onHistoryCleared() {
    mViewModel.emitState16()
  }

  override fun onHistoryLoaded() {
    mViewModel.postState17()
  }

  override fun onMarkerSelected() {
    mViewModel.resetAndEmitState25()
  }
}
