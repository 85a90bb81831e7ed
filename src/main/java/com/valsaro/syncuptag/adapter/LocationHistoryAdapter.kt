/*
 * Adapts a paged stream of history items to a RecyclerView, using two row kinds: day headers and
 * history rows. onBindViewHolder splits history rows into the first, current-state row and later
 * period rows, filling icons, address and time text. For later rows it stores itemType,
 * historyData and latLng on the holder, then calls bindMap, which reads them to draw a static map
 * and resets itemType afterwards. Reverse-geocode subscriptions share one CompositeDisposable that
 * is cleared when the adapter is detached. withAdapters wraps the adapter with optional load-state
 * adapters in a ConcatAdapter.
 */
package com.valsaro.syncuptag.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.model.LatLng
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryData
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataInsideGeofence
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataOffline
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataStationary
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataTrip
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.fragment.FragmentMarker
import com.valsaro.syncuptag.fragment.LocationHistoryCallback
import com.valsaro.syncuptag.model.loadAvatarDrawable
import com.valsaro.syncuptag.util.extension.addToContainer
import com.valsaro.syncuptag.util.map.StaticMapUriBuilder
import com.valsaro.syncuptag.viewmodel.LocationHistoryViewModel
import app.databinding.IconLabelBinding
import app.databinding.SimpleTextBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import image.transform.CircleBorderTransform
import image.transform.RoundedRectBorderTransform
import app.geo.CodeUtils
import app.geo.GeocoderHelper
import kotlin.math.roundToInt

/**
 * Paged list of location history: date header rows and history rows. The first history row shows
 * the current state with no map, and later rows show a period with a time range and, for trips and
 * stationary stops, a static map.
 */
class LocationHistoryAdapter(
    private val mContext: Context,
    private val vm: LocationHistoryViewModel,
    private val geocoderUtil: GeocoderHelper,
    private val listener: LocationHistoryCallback,
) :
    PagingDataAdapter<LocationHistoryAdapter.HistoryItem, LocationHistoryAdapter.HistoryViewHolder>(
        LocationHistoryAdapter.HistoryItemDiffCallback
    ), FragmentMarker {

    /**
     * Holds every pending reverse-geocode subscription from loadAddress. A holder's own
     * subscription is removed, and so disposed, when the holder is bound again; the rest are
     * disposed together on detach.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * getItem returns null for a placeholder, and null is not a DateItem, so placeholders get the
     * data view type.
     */
    private fun isDateItem(position: Int) = getItem(position) is HistoryItem.DateItem

    /**
     * Header rows use the simple text layout and every other row uses the icon layout;
     * onCreateViewHolder picks the layout from this value.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isDateItem(position)) ITEM_VIEW_TYPE_HEADER else ITEM_VIEW_TYPE_DATA
    }

    /**
     * Clearing disposes pending lookups, so no late result writes to a holder once the list is
     * gone.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        disposables.clear()
    }

    /**
     * A null item (a placeholder) returns without touching the holder.
     */
    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = getItem(position) ?: return

        when (item) {
            is HistoryItem.DataItem -> {
                // The holder type follows from getItemViewType, so a DataItem normally arrives
                // with an ItemViewHolder; the check only guards the cast.
                if (holder is HistoryViewHolder.ItemViewHolder) {
                    val locationHistoryItem = item.history
                    // A recycled holder may keep an earlier row's click listener; the first row and
                    // offline rows set none. Its earlier row's address lookup is dropped too, so a
                    // late result does not overwrite this row's text.
                    holder.itemViewBinding.root.setOnClickListener(null)
                    holder.addressLookup?.let { disposables.remove(it) }
                    // The first row shows the latest state (after its day heading, if it has one).
                    // It uses its own time text and never calls bindMap, so the map stays hidden.
                    if (position == 0 || position == 1 && peek(0) is HistoryItem.DateItem) {
                        when (locationHistoryItem) {
                            is LocationHistoryDataInsideGeofence -> {
                                holder.itemViewBinding.ivOne.setImageResource(R.drawable.ic_icon_places_location_history)
                                holder.itemViewBinding.tvTwo.text =
                                    mContext.getString(R.string.at) + locationHistoryItem.geofenceName
                            }
                            is LocationHistoryDataStationary -> {
                                holder.itemViewBinding.ivOne.setImageResource(R.drawable.ic_location_icon_location_history)
                                loadAddress(locationHistoryItem.latLng, holder)
                            }
                            is LocationHistoryDataTrip -> {
                                holder.itemViewBinding.ivOne.setImageResource(R.drawable.ic_icon_trip_location_history)
                                val firstLatLng =
                                    locationHistoryItem.tripCoordinates.firstOrNull()?.latLng
                                // An empty coordinate list gives null here, so loadAddress sets
                                // neither the label nor latLng.
                                loadAddress(firstLatLng, holder)
                            }
                            else -> {
                                holder.itemViewBinding.ivOne.setImageResource(R.drawable.ic_icon_bulletpoint)
                                // Offline rows and any other LocationHistoryData subtype end up in
                                // this branch.
                                holder.itemViewBinding.tvTwo.text = mContext.resources.getString(
                                    R.string.offline
                                )
                            }
                        }

                        // The current state has a start and no end yet. Offline rows show a plain
                        // date and time. Other states use state-specific text, and nothing is set
                        // when state is null.
                        if (locationHistoryItem.state == LocationHistoryData.State.OFFLINE) {
                            bindOfflineTime(locationHistoryItem.startTime, holder)
                        } else {
                            locationHistoryItem.state?.let {
                                bindStateTime(
                                    locationHistoryItem.startTime,
                                    it,
                                    holder
                                )
                            }
                        }

                        // The current row has no map, so the map image is hidden and vvThree5 is
                        // shown.
                        holder.itemViewBinding.ivThree.visibility = View.GONE
                        holder.itemViewBinding.vvThree5.visibility = View.VISIBLE
                    } else {
                        when (locationHistoryItem) {
                            is LocationHistoryDataInsideGeofence -> {
                                holder.itemViewBinding.ivOne.setImageResource(R.drawable.ic_icon_places_location_history)
                                holder.itemViewBinding.tvTwo.text =
                                    mContext.getString(R.string.at) + locationHistoryItem.geofenceName
                            }
                            is LocationHistoryDataStationary -> {
                                holder.itemViewBinding.ivOne.setImageResource(R.drawable.ic_location_icon_location_history)
                                loadAddress(locationHistoryItem.latLng, holder)
                            }
                            is LocationHistoryDataTrip -> {
                                // Only trip rows set historyData; bindMap reads it in its "TRIP"
                                // branch.
                                holder.historyData = locationHistoryItem
                                holder.itemViewBinding.ivOne.setImageResource(R.drawable.ic_icon_trip_location_history)
                                // Trip distance is in meters; the label shows miles
                                val miles =
                                    locationHistoryItem.tripDistance?.times(0.000621371192)
                                holder.itemViewBinding.tvTwo.text = mContext.resources.getString(
                                    R.string.location_history_item_name_for_miles,
                                    miles
                                )
                            }
                            else -> {
                                holder.itemViewBinding.ivOne.setImageResource(R.drawable.ic_icon_bulletpoint)
                                holder.itemViewBinding.tvTwo.text = mContext.resources.getString(R.string.offline)
                            }
                        }

                        // The enum name, such as "TRIP" or "STATIONARY", drives bindMap's branch.
                        // A null state becomes the text "null", so bindMap hides the map.
                        holder.itemType = locationHistoryItem.state?.name.toString()

                        val toStr: String? = locationHistoryItem.endTime?.let { CodeUtils.formatTime(it) }
                        val fromStr: String? = locationHistoryItem.startTime?.let { CodeUtils.formatTime(it) }
                        // A duration exists only when both start and end are set; otherwise it is
                        // null.
                        val durationStr: CharSequence? =
                            locationHistoryItem.endTime?.let { endTime -> locationHistoryItem.startTime?.let { startTime -> CodeUtils.formatDuration(mContext, startTime, endTime) } }
                        // Only an empty (not null) duration shows the start time alone. In every
                        // other case the resource is formatted with end, start and duration in
                        // that order, and any of them may be null.
                        val label = if (durationStr?.isEmpty() == true)
                            fromStr
                        else mContext.resources.getString(
                            R.string.location_history_duration,
                            toStr,
                            fromStr,
                            durationStr
                        )
                        holder.itemViewBinding.tvOne.text = label

                        // bindMap's default branch also hides the map for this type, since
                        // "INSIDE_GEOFENCE" is neither "TRIP" nor "STATIONARY".
                        if (holder.itemType == "INSIDE_GEOFENCE") {
                            holder.itemViewBinding.ivThree.visibility = View.GONE
                        }

                        // itemCount includes placeholders, so this matches only the last slot of
                        // the whole paged list.
                        if (position == itemCount - 1) {
                            holder.itemViewBinding.vvThFIve.visibility = View.GONE
                        }
                        // This must run after itemType, historyData and latLng are set above. It
                        // consumes itemType and resets it to "".
                        holder.bindMap()

                        // Setting item click listener of user inflated views
                        if (locationHistoryItem !is LocationHistoryDataOffline) {
                            holder.itemViewBinding.root.setOnClickListener {
                                listener.onLocationHistoryLoaded(locationHistoryItem)
                            }
                        }
                    }
                }
            }

            is HistoryItem.DateItem -> {
                // The day label is computed from the start of the item's day. When it equals the
                // "today" string, the header reads "earlier today" instead; other days keep their
                // formatted label.
                val datePreDayStr = CodeUtils.formatDayLabel(mContext, CodeUtils.startOfDay(item.date))
                val dateText =
                    if (datePreDayStr == mContext.getString(R.string.timestamp_today)) mContext.getString(
                        R.string.earlier_today
                    )
                    else datePreDayStr
                if (holder is HistoryViewHolder.HeaderViewHolder) {
                    holder.itemHeaderBinding.textLabel.text = dateText
                }
            }
        }
    }

    /**
     * A null point leaves both the label and holder.latLng untouched. Otherwise latLng is stored
     * at once, before the geocode result arrives, so bindMap can centre the map on it. A failed
     * lookup is retried once; a second failure leaves the label untouched.
     */
    private fun loadAddress(lng: LatLng?, holder: HistoryViewHolder.ItemViewHolder) {
        // The chain maps the geocoded address into the "near" text and switches to the main thread
        // before writing tvTwo. The empty error handler means failures are swallowed, not thrown.
        lng?.let {
            geocoderUtil.reverseGeocodeLatLng(it)
                .map { address ->
                    val addressText = GeocoderHelper.formatAddress(address)
                    mContext.resources.getString(R.string.near_text, addressText)
                }
                .retry(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ holder.itemViewBinding.tvTwo.text = it }, { })
                .also { holder.addressLookup = it }.addToContainer(disposables)
            holder.latLng = it
        }
    }

    /**
     * A null timestamp sets null text, which TextView shows as empty.
     */
    private fun bindOfflineTime(timestamp: java.util.Date?, holder: HistoryViewHolder.ItemViewHolder) {
        val formattedTime = timestamp?.let { CodeUtils.formatDateTime(mContext, it, null) }
        holder.itemViewBinding.tvOne.text = formattedTime
    }

    /**
     * The state is passed to the formatter so each state can word its start time differently; a
     * null timestamp clears the text.
     */
    private fun bindStateTime(
        timestamp: java.util.Date?,
        state: LocationHistoryData.State,
        holder: HistoryViewHolder.ItemViewHolder
    ) {
        val formattedTime = timestamp?.let { CodeUtils.formatStateTime(mContext, it, state) }
        holder.itemViewBinding.tvOne.text = formattedTime
    }

    /**
     * Inflating with attachToParent false leaves attaching to the RecyclerView. Any view type
     * other than the header constant gets the history row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_HEADER -> {
                val binding = DataBindingUtil.inflate<SimpleTextBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.location_history_header_item,
                    parent,
                    false
                )
                HistoryViewHolder.HeaderViewHolder(
                    binding
                )
            }
            else -> {
                val binding = DataBindingUtil.inflate<IconLabelBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.location_history_item,
                    parent,
                    false
                )
                HistoryViewHolder.ItemViewHolder(
                    vm,
                    binding
                )

            }
        }
    }

    /**
     * The sealed hierarchy lets onBindViewHolder check which binding a holder carries before using
     * it.
     */
    sealed class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        class ItemViewHolder(
            private val vm: LocationHistoryViewModel,
            val itemViewBinding: IconLabelBinding
        ) : HistoryViewHolder(itemViewBinding.root) {
            /**
             * Reading any of these lateinit fields before it is set throws
             * UninitializedPropertyAccessException. itemType is set on each bind of a later row,
             * latLng only by loadAddress with a non-null point, and historyData only for trip
             * rows.
             */
            lateinit var itemType: String
            lateinit var latLng: LatLng
            lateinit var historyData: LocationHistoryDataTrip
            /** The pending address lookup of the row last bound, dropped when the holder is bound again. */
            var addressLookup: Disposable? = null

            private val context: Context
                get() = itemViewBinding.root.context

            private val mapView: ImageView
                get() = itemViewBinding.ivThree

            /**
             * A fresh builder per call keeps paths and markers from piling up across binds of the
             * same holder.
             */
            private fun createMapUriBuilder() =
                StaticMapUriBuilder(itemViewBinding.root.resources)

            // Map image size: half of the screen width minus the icon margin, at most 640px
            private val mapWidth: Int
            private val mapHeight: Int

            /**
             * The size comes from the full screen width, not the view width, and is computed once
             * per holder. For example, a 1080 px screen with a 200 px margin gives (1080 − 200) /
             * 2 = 440 by 440 × 5/9 ≈ 244. A 2560 px screen gives 1180, which is clamped to 640 ×
             * 356.
             */
            init {
                val screenWidthPx = Resources.getSystem().displayMetrics.widthPixels.toFloat()
                val iconMarginPx =
                    context.resources.getDimension(R.dimen._72sdp)

                val width = (screenWidthPx - iconMarginPx) / 2
                val clamped = width.coerceAtMost(640f)
                mapWidth = clamped.roundToInt()
                mapHeight = (clamped * (5 / 9f)).roundToInt()
            }

            /**
             * Nothing loads until the view model has device details. Shared trackers get a
             * rounded-rectangle avatar with a border; others get a circular avatar with a border.
             */
            private fun loadTrackerImage() {
                val deviceDetail =
                    vm.tagDeviceDetail.value ?: return

                val requestManager = Glide.with(itemViewBinding.ivTwo)

                val requestBuilder =
                    if (deviceDetail.isSharedTracker) {
                        requestManager
                            .loadAvatarDrawable(deviceDetail, context)
                            .transform(
                                CenterCrop(),
                                RoundedCorners(15),
                                RoundedRectBorderTransform(
                                    context.resources.getDimension(R.dimen._2sdp),
                                    context.resources.getDimension(R.dimen._4sdp)
                                )
                            )
                    } else {
                        requestManager
                            .loadAvatarDrawable(deviceDetail, context)
                            .transform(
                                CircleCrop(),
                                CircleBorderTransform(
                                    context.resources.getDimension(R.dimen._2sdp),
                                    context.resources.getDimension(R.dimen._6sdp)
                                )
                            )
                    }
                requestBuilder.into(itemViewBinding.ivTwo)
            }

            /**
             * Draws the row's static map from the holder state set during bind. "TRIP" draws the
             * route and hides the avatar, "STATIONARY" centres on latLng and adds the avatar, and
             * every other type hides both images.
             */
            fun bindMap() {
                when (itemType) {
                    "TRIP" -> {
                        mapView.visibility = View.VISIBLE

                        // historyData is lateinit, so this branch relies on the bind having set it
                        // for a trip row.
                        val coordinates = historyData.tripCoordinates
                        val latLngStart = coordinates.firstOrNull()?.latLng
                        val latLngEnd = coordinates.lastOrNull()?.latLng

                        // Null coordinates are dropped from the path but still count for
                        // first/last, so a trip whose last point has no latLng gets no end marker.
                        val requestUri = createMapUriBuilder()
                            .addPath(
                                StaticMapUriBuilder.Path(
                                    points = coordinates.mapNotNull { it.latLng },
                                    weight = 0,
                                )
                            )
                            .apply {
                                // The end marker is added before the start marker. Each is added
                                // only when that point exists, so a one-point trip gets both
                                // markers at the same spot.
                                if (latLngEnd != null)
                                    addMarker(
                                        StaticMapUriBuilder.MarkerOptions.Custom(
                                            "https://assets.example/tracker-images/mapHistoryPinDest.png",
                                            listOf(StaticMapUriBuilder.Location.LatLngLocation(latLngEnd)),
                                            StaticMapUriBuilder.MarkerOptions.Custom.Anchor.TypedAnchor(
                                                StaticMapUriBuilder.MarkerOptions.Custom.Anchor.Type.BOTTOM
                                            )
                                        )
                                    )
                                if (latLngStart != null)
                                    addMarker(
                                        StaticMapUriBuilder.MarkerOptions.Custom(
                                            "https://assets.example/tracker-images/mapHistoryPinStart.png",
                                            listOf(StaticMapUriBuilder.Location.LatLngLocation(latLngStart)),
                                            StaticMapUriBuilder.MarkerOptions.Custom.Anchor.TypedAnchor(
                                                StaticMapUriBuilder.MarkerOptions.Custom.Anchor.Type.CENTER
                                            )
                                        )
                                    )
                            }
                            .build(mapWidth, mapHeight)

                        // The shimmer placeholder shows until the map image arrives.
                        Glide.with(mapView)
                            .load(requestUri)
                            .placeholder(R.drawable.ic_map_rectangle_shimmer)
                            .into(mapView)

                        itemViewBinding.ivTwo.visibility = View.GONE
                    }

                    "STATIONARY" -> {
                        mapView.visibility = View.VISIBLE

                        val requestUri =
                            createMapUriBuilder()
                                .setCenter(StaticMapUriBuilder.Location.LatLngLocation(latLng))
                                .setZoom(17f.roundToInt())
                                .build(mapWidth, mapHeight)

                        Glide.with(mapView)
                            .load(requestUri)
                            .listener(object : RequestListener<Drawable> {
                                // Returning false lets Glide handle the failure in its usual way
                                // on the target.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ) = false

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // The tracker avatar appears only once the map has loaded;
                                    // returning false still lets Glide put the image into mapView.
                                    itemViewBinding.ivTwo.visibility = View.VISIBLE
                                    return false
                                }
                            })
                            .placeholder(R.drawable.ic_map_rectangle_shimmer)
                            .into(mapView)

                        // The avatar request starts at the same time as the map, and its
                        // visibility waits on the map listener above.
                        loadTrackerImage()
                    }

                    else -> {
                        mapView.visibility = View.GONE
                        itemViewBinding.ivTwo.visibility = View.GONE
                    }
                }
                // The reset means a later bindMap call with no fresh itemType takes the default
                // branch and hides the map.
                itemType = ""
            }

        }

        /**
         * Header rows carry only the date label binding.
         */
        class HeaderViewHolder(val itemHeaderBinding: SimpleTextBinding) :
            HistoryViewHolder(itemHeaderBinding.root)
    }

    /**
     * Each call registers one more load-state listener and returns a new ConcatAdapter. Refresh
     * state goes to initial, prepend to header and append to footer. Null adapters are left out of
     * the concatenation, which keeps the order initial, header, this, footer.
     */
    fun withAdapters(
        initial: LoadStateAdapter<*>? = null,
        header: LoadStateAdapter<*>? = null,
        footer: LoadStateAdapter<*>? = null
    ): ConcatAdapter {
        addLoadStateListener { loadStates ->
            initial?.loadState = loadStates.refresh
            header?.loadState = loadStates.prepend
            footer?.loadState = loadStates.append
        }
        return ConcatAdapter(listOfNotNull(initial, header, this, footer))
    }

    private companion object {
        /**
         * These only need to differ; getItemViewType and onCreateViewHolder both compare against
         * them.
         */
        private const val ITEM_VIEW_TYPE_HEADER = 1
        private const val ITEM_VIEW_TYPE_DATA = 2
    }

    /**
     * Each entry in the paged list is either a history record or a day header date.
     */
    sealed class HistoryItem {
        class DataItem(val history: LocationHistoryData) : HistoryItem()
        class DateItem(val date: java.util.Date) : HistoryItem()
    }

    /**
     * Items of different kinds are never the same item.
     */
    object HistoryItemDiffCallback : DiffUtil.ItemCallback<HistoryItem>() {
        override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
            return if (oldItem is HistoryItem.DateItem && newItem is HistoryItem.DateItem)
                oldItem.date == newItem.date
            else if (oldItem is HistoryItem.DataItem && newItem is HistoryItem.DataItem)
                // Data rows count as the same item when their addresses are equal, so two periods
                // at one address are matched to each other.
                oldItem.history.address == newItem.history.address
            else
                false
        }

        /**
         * Neither HistoryItem class overrides equals, so == is reference equality, and contents
         * match only for the same instance.
         */
        override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem) = oldItem == newItem
    }
}
