/*
 * Shows and saves the light and dark sensor settings of one tag, reached through navigation with
 * the tag's details as an argument. onCreateView creates the view model, loads the tag, marks
 * loading, and subscribes to the view model's integer navigation events, its notification toggle
 * and its sensor state. The layout is bound to the view model and to this fragment as both
 * listeners, so button callbacks go to the view model's click handlers, and their results come
 * back as codes in handleMessage. The activity-scoped NetworkStatusViewModel decides whether a
 * save goes ahead or an error snackbar is shown.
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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.databinding.LightSensorSettingsBinding
import app.geo.PermissionHelper
import app.geo.SnackbarHelper
import app.geo.SnackbarNotifier
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.LightSensorSettingsViewModel
import com.valsaro.syncuptag.viewmodel.LightSensorSettingsViewModel.LightSensorState
import com.valsaro.syncuptag.viewmodel.NetworkStatusViewModel
import io.reactivex.Flowable

/**
 * The two listener interfaces are passed to the binding in onCreateView, so the layout calls the
 * overrides below.
 */
class LightSensorSettingsFragment : BaseFragment(), SettingsConfirmationListener, ScreenActionListener {

    private lateinit var binding: LightSensorSettingsBinding
    private lateinit var viewModel: LightSensorSettingsViewModel
    private val navArgs: LightSensorSettingsFragmentArgs by navArgs()
    /**
     * Lazy, so the controller is looked up only on first navigation, once the fragment is in its
     * host.
     */
    private val navController by lazy { NavHostFragment.findNavController(this) }
    /**
     * Activity-scoped, so its visibility value is the same one seen by other fragments of this
     * activity.
     */
    private val sharedViewModel: NetworkStatusViewModel by activityViewModels()

    companion object {
        // navArgs reads these same arguments, so the bundle must carry what keyTagDetails is read
        // from.
        fun newInstance(arguments: Bundle?): LightSensorSettingsFragment {
            val theFragment = LightSensorSettingsFragment()
            theFragment.arguments = arguments
            return theFragment
        }
    }

    /**
     * Checks whether permission is granted for the app to send notifications.
     * If not, disables the push notification toggle.
     */
    private fun checkPermission() {
        // Both branches end with showPushToggle equal to hasPermission.
        val hasPermission = PermissionHelper.hasPermission(requireActivity())
        if (!hasPermission) {

            viewModel.showPushToggle.set(false)
        } else {
            viewModel.showPushToggle.set(hasPermission)
        }
    }

    /**
     * Notifies the user that push notifications are disabled,
     * if the notification toggle is currently off and the settings are editable.
     */
    private fun maybeShowPermissionDialog() {
        // The snackbar needs both a hidden toggle and editable settings, and loadDeviceDetail sets
        // isEnabled to false for shared trackers.
        if (!viewModel.showPushToggle.get()) {// push notifications not enabled
            if (viewModel.isEnabled.get()) {
                SnackbarNotifier.showPushDisabled(requireActivity())
            }
        }
    }

    /**
     * Navigates on with the current preferences, the error message
     * and the selected device.
     */
    private fun navigateToSettings() {
        val arguments = viewModel.preferences
        val tagDetail = viewModel.selectedDevice.get()
        val action =
            LightSensorSettingsFragmentDirections.actionToLightSensorErrorFragment(
                arguments,
                viewModel.errorMessage,
                tagDetail
            )
        navController.navigate(action)
    }

    private fun openAppSettings() {
        PermissionHelper.openSettings(activity as FragmentActivity)
    }

    /**
     * Loads the device details from navigation arguments and updates the `selectedDevice` field in the view model.
     */
    private fun loadDeviceDetail() {
        // If the argument gives no tag, isEnabled keeps whatever value it already had.
        viewModel.selectedDevice.set(navArgs.keyTagDetails)

        val tagDetail = viewModel.selectedDevice.get()
        if (tagDetail != null) {
            val isShared = tagDetail.isSharedTracker
            viewModel.isEnabled.set(!isShared)
        }
    }

    /**
     * Prepares the UI to reflect the current loading state and refreshes notification preference.
     */
    private fun prepareSave() {
        viewModel.isLoading.set(true)
        viewModel.refreshNotificationPreference()

    }

    /**
     * Bound to the view lifecycle, so events stop once the view is destroyed and are not delivered
     * twice after it is recreated.
     */
    private fun observeMessages() {
        /*Handling response messages from ViewModel*/
        viewModel.navigationEvent.observe(
            viewLifecycleOwner,
            Observer { integer -> handleMessage(integer) })
    }

    /**
     * Handles specific user actions or system events and triggers corresponding behavior.
     */
    private fun handleMessage(integer: Int?) {
        // Code 1 opens app settings, 2 and 3 save with one sensor flag inverted, 4 navigates on, 5
        // shows the error snackbar, and any other value or null does nothing.
        when (integer) {
            1 -> {
                openAppSettings()

            }
            2 -> {
                // A null visibility value is not equal to 0, so it falls through to the save
                // branch.
                if (sharedViewModel.visibility.value==0) {

                    val message: String =
                        this.getString(R.string.light_sensor_error_message)
                    val contentView = requireActivity().findViewById<View>(android.R.id.content)
                    val rootView = contentView!!.rootView
                    SnackbarHelper.show(
                        3, message, rootView, requireActivity()
                    )

                } else {


                    // Example: light true and dark false are saved as (false, false). If either
                    // LiveData value is null, no save is made, though this flag has already been
                    // set.
                    viewModel.isSaveInProgress.set(true)
                    val lightEnabled = viewModel.lightSensorEnabled.value
                    if (lightEnabled != null) {
                        val darkEnabled = viewModel.darkSensorEnabled.value
                        if (darkEnabled != null) {
                            viewModel.saveSensorSettings(
                                !lightEnabled,
                                darkEnabled
                            )
                        }
                    }
                }

            }

            3 -> {
                if (sharedViewModel.visibility.value==0) {

                    val message: String =
                        this.getString(R.string.light_sensor_error_message)
                    val contentView = requireActivity().findViewById<View>(android.R.id.content)
                    val rootView = contentView!!.rootView
                    SnackbarHelper.show(
                        3, message, rootView, requireActivity()
                    )

                } else {


                    // This branch sets isSaving, not isSaveInProgress. Example: light true and
                    // dark true are saved as (true, false).
                    viewModel.isSaving.set(true)
                    val lightEnabled = viewModel.lightSensorEnabled.value
                    if (lightEnabled != null) {
                        val darkEnabled = viewModel.darkSensorEnabled.value
                        if (darkEnabled != null) {
                            viewModel.saveSensorSettings(
                                lightEnabled,
                                !darkEnabled
                            )
                        }
                    }
                }
            }

            // Unlike codes 2 and 3, this shows the error without checking network visibility.
            5 -> {
                val message: String = this.getString(R.string.light_sensor_error_message)
                val contentView = requireActivity().findViewById<View>(android.R.id.content)
                val rootView = contentView!!.rootView
                SnackbarHelper.show(
                    3, message, rootView, requireActivity()
                )
            }

            4 -> {
                navigateToSettings()

            }

        }
    }

    private fun observeState() {
        // The !! throws if the state LiveData ever holds null.
        viewModel.lightSensorState.observe(viewLifecycleOwner, {
            showStateExplanation(it!!)
        })
    }

    private fun showStateExplanation(state: LightSensorState) {

        // Resources are null when the fragment is detached, and then null is posted as the
        // explanation.
        val resources = activity?.resources
        when (state) {
            LightSensorState.BOTH -> {
                // postValue delivers on the main thread later, so the text is updated after this
                // method returns.
                viewModel.explanationText.postValue(
                    resources?.getString(R.string.light_sensor_setting_changes_explanation)
                )
                maybeShowPermissionDialog()
            }
            LightSensorState.L2D -> {
                viewModel.explanationText.postValue(
                    resources?.getString(R.string.light_sensor_light_dark_setting_explanation)
                )
                maybeShowPermissionDialog()
            }
            LightSensorState.D2L -> {
                viewModel.explanationText.postValue(
                    resources?.getString(R.string.light_sensor_dark_light_setting_explanation)
                )
                maybeShowPermissionDialog()
            }
            // Only NONE skips the push-disabled notice, because it is the only state with no
            // setting changes.
            LightSensorState.NONE -> {
                viewModel.explanationText.postValue(
                    resources?.getString(R.string.light_sensor_no_setting_changes_explanation)
                )
            }

        }
    }


    private fun observeNotificationEnable() {
        // Each value of notificationEnabled seen while the view lifecycle is active sets loading
        // and passes the value to the view model. onDismiss feeds true through this path.
        Flowable.fromPublisher(
            LiveDataReactiveStreams.toPublisher(viewLifecycleOwner, viewModel.notificationEnabled)
        ).doOnNext {
                onNotificationEnableChanged(it)
            }.subscribe()
    }

    private fun onNotificationEnableChanged(notificationEnabled: Boolean) {
        viewModel.isLoading.set(true)
        viewModel.setPushNotificationEnabled(notificationEnabled, requireActivity())
    }

    /**
     * Confirm saves both sensors, retry saves dark only, and cancel saves light only.
     */
    override fun onConfirmed() {
        viewModel.onBothClicked()
    }

    override fun onContinue() {
        val action =
            LightSensorSettingsFragmentDirections.actionToLightSensorInfoPadFragment()
        navController.navigate(action)
    }

    override fun onRetry() {
        viewModel.onDarkOnlyClicked()
    }

    override fun onCancel() {
        viewModel.onLightOnlyClicked()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_light_sensor_settings, container,
            false
        )
        // Scoped to this fragment, so its state lasts only as long as this screen, unlike
        // sharedViewModel. The factory comes from BaseFragment.
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(LightSensorSettingsViewModel::class.java)
        // Must run before onViewCreated, which reads selectedDevice for the screen name.
        loadDeviceDetail()
        // Refreshing the notification preference under a loading flag gives the toggle its
        // starting value before the user can change it.
        prepareSave()
        observeMessages()
        observeNotificationEnable()
        observeState()

        // The banners, the explanation and the buttons' states are bound to LiveData, which the
        // binding follows only with a lifecycle owner.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setConfirmationListener(this)
        binding.setActionListener(this)
        // The binding, the view model and this fragment as listener are all set before the root is
        // returned, so the first layout pass has all its bindings.
        binding.setLightSensorViewModel(viewModel)

        return binding.root
    }

    /**
     * Returns true for every item, so no menu selection reaches other handlers. Home also clears
     * the main activity's selection.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            mainActivity?.clearSelection()
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // Snackbars are removed on pause so none stay over the next screen.
        SnackbarHelper.dismissAll()

    }

    /**
     * onCreateView has run by now, so viewModel is initialized. A missing tag gives a null screen
     * name.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tagDetail = viewModel.selectedDevice.get()
        setScreenName(tagDetail?.hardwareId)
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.setError(
            true,
            requireContext().getString(R.string.light_sensor_settings)
        )
        mainActivity?.setToolbarVisible(false) // hide toolbar
        mainActivity?.setLoading(false) // hide progress bar
        // Runs on each view creation, so the toggle follows a permission granted while the user
        // was away in app settings.
        checkPermission()
    }

    override fun onDismiss() {
        // Setting the value on the main thread flows through observeNotificationEnable into
        // setPushNotificationEnabled(true).
        viewModel.notificationEnabled.value = true
        // Passing the flag as both value and mask makes the whole activity window stop receiving
        // touches. No code shown here clears it.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    override fun getInstabugName(): String {
        // Gives the runtime class's fully qualified name.
        return this::class.java.name
    }
}
