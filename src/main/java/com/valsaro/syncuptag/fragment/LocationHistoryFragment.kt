/*
 * Shows a device's paged location history with a date header before each new calendar day, plus
 * pull-to-refresh and navigation driven by view model commands. onCreateView copies the device
 * detail from the navigation arguments into the view model, builds the adapter with shimmer
 * load-state header and footer, then starts collecting the paging flow and wires the observers.
 * The adapter's load-state listener sets isListVisible once paging ends, and the refresh listener
 * reads that flag. The device detail must be loaded first because the title, item navigation and
 * screen name all read it from the view model.
 */
package com.valsaro.syncuptag.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.paging.flatMap
import app.databinding.FragmentLocationHistoryBinding
import apptentive.com.android.feedback.Apptentive
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryData
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.adapter.LocationHistoryAdapter
import com.valsaro.syncuptag.adapter.paging.LocationHistoryLoadStateAdapter
import com.valsaro.syncuptag.enums.ApptentiveKeys
import com.valsaro.syncuptag.util.extension.disposeOnDestroy
import com.valsaro.syncuptag.viewmodel.LocationHistoryViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Calendar

class LocationHistoryFragment : BaseFragment(), LocationHistoryCallback {
    private lateinit var binding: FragmentLocationHistoryBinding
    private lateinit var viewModel: LocationHistoryViewModel

    lateinit var adapter: LocationHistoryAdapter

    private val navArgs by navArgs<LocationHistoryFragmentArgs>()

    private var historyJob: Job? = null

    /**
     * Cancelling the previous job leaves a single collector submitting to the adapter.
     * collectLatest drops the old mapping when new PagingData arrives, and lastDate is declared
     * per PagingData, so headers restart with each refresh.
     */
    private fun fetchLocationHistory() {
        historyJob?.cancel()
        historyJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagingFlow.collectLatest { pagingData ->
                var lastDate: Int? = null
                // Each item is preceded by a date header whenever its calendar day changes
                adapter.submitData(pagingData.flatMap { locationHistory ->
                    if (binding.swipeRefresh.isRefreshing) {
                        // The refresh spinner stops as soon as the first item of new data is
                        // mapped, before the load-state listener reports completion.
                        binding.swipeRefresh.isRefreshing = false
                    }
                    val dataItem = LocationHistoryAdapter.HistoryItem.DataItem(locationHistory)
                    var dateItem: LocationHistoryAdapter.HistoryItem.DateItem? = null
                    locationHistory.startTime?.let { startTime ->
                        val startCalendar = Calendar.getInstance()
                        startCalendar.time = startTime
                        // The day key is year times 1000 plus day of year, which stays unique
                        // because DAY_OF_YEAR never exceeds 366. Days 31 and 32 of the same year
                        // give keys one apart, so the second item gets a new header.
                        val currentDay = startCalendar[Calendar.YEAR] * 1000 +
                            startCalendar[Calendar.DAY_OF_YEAR]
                        // A header comes before the first item with a start time, then only when
                        // the calendar day differs from the last header's. Items without a start
                        // time get no header and leave lastDate unchanged.
                        if (lastDate == null || currentDay != lastDate) {
                            lastDate = currentDay
                            dateItem =
                                LocationHistoryAdapter.HistoryItem.DateItem(
                                    startTime)
                        }
                    }
                    // Emits either the header followed by the item, or the item alone.
                    listOfNotNull(dateItem, dataItem)
                })
            }
        }
    }

    override fun getInstabugName(): String {
        return "com.valsaro.syncuptag.fragment.LocationHistoryFragment"
    }

    //region Navigation
    private fun navigateToInfo() {
        findNavController().navigate(LocationHistoryFragmentDirections.actionLocationHistoryToInfoPad())
    }

    private fun navigateToItem() {
        // Navigation happens only when both a selected entry and a device detail are present, and
        // silently does nothing otherwise.
        viewModel.selectedHistoryData?.let { historyData ->
            viewModel.tagDeviceDetail.value?.let { tagDeviceDetail ->
                findNavController().navigate(
                    LocationHistoryFragmentDirections
                        .actionLocationHistoryToLocationHistoryItem(
                       historyData, tagDeviceDetail)
                )
            }
        }
    }
    //endregion

    //region Bindings
    private fun observeNavigationCommands() {
        // The subscription is disposed with the view lifecycle. ERROR_RETRY restarts paging
        // collection, and any other command is ignored.
        viewModel.navigationCommands.subscribe { command ->
            when (command) {
                LocationHistoryViewModel.NavigationCommand.NAV_LOCATION_HISTORY_INFO ->
                    navigateToInfo()
                LocationHistoryViewModel.NavigationCommand.NAV_LOCATION_HISTORY_ITEM ->
                    navigateToItem()
                LocationHistoryViewModel.NavigationCommand.ERROR_RETRY ->
                    fetchLocationHistory()
                else -> { }
            }
        }.disposeOnDestroy(viewLifecycleOwner)
    }

    private fun observeRefreshEnabled() {
        // Swipe-to-refresh is enabled or disabled as the view model reports list visibility.
        viewModel.listVisibleEvent.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isEnabled = it
        }
    }

    private fun loadDeviceDetail() {
        viewModel.tagDeviceDetail.value = navArgs.tagDeviceDetail
    }

    private fun updateTitle() {
        val viewModelDeviceDetail = viewModel.tagDeviceDetail.value
        viewModel.headerText.value = viewModelDeviceDetail?.name
    }

    private fun setupRefreshLayout() {
        binding.swipeRefresh.setColorSchemeResources(R.color.magenta)
        binding.swipeRefresh.setOnRefreshListener {
            // A pull only refetches while the list is marked visible.
            if (viewModel.isListVisible.get()) {
                fetchLocationHistory()
            }
        }
    }
    //endregion

    //region Lifecycle Methods
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Apptentive.engage(ApptentiveKeys.LOCATION_HISTORY.eventType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil
            .inflate(layoutInflater, R.layout.fragment_location_history, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(LocationHistoryViewModel::class.java)

        // This must run before the adapter and updateTitle, since both rely on tagDeviceDetail in
        // the view model.
        loadDeviceDetail()

        adapter = LocationHistoryAdapter(requireContext(), viewModel, viewModel.geocoderUtil, this)
        binding.historyList.adapter = adapter.withLoadStateHeaderAndFooter(
            header = LocationHistoryLoadStateAdapter(adapter, R.layout.location_history_shimmer_layout),
            footer = LocationHistoryLoadStateAdapter(adapter, R.layout.location_history_shimmer_short_layout))
        // Any refresh state other than Loading clears the spinner. List visibility is decided only
        // once appending reaches the end, and an item count of zero hides the list. Date headers
        // count toward itemCount.
        adapter.addLoadStateListener {
            if (it.refresh !is LoadState.Loading) {
                binding.swipeRefresh.isRefreshing = false
            }
            if (it.append.endOfPaginationReached) {
                if (adapter.itemCount < 1) {
                    viewModel.isListVisible.set(false)
                } else {
                    viewModel.isListVisible.set(true)
                }
            }
        }

        // Collection starts before the observers are wired. Its coroutine runs on the view
        // lifecycle scope, so it is cancelled with the view.
        fetchLocationHistory()
        observeNavigationCommands()
        observeRefreshEnabled()
        setupRefreshLayout()
        updateTitle()

        // Exposes the fragment and view model to the layout's binding expressions. The lifecycle
        // owner lets bound LiveData update the views.
        binding.setFragment(this)
        binding.setLocationHistoryViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The hardwareId is available here because onCreateView already copied the device detail
        // from the navigation arguments.
        setScreenName(viewModel.tagDeviceDetail.value?.hardwareId)
        super.onViewCreated(view, savedInstanceState)
    }
    //endregion

    //region ListItem Interface
    override fun onLocationHistoryLoaded(locationHistorySelectedItem: LocationHistoryData) {
        // The tapped entry is stored before notifying the view model, so navigateToItem can read
        // it when the item command arrives.
        viewModel.selectedHistoryData = locationHistorySelectedItem
        viewModel.onItemClicked()
    }
    //endregion

    //region System
    override fun onCancel() {
        // Cancel is routed to the same view model action as the info button.
        viewModel.onInfoClicked()
    }

    override fun onContinue() {
        // The exit animation is applied right after finish so the activity closes with the bottom
        // slide instead of the default transition.
        activity?.finish()
        activity?.overridePendingTransition(
            R.anim.close_bottom_animation,
            R.anim.bottom_to_down)
    }

    //endregion

    companion object
}
