/*
 * Shows one tracker's details over a map, with a bottom sheet that opens half expanded, and turns
 * the sheet's button callbacks into sound, motion-lock, SOS and navigation actions. Taps from
 * DeviceActionListener mostly go to TagDetailsDialogViewModel, which answers by posting (action
 * code, value) pairs on its commands LiveData; observeActions routes each pair to updateSoundMode,
 * updateMotionMode, a dialog or a navigation. The tracker on display lives in the view model's
 * tagDeviceDetail. It is seeded from the navigation arguments and later replaced from
 * SharedSetupViewModel, which is shared across the main_nav graph and reloads the tracker list on
 * its poll timer. Two loading animations show sound and motion progress, and the end of each one
 * resets its mode. onCreateView must keep its setup order, because the observers it registers use
 * the map, the sheet and the parent view model.
 */
package com.valsaro.syncuptag.fragment

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import apptentive.com.android.feedback.Apptentive
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instabug.apm.APM
import com.instabug.apm.model.ExecutionTrace
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.OfflineReason
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.State
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.enums.ApptentiveKeys
import com.valsaro.syncuptag.model.LocationDisplay
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.util.extension.disposeOnDestroy
import com.valsaro.syncuptag.viewmodel.SharedSetupViewModel
import com.valsaro.syncuptag.viewmodel.TagDetailsDialogViewModel
import com.valsaro.syncuptag.viewmodel.TrackerListViewModel
import app.geo.DialogHolder
import app.geo.PermissionHelper
import app.geo.SnackbarHelper
import app.geo.SyncUpDialogItems
import nn.NetworkChecker
import androidx.appcompat.content.res.AppCompatResources
import app.databinding.LargeLayoutBinding

/**
 * Serves as the DeviceActionListener for the details screen: the binding receives this fragment,
 * so layout expressions can call these methods. The view model is scoped to this fragment, while
 * TrackerListViewModel and SharedSetupViewModel are shared with other screens.
 */
class TagDetailsDialogFragment : BaseFragment(), DeviceActionListener {

    /**
     * Resolved on first use, which is the parent view model lookup in onCreateView, so the
     * fragment must sit in a NavHost by then.
     */
    private val navController by lazy { findNavController() }

    val viewModel by viewModels<TagDetailsDialogViewModel>()

    /**
     * Activity-scoped, so the title set from each tagDeviceDetail emission is visible to the
     * activity and to the other fragments that share it.
     */
    private val activityViewModel by activityViewModels<TrackerListViewModel>()

    /**
     * Carries the tracker the screen opens on; showInitialLocation copies it into the view model
     * before any update from the parent arrives.
     */
    private val navArgs by navArgs<TagDetailsDialogFragmentArgs>()

    /**
     * Child TrackerMapFragment assigned in onCreateView; every observer and camera call uses it,
     * so nothing that touches the map may run earlier.
     */
    private lateinit var map: TrackerMapFragment

    private lateinit var mBinding: LargeLayoutBinding

    /**
     * Scoped to the main_nav back stack entry, so the tracker list, the selection and the loading
     * state are shared with the other screens of that graph.
     */
    private lateinit var parentViewModel: SharedSetupViewModel

    /**
     * Null until the options menu is created; onCreateOptionsMenu, onResume and onStop each set
     * its visibility, so it is accessed null-safely.
     */
    private var shareMenuItem: MenuItem? = null

    /**
     * Controls the details sheet; updateMapPadding reads its halfExpandedRatio, and the map is
     * attached to it in onCreateView.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * Started when the view is created and ended in onResume, so the Instabug APM trace measures
     * screen loading.
     */
    private var executionTrace: ExecutionTrace? = null

    /**
     * This callback and those below hand the tap straight to a view model emitter; any reply from
     * the view model arrives on commands and is handled in observeActions.
     */
    override fun onRetryRequested() {
        viewModel.emitShowSettings()
    }

    override fun onSettingsOpened() {
        viewModel.emitClearEvent()
    }

    override fun onSyncFinished() {
        viewModel.emitShowLocateAlert()
    }

    override fun onSyncStarted() {
        viewModel.emitShowDetails()
    }

    override fun onRemoveDevice() {
        viewModel.emitShowTrackingAlert()
    }

    override fun onSignalLost() {
        viewModel.fetchDeviceLocation()
    }

    override fun onLocateDevice() {
        viewModel.emitShowHistory()
    }

    override fun onCloseClicked() {
        navigateBack()
    }

    override fun onHelpRequested() {
        // Shared trackers get the owner-only dialog instead of the SOS alert (ACTION_SOS, the
        // dismiss dialog). A null detail is treated as not shared.
        if (viewModel.currentDetail?.isSharedTracker != true)
            viewModel.emitShowWaitingAlert()
        else
            showOwnerOnlyDialog()
    }

    override fun onShowDetails() = Unit

    override fun centerMapOnDevice() {
        // zoom the map to center on the device
        viewModel.tagDeviceDetail.value?.computeLocation()?.let {
            // Does nothing when the detail or its computed location is null; the animation
            // subscription is disposed together with the fragment.
            map.animateToLatLng(it).subscribe().disposeOnDestroy(this)
        }
    }

    /**
     * Shared trackers stop at the owner dialog. For owners the checks run in order: sensor
     * support, then whether actions are enabled, then whether a lock is running while its alert is
     * not loading. Only after all three pass is the lock toggled.
     */
    override fun onMotionClicked(duration: Int) {
        if (viewModel.currentDetail?.isSharedTracker == true) {
            showOwnerOnlyDialog()
        } else {
            // deviceSensorEnabled is refreshed through updateDeviceSensor on each tagDeviceDetail
            // emission.
            if (!viewModel.deviceSensorEnabled.get()) {
                showFeatureUpdateDialog()
                return
            }
            if (!viewModel.actionsEnabled.get()) {
                val message = getString(
                    R.string.button_inactive_motion_alert,
                    viewModel.currentDetail?.name
                )
                val rootView = requireActivity().findViewById<View>(android.R.id.content)!!.rootView
                SnackbarHelper.show(3, message, rootView, requireActivity())
                return
            }
            // While the alert is on (loading), the sheet offers "Turn off", and a tap stops the lock
            // below; the message is for a start while a lock still runs.
            if (viewModel.locateProgress.get() == MOTION_LOCKED && !viewModel.loading.get()) {
                val message = getString(R.string.button_inactive_in_motion_triggered)
                val rootView = requireActivity().findViewById<View>(android.R.id.content)!!.rootView
                SnackbarHelper.show(3, message, rootView, requireActivity())
                return
            }
            // Any nonzero state besides MOTION_STOP and MOTION_NORMAL, such as MOTION_LOCKED,
            // MOTION_ACTIVE or MOTION_ACTIVE_IDLE, counts as on and is stopped. 0, MOTION_STOP and
            // MOTION_NORMAL count as off and are activated.
            if (viewModel.locateProgress.get() != 0
                && viewModel.locateProgress.get() != MOTION_STOP
                && viewModel.locateProgress.get() != MOTION_NORMAL
            ) {
                viewModel.emitMotionLockState(MOTION_STOP)
            } else {
                viewModel.emitMotionLockState(MOTION_ACTIVE)
            }
        }
    }

    /**
     * The checks run in order: the actions-enabled gate, then demo mode, then shared ownership.
     * After that, a nonzero duration is logged as an Apptentive event. The SOS confirmation
     * appears only when SOS is on, motion lock is off and no tracking warning shows; in every
     * other case the find state is emitted directly with the duration.
     */
    override fun onSoundClicked(duration: Int) {
        if (viewModel.actionsEnabled.get()) {
            // In demo mode the settings event is sent instead of any sound request.
            if (NetworkChecker().isDemoMode()) {
                viewModel.emitShowSettings()
            } else if (viewModel.currentDetail?.isSharedTracker == true) {
                showOwnerOnlyDialog()
            } else {
                if (duration != 0) {
                    Apptentive.engage(ApptentiveKeys.SOUND_BUTTON_PRESS.eventType)
                }
                if (viewModel.sosEnabled.get() && !viewModel.getMotionLockEnabled() && !viewModel.trackingWarning.get()) {
                    showSosSoundAlert(duration)
                } else {
                    viewModel.emitFindState(duration)
                }
            }
            // Returns here, so the inactive snackbar below shows only when actions are disabled.
            return
        }
        // The message is formatted with the tracker name and shown on the activity's root view;
        // SnackbarHelper.dismissAll in onPause removes it.
        val message = getString(
            R.string.button_inactive_in_sound_triggered,
            viewModel.currentDetail?.name
        )
        val rootView = requireActivity().findViewById<View>(android.R.id.content)!!.rootView
        SnackbarHelper.show(3, message, rootView, requireActivity())
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        // Clearing first keeps a re-created menu from holding a second copy of the items.
        menu.clear()
        menuInflater.inflate(R.menu.add_contact_menu, menu)
        shareMenuItem = menu.findItem(R.id.guest_share)
        // Sharing is shown only for a loaded detail that is not a shared tracker; a null detail
        // hides it.
        shareMenuItem?.isVisible = viewModel.currentDetail != null && viewModel.currentDetail!!.isSharedTracker.not()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setup order: inflate the binding, configure the sheet, hook the animations, find the
        // map, then obtain the parent view model. Each observer registered afterwards relies on
        // these fields.
        super.onCreateView(inflater, container, savedInstanceState)
        // The share item of add_contact_menu sits in MainActivity's toolbar, the action bar.
        setHasOptionsMenu(true)
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.tag_details_dialog,
            container, false
        )
        executionTrace = APM.startExecutionTrace("Tag Details Screen Loading")
        // BottomSheetBehavior.from throws unless thirdPanel is a CoordinatorLayout child whose
        // layout params carry a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(mBinding.thirdPanel)
        bottomSheetBehavior.keepContentInView(mBinding.thirdPanel)
        // With fit-to-contents off the sheet supports the half-expanded state set next; with it
        // on, that state is not used.
        bottomSheetBehavior.isFitToContents = false
        // the detail sheet opens half expanded
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED

        // When the sound progress animation ends, the sound mode returns to SOUND_OFF, which
        // resets the play button.
        mBinding.secondLoadingAnimation.addAnimatorListener(object :
            AnimatorListenerAdapter() {
            override fun onAnimationEnd(
                animation: Animator,
                isReverse: Boolean
            ) {
                updateSoundMode(SOUND_OFF)
            }
        })
        // When the motion countdown animation ends, the motion mode returns to MOTION_NORMAL,
        // which clears loading and the out-of-range flag.
        mBinding.loadingAnimation.addAnimatorListener(object :
            AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                updateMotionMode(MOTION_NORMAL)
            }
        })

        // The cast needs a TrackerMapFragment with id fragment_map in the child fragment manager,
        // so the layout must declare it.
        map = childFragmentManager.findFragmentById(R.id.fragment_map) as TrackerMapFragment
        map.subscribeMapPadding()
        map.attachBottomSheet(bottomSheetBehavior)
        // If layout is already done, updateMapPadding emits the half-expanded padding at once and
        // the 35f sent next replaces it. Otherwise 35f goes out first, and the layout listener
        // sends the computed padding later.
        updateMapPadding()
        map.paddingSubject.onNext(35f)
        // getBackStackEntry throws IllegalArgumentException if main_nav is not on the back stack,
        // so this screen must be reached inside that graph.
        parentViewModel = ViewModelProvider(navController.getBackStackEntry(R.id.main_nav), viewModelFactory)
            .get(SharedSetupViewModel::class.java)
        // Must come after the map lookup, because it moves the map camera.
        showInitialLocation()
        observeParentState()
        observeMarkerVisibility()
        observeMapVisibility()
        observeActions()
        mainActivity?.updateToolbar(true, viewModel.currentDetail?.name)
        registerBackCallback()
        observeDeviceName()
        observeDevicesChanged()

        // Each present selection announces the location if it changed. It then passes the view
        // model's currentDetail, as it stands before the new value is stored, to
        // setSelectedDetail, and replaces tagDeviceDetail. It refreshes the motion lock and, while
        // an alert is pending, checks whether it was dismissed. A detail without a deviceId skips
        // those two calls, and an empty Optional changes nothing.
        parentViewModel.selectedTagDetail.observe(viewLifecycleOwner) { optional ->
            optional.ifPresent {
                announceLocation(it)
                viewModel.setSelectedDetail(viewModel.currentDetail)
                viewModel.tagDeviceDetail.value = it
                it.deviceId?.let { id ->
                    viewModel.fetchMotionLock(id)
                    if (viewModel.alertPending.get()) viewModel.checkAlertDismissed(id)
                }
            }
        }
        // Runs for each new detail: it updates the shared title, points the map at the tracker and
        // refreshes sensor support.
        viewModel.tagDeviceDetail.observe(viewLifecycleOwner) {
            activityViewModel.title.set(it.name)
            // Trackers still onboarding, or whose onboarding failed, skip the battery observers.
            if (viewModel.tagDeviceDetail.value?.lastLocation is LocationDisplay.Onboarding
                || viewModel.tagDeviceDetail.value?.lastLocation is LocationDisplay.OnboardingFailed) {

            } else {
                // Each of these calls adds another observer on tagDeviceDetail, and a new observer
                // also receives the current value right away.
                observeDeviceDetail()
                observeStatusText()
            }
            viewModel.tagDeviceDetail.value?.let {
                map.selectTracker(it)
                // Without a computable location the map selection still changes, but the camera
                // target stays as it was.
                it.computeLocation()?.let { location ->
                    map.cameraMarkerLatLng = location
                    map.latLngSubject.onNext(location)
                }
            }
            viewModel.updateDeviceSensor(it)
        }
        // Copies the parent's tracker list into the view model; observeDevicesChanged observes the
        // same LiveData for the map.
        parentViewModel.tags.observe(viewLifecycleOwner) { viewModel.deviceList.value = it }
        // Hides the add-tracker control while details are shown; navigateBack sets it back to
        // true.
        parentViewModel.showAddTag.set(false)
        viewModel.getLocationEnabled()
        viewModel.getMotionLockEnabled()
        // The view lifecycle owner lets LiveData expressions in the layout update; the fragment
        // reference lets the layout call the listener methods.
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setFragment(this)
        return mBinding.root
    }

    /**
     * Each tracker list emission clears the parent's loading flag and redraws the trackers on the
     * map; a null list only clears loading.
     */
    private fun observeDevicesChanged() {
        parentViewModel.tags.observe(viewLifecycleOwner) {
            parentViewModel.loading.set(false)
            it?.let { devices -> map.setTrackers(devices) }
        }
    }

    /**
     * Home and the system back button both end in navigateBack. The share item navigates and then
     * still lets the superclass decide the return value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                navigateBack()
                true
            }
            R.id.guest_share -> {
                navigateToShare()
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Snackbars are tied to the activity's root view, so they are dismissed when this screen
        // pauses.
        SnackbarHelper.dismissAll()
    }

    override fun onResume() {
        super.onResume()

        // SOS stays hidden unless fine location is granted. The check runs on every resume, so a
        // permission granted in settings takes effect on return.
        val hasPermission = PermissionHelper.hasPermission(
            activity as FragmentActivity, Manifest.permission.ACCESS_FINE_LOCATION)
        if (!hasPermission) {
            viewModel.sosVisible.set(false)
        } else {
            viewModel.sosVisible.set(true)
        }
        shareMenuItem?.isVisible = viewModel.currentDetail != null && viewModel.currentDetail!!.isSharedTracker.not()
        mainActivity?.setToolbarVisible(true)
        // Ends the APM trace begun in onCreateView, so the measurement runs up to the resume.
        executionTrace?.end()
    }

    override fun onStart() {
        super.onStart()
        // Restores the progress from the current detail, undoing the reset that onStop applied.
        viewModel.updateProgress(viewModel.tagDeviceDetail.value)
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen resets sound to SOUND_OFF and motion to MOTION_NORMAL and hides
        // sharing; onStart and onResume restore them.
        viewModel.findProgress.set(SOUND_OFF)
        viewModel.locateProgress.set(MOTION_NORMAL)
        shareMenuItem?.isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The screen name is taken from the hardware id and is set before super.onViewCreated
        // runs.
        BaseFragment.setScreenName(viewModel.currentDetail?.hardwareId)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }

    private fun navigateToDeviceSettings() {
        // Logs the Apptentive tap event and then navigates with the current detail.
        Apptentive.engage(ApptentiveKeys.DEVICE_SETTINGS_TAP.eventType)
        val action = TagDetailsDialogFragmentDirections.toDeviceSettingFragmentAction(
            viewModel.currentDetail
        )
        navController.navigate(action)
    }

    private fun navigateToShare() {
        // Only the detail is passed; the other three arguments are null.
        val action = TagDetailsDialogFragmentDirections.toDeviceSharingCreationNavAction(
            viewModel.currentDetail,
            null,
            null,
            null
        )
        navController.navigate(action)
    }

    override fun getInstabugName(): String {
        return TagDetailsDialogFragment::class.java.name
    }

    /**
     * Stores the mode in findProgress first, so bindings see it even for a value with no branch
     * below; such a value changes nothing else.
     */
    private fun updateSoundMode(mode: Int) {
        viewModel.findProgress.set(mode)
        when (mode) {
            SOUND_OFF -> {
                if (viewModel.soundLoading.get()) {
                    viewModel.trackingWarning.set(true)
                    viewModel.soundLoading.set(false)
                }
                updateSoundButton()
            }
            // Asks the view model to locate the device and resets the button right away.
            SOUND_BUZZER -> {
                viewModel.locateDevice()
                updateSoundButton()
            }
            // Plays the progress animation from viewModel.progress; when it ends, the listener set
            // in onCreateView switches back to SOUND_OFF.
            SOUND_FIND_DEVICE -> {
                viewModel.findProgress.set(mode)
                viewModel.trackingWarning.set(true)
                mBinding.leadingIcon.contentDescription = getString(R.string.accessibility_loading)
                // During an active SOS, with the lost-device panel hidden, the button becomes a
                // red stop and the animation speed is 30 instead of 1.2, so it finishes much
                // sooner.
                if (viewModel.currentDetail?.sosMode?.mode == State.ACTIVE && viewModel.lostDeviceVisible.get().not()) {
                    mBinding.seventhPanelText.setText(R.string.sos_cancel_audio)
                    mBinding.leadingIcon.setImageDrawable(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_sound_stop_red
                        )
                    )
                    mBinding.secondLoadingAnimation.setSpeed(30f)
                } else {
                    mBinding.secondLoadingAnimation.setSpeed(1.2f)
                }

                mBinding.secondLoadingAnimation.setProgress(viewModel.progress)
                mBinding.secondLoadingAnimation.resumeAnimation()
            }
            // Marks sound as loading and then starts the buzzer and the find request; soundLoading
            // is the flag that SOUND_OFF checks later.
            SOUND_BUZZER_ACTIVE -> {
                viewModel.findProgress.set(mode)
                viewModel.trackingWarning.set(true)
                mBinding.thirdPanelText.setText(R.string.sound_buzzer_loading)
                viewModel.soundLoading.set(true)
                viewModel.startBuzzer()
                viewModel.findDevice()
            }
        }
    }

    /**
     * An active SOS with the lost-device panel hidden gets the SOS send label and the red play
     * icon; otherwise the normal turn-on label and icon are used. Both branches clear
     * trackingWarning.
     */
    private fun updateSoundButton() {
        if (viewModel.currentDetail?.sosMode?.mode == State.ACTIVE && viewModel.lostDeviceVisible.get().not()) {
            viewModel.trackingWarning.set(false)
            mBinding.seventhPanelText.setText(R.string.sound_sos_send)
            mBinding.leadingIcon.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_sound_play_red)
            )
        } else {
            viewModel.trackingWarning.set(false)
            mBinding.seventhPanelText.setText(R.string.sound_turn_on)
            mBinding.leadingIcon.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_play_sound)
            )
        }
    }

    /**
     * Stores the mode first; MOTION_STOP later overwrites it with MOTION_NORMAL.
     */
    private fun updateMotionMode(mode: Int) {
        viewModel.locateProgress.set(mode)
        when (mode) {
            MOTION_NORMAL -> {
                viewModel.loading.set(false)
                viewModel.outOfRangeFlag.set(false)
            }
            MOTION_ACTIVE -> {
                // A MOTION_ACTIVE request is dropped while a lock is loading, so repeated requests
                // during loading do nothing.
                if (viewModel.loading.get())
                    return
                mBinding.loadingAnimation.cancelAnimation()
                viewModel.setMotionLock(true)
            }
            // Resumes the countdown animation from the computed progress, at a speed tied to the
            // remaining seconds. A progress of 1 or more restarts at 0, and a null remaining time
            // cancels the animation.
            MOTION_LOCKED -> {
                if (viewModel.loading.get().not())
                    (viewModel.loading.set(true))
                viewModel.outOfRangeFlag.set(true)
                var progress = viewModel.computeProgress()
                if (progress >= 1f)
                    progress = 0f
                val seconds = viewModel.getLockRemainingSeconds()
                if (seconds != null) {
                    mBinding.loadingAnimation.setSpeed(computeSpeed(seconds))
                    mBinding.loadingAnimation.setProgress(progress)
                    viewModel.locateProgress.set(mode)
                    mBinding.loadingAnimation.resumeAnimation()
                } else mBinding.loadingAnimation.cancelAnimation()
            }
            // Keeps loading on but clears out-of-range, then parks the animation at 0 and cancels
            // it.
            MOTION_ACTIVE_IDLE -> {
                viewModel.loading.set(true)
                viewModel.outOfRangeFlag.set(false)
                mBinding.loadingAnimation.setProgress(0f)
                mBinding.loadingAnimation.cancelAnimation()
            }
            // Turns the lock off in the view model; loading is not cleared here.
            MOTION_STOP -> {
                viewModel.setMotionLock(false)
                viewModel.locateProgress.set(MOTION_NORMAL)
            }
        }
    }

    /**
     * Speed is 10 divided by the remaining seconds in Double math: 20 seconds gives 0.5 and 5
     * gives 2.0. Zero seconds gives an infinite speed, and a negative count gives a negative
     * speed.
     */
    private fun computeSpeed(seconds: Int): Float {
        return (10.0 / seconds).toFloat()
    }

    // show demo of sound buzzer
    private fun showSoundBuzzerDemo() {
        // A one-button dialog whose button only dismisses it; taps outside are disabled after it
        // is shown.
        val context: Context = requireContext()
        val dialogItems = SyncUpDialogItems().apply {
            title = context.getString(R.string.demo_title_sound_buzzer)
            message = context.getString(R.string.demo_description_sound_buzzer)
            btnPrimaryText = context.getString(R.string.got_it)
        }

        DialogHolder.controller.showSyncUpDialog(context,
            dialogItems,
            {
                DialogHolder.controller.dismissMainDialog()
            }, null)

        DialogHolder.controller.disableMainCancelOnTouchOutside()
    }

    private fun showFeatureUpdateDialog() {
        // Same single-button pattern, shown from onMotionClicked when sensor support is off.
        val context: Context = requireContext()
        val dialogItems = SyncUpDialogItems().apply {
            title = context.getString(R.string.feature_require_updates)
            message = context.getString(R.string.feature_require_update_message_details)
            btnPrimaryText = context.getString(R.string.close)
        }

        DialogHolder.controller.showSyncUpDialog(context,
            dialogItems,
            {
                DialogHolder.controller.dismissMainDialog()
            }, null)

        DialogHolder.controller.disableMainCancelOnTouchOutside()
    }

    private fun showNoLocationSnackbar() {
        // The tracker name is followed directly by the resource text, with no separator added
        // here.
        val message = viewModel.currentDetail?.name + getString(R.string.no_location_update_snackbar_message)
        val rootView = requireActivity().findViewById<View>(android.R.id.content)!!.rootView
        SnackbarHelper.show(3, message, rootView, requireActivity())
    }

    /**
     * Builds a directions URI with the destination given as latitude,longitude and starts an
     * activity that handles ACTION_VIEW for it.
     */
    private fun openDirections() {
        val location = viewModel.tagDeviceDetail.value?.computeLocation()
        val lat = location?.latitude
        val lng = location?.longitude
        val uri = "https://www.google.com/maps/dir/?api=1&destination=$lat,$lng"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        startActivity(intent)
    }

    private fun navigateToLocationHistory() {
        val action = TagDetailsDialogFragmentDirections.toLocationHistoryActivityAction(
            viewModel.currentDetail
        )
        navController.navigate(action)
    }

    private fun navigateToSoundSettings() {
        // Opens the motion alert destination with the current detail.
        val action = TagDetailsDialogFragmentDirections.toMotionAlertFragmentAction(
            viewModel.currentDetail
        )
        navController.navigate(action)
    }

    private fun navigateToTagSettings() {
        // Passes the current detail and null as the second argument.
        val action = TagDetailsDialogFragmentDirections.toDeviceProfileFragmentAction(
            viewModel.currentDetail,
            null
        )
        navController.navigate(action)
    }

    private fun requestLocationPermission() {
        // Requests fine location only when it is missing, using REQUEST_LOCATION_PERMISSION; if it
        // is already granted nothing happens.
        if (!PermissionHelper.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionHelper.requestPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
                REQUEST_LOCATION_PERMISSION
            )
        }
    }

    private fun showInitialLocation() {
        // Set before the observers are registered, so each of them receives this value once the
        // view lifecycle starts.
        viewModel.tagDeviceDetail.value = navArgs.tagDeviceDetail
        viewModel.tagDeviceDetail.value?.computeLocation()?.let {
            // The subscription is disposed when the fragment is destroyed.
            map.moveToLatLng(it).subscribe().disposeOnDestroy(this)
            map.cameraMarkerLatLng = it
            map.latLngSubject.onNext(it)
        }
    }

    /**
     * An explicit no-op, so ACTION_ONBOARD_PANEL has a named branch in observeActions.
     */
    private fun onNoOpAction() = Unit

    /**
     * Confirmation shown before sound while SOS is on. The primary button emits the find state
     * with the tapped duration and closes; the secondary only closes; the third callback marks the
     * intro as seen. Unlike the one-button dialogs, this one does not disable outside taps.
     */
    private fun showSosSoundAlert(duration: Int) {
        val message = SpannableString(getString(R.string.sos_sound_alert_message))
        val context: Context = requireContext()
        val dialogItems = SyncUpDialogItems().apply {
            imageHeader = R.drawable.ic_motion_alert_info_1
            title = context.getString(R.string.sos_are_you_sure)
            spannableMessage = message
            cbOptionText = context.getString(R.string.motion_alert_checkbox)
            btnPrimaryText = context.getString(R.string.sos_send_signal)
            btnSecondaryText = context.getString(R.string.cancel_button)
        }

        DialogHolder.controller.showSyncUpDialog(context,
            dialogItems,
            { //primary
                viewModel.emitFindState(duration)
                DialogHolder.controller.dismissMainDialog()
            },
            { //secondary
                DialogHolder.controller.dismissMainDialog()
            },
            null,
            { //third
                viewModel.markIntroSeen()
            },
            null, null)
    }

    /**
     * The primary button calls deactivateSos without dismissing; the ACTION_ONBOARD_CANCEL branch
     * of observeActions later dismisses the main dialog.
     */
    private fun showSosDismissDialog() {
        val message = SpannableString(getString(R.string.sos_dismiss_message))
        val context: Context = requireContext()
        val dialogItems = SyncUpDialogItems().apply {
            imageHeader = R.drawable.ic_motion_alert_info_1
            title = context.getString(R.string.sos_are_you_sure)
            spannableMessage = message
            btnPrimaryText = context.getString(R.string.sos_resolved)
            btnSecondaryText = context.getString(R.string.cancel_button)
        }
        DialogHolder.controller.showSyncUpDialog(context,
            dialogItems,
            {//primary
                viewModel.deactivateSos()
            },
            { //secondary
                DialogHolder.controller.dismissMainDialog()
            },
            null, null, null, null)

        DialogHolder.controller.disableMainCancelOnTouchOutside()
    }

    /**
     * Announces the resolved location text for accessibility only when it differs from the last
     * text kept in searchText, so repeated emissions of the same location stay silent. A null
     * location or null text skips it.
     */
    private fun announceLocation(it: TagDeviceDetail) {
        it.lastLocation?.resolveText(requireContext())?.let { s ->
            if (s != viewModel.searchText) {
                view?.announceForAccessibility(getString(R.string.just_now_text_announcement, s))
                viewModel.searchText = s
            }
        }
    }

    private fun showMotionAlertDialog(duration: Int) {
        val message = SpannableString(getString(R.string.motion_alert_message))
        // The underline covers characters 96 to 110 of the localized message, so every translation
        // must be at least 110 characters long or setSpan throws IndexOutOfBoundsException.
        message.setSpan(UnderlineSpan(), 96, 110, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val context: Context = requireContext()
        val dialogItems = SyncUpDialogItems().apply {
            imageHeader = R.drawable.ic_motion_alert_info_1
            title = context.getString(R.string.motion_alert_dialog_title)
            spannableMessage = message
            cbOptionText = context.getString(R.string.motion_alert_checkbox)
            btnPrimaryText = context.getString(R.string.close_enable)
            btnSecondaryText = context.getString(R.string.cancel_button)
        }
        DialogHolder.controller.showSyncUpDialog(context,
            dialogItems,
            { //primary
                // Without location permission the dialog closes and the push notification dialog
                // opens instead of the lock being enabled.
                val hasPermission = PermissionHelper.hasLocationPermission(requireActivity())
                if (hasPermission) {
                    // Under ACTION_UPDATE_MOTION_MODE the value passed in as duration reaches
                    // updateMotionMode as the motion mode to apply.
                    viewModel.commands.value = ACTION_UPDATE_MOTION_MODE to duration
                    DialogHolder.controller.dismissMainDialog()
                } else {
                    DialogHolder.controller.dismissMainDialog()
                    showPushNotificationDialog()
                }
            },
            { //secondary
                DialogHolder.controller.dismissMainDialog()
            },
            null,
            { //third
                viewModel.markOnboardingSeen() // don't show this dialog again
            },
            { //fourth
                // The fourth callback leaves for the motion alert destination with the current
                // detail.
                DialogHolder.controller.dismissMainDialog()
                val action = TagDetailsDialogFragmentDirections.toMotionAlertFragmentAction(
                    viewModel.currentDetail
                )
                navController.navigate(action)
            },
            null)
    }

    private fun showPushNotificationDialog() {
        val message = SpannableString(getString(R.string.push_notification_message))
        // Same fixed-offset rule: the underline spans characters 57 to 77. The primary button only
        // turns loading on, and the fourth callback opens the app's system settings.
        message.setSpan(UnderlineSpan(), 57, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val context: Context = requireContext()
        val dialogItems = SyncUpDialogItems().apply {
            imageHeader = R.drawable.ic_motion_alert_info_1
            title = context.getString(R.string.push_notifications_are_off)
            spannableMessage = message
            btnPrimaryText = context.getString(R.string.enable_anyways)
            btnSecondaryText = context.getString(R.string.cancel_button)
        }
        DialogHolder.controller.showSyncUpDialog(context,
            dialogItems,
            { //primary
                viewModel.loading.set(true)
                DialogHolder.controller.dismissMainDialog()
            },
            { //secondary
                DialogHolder.controller.dismissMainDialog()
            },
            null,
            null,
            { //fourth
                DialogHolder.controller.dismissMainDialog()
                PermissionHelper.openAppSettings(activity as FragmentActivity)
            },
            null)
    }

    /**
     * Shown wherever an owner-only action is tapped on a shared tracker; it has one dismiss button
     * and no outside cancel.
     */
    private fun showOwnerOnlyDialog() {
        val context: Context = requireContext()
        val dialogItems = SyncUpDialogItems().apply {
            title = context.getString(R.string.this_feature_is_not_available)
            message = context.getString(R.string.only_owners_of_trackers_can_use_this_feature)
            btnPrimaryText = context.getString(R.string.i_understand)
        }

        DialogHolder.controller.showSyncUpDialog(context,
            dialogItems,
            { //primary
                DialogHolder.controller.dismissMainDialog()
            }, null)
        DialogHolder.controller.disableMainCancelOnTouchOutside()
    }

    private fun observeParentState() {
        // Each pollTimer emission asks the parent to reload the trackers, for as long as the view
        // is alive.
        parentViewModel.pollTimer.observe(viewLifecycleOwner) {
            parentViewModel.loadTags()
        }
    }

    private fun observeActions() {
        viewModel.commands.observe(viewLifecycleOwner) {
            // The first value is converted with toInt before matching; codes with no branch below
            // are ignored.
            val action = it.first.toInt()
            when (action) {
                ACTION_DEVICE_SETTINGS -> navigateToDeviceSettings()
                ACTION_TAG_SETTINGS -> navigateToTagSettings()
                ACTION_ONBOARD_PANEL -> onNoOpAction()
                ACTION_UPDATE_SOUND_MODE -> updateSoundMode(it.second)
                ACTION_MOTION_RANGE -> requestLocationPermission()
                ACTION_MOTION_NO_RECENT -> showNoLocationSnackbar()
                ACTION_SOUND_BUZZER_DEMO -> showSoundBuzzerDemo()
                ACTION_SHOW_HISTORY -> navigateToLocationHistory()
                ACTION_SHOW_SOUND_PANEL -> navigateToSoundSettings()
                // Example: with loading off, location disabled and a second value of MOTION_ACTIVE
                // (5), the motion alert dialog opens. Its primary button then posts (16, 5), which
                // reaches updateMotionMode(5). Any other value is posted as a motion mode
                // directly.
                ACTION_DEVICE_CONNECTED_LASTSEEN -> {
                    if (viewModel.loading.get()) {
                        parentViewModel.requestRefresh()
                        viewModel.loading.set(false)
                        // Re-posting ACTION_UPDATE_MOTION_MODE from inside this
                        // observer dispatches again, so it.second is handled by updateMotionMode
                        // as a motion mode. While loading, the parent is refreshed first and
                        // loading is cleared before the re-post.
                        viewModel.commands.value = ACTION_UPDATE_MOTION_MODE to it.second
                    } else {
                        if (viewModel.getLocationEnabled()) {
                            viewModel.commands.value = ACTION_UPDATE_MOTION_MODE to it.second
                        } else {
                            if (it.second == MOTION_ACTIVE)
                                showMotionAlertDialog(it.second)
                            else viewModel.commands.value = ACTION_UPDATE_MOTION_MODE to it.second
                        }
                    }
                }
                // Toggles the tracking warning each time this code arrives.
                ACTION_CAN_FIND -> viewModel.trackingWarning.set(!viewModel.trackingWarning.get())
                ACTION_UPDATE_MOTION_MODE -> updateMotionMode(it.second)
                ACTION_SOS -> {
                    // The SOS dismiss dialog is skipped while the lost-device panel is visible.
                    if (viewModel.lostDeviceVisible.get().not())
                        showSosDismissDialog()
                }
                // 18 is also the view model's SOS dismissed: the trackers reload without the SOS.
                ACTION_ONBOARD_CANCEL -> {
                    DialogHolder.controller.dismissMainDialog()
                    parentViewModel.loadTags()
                }
            }
        }
    }

    private fun observeMapVisibility() {
        // Mirrors the map's camera-marker visibility into cameraAtDevice.
        map.cameraMarkerVisibleLive.observe(viewLifecycleOwner) {
            viewModel.cameraAtDevice.set(it)
        }
    }

    private fun observeMarkerVisibility() {
        // A visible selected location marks the camera as following the device. When it goes out
        // of view while the camera was following, the camera is animated back to the device.
        map.selectedLocationVisibleLive.observe(viewLifecycleOwner) {
            if (it) viewModel.cameraAtDevice.set(true)
            else if (viewModel.cameraAtDevice.get()) {
                val latLng = viewModel.currentDetail?.computeLocation()
                latLng?.let { map.animateToLatLng(it).subscribe().disposeOnDestroy(this) }
            }
        }
    }

    private fun observeDeviceName() {
        viewModel.tagDeviceDetail.observe(viewLifecycleOwner) {
            // Gives the sheet the tracker name as its accessibility description.
            mBinding.thirdPanel.contentDescription = it.name
        }
    }

    private fun updateMapPadding() {
        val coordinatorLayout = mBinding.coordinatorLayout
        // The padding is the coordinator height times the sheet's half-expanded ratio; for
        // example, 2000 px at 0.5 gives 1000. It is sent at once when layout is done and no new
        // layout is pending; otherwise a one-shot listener waits for the next layout.
        ViewCompat.isLaidOut(coordinatorLayout).takeIf { it && coordinatorLayout.isLayoutRequested.not() }?.let {
            map.paddingSubject.onNext(coordinatorLayout.height * bottomSheetBehavior.halfExpandedRatio)
        } ?: coordinatorLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so later layouts do not resend the padding.
                view.removeOnLayoutChangeListener(this)
                map.paddingSubject.onNext(mBinding.coordinatorLayout.height * bottomSheetBehavior.halfExpandedRatio)
            }
        })
    }

    private fun observeStatusText() {
        viewModel.tagDeviceDetail.observe(viewLifecycleOwner) {
            // When offline for thermal reasons, the battery text goes to the footer and the
            // thumbnail title is hidden. Any other reason, including null, uses the thumbnail
            // title and hides the footer text.
            when (it.offlineReason) {
                OfflineReason.THERMAL -> {
                    mBinding.thumbnailTitle.visibility = View.GONE
                    it.updateBatteryText(
                        mBinding.footerSecondText,
                        this
                    )
                }
                else -> {
                    mBinding.footerSecondText.visibility = View.GONE
                    it.updateBatteryText(mBinding.thumbnailTitle, this)
                }
            }
        }
    }

    private fun observeDeviceDetail() {
        viewModel.tagDeviceDetail.observe(viewLifecycleOwner) {
            // Same split for the battery icon, between the thumbnail image and the footer image.
            when (it.offlineReason) {
                OfflineReason.THERMAL -> {
                    mBinding.thumbnailImage.visibility = View.GONE
                    it.updateBatteryIcon(mBinding.footerImage)
                }
                else -> {
                    mBinding.footerImage.visibility = View.GONE
                    it.updateBatteryIcon(mBinding.thumbnailImage)
                }
            }
        }
    }

    // Leaves the tag details and restores the tracker list state
    private fun navigateBack() {
        // Clears the selection, restores the list title and the add button, sets tagCount to 0 and
        // clears the activity's selection; no navController call is made here.
        parentViewModel.setSelectedTagId(null)
        mainActivity?.updateToolbar(false, getString(R.string.sync_up_tracker))
        parentViewModel.showAddTag.set(true)
        parentViewModel.tagCount.value = 0
        mainActivity?.clearSelection()
    }

    private fun registerBackCallback() {
        // Bound to the view lifecycle, so it is removed together with the view. Because it is
        // created enabled, it takes every back press while the view lives, and system back always
        // goes through navigateBack.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
    }

    /**
     * Action codes travel as the first value on commands; mode values go in the second value or
     * straight to the progress fields. Sound modes 0 to 3 feed findProgress and motion modes 4 to
     * 8 feed locateProgress, so the two mode ranges never overlap.
     */
    companion object {

        /**
         * Action codes are matched against the first value of viewModel.commands.
         */
        private const val ACTION_DEVICE_SETTINGS = 0
        private const val ACTION_ONBOARD_PANEL = 6
        private const val ACTION_UPDATE_SOUND_MODE = 7
        private const val ACTION_MOTION_RANGE = 9
        private const val ACTION_MOTION_NO_RECENT = 10
        private const val ACTION_SOUND_BUZZER_DEMO = 11
        private const val ACTION_SHOW_HISTORY = 12
        private const val ACTION_SHOW_SOUND_PANEL = 13
        private const val ACTION_DEVICE_CONNECTED_LASTSEEN = 14
        private const val ACTION_CAN_FIND = 15
        private const val ACTION_UPDATE_MOTION_MODE = 16
        private const val ACTION_SOS = 17
        private const val ACTION_ONBOARD_CANCEL = 18
        private const val ACTION_TAG_SETTINGS = 20

        private const val SOUND_OFF = 0
        private const val SOUND_BUZZER_ACTIVE = 1
        private const val SOUND_FIND_DEVICE = 2
        private const val SOUND_BUZZER = 3

        private const val MOTION_NORMAL = 4
        private const val MOTION_ACTIVE = 5
        private const val MOTION_LOCKED = 6
        private const val MOTION_STOP = 7
        private const val MOTION_ACTIVE_IDLE = 8

        /**
         * Request code for the fine location request made in requestLocationPermission.
         */
        private const val REQUEST_LOCATION_PERMISSION = 10
    }
}
