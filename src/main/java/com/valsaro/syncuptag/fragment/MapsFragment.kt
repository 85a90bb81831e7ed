/*
 * Runs the map home screen: a child TrackerMapFragment shows trackers and geofences, and a bottom
 * sheet below it lists them, with popups, tooltips and dialogs on top. onCreateView must run
 * first, since it inflates the binding, finds the map, builds the view model scoped to the
 * main_nav graph and the sheet behavior, registers every observer and reads the launch arguments
 * that later dialog checks depend on. Data flows from TagListViewModel LiveData (tags,
 * nonTrackerTags, selectedTagDetail, geofences, actionEvent) into the map, the sheet and
 * navigation. The SharedViewModel flags mismatch, success and error are read by observers here and
 * reset in several places. Numeric codes posted on actionEvent pick which dialog, navigation or
 * tooltip runs.
 */
package com.valsaro.syncuptag.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apptentive.com.android.feedback.Apptentive
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instabug.apm.APM
import com.instabug.apm.model.ExecutionTrace
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.MainActivity
import com.valsaro.syncuptag.adapter.DrawerTagAdapter
import com.valsaro.syncuptag.adapter.IncompleteProfileAdapter
import com.valsaro.syncuptag.enums.ApptentiveKeys
import com.valsaro.syncuptag.enums.EnhanceTooltipType
import com.valsaro.syncuptag.fragment.TrackerMapFragment.IncludeBounds
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.util.extension.addToContainer
import com.valsaro.syncuptag.util.extension.disposeOnDestroy
import com.valsaro.syncuptag.viewmodel.SharedViewModel
import com.valsaro.syncuptag.viewmodel.TagListViewModel
import nn.NetworkChecker
import app.databinding.MapsFragmentBinding
import app.geo.showAgeMismatchDialog
import app.geo.DialogHolder.DialogController
import app.geo.PermissionHelper
import app.geo.SnackbarHelper
import app.geo.SyncUpDialogItems
import io.reactivex.disposables.CompositeDisposable
import java.util.EnumSet
import java.util.HashMap
import timber.log.Timber
import app.tooltip.EnhanceTooltip

class MapsFragment : BaseFragment(), TagDetailListener, ListFragmentHost {

    /**
     * Inflated in onCreateView; every later lifecycle method and observer reads it, so none may
     * run before that.
     */
    private lateinit var mBinding: MapsFragmentBinding
    /**
     * Taken from the main_nav back stack entry in onCreateView, so it is shared with the other
     * destinations of that graph.
     */
    private lateinit var mViewModel: TagListViewModel
    /**
     * The child map fragment looked up in the inflated layout; the cast requires a
     * TrackerMapFragment with id fragment_map to be there.
     */
    private lateinit var map: TrackerMapFragment
    /**
     * Built from the included list container; its state and halfExpandedRatio are rewritten by
     * updateBottomSheetState as the tag count changes.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Null until onCreateOptionsMenu runs, so the safe calls that show or hide it do nothing
     * before the menu exists.
     */
    private var addMenuItem: MenuItem? = null
    /**
     * Starts false and becomes true only when the isInviteCodeOnBoarding argument is true;
     * showPopupIfRequested checks it.
     */
    private var inviteCodeOnBoarding = false
    /**
     * Starts false and becomes true only when the isAutomaticRedeemInviteCode argument is true;
     * the universal error and success dialogs require it.
     */
    private var automaticRedeemInviteCode = false
    /**
     * Created in onCreateView by initTooltipWindow; onPause reads it, so it must be set before the
     * fragment pauses.
     */
    private lateinit var tooltipWindow: EnhanceTooltip
    /**
     * Looked up again in the activity on each showTooltip call.
     */
    private lateinit var parentLayout: CoordinatorLayout

    /**
     * Started in onCreateView and ended in updateBottomSheetState.
     */
    private var executionTrace: ExecutionTrace? = null
    /**
     * Resolved on first access, which happens in onCreateView when the view model is scoped.
     */
    private val _navController: NavController by lazy { findNavController() }
    /**
     * Holds the map-centring and location-permission subscriptions; onStop clears it, which
     * disposes them but leaves the container usable after a restart.
     */
    private val disposables = CompositeDisposable()

    companion object {
        private var defaultPeekHeight: Int = 100

        // Returns the stored peek height, 100 unless something changes it.
        fun getDefaultPeekHeight(): Int {
            return defaultPeekHeight
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) 
    {

        // Reads mViewModel, which onCreateView has already set by the time this runs.
        super.onViewCreated(view, savedInstanceState)

        mainActivity?.setEnabledState(false)
        mainActivity?.setError(false, requireContext().getString(R.string.sync_up_tracker))
        mainActivity?.setToolbarVisible(true)
        // Setting the loading state is posted to the root view, so it runs after this callback,
        // while the overlay below is hidden at once.
        mBinding.root.post {

            mainActivity?.setLoading(true)
        }
        mViewModel.loading.set(true)
        (activity as MainActivity).binding.loadingOverlay.visibility = View.GONE
        // When the device list is already shown, the view model's last message is shown as a
        // snackbar and auto refresh is turned off.
        if (mViewModel.isDeviceListShown()) {
            mViewModel.getLastMessage()?.let { showSnackbar(it) }
            mViewModel.setAutoRefresh(false)
        }
    }

    /**
     * Inflates the map action menu and keeps the add item so other methods can show or hide it.
     */
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.map_action_menu, menu)
        addMenuItem = menu.findItem(R.id.add)
        addMenuItem?.let { item ->
            val selectedTag = mViewModel.selectedTagDetail.value
            // The item is hidden only when selectedTagDetail holds a present value; a null value
            // or an empty optional leaves it visible.
            item.isVisible = !(selectedTag != null && selectedTag.isPresent)
        }
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onCreateView( inflater: LayoutInflater,  container: ViewGroup?, savedInstanceState: Bundle?): View {


        // The binding must exist before the child map is looked up and before the sheet behavior
        // is taken from its list container.
        mBinding = MapsFragmentBinding.inflate(inflater, container, false) 
        // The "+" of map_action_menu sits in MainActivity's toolbar, the action bar.
        setHasOptionsMenu(true)

        map = childFragmentManager.findFragmentById(R.id.fragment_map) as TrackerMapFragment

        mainActivity?.setEnabledState(false)

        // getBackStackEntry requires main_nav to be on the back stack; the view model then lives
        // as long as that entry, not this fragment.
        mViewModel = ViewModelProvider(
            _navController.getBackStackEntry(R.id.main_nav),
            viewModelFactory
        )[TagListViewModel::class.java]
        executionTrace = APM.startExecutionTrace("Map List Screen Loading")
        mViewModel.loading.set(true)

        observeMapRefresh()

        // Not fit to contents and half expanded with the smallest positive ratio, so the sheet
        // starts almost fully down until updateBottomSheetState sets a ratio from the tag count.
        bottomSheetBehavior = BottomSheetBehavior.from(mBinding.includedList.container).apply {
            isFitToContents = false
            halfExpandedRatio = Float.MIN_VALUE
            state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
        map.attachBottomSheet(bottomSheetBehavior)
        // Pads the sheet so its list ends at the visible edge while the sheet slides; see
        // keepContentInView below.
        bottomSheetBehavior.keepContentInView(mBinding.includedList.container)
        mViewModel.showOnboarding.set(false)
        // Posts code 0, which matches no branch of onTooltipRequested and so does nothing once
        // delivered.
        mViewModel.actionEvent.postValue(0)
        observeTooltipRequests()
        mViewModel.fetchNotifications()
        Apptentive.engage(ApptentiveKeys.HOME_PAGE.eventType)
        observeTrackerListLive()
        observeSelectedTrackerChange()
        observeTagDevices()

        // One-shot observer: LiveData hands it the current value on registration, and on the first
        // non-null list it sizes the sheet and removes itself.
        mViewModel.nonTrackerTags.observe(viewLifecycleOwner, object : Observer<List<TagDeviceDetail>> {
            override fun onChanged(t: List<TagDeviceDetail>?) {
                t?.let {
                    updateBottomSheetState(it)
                    mViewModel.nonTrackerTags.removeObserver(this)
                }
            }
        })
        subscribeToAgeValidation()
        observeUpdateDialog()
        observeOnboardingState()
        observeNavigationEvents()
        observeDeviceRemoved()
        observeMapTapEvents()
        observeMarkerClicks()
        registerBackPressHandler()
        initTooltipWindow()
        showStartupErrorIfNeeded()

        // With a selectDeviceImei argument, the view model starts observing that tag for the view
        // lifecycle.
        arguments?.run {
            getString("selectDeviceImei")?.let {
                mViewModel.observeTagByImei(viewLifecycleOwner, it)
            }
        }

        // Both flags must be read before showPopupIfRequested and before any dialog that checks
        // them runs.
        arguments?.run {
            if (containsKey("isInviteCodeOnBoarding")) {
                val value = getBoolean("isInviteCodeOnBoarding")
                if (value) {
                    this@MapsFragment.inviteCodeOnBoarding = true
                }
            }
        }

        arguments?.run {
            if (containsKey("isAutomaticRedeemInviteCode")) {
                val value = getBoolean("isAutomaticRedeemInviteCode")
                if (value) {
                    this@MapsFragment.automaticRedeemInviteCode = true
                }
            }
        }
        // Runs after inviteCodeOnBoarding has been set from the arguments, as its check depends on
        // it.
        showPopupIfRequested()

        // Binds the view model and this fragment into both layout variables; setting
        // lifecycleOwner lets LiveData bindings in the layout update.
        return with(mBinding) {
            setViewModel(mViewModel)
            setFirstFragment(this@MapsFragment)
            setSecondFragment(this@MapsFragment)
            lifecycleOwner = viewLifecycleOwner
            root
        }
    }

    /**
     * Resets the mismatch flag on destroy so a true value from this screen is not delivered to the
     * next observer that registers.
     */
    override fun onDestroy() 
    {

        super.onDestroy()
        SharedViewModel.mismatch.value = false
    }

    /**
     * Handles only the add item; for any other item super is called but false is returned whatever
     * super returns.
     */
    override fun onOptionsItemSelected( item: MenuItem): Boolean
    {
        if (item.itemId == R.id.add) 
        {
            navigateToAddTrackerFlow()
            return true
        }
        super.onOptionsItemSelected(item)
        return false
    }

    /**
     * Copies the generated action's arguments into a new bundle and adds FROM_FRAGMENT with value
     * 10 before navigating by action id, so the destination gets that extra alongside its normal
     * arguments.
     */
    private fun navigateToAddTrackerFlow() 
    {
        val directions = MapsFragmentDirections.actionToOnboardNav2()
        val bundle = Bundle(directions.arguments)
        bundle.putInt("FROM_FRAGMENT", 10)
        _navController.navigate(directions.actionId, bundle)
    }

    /**
     * Clears the loading flag and closes any open tooltip so it does not stay over the paused
     * screen.
     */
    override fun onPause() {
        super.onPause()
        mViewModel.loading.set(false)
        if (tooltipWindow.isShowing()) {
            tooltipWindow.dismiss()
        }
    }

    /**
     * Reloads tags with refresh = true on every resume, then rebuilds the sheet from the cached
     * list.
     */
    override fun onResume() {
        super.onResume()

        mViewModel.loadTags(refresh = true)

        mainActivity?.setEnabledState(false)

        // showOnboarding becomes true only when both the map fragment and PermissionHelper report
        // location permission; if the map lacks it, it is false whatever PermissionHelper says.
        val hasLocationPermission = PermissionHelper.hasLocationPermission(requireContext())
        if (map.hasLocationPermission().not()) {
            mViewModel.showOnboarding.set(false)
        } else {
            mViewModel.showOnboarding.set(hasLocationPermission)
        }
        // showLocationPrompt follows the notification permission check.
        mViewModel.showLocationPrompt.set(PermissionHelper.hasNotificationPermission(requireActivity()))
        updateBottomSheetState(mViewModel.tags.value)
        restoreTrackerList()

        addMenuItem?.isVisible = true

    }

    /**
     * Hides the add item, resets the pending refresh flag and the mismatch flag, and cancels
     * map-centring and permission subscriptions held in disposables.
     */
    override fun onStop() {
        super.onStop()
        addMenuItem?.isVisible = false
        mViewModel.setHasPendingRefreshValue(false)
        SharedViewModel.mismatch.value = false
        disposables.clear()
    }

    /* ***************************************************************************************************************** */

    private fun observeTrackerListLive() {
        // On each tags value: clears loading, pushes trackers to the map, centres the map only
        // when no refresh is pending, then builds the accessibility announcement.
        mViewModel.tags.observe(viewLifecycleOwner) { t ->
            mainActivity?.setEnabledState(false)
            mViewModel.loading.set(false)
            // The trackers have loaded: the main screen's loading overlay goes.
            mainActivity?.binding?.loadingOverlay?.visibility = View.GONE
            t?.let {
                map.setTrackers(it)
                if (mViewModel.hasAnyPendingRefresh().not()) {
                    centerMapOnTrackers()
                }
                updateTrackerList(it)
            }
        }
    }

    private fun observeTagDevices() {
        // Each geofence list is drawn on the map with the view model's user display name passed as
        // selectedUserId; a null list only clears loading.
        mViewModel.geofences.observe(viewLifecycleOwner) { t ->
            mViewModel.loading.set(false)
            t?.let {
                map.setGeofencesForUser(it, selectedUserId = mViewModel.getUserDisplayName())
            }
        }
    }

    private fun observeNavigationEvents() {
        // Any refresh request, whatever its value, reloads tags with refresh = false.
        mViewModel.refreshRequest.observe(viewLifecycleOwner) {
            mViewModel.loadTags(refresh = false)
        }
    }

    private fun observeSelectedTrackerChange() {
        // A present optional opens the detail sheet for that tracker; an empty one returns to the
        // list panel.
        mViewModel.selectedTagDetail.observe(viewLifecycleOwner) { opt ->
            mainActivity?.setEnabledState(false)
            mViewModel.loading.set(false)
            val tracker = opt.orElse(null)
            tracker?.let {
                showTrackerDetailSheet(it)
            } ?: run {
                showTrackerListPanel()
            }
        }
    }

    private fun observeMapRefresh() {
        // Each poll tick redraws the map markers from the cached non-tracker tags; the tick's
        // value is ignored and a null list draws nothing.
        mViewModel.pollTimer.observe(viewLifecycleOwner) {
            mViewModel.nonTrackerTags.value?.let { tags ->
                map.setTrackers(tags)
            }
        }
    }

    /**
     * Clears the disabled and loading states before leaving for the safe zone screen.
     */
    private fun navigateToOnboarding() {
        mainActivity?.setEnabledState(false)
        mViewModel.loading.set(false)
        _navController.navigate(MapsFragmentDirections.actionToSafeZoneFragment())
    }

    /* ***************************************************************************************************************** */

    private fun centerMapOnTrackers() {
        // With permission from both PermissionHelper and the map, bounds always include the last
        // user and add trackers when alerts are pending; without permission, only pending alerts
        // lead to tracker bounds, otherwise nothing is centred.
        val hasLocationPermission = PermissionHelper.hasLocationPermission(requireContext())
        if (hasLocationPermission && map.hasLocationPermission()) {
            val bounds = if (mViewModel.getHasPendingAlertsFlag()) {
                IncludeBounds.LAST_USER.and(IncludeBounds.TRACKERS)
            } else {
                EnumSet.of(IncludeBounds.LAST_USER)
            }
            // Only the first emission is taken; an error is logged with Timber and the
            // subscription sits in disposables so onStop cancels it.
            map.includeBoundsSet(bounds)
                .firstOrError()
                .subscribe({}, Timber::e)
                .addToContainer(disposables)
        } else if (mViewModel.getHasPendingAlertsFlag()) {
            val bounds = EnumSet.of(IncludeBounds.TRACKERS)
            map.includeBoundsSet(bounds)
                .firstOrError()
                .subscribe({}, Timber::e)
                .addToContainer(disposables)
        }
        // Set on every call, including when no centring happened; onStop sets it back to false.
        mViewModel.setHasPendingRefreshValue(true)
    }

    private fun registerBackPressHandler() {
        /* Sends the app to the background instead of leaving the map screen */
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.moveTaskToBack(true)
                }
            }
        )
    }

    /**
     * Shows the add item, hides the detail content, clears the map selection and sizes the sheet
     * from nonTrackerTags through the default argument.
     */
    private fun showTrackerListPanel() {
        addMenuItem?.isVisible = true
        mViewModel.showContent.set(false)
        map.clearSelectedTracker()
        updateBottomSheetState()
    }

    /**
     * Used as the app-update dialog's event listener to bring the sheet back to half expanded with
     * the toolbar shown.
     */
    private fun expandTrackerSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        mainActivity?.setToolbarVisible(true)
        mainActivity?.setLoading(true)
    }

    /**
     * Hides add, selects and centres the tracker on the map, and collapses the sheet so the detail
     * dialog has room.
     */
    private fun showTrackerDetailSheet(tracker: TagDeviceDetail) {
        addMenuItem?.isVisible = false
        mViewModel.showContent.set(true)
        map.selectTracker(tracker)
        map.centerOnTracker(tracker).subscribe().disposeOnDestroy(this)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        val currentLabel = _navController.currentBackStackEntry?.destination?.label
        // Navigating only when the current destination's label differs keeps repeated selections
        // from stacking a second detail dialog.
        if (currentLabel != "TagDetailsDialogFragment") {
            _navController.navigate(MapsFragmentDirections.actionToTagDetailsDialogFragment(tracker))
        }
    }

    private fun observeMarkerClicks() {
        // A cluster item click passes its contents' id to setSelectedTagId; the subscription lasts
        // until destroy, not until onStop.
        map.clusterClickObservable
            .subscribe({ clusterItem -> selectTracker(clusterItem.contents.id) }, Timber::e)
            .disposeOnDestroy(this)
    }

    private fun observeMapTapEvents() {
        // Each map visibility value is copied to showBanner.
        map.locationVisibleLive.observe(viewLifecycleOwner) {
            mViewModel.showBanner.set(it)
        }
    }

    /**
     * A non-empty cached list is pushed into tags, which also fires the tags observers, and
     * checked for onboarding failures; an empty cache triggers a load instead.
     */
    private fun restoreTrackerList() {
        if (mViewModel.getNonTrackerTagsList().isNotEmpty()) {
            mViewModel.tags.value = mViewModel.getNonTrackerTagsList()
            updateBottomSheetState(mViewModel.tags.value)
            mViewModel.checkOnboardingFailures(mViewModel.getNonTrackerTagsList())
        } else {
            mViewModel.loadTags(refresh = false)
            updateBottomSheetState(mViewModel.tags.value)
        }
        // Another one-shot observer: it resizes the sheet on the first non-null tags value and
        // removes itself, so each resume adds one at most until it fires.
        mViewModel.tags.observe(viewLifecycleOwner, object : Observer<List<TagDeviceDetail>> {
            override fun onChanged(tagConfig: List<TagDeviceDetail>?) {
                tagConfig?.let {
                    updateBottomSheetState(it)
                    mViewModel.tags.removeObserver(this)
                }
            }
        })
    }

    private fun showSnackbar(message: String) {
        // The snackbar is attached to the root of the activity's content view; the !! throws if
        // that view is absent.
        val rootView = requireActivity().findViewById<View>(android.R.id.content)!!.rootView
        SnackbarHelper.show(3, message, rootView, requireActivity())
    }

    private fun initTooltipWindow() {
        tooltipWindow = EnhanceTooltip(requireContext(), 1)
    }

    /**
     * Each call first sets location enabled to false; a tooltip is shown only when none is already
     * showing, so a request during an open tooltip is dropped.
     */
    private fun showTooltip(tooltipType: EnhanceTooltipType, tag: TagDeviceDetail? = null) {

        mViewModel.setLocationEnabled(false)
        // The !! means the activity must hold map_coordinator_layout whenever a tooltip is
        // requested.
        parentLayout = requireActivity().findViewById<CoordinatorLayout>(R.id.map_coordinator_layout)!!

        if (tooltipWindow.isShowing().not()) {
            when (tooltipType) {
                EnhanceTooltipType.VIRTUAL_BOUNDARY -> {
                    val anchorView =
                        parentLayout.findViewById<View>(R.id.mapListScreen_button_virtualBoundaries)!!
                    // In every branch the first lambda runs the branch's action, the second
                    // dismisses the tooltip and the third does nothing.
                    tooltipWindow.show(
                        anchorView,
                        EnhanceTooltipType.VIRTUAL_BOUNDARY,
                        { mViewModel.emitSetupPrompt() },
                        { dismissTooltip() },
                        {}
                    )
                    mViewModel.clearDismissedBanners()
                }
                EnhanceTooltipType.PUSH_NOTIFICATION -> {
                    val anchorView = parentLayout.findViewById<View>(R.id.cl_map_parent)!!
                    tooltipWindow.show(
                        anchorView,
                        EnhanceTooltipType.PUSH_NOTIFICATION,
                        { PermissionHelper.openAppSettings(activity as FragmentActivity) },
                        { dismissTooltip() },
                        {}
                    )
                    mViewModel.clearBannerDismissals()
                }
                EnhanceTooltipType.INCOMPLETE_TRACKER_PROFILE -> {
                    // Needs a visible row in the list and a tag; the anchor is still found through
                    // parentLayout, not in the centred row.
                    if (findCenterView(mBinding.includedList.recyclerView) != null && tag != null) {
                        val anchorView =
                            parentLayout.findViewById<View>(R.id.tag_device_name)!!
                        tooltipWindow.show(
                            anchorView,
                            EnhanceTooltipType.INCOMPLETE_TRACKER_PROFILE,
                            { mViewModel.selectTag(tag) },
                            { dismissTooltip() },
                            {},
                            tag.name
                        )
                        mViewModel.incrementBannerCount(tag.id)
                    }
                }
                EnhanceTooltipType.INCOMPLETE_TRACKER_PROFILE_ON_MAP -> {
                    // Without a tag nothing is shown; with one, the map parent is the anchor and
                    // the tag's banner count is incremented.
                    if (tag != null) {
                        val anchorView = parentLayout.findViewById<View>(R.id.cl_map_parent)!!
                        tooltipWindow.show(
                            anchorView,
                            EnhanceTooltipType.INCOMPLETE_TRACKER_PROFILE_ON_MAP,
                            { mViewModel.selectTag(tag) },
                            { dismissTooltip() },
                            {},
                            tag.name
                        )
                        mViewModel.incrementBannerCount(tag.id)
                    }
                }
                EnhanceTooltipType.INCOMPLETE_PHONE_LOCATION_PROFILE -> {
                    val anchorView = parentLayout.findViewById<View>(R.id.map_tag_list)!!
                    tooltipWindow.show(
                        anchorView,
                        EnhanceTooltipType.INCOMPLETE_PHONE_LOCATION_PROFILE,
                        {},
                        { dismissTooltip() },
                        {}
                    )
                }
                EnhanceTooltipType.SHARE_TRACKER -> {
                    // Unlike the incomplete profile branch, the anchor is the name view inside the
                    // centred row itself; no row or no tag means no tooltip.
                    val centeredView = findCenterView(mBinding.includedList.recyclerView)
                    if (centeredView != null && tag != null) {
                        val anchor = centeredView.findViewById<View>(R.id.tag_device_name)!!
                        tooltipWindow.show(
                            anchor,
                            EnhanceTooltipType.SHARE_TRACKER,
                            { navigateToTrackerDetails(tag) },
                            { dismissTooltip() },
                            {}
                        )
                        mViewModel.clearBannerHistory()
                    }
                }
                EnhanceTooltipType.SHARE_LOCATION -> {
                    val anchorView = parentLayout.findViewById<View>(R.id.map_tag_list)!!
                    tooltipWindow.show(
                        anchorView,
                        EnhanceTooltipType.SHARE_LOCATION,
                        {},
                        { dismissTooltip() },
                        {}
                    )
                }
                EnhanceTooltipType.ADD_TRACKER -> {
                    // The first lambda opens the add tracker flow, the same as the menu's add
                    // item.
                    val anchorView = parentLayout.findViewById<View>(R.id.cl_map_parent)!!
                    tooltipWindow.show(
                        anchorView,
                        EnhanceTooltipType.ADD_TRACKER,
                        {
                            navigateToAddTrackerFlow()
                            Timber.d("redirecting=>347")
                        },
                        { dismissTooltip() },
                        {}
                    )
                    mViewModel.resetBannerState()
                }
                else -> {}
            }
        }
    }

    private fun findCenterView(recyclerView: RecyclerView?): View? {
        recyclerView ?: return null
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return null
        val first = layoutManager.findFirstVisibleItemPosition()
        val firstView = layoutManager.findViewByPosition(first)
        val position = firstView?.let { layoutManager.getPosition(it) }
        // When the first visible row sits at adapter position 1, the row after it is used as the
        // anchor instead. When that row is not laid out the result is null. With no
        // LinearLayoutManager or no visible row the result is null.
        return if (position == 1) {
            layoutManager.findViewByPosition(first + 1)
        } else {
            layoutManager.findViewByPosition(first)
        }
    }

    /**
     * Used as the dismiss lambda of every tooltip branch and by code 42 when notifications are
     * already allowed.
     */
    private fun dismissTooltip() {
        tooltipWindow.dismiss()
    }

    private fun navigateToTrackerDetails(tag: TagDeviceDetail) {
        // Opens the device sharing creation flow for this tag with the other three arguments null.
        _navController.navigate(
            MapsFragmentDirections.actionToDeviceSharingCreationNav(
                tag,
                null,
                null,
                null
            )
        )
    }

    /**
     * Replaces any overlay dialog with one whose title and message come from the
     * TITLE_ERROR_UNIVERSAL and DESCRIPTION_ERROR_UNIVERSAL entries; its button runs
     * onSharedDialogRetryClick.
     */
    private fun showUniversalErrorDialog(tagConfig: HashMap<String, Any>) {
        DialogController.dismissOverlayDialog()
        val context = requireContext()
        val dialogData = SyncUpDialogItems().apply {
            title = tagConfig["TITLE_ERROR_UNIVERSAL"].toString()
            message = tagConfig["DESCRIPTION_ERROR_UNIVERSAL"].toString()
            btnPrimaryText = context.getString(R.string.shared_tracker_popup_error_gotIt)
        }
        DialogController.showCompactSyncUpDialog(context, dialogData, ::onSharedDialogRetryClick)
        DialogController.disableOverlayCancelOnTouchOutside()
    }

    /**
     * Picks the sheet height from the number of tags: none or null collapses it and pads the map
     * by the peek height, 1 uses ratio 0.29, 2 uses 0.4, and 3 or more use 0.44.
     */
    private fun updateBottomSheetState(tags: List<TagDeviceDetail>? = mViewModel.nonTrackerTags.value) {
        when (tags?.size) {
            null, 0 -> {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                map.paddingSubject.onNext(bottomSheetBehavior.peekHeight.toFloat())
            }
            1 -> {
                // Fit-to-contents is turned off again for 1 and 2 tags; the 3-or-more branch
                // relies on the value set earlier.
                bottomSheetBehavior.isFitToContents = false
                bottomSheetBehavior.halfExpandedRatio = 0.29f
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                updateMapPaddingForSheet()
            }
            2 -> {
                bottomSheetBehavior.halfExpandedRatio = 0.4f
                bottomSheetBehavior.isFitToContents = false
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                updateMapPaddingForSheet()
            }
            else -> {
                bottomSheetBehavior.halfExpandedRatio = 0.44f
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                updateMapPaddingForSheet()
            }
        }
        // A selected tracker overrides the choice above and collapses the sheet, whatever the tag
        // count.
        if (mViewModel.selectedTagDetail.value?.isPresent == true) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        mainActivity?.setEnabledState(false)
        mViewModel.loading.set(false)
        // Ends the load trace started in onCreateView once the sheet is sized.
        executionTrace?.end()
    }

    // Pads the map by the part of the coordinator layout covered by the half expanded sheet
    private fun updateMapPaddingForSheet() {
        val coordinatorLayout: View = mBinding.coordinator
        // With a laid-out coordinator 2000 px tall and ratio 0.4, the map is padded by 800 px;
        // before layout the same value is sent after the next layout pass.
        if (ViewCompat.isLaidOut(coordinatorLayout) && !coordinatorLayout.isLayoutRequested) {
            map.paddingSubject.onNext(
                (mBinding.coordinator.height * bottomSheetBehavior.halfExpandedRatio)
            )
        } else {
            coordinatorLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so it fires for one layout only.
                    v.removeOnLayoutChangeListener(this)
                    map.paddingSubject.onNext(
                        (mBinding.coordinator.height * bottomSheetBehavior.halfExpandedRatio)
                    )
                }
            })
        }
    }

    /**
     * Forwards the map type chosen in the selection dialog to handleTrackingOption.
     */
    private fun applySortOrder(sortOrder: Int) {
        mViewModel.handleTrackingOption(sortOrder)
    }

    /**
     * Builds one accessibility announcement for the new list: tags found in selectedTags by
     * hardwareId add a moved-to text only when their location string changed, and tags not found
     * add an is-at text.
     */
    private fun updateTrackerList(tags : List<TagDeviceDetail>) {
        var announcementText: CharSequence = ""
        for (t in tags) {
            // Example: previous list has A at X; new list has A at Y and a new B at Z, giving the
            // moved-to text for A followed by the is-at text for B.
            val existingTag = mViewModel.selectedTags.find { tag -> tag.hardwareId == t.hardwareId }
            if (existingTag != null) {
                if (t.lastLocationString != existingTag.lastLocationString) {
                    announcementText = "$announcementText" + getString(
                        R.string.moved_to_text_announcement,
                        t.name,
                        t.lastLocationString
                    )
                }
            } else {
                announcementText = "$announcementText" + getString(
                    R.string.is_text_announcement,
                    t.name,
                    t.lastLocationString
                )
            }
        }
        // selectedTags is replaced only after the comparison, so the next list is compared with
        // this one.
        mViewModel.selectedTags.clear()
        mViewModel.selectedTags.addAll(tags)
        // Nothing is announced when no tag is new and none has moved.
        if (announcementText.isNotEmpty()) {
            view?.announceForAccessibility(announcementText)
        }
    }

    private fun observeUpdateDialog() {
        // A true success flag shows the start tracking dialog only if the banner prefs ask for it
        // and the auto-redeem argument was set; the flag is not reset here.
        SharedViewModel.success.observe(viewLifecycleOwner) {
            if (it == true) {
                showSuccessDialogIfRequested()
            }
        }
    }

    /* ***************************************************************************************************************** */

    private fun displayAppUpdates() {
        // The sheet is collapsed while the update dialog is up; its listener restores the
        // half-expanded state.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        val dialog = AppUpdateDialogFragment()
        dialog.show(childFragmentManager, "RESPONSE_VIEW_FRAGMENT")
        dialog.setEventListener {
            expandTrackerSheet()
        }
    }

    /**
     * Checked once, from onCreateView.
     */
    private fun showStartupErrorIfNeeded() {
        if (mViewModel.shouldShowOnboardingFlag()) {
            showOnboardErrorDialog()
        }
    }

    private fun observeOnboardingState() {
        // After handling a true value the flag is set back to false, so the same error is not
        // handled again when the observer next receives a value.
        SharedViewModel.error.observe(viewLifecycleOwner) {
            if (it == true) {
                showUniversalDialogIfRequested()
                SharedViewModel.error.value = false
            }
        }
    }

    private fun observeDeviceRemoved() {
        // The dialog appears only when the emitted value is true and the view model still reports
        // a pending dialog.
        mViewModel.pendingDialog.observe(viewLifecycleOwner) { removed ->
            if (removed) {
                if (mViewModel.isDialogPending()) showDeviceRemovedDialog()
            }
        }
    }

    private fun selectTracker(tracker: String) {
        mViewModel.setSelectedTagId(tracker)
    }

    private fun subscribeToAgeValidation() {
        // A true mismatch shows the age dialog, whose callback pops the back stack; onStop and
        // onDestroy reset the flag.
        SharedViewModel.mismatch.observe(viewLifecycleOwner) { state ->
            if (state == true) {
                activity?.applicationContext?.let { applicationContext ->
                    applicationContext.showAgeMismatchDialog(requireActivity(),
                        { _navController.popBackStack() },
                        false
                    )
                }
            }
        }
    }

    private fun showErrorToast() {
        Toast.makeText(requireActivity(), getString(R.string.error_message), Toast.LENGTH_SHORT).show()
    }

    /**
     * The unused view parameter lets this be passed as a click handler reference; the same holds
     * for the other click handlers below.
     */
    private fun onStartTrackingClick(view: View) {
        mViewModel.dismissUniversalSuccessDialog()
        DialogController.dismissSideDialog()
    }

    private fun onSharedDialogConfirmClick(view: View) {
        mViewModel.dismissDialog()
        DialogController.dismissMainDialog()
    }

    private fun onSharedDialogRetryClick(view: View) {
        mViewModel.dismissUniversalDialog()
        SharedViewModel.error.value = false
        DialogController.dismissOverlayDialog()
    }

    // Dispatches the action codes posted by the view model
    private fun observeTooltipRequests() {
        // Every code, including the 0 posted in onCreateView, goes through onTooltipRequested.
        mViewModel.actionEvent.observe(viewLifecycleOwner) { action ->
            onTooltipRequested(action)
        }
    }

    /**
     * Maps each code to one action; codes not listed, null included, do nothing.
     */
    private fun onTooltipRequested(type: Int?) {
        when (type) {
            20 -> onMapTypeSelection()
            21 -> setMapTypeNormal()
            22 -> setMapTypeHybrid()
            26 -> navigateToOnboarding()
            25 -> showErrorToast()
            39 -> showDeviceOnboardError()
            28 -> syncNavigationDrawerLock()
            32 -> navigateToTrackerSetup()
            33 -> navigateToVirtualBoundary()
            38 -> displayAppUpdates()
            40 -> showTooltip(EnhanceTooltipType.VIRTUAL_BOUNDARY)
            42 -> {
                // Code 42 shows the push notification tooltip only while notification permission
                // is missing; with permission it closes any open tooltip.
                if (PermissionHelper.hasNotificationPermission(requireActivity()).not()) {
                    showTooltip(EnhanceTooltipType.PUSH_NOTIFICATION)
                } else {
                    dismissTooltip()
                }
            }
            // Each attention tag requests a tooltip, anchored in the list for the first stationary
            // tracker and on the map for the others; every request still passes the isShowing
            // guard in showTooltip.
            44 -> mViewModel.attentionTags.forEach { tag ->
                if (isFirstTrackerFor(tag)) {
                    showTooltip(EnhanceTooltipType.INCOMPLETE_TRACKER_PROFILE, tag)
                } else {
                    showTooltip(EnhanceTooltipType.INCOMPLETE_TRACKER_PROFILE_ON_MAP, tag)
                }
            }
            46 -> showTooltip(EnhanceTooltipType.INCOMPLETE_PHONE_LOCATION_PROFILE)
            // The tag is the first tracker with motion disabled, or null, in which case
            // showTooltip shows nothing.
            48 -> showTooltip(EnhanceTooltipType.SHARE_TRACKER, findFirstStationaryTag())
            50 -> showTooltip(EnhanceTooltipType.SHARE_LOCATION)
            52 -> showTooltip(EnhanceTooltipType.ADD_TRACKER)
        }
    }

    private fun setMapTypeNormal() {
        map.setMapType(1)
    }

    private fun setMapTypeHybrid() {
        map.setMapType(4)
    }

    /**
     * Passes the current map type as selectedMapType only when the map reports one, and forwards
     * the chosen value to applySortOrder.
     */
    private fun onMapTypeSelection() {
        val mapViewSelectionDialogFragment = MapViewSelectionDialogFragment()
        val bundle = Bundle()
        val num = map.getMapType()
        if (num != null) {
            bundle.putInt("selectedMapType", num.toInt())
        }
        mapViewSelectionDialogFragment.arguments = bundle
        mapViewSelectionDialogFragment.show(childFragmentManager, "RESPONSE_VIEW_FRAGMENT")
        mapViewSelectionDialogFragment.setEventListener { mapType ->
            applySortOrder(mapType)
        }
    }

    /**
     * Builds the id list from failedDeviceIds with the first 11 characters of each removed: one id
     * gives its rest alone; ids ending in 111 and 222 after that prefix give ", 111, 222", trimmed
     * to "111, 222".
     */
    private fun showDeviceOnboardError() {
        val imeis: String
        if (mViewModel.failedDeviceIds.size == 1) {
            imeis = mViewModel.failedDeviceIds[0].substring(11)
        } else {
            var joined = ""
            for (device in mViewModel.failedDeviceIds) {
                joined = joined + ", " + device.substring(11)
            }
            imeis = joined.substring(2)
        }
        // Turns off further onboarding checks before the dialog is shown.
        mViewModel.setShouldCheckOnboardingValue(false)
        val requireContext = requireContext()
        val dialogData = SyncUpDialogItems()
        dialogData.title = requireContext.getString(R.string.onboarding_tracker_issue)
        dialogData.message = requireContext.getString(R.string.onBoard_error_message)
        dialogData.imageHeader = R.drawable.ic_modal_art_tracker_error
        dialogData.subDetailMessage = requireContext.getString(R.string.device_imeis, imeis)
        dialogData.btnPrimaryText = requireContext.getString(R.string.contact_support)
        dialogData.btnSecondaryText = requireContext.getString(R.string.cancel_button)
        DialogController.showSyncUpDialog(
            requireContext,
            dialogData,
            ::onContactSupportClick,
            ::onCancelOnboardingClick
        )
        DialogController.disableMainCancelOnTouchOutside()
        DialogController.setFinishOnCancel(activity)
    }

    /**
     * Opens customer support, closes the dialog and starts a new empty failed id list so the next
     * error dialog lists only new failures.
     */
    private fun onContactSupportClick(view: View) {
        _navController.navigate(MapsFragmentDirections.actionToCustomerSupportFragment2())
        DialogController.dismissMainDialog()
        mViewModel.failedDeviceIds = ArrayList()
    }

    private fun onCancelOnboardingClick(view: View) {
        DialogController.dismissMainDialog()
        mViewModel.failedDeviceIds = ArrayList()
    }

    /**
     * Shows a dialog with retry and close buttons and no secondary action, then turns push off in
     * the view model.
     */
    private fun showOnboardErrorDialog() {
        DialogController.dismissMainDialog()
        val context = requireContext()
        val dialogData = SyncUpDialogItems()
        dialogData.title = context.getString(R.string.onboard_error_dialog_header)
        dialogData.message = context.getString(R.string.onboard_error_dialog_message)
        dialogData.btnPrimaryText = context.getString(R.string.retry)
        dialogData.btnNeutralText = context.getString(R.string.close)
        DialogController.showSyncUpDialog(context, dialogData, ::onOnboardRetryClick, null, ::onOnboardCloseClick)
        DialogController.disableMainCancelOnTouchOutside()
        mViewModel.setPushEnabled(false)
    }

    /**
     * Replaces the controller's whole graph with onboard_nav; the start destination is changed
     * before assignment so the graph opens at AddDeviceFragment.
     */
    private fun onOnboardRetryClick(view: View) {
        DialogController.dismissMainDialog()
        val controller = findNavController()
        val graph = controller.navInflater.inflate(R.xml.onboard_nav)
        graph.setStartDestination(R.id.AddDeviceFragment)
        controller.graph = graph
    }

    private fun onOnboardCloseClick(view: View) {
        DialogController.dismissMainDialog()
    }

    /**
     * Shows the shared tracker popup only when SHOW_DIALOG is true and the screen was opened with
     * the invite code onboarding argument; owner name and tracker type fill the message.
     */
    private fun showPopupIfRequested() {
        val tagConfig = mViewModel.getTrackingPrefs()
        if (tagConfig.containsKey("SHOW_DIALOG") && tagConfig["SHOW_DIALOG"] == true && inviteCodeOnBoarding) {
            val message = resources.getString(
                R.string.shared_tracker_popup_message,
                tagConfig["TRACKER_OWNER_NAME"],
                tagConfig["TRACKER_TYPE"]
            )
            showSharedTrackerDialog(message)
        }
    }

    private fun showSharedTrackerDialog(message: String) {
        DialogController.dismissMainDialog()
        val context = requireContext()
        val dialogData = SyncUpDialogItems()
        dialogData.title = context.getString(R.string.shared_tracker_popup_title)
        dialogData.message = message
        dialogData.btnPrimaryText = context.getString(R.string.shared_tracker_popup_letGo)
        DialogController.showSyncUpDialog(context, dialogData, ::onSharedDialogConfirmClick)
        DialogController.disableMainCancelOnTouchOutside()
    }

    private fun showUniversalDialogIfRequested() {
        val tagConfig = mViewModel.getNotificationPrefs()
        // Both the SHOW_DIALOG_UNIVERSAL entry and the auto-redeem argument must be true for the
        // error dialog.
        if (tagConfig.containsKey("SHOW_DIALOG_UNIVERSAL") && tagConfig["SHOW_DIALOG_UNIVERSAL"] == true) {
            if (automaticRedeemInviteCode) {
                showUniversalErrorDialog(tagConfig)
            }
        }
    }

    private fun showSuccessDialogIfRequested() {
        val tagConfig = mViewModel.getBannerPrefs()
        if (tagConfig.containsKey("SHOW_DIALOG_SUCCESS_UNIVERSAL") && tagConfig["SHOW_DIALOG_SUCCESS_UNIVERSAL"] == true) {
            if (automaticRedeemInviteCode) {
                showStartTrackingDialog()
            }
        }
    }

    /**
     * Replaces any main dialog with the removed-device notice; its button runs
     * onDeviceRemovedDialogClick.
     */
    private fun showDeviceRemovedDialog() {
        val context = requireContext()
        DialogController.dismissMainDialog()
        val dialogData = SyncUpDialogItems()
        dialogData.title = context.getString(R.string.shared_device_has_been_removed)
        dialogData.message = context.getString(R.string.the_owner_can_share_this_removed_device_again_following_the_initial_steps)
        dialogData.btnPrimaryText = context.getString(R.string.i_understand)
        DialogController.showSyncUpDialog(context, dialogData, ::onDeviceRemovedDialogClick)
    }

    private fun onDeviceRemovedDialogClick(view: View) {
        DialogController.dismissMainDialog()
        mViewModel.updateDialogState(false)
        // Goes to onboarding only when the non-tracker list is known and empty; a null list stays
        // on this screen.
        if (mViewModel.nonTrackerTags.value?.isEmpty() == true) {
            _navController.navigate(MapsFragmentDirections.actionToOnboardNav2())
        }
    }

    /**
     * True only when tag is the first motion-disabled entry of tagsWithMotion, compared by id;
     * null or no such entry gives false.
     */
    private fun isFirstTrackerFor(tag: TagDeviceDetail): Boolean {
        val stationaryTrackers = mViewModel.tagsWithMotion.value?.filter { !it.motionEnabled }
        return stationaryTrackers != null && stationaryTrackers.isNotEmpty()
                && stationaryTrackers[0].tagData.id == tag.id
    }

    private fun syncNavigationDrawerLock() {
        // The banner is hidden when the network checker says so; otherwise it follows the unread
        // notifications flag.
        if (NetworkChecker().isBannerHidden()) {
            mainActivity?.setBannerVisible(false)
        } else {
            mainActivity?.setBannerVisible(mViewModel.getHasUnreadNotificationsFlag())
        }
    }

    private fun navigateToTrackerSetup() {
        // Passes the view model's current selected tag, possibly null, to the preset tag type
        // screen.
        _navController.navigate(MapsFragmentDirections.actionToPresetTagTypeFragmentBanner(mViewModel.selectedTag.value))
    }

    private fun navigateToVirtualBoundary() {
        _navController.navigate(MapsFragmentDirections.actionToCreateVirtualBoundaryActivity())
    }

    /**
     * Uses the same filter as isFirstTrackerFor, so for code 44 the tag it returns is the one
     * anchored in the list.
     */
    private fun findFirstStationaryTag(): TagDeviceDetail? {
        val stationaryTrackers = mViewModel.tagsWithMotion.value?.filter { !it.motionEnabled }
        return if (stationaryTrackers != null && stationaryTrackers.isNotEmpty()) {
            stationaryTrackers[0].tagData
        } else {
            null
        }
    }

    /**
     * Closes any side dialog and shows the start tracking dialog in the secondary slot.
     */
    private fun showStartTrackingDialog() {
        DialogController.dismissSideDialog()
        val requireContext = requireContext()
        val dialogData = SyncUpDialogItems()
        dialogData.title = requireContext.getString(R.string.shared_tracker_popup_title_new)
        dialogData.message = requireContext.getString(R.string.shared_tracker_popup_message_new)
        dialogData.btnPrimaryText = requireContext.getString(R.string.label_start_tracking)
        DialogController.showSecondarySyncUpDialog(
            requireContext,
            dialogData,
            ::onStartTrackingClick
        )
        DialogController.disableSideCancelOnTouchOutside()
    }

    /**
     * Centres the map only when permission is granted; a denial does nothing, and onStop cancels a
     * pending request.
     */
    override fun onMyLocationClick() {
        map.requestLocationPermission()
            .subscribe({ granted ->
                if (granted) {
                    centerMapOnTrackers()
                }
            }, Timber::e)
            .addToContainer(disposables)
    }

    override fun onTagDrawerItemClick(tagDrawerItem: TagDeviceDetail) {
        mViewModel.setSelectedTagId(tagDrawerItem.id)
    }

    /**
     * Collapsed goes to fully expanded; any other state, half expanded included, collapses. The
     * content description is set to describe the next tap.
     */
    override fun onDrawerHandleClick() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            mBinding.fabSecondary.contentDescription =
                context?.getString(R.string.accessibility_map_info_collapses)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            mBinding.fabSecondary.contentDescription =
                context?.getString(R.string.accessibility_map_info_expands)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onBannerActionClick() {
        mViewModel.showSyncPrompt()
    }

    /**
     * Each read builds a new horizontal layout manager, so every caller gets its own instance.
     */
    override val topLayoutManager: LinearLayoutManager get() {
        return LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Each read builds a new adapter bound to this fragment as listener and to the view model.
     */
    override val drawerTagAdapter: DrawerTagAdapter get()
    {
        return DrawerTagAdapter(activity as FragmentActivity, this, mViewModel)
    }

    override val incompleteProfileAdapter: IncompleteProfileAdapter get()
    {
        return IncompleteProfileAdapter(requireContext(), this, activity as FragmentActivity)
    }

    /**
     * Each read builds a new vertical layout manager.
     */
    override val bottomLayoutManager: LinearLayoutManager get() {
        return LinearLayoutManager(context)
    }

    /**
     * Collapses the sheet before leaving for onboarding so it is down when the user returns.
     */
    override fun onOnboardingClick() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        navigateToOnboarding()
    }

    /**
     * A fixed string, so renaming the class does not change the reported name.
     */
    override fun getInstabugName(): String {
        return "com.valsaro.syncuptag.fragment.MapsFragment"
    }
}

/**
 * The sheet fills its screen and slides down out of it; the part below lies under the bottom navigation. Padding
 * the sheet by that part ends its list where the sheet is cut off, so the list scrolls its last rows into view.
 */
internal fun BottomSheetBehavior<*>.keepContentInView(sheet: View) {
    // Example: sheet bottom at 2200 px in a 2000 px parent pads it by 200 px; a bottom within the
    // parent gives 0, and padding is only rewritten when the value changes.
    val fit = {
        val hidden = (sheet.bottom - (sheet.parent as View).height).coerceAtLeast(0)
        if (sheet.paddingBottom != hidden) sheet.updatePadding(bottom = hidden)
    }
    // The sheet takes its place after its parent's layout (and moves without one while it slides).
    (sheet.parent as View).addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> sheet.post(fit) }
    // Also refits on each state change and on each slide step, since the sheet moves without its
    // parent laying out again.
    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) = fit()
        override fun onSlide(bottomSheet: View, slideOffset: Float) = fit()
    })
}
