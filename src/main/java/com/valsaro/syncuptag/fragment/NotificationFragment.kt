/*
 * Shows a paged list of notifications in a pull-to-refresh scroll container, with the items
 * grouped under one header per day. onCreateView starts an execution trace, requests a page and
 * wires up the observers. Each list emitted by the view model's notificationsLiveData is rebuilt
 * into header and data items for the adapter. Scrolling to the bottom or pulling to refresh goes
 * through loadMoreNotifications. onResume and onRefresh clear the list, cursor and flags before
 * loading again. Between onStart and onStop the fragment is registered with DefaultSingleton, so
 * an incoming RemoteMessage reloads the first page.
 */
package com.valsaro.syncuptag.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import analytics.DefaultSingleton
import app.databinding.ShimmerListBinding
import app.geo.CodeUtils
import apptentive.com.android.feedback.Apptentive
import com.google.firebase.messaging.RemoteMessage
import com.instabug.apm.APM
import com.instabug.apm.model.ExecutionTrace
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.user.Notification
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.adapter.NotificationAdapter
import com.valsaro.syncuptag.enums.ApptentiveKeys
import com.valsaro.syncuptag.viewmodel.NotificationViewModel
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime
import org.joda.time.ReadableInstant
import sectionlist.SectionedListAdapter

class NotificationFragment : BaseFragment() {
    companion object

    private val viewModel: NotificationViewModel by viewModels()
    private lateinit var binding: ShimmerListBinding
    /**
     * Started in onCreateView and ended only when refreshEvents emits 4, so it is null until the
     * view is first created.
     */
    private var trace: ExecutionTrace? = null
    /**
     * Created once per fragment instance and attached to recyclerView in onViewCreated, so it
     * outlives a recreated view.
     */
    private val adapter = NotificationAdapter()

    override fun getInstabugName(): String {
        return NotificationFragment::class.java.name
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Apptentive.engage(ApptentiveKeys.NOTIFICATIONS.eventType)
    }

    private fun loadNotifications() {
        viewModel.loadNextPage()
    }

    private fun loadMoreNotifications() {
        // While the loading indicator is visible, repeated scroll or refresh events request
        // nothing, which keeps a page from being requested twice.
        if (!viewModel.loadingVisible.get()) {
            viewModel.refreshing.set(binding.refreshLayout.isRefreshing)
            loadNotifications()
        }
    }

    private fun registerBackHandler() {
        activity?.onBackPressedDispatcher?.let {
            // Tied to viewLifecycleOwner, so the callback is removed with the view. Back sends the
            // whole task to the background instead of leaving the screen.
            it.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.moveTaskToBack(true)
                }
            })
        }
    }

    private fun observeNotifications() {
        viewModel.notificationsLiveData.observe(viewLifecycleOwner) { notifications ->
            updateNotifications(notifications)
        }
    }

    private fun updateNotifications(notifications: List<Notification>) {
        binding.refreshLayout.isRefreshing = false
        viewModel.refreshing.set(false)
        // Notifications are grouped by day; a header item starts each new day
        var range: ClosedRange<ReadableInstant>? = null
        // Each notification becomes one or two items, because only the previous day's range is
        // compared. A list at 10:00 day 1, 15:00 day 1 and 09:00 day 2 gives Header(day 1), Data,
        // Data, Header(day 2), Data. Same-day items that are not adjacent get a second header, so
        // the grouping relies on the list being ordered by date.
        val adapterNotifications = notifications.flatMap<Notification, SectionedListAdapter.ListItem<NotificationAdapter.TrackerNotification, DateTime>> { notification ->
            val trackerNotification = NotificationAdapter.TrackerNotification(
                notification = notification,
                tracker = viewModel.devices
                    .find {
                        // The device is matched by the payload's "thingId". If no device matches,
                        // tracker is null.
                        return@find it.id ==
                                notification.notificationData.notificationContent.customData?.get("thingId")
                    }
            )
            val date = DateTime(notification.createdDateTime)
            // The range is closed at both ends, so a notification at exactly the next midnight
            // joins the earlier day's group.
            if (range?.contains(date) == true) {
                listOf(SectionedListAdapter.ListItem.Data(
                    trackerNotification)
                )
            } else {
                // The date is built without a zone, so the day boundary follows the device's
                // default time zone.
                val day = date.withTimeAtStartOfDay()
                range = day.plusDays(1).let { end -> day.rangeTo(end) }
                listOf(
                    SectionedListAdapter.ListItem.Header(day),
                    SectionedListAdapter.ListItem.Data(trackerNotification)
                )
            }
        }
        adapter.submitList(adapterNotifications)
    }

    private fun reloadNotifications() {
        loadNotifications()
    }

    private fun observeStatus() {
        viewModel.refreshEvents.observe(viewLifecycleOwner) {
            handleStatus(it)
        }
    }

    private fun handleStatus(callName: Int?) {
        // Codes 2 and 3 request another page and 4 ends the trace. Any other value, null included,
        // is ignored.
        when (callName) {
            2,
            3 -> reloadNotifications()

            4 ->
                trace?.end()
        }
    }

    private fun setupViews() {
        binding.refreshLayout.setColorSchemeResources(R.color.magenta)
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        // The listener hands over a plain View, so it is cast here to read the child count and
        // heights.
        binding.scrollContainer.setOnScrollChangeListener { nsv, _, scrollY, _, oldScrollY ->
            onScrollChanged(nsv as NestedScrollView, scrollY, oldScrollY)
        }
    }

    private fun onRefresh() {
        viewModel.loaded.set(false)
        viewModel.selectedNotifications.value = listOf()
        viewModel.notificationsLiveData.value = listOf()
        viewModel.setCursor("")
        viewModel.hasMore.set(false)
        // This goes through the loading guard, so a pull during a load does not start a second
        // request.
        loadMoreNotifications()
    }

    private fun onScrollChanged(nsv: NestedScrollView, scrollY: Int, oldScrollY: Int) {
         // The last child is the scrolled content, and its height is compared with the container's
         // height.
         val view = nsv.getChildAt(nsv.childCount - 1)
        if(view != null){
            // Load the next page once scrolled down to the bottom
            if ((scrollY >= view.measuredHeight - nsv.measuredHeight) && scrollY > oldScrollY) {
                loadMoreNotifications()
            } else {
                viewModel.refreshing.set(false)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_notification,
            container,
            false
        )
        trace = APM.startExecutionTrace("Notifications Screen Loading")
        loadNotifications()
        observeStatus()
        setupViews()
        registerBackHandler()
        observeNotifications()
        // The RecyclerView does not scroll on its own, so the NestedScrollView takes the scroll
        // and its listener can detect the bottom.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * This is delivered only while the fragment is registered, between onStart and onStop.
     */
    @Subscribe
    fun onNotificationReceived(remoteMessage: RemoteMessage) {
        viewModel.loadFirstPage()
    }

    override fun onPause() {
        super.onPause()
        viewModel.loaded.set(false)
        viewModel.hasMore.set(false)
        viewModel.errorVisible.set(false)
        viewModel.setCursor("")
        viewModel.deleteSelected()
    }

    override fun onResume() {
        super.onResume()
        // The same reset as onRefresh, but the load is called directly, skipping the
        // loadingVisible guard.
        viewModel.loaded.set(false)
        viewModel.selectedNotifications.value = listOf()
        viewModel.notificationsLiveData.value = listOf()
        viewModel.setCursor("")
        viewModel.hasMore.set(false)
        loadNotifications()
    }

    override fun onStart() {
        super.onStart()
        DefaultSingleton.register(this)
    }

    override fun onStop() {
        super.onStop()
        DefaultSingleton.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        mainActivity?.setError(false, requireContext().getString(R.string.title_notifications))
    }
}
