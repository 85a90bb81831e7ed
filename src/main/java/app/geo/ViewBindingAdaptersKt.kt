/*
 * Binds model values such as trackers, invitations, safe zones and preset tags to view state
 * through data-binding adapters. The adapters cover Glide image loads with transformation chains,
 * compound drawables, enabled and alpha state, text choices and list submission into RecyclerView
 * adapters. Each list adapter casts the RecyclerView's current adapter with as? and does nothing
 * when it is absent or of another type, so the adapter has to be in place (for example through
 * setRecyclerLayout) before list data arrives. The ToggleCustomView pair gives two-way binding of
 * isMuteMode, and sortBySosTime orders the drawer groups built in submitTrackersWithMotion.
 */
@file:JvmName("ViewBindingAdaptersKt")

package app.geo

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.OfflineReason
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor.TemperatureSensor
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.invites.Invitation
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.State
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.adapter.DeviceSharingAdapter
import com.valsaro.syncuptag.adapter.DrawerTagAdapter
import com.valsaro.syncuptag.adapter.IncompleteProfileAdapter
import com.valsaro.syncuptag.adapter.InvitationAdapter
import com.valsaro.syncuptag.adapter.InviteCodePagerAdapter
import com.valsaro.syncuptag.adapter.PersonalizedIconAdapter
import com.valsaro.syncuptag.adapter.PresetTagTypeAdapter
import com.valsaro.syncuptag.adapter.SafeZoneAdapter
import com.valsaro.syncuptag.adapter.SafeZoneItem
import com.valsaro.syncuptag.adapter.ScanOrManualPagerAdapter
import com.valsaro.syncuptag.adapter.SelectedTagsAdapter
import com.valsaro.syncuptag.customviews.ToggleCustomView
import com.valsaro.syncuptag.enums.DeviceSharingType
import com.valsaro.syncuptag.model.InvitationGroupViewModel
import com.valsaro.syncuptag.model.LocationDisplay
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.TagWithMotion
import com.valsaro.syncuptag.model.loadAvatarDrawable
import com.valsaro.syncuptag.model.loadAvatarIcon
import com.valsaro.syncuptag.viewmodel.GeofenceViewModel
import image.transform.CircleBorderTransform
import image.transform.RoundedRectBorderTransform
import image.transform.WhiteBackdropTransform
import listener.OnToggleListener

/**
 * Loads the tracker's SOS icon or avatar into the ImageView.
 */
@BindingAdapter("loadImage")
internal fun ImageView.loadTrackerIcon(item: TagDeviceDetail?) {
    // A null item loads nothing, so the view keeps whatever image it already showed.
    item?.apply {
        // With SOS active the icon depends only on the shared flag, square or circle.
        // getSosIconResId also sets the view alpha to 0.5 when the tracker is offline, as a side
        // effect.
        if (sosMode?.mode == State.ACTIVE) {
            Glide.with(this@loadTrackerIcon)
                    .load(getSosIconResId(isSharedTrackerValue, !isOnline))
                    .error(com.valsaro.syncuptag.R.drawable.ic_tag_type_other_small_icon)
                    .placeholder(R.drawable.ic_tag_type_other_small_icon)
                    .into(this@loadTrackerIcon)
        } else {
            Glide.with(this@loadTrackerIcon)
                    .loadAvatarDrawable(this, this@loadTrackerIcon.context)
                    .let {
                        // Each combination of shared and online picks its own transformation set.
                        // A non-shared tracker that is not online gets circleCrop() instead.
                        if ((item.isSharedTrackerValue)) {
                            // Glide applies these transformations in the order listed. A shared
                            // online tracker gets a center crop, a white backdrop, a border and
                            // corners of radius 10. The offline variant below is the same without
                            // the white backdrop.
                            if (item.isOnline) {
                                it.transform(
                                        CenterCrop(),
                                        WhiteBackdropTransform(),
                                        RoundedRectBorderTransform(0f, 0f),
                                        RoundedCorners(10)
                                )
                            } else {
                                it.transform(
                                        CenterCrop(),
                                        RoundedRectBorderTransform(0f, 0f),
                                        RoundedCorners(10)
                                )
                            }
                        } else {
                            if (item.isOnline)
                                // A non-shared online tracker is circle-cropped first, and the
                                // white backdrop is applied to the circular result.
                                it.transform(
                                        CircleCrop(),
                                        WhiteBackdropTransform()
                                )
                            else
                                it.circleCrop()
                        }
                    }
                    .into(this@loadTrackerIcon)
        }
    }
}

@BindingAdapter("setCheckboxDrawable")
internal fun CheckBox.setCheckboxDrawable(isCheckable: Boolean) {
    // A non-checkable item shows a lock in place of the checkbox button.
    if (isCheckable) {
        setButtonDrawable(com.valsaro.syncuptag.R.drawable.selector_checkbox)
    } else {
        setButtonDrawable(com.valsaro.syncuptag.R.drawable.ic_lock)
    }
}

@BindingAdapter("setEditIconDrawable")
internal fun TextView.setEditIconDrawable(isEditable: Boolean) {
    // The edit icon takes the end (right) slot. The false case clears all four compound drawables,
    // including any set elsewhere.
    if (isEditable) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icons_edit_24_px, 0)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
}

@BindingAdapter("setArrowDrawable")
internal fun TextView.setArrowDrawable(isNavigable: Boolean) {
    // A non-navigable row swaps the right arrow for a lock icon.
    if (isNavigable) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_light_grey, 0)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lock, 0)
    }
}

@BindingAdapter("setViewEnabledAlpha")
internal fun View.setViewEnabledAlpha(isEnabled: Boolean) {
    // A disabled view stays visible but is drawn at 20% opacity.
    if (isEnabled) {
        this.isEnabled = true
        alpha = 1.0f
    } else {
        this.isEnabled = false
        alpha = 0.2f
    }
}

internal fun sortBySosTime(listToSort: List<DrawerTagAdapter.DrawerItem.Tracker>): List<DrawerTagAdapter.DrawerItem.Tracker> {
    // Sorts trackers by the time SOS last changed, newest first. A tracker without active SOS gets
    // a null key, and compareValues ranks null below any date, so with o2 and o1 swapped those
    // trackers go last. For example, A active at 10:00, B active at 11:00 and C inactive sort as
    // B, A, C. sortedWith is stable, so inactive trackers keep their input order.
    return listToSort.sortedWith(Comparator { o1, o2 ->
        val modifiedDateO2 = if (o2.tag.tagData.sosMode?.mode == State.ACTIVE) {
            CodeUtils.dateParser.parse(o2.tag.tagData.sosMode?.modifiedDateTime, "UTC")
        } else {
            null
        }

        val modifiedDateO1 = if (o1.tag.tagData.sosMode?.mode == State.ACTIVE) {
            CodeUtils.dateParser.parse(o1.tag.tagData.sosMode?.modifiedDateTime, "UTC")
        } else {
            null
        }
        compareValues(modifiedDateO2, modifiedDateO1)
    })
}

@BindingAdapter("setSoundText")
internal fun TextView.setSoundText(isSosEnable: Boolean?, isSoundEnable: Boolean?) {

    // Cases: SOS on with sound off gives sound_sos_send, SOS off with sound on gives
    // sound_turn_off, and both on gives sos_cancel_audio. Everything else, including both off and
    // any null, gives sound_turn_on.
    if (isSosEnable == true && isSoundEnable == false) {
        text = context.getString(R.string.sound_sos_send)
    } else if (isSosEnable == false && isSoundEnable == true) {
        text = context.getString(R.string.sound_turn_off)
    } else if (isSosEnable == true && isSoundEnable == true) {
        text = context.getString(R.string.sos_cancel_audio)
    } else {
        text = context.getString(com.valsaro.syncuptag.R.string.sound_turn_on)
    }
}

@BindingAdapter("setTemperatureValue")
internal fun TextView.setTemperatureText(item: TagDeviceDetail?) {
    // The unit falls back to Celsius when the item, its preferences or the preference is null.
    val unit = item?.preferences?.pushNotificationTemperatureUnit
            ?: TemperatureSensor.TemperatureUnit.CELSIUS
    // The sensor value is treated as Celsius and converted into the preferred unit. With no
    // temperature reading the text is left unchanged.
    item?.temperature?.apply {
        text = context.getString(R.string.degree_temperature, DeviceUtils.convertTemperature(TemperatureSensor.TemperatureUnit.CELSIUS, unit, sensorValue).toFloat())
    }
}

@BindingAdapter("setImageButtonDrawable")
internal fun ImageButton?.setImageButtonDrawable(drawable: Drawable?) {
    // A null receiver makes this a no-op.
    this?.setImageDrawable(drawable)
}

@BindingAdapter("setImageViewDrawable")
internal fun ImageView?.setImageViewDrawable(drawable: Drawable?) {
    this?.setImageDrawable(drawable)
}

@BindingAdapter("setFabDrawable")
internal fun FloatingActionButton?.setFabDrawable(drawable: Drawable?) {
    this?.setImageDrawable(drawable)
}

@BindingAdapter("addTextWatcher")
internal fun EditText.addTextWatcher(textWatcher: TextWatcher?) {
    addTextChangedListener(textWatcher)
}

@BindingAdapter("checkedChangeListener")
internal fun ToggleCustomView.setCheckedChangeListener(checkedAttrChanged: InverseBindingListener) {

    // Each toggle tells data binding that isMuteMode changed, and binding then reads the new value
    // back through getToggleChecked.
    addOnToggleListener(object : OnToggleListener {
        override fun onToggle() {
            checkedAttrChanged.onChange()
        }

    })
}

@InverseBindingAdapter(attribute = "isMuteMode", event = "checkedChangeListener")
internal fun ToggleCustomView.getToggleChecked(): Boolean? {
    // Inverse half of the isMuteMode two-way binding, paired with the checkedChangeListener event.
    return checked
}

@BindingAdapter("ViewPagerAdapter")
internal fun bindTabLayout(
        view: ViewPager2,
        adapter: InviteCodePagerAdapter,
        currentItem: Int,
        tabLayout: TabLayout) {
    // The adapter must be set before attach(), because TabLayoutMediator needs the ViewPager2 to
    // have an adapter when it attaches.
    view.adapter = adapter
    // Passing true makes the jump to currentItem scroll smoothly.
    view.setCurrentItem(currentItem, true)

    // Tab labels come from the adapter's page titles, so tab count and titles follow the adapter.
    // Each call creates and attaches a new mediator.
    TabLayoutMediator(tabLayout, view) { tab: TabLayout.Tab, position: Int ->
        tab.setText(adapter.getPageTitle(position))
    }.attach()
}


@BindingAdapter("DeviceViewPagerAdapter")
internal fun bindTabLayoutWithDeviceAdapter(
        view: ViewPager2,
        adapter: ScanOrManualPagerAdapter,
        currentItem: Int,
        tabLayout: TabLayout) {
    // The adapter is set first for the same reason as in bindTabLayout: attach() needs it.
    view.adapter = adapter
    view.setCurrentItem(currentItem, true)

    TabLayoutMediator(tabLayout, view) { tab: TabLayout.Tab, position: Int ->
        tab.setText(adapter.getPageTitle(position))
    }.attach()
}

@BindingAdapter("adapter","layoutManager")
internal fun RecyclerView.setRecyclerLayout(
        adapter: RecyclerView.Adapter<*>,
        manager: RecyclerView.LayoutManager) {
    // The layout manager is assigned before the adapter.
    this.layoutManager = manager
    this.adapter = adapter
}

@BindingAdapter("deviceSharingList", "deviceSharingType")
internal fun RecyclerView.submitInvitationGroups(
        deviceSharingListItems: ObservableArrayList<InvitationGroupViewModel>,
        deviceSharingType: DeviceSharingType,
) {
    (this.adapter as? DeviceSharingAdapter)?.let {
        it.submitList(deviceSharingListItems)
        it.type = deviceSharingType
        // Forces every row to rebind, so a change to type shows even when the submitted list is
        // unchanged.
        it.notifyDataSetChanged()
    }
}

@BindingAdapter("invitationList", "deviceSharingType", "compactMode")
internal fun RecyclerView.submitInvitations(
        deviceSharingListItems: ObservableArrayList<Invitation>,
        deviceSharingType: DeviceSharingType,
        compactMode: Boolean,
) {
    (this.adapter as? InvitationAdapter)?.let {
        it.submitList(deviceSharingListItems)
        it.sharingType = deviceSharingType
        it.compactMode = compactMode
        // A full rebind makes sharingType and compactMode take effect on rows already on screen.
        it.notifyDataSetChanged()
    }
}

@BindingAdapter("presetTagList")
internal fun RecyclerView.submitPresetTags(presetTagList: ArrayList<PresetTagTypeItem>) {
    (this.adapter as? PersonalizedIconAdapter)?.let {
        // The adapter's own list is refilled in place, so it ends up matching presetTagList
        // without holding a reference to it.
        it.presetTagItems.run {
            clear()
            addAll(presetTagList)
        }
        it.notifyDataSetChanged()
    }
}

@BindingAdapter("presetTagTypeList")
internal fun RecyclerView.submitPresetTagTypes(presetTagList: ArrayList<PresetTagTypeItem>) {
    (this.adapter as? PresetTagTypeAdapter)?.let {
        it.items.run {
            clear()
            addAll(presetTagList)
        }
        it.notifyDataSetChanged()
    }
}

@BindingAdapter("safeZoneList","geofencingEnabled","viewModel")
internal fun RecyclerView.submitSafeZones(
        safeZoneList: ObservableArrayList<GeofenceResponse>,
        geofencingEnabled: Boolean,
        viewModel: GeofenceViewModel,
) {
    // dataType values are the view types understood by SafeZoneAdapter
    val list = arrayListOf<SafeZoneItem>()
    // Rows are built as a header and state sequence with item-less markers. Example: things exist,
    // geofences are loaded, geofencing is enabled, two zones (one mine, one another user's) and
    // the user is primary. That gives types 2, 3, 4 (mine), 5, 6, 7 (other).
    val hasThings = viewModel.hasThings()
    // With no things only the type 1 row starts the list.
    if (!hasThings) {
        list.add(SafeZoneItem(item = null, type = 1))
    } else if (!viewModel.hasGeofences.get() || !viewModel.hasLoadedGeofences.get()) {
        // Type 8 is chosen when geofences are absent or not yet loaded.
        list.add(SafeZoneItem(item = null, type = 8))
    } else {
        if (safeZoneList.isEmpty()) {
            // Type 9 marks an empty zone list, and type 2 precedes a non-empty one.
            list.add(SafeZoneItem(item = null, type = 9))
        } else {
            list.add(SafeZoneItem(item = null, type = 2))
        }

        if (geofencingEnabled) {
            list.add(SafeZoneItem(item = null, type = 3))
        }
        // safe zones owned by the current user
        safeZoneList.forEach {
            // If user details or profile are null the compared id is null, so zones owned by a
            // user fall into the other-owners section.
            if (it.ownerId == viewModel.getUserDetails()?.userProfile?.userId) {
                list.add(SafeZoneItem(item = it, type = 4))
            }
        }
        list.add(SafeZoneItem(item = null, type = 5))
    }
    // Runs independently of the branch above, so the other-owners section can follow a type 1 row
    // as well.
    if (viewModel.getIsPrimaryUserGeofence().get() && viewModel.hasLoadedGeofences.get() && viewModel.hasGeofences.get()) {
        list.add(SafeZoneItem(item = null, type = 6))
        // safe zones owned by other users
        safeZoneList.forEach {
            if (it.ownerId != viewModel.getUserDetails()?.userProfile?.userId) {
                list.add(SafeZoneItem(item = it, type = 7))
            }
        }
    }
    (this.adapter as? SafeZoneAdapter)?.submitList(list)
}

@BindingAdapter("selectedDevicesList","getDeviceId")
internal fun RecyclerView.submitSelectedDevices(list: List<TagDeviceDetail>?, selectedDevice: List<String>) {
    // Removing the item animator disables change animations when selection flags are re-submitted.
    this.itemAnimator = null
    (this.adapter as? SelectedTagsAdapter)?.apply {
        // Each device is paired with whether its deviceId is in selectedDevice. A null list
        // submits null.
        val submitList = list?.map { SelectedTagsAdapter.SelectedTagsListData(it, selectedDevice.contains(it.deviceId)) }
        submitList(submitList)
    }
}

@SuppressLint("NotifyDataSetChanged")
@BindingAdapter("expanded","drawerItems")
internal fun RecyclerView.submitTrackersWithMotion(
        expanded: Boolean,
        items: List<TagWithMotion>?
) {
    (this.adapter as? DrawerTagAdapter)?.run {
        items?.let {
            // expandedState is updated only when items is non-null.
            expandedState.set(expanded)
            val itemList = items.map { DrawerTagAdapter.DrawerItem.Tracker(it) }
            // partition puts trackers whose isSharedTrackerValue is true in the first list,
            // myTrackerList, and the rest in sharedList.
            val (myTrackerList, sharedList) = itemList.partition {
                (it.tag.tagData.isSharedTrackerValue)
            }
            // So the my_tracker header goes above the non-shared trackers, which come first in the
            // final list. Headers are added only when both groups are non-empty.
            val sharedTrackerList = if (sharedList.isNotEmpty() && myTrackerList.isNotEmpty())
                listOf(DrawerTagAdapter.DrawerItem.Header(R.string.my_tracker)) + sortBySosTime(sharedList)
            else sortBySosTime(sharedList)

            val finalMyTrackerList = if (sharedList.isNotEmpty() && myTrackerList.isNotEmpty())
                // The share_with_me header goes above the trackers with isSharedTrackerValue true,
                // each group sorted by SOS time.
                listOf(DrawerTagAdapter.DrawerItem.Header(R.string.share_with_me)) + sortBySosTime(myTrackerList)
            else sortBySosTime(myTrackerList)
            submitList(
                    sharedTrackerList + finalMyTrackerList
            )
        }
    }
}

@BindingAdapter("trackerListForProfile")
internal fun RecyclerView.submitTrackers(trackerList: ObservableArrayList<TagDeviceDetail>) {
    (this.adapter as? IncompleteProfileAdapter)?.let {
        it.items.run {
            clear()
            addAll(trackerList)
        }
        it.notifyDataSetChanged()
    }
}

internal fun View.getDrawableId(imageName: String?): Int? {
    // Resolves a drawable resource by name in the app package. A null name gives null, and a name
    // with no matching resource gives 0 from getIdentifier.
    return imageName?.let { resources.getIdentifier(it, "drawable", this.context.packageName) }
}

@SuppressLint("UseCompatLoadingForDrawables")
private fun ImageView.getSosIconResId(trackerType: Boolean?, offline: Boolean?): Int? {
    // Alpha changes only when trackerType is non-null: 0.5 when offline is true, and 1.0
    // otherwise, including a null offline.
    trackerType?.apply {
        if (offline == true) {
            this@getSosIconResId.alpha = 0.5f
        } else {
            this@getSosIconResId.alpha = 1.0f
        }
    }
    // true selects the square SOS icon, false the circle, and null returns null.
    return trackerType?.let {
        if (it)
            R.drawable.ic_sos_square
        else
            R.drawable.ic_sos_circle
    }
}

@BindingAdapter("loadImageUrl", "loadImageUrlRounded", requireAll = false)
internal fun ImageView.loadImageUrl(imageName: String?, withBorder: Boolean) {
    // requireAll = false lets the rounded attribute be omitted, in which case withBorder gets the
    // default false.
    val color = this.context.getColor(R.color.brandMagenta)
    if (withBorder) {
        // The bordered path loads a bitmap, circle-crops it, then draws a brandMagenta border with
        // CircleBorderTransform.
        Glide.with(this).asBitmap()
                .load(this.getDrawableId(imageName))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(CircleCrop(), CircleBorderTransform(5f, 5f, color))
                .into(this)
    } else {
        // The plain path only circle-crops the drawable.
        Glide.with(this).load(this.getDrawableId(imageName))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.circleCropTransform())
                .into(this)
    }

}

@BindingAdapter("loadPresetTagImage", "loadPresetTagImageRounded", requireAll = false)
internal fun ImageView.loadPresetTagImage(presetTagTypeItem: PresetTagTypeItem, withBorder: Boolean) {
    val color = this.context.getColor(R.color.brandMagenta)
    // Same choice as loadImageUrl, but the image comes from loadAvatarIcon and the border
    // transform gets 0f as its second argument.
    if (withBorder) {
        Glide.with(this).asBitmap()
                .loadAvatarIcon(presetTagTypeItem, this.context)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(CircleCrop(), CircleBorderTransform(5f, 0f, color))
                .into(this)
    } else {
        Glide.with(this).loadAvatarDrawable(presetTagTypeItem, this.context)
                .apply(RequestOptions.circleCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(this)
    }

}

@BindingAdapter("batteryOverHeat")
internal fun ImageView.updateBatteryOverheatIcon(trackerItem: TagDeviceDetail) {
    // These three offline reasons show the overheat icon. Any other view bound to this attribute,
    // including the battery level icon, is hidden.
    if (trackerItem.offlineReason == OfflineReason.MANUAL
            || trackerItem.offlineReason == OfflineReason.NO_COMMUNICATION
            || trackerItem.offlineReason == OfflineReason.THERMAL) {
        if (this.id == R.id.drawer_battery_overheat_icon){
            visibility = View.VISIBLE
            // The overheat icon view receives the battery icon drawable through updateBatteryIcon.
            trackerItem.updateBatteryIcon(this)
        } else {
            if (this.id == R.id.drawer_battery_level_icon)
                visibility = View.GONE
            else
                visibility = View.GONE
        }
    } else {
        // During onboarding or failed onboarding both icons keep their current visibility and
        // image.
        when (trackerItem.lastLocation) {
            is LocationDisplay.Onboarding,
            is LocationDisplay.OnboardingFailed -> {
            }
            else -> {
                // Otherwise the overheat icon is hidden and the other view gets its battery icon.
                // Its visibility is not changed here.
                if (this.id == R.id.drawer_battery_overheat_icon) {
                    visibility = View.GONE
                } else {
                    trackerItem.updateBatteryIcon(this)
                }
            }
        }
    }
}
