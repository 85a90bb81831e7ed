/*
 * Backs a tag settings screen. It keeps an editable preset (presetTagType) next to the tag's
 * TagDeviceDetail, exposes observable fields for data binding, and reports user actions as integer
 * codes on eventLiveData. Editing goes through the name TextWatcher, the type and battery profile
 * setters, and applyBatteryProfile, which refreshes the tracking mode and battery life labels.
 * Saving runs save(), then an optional deleteThing or uploadThingFile call, then finishSave() to
 * copy the preset and location rate into the detail, and finally updateTag() to send an
 * UpdateTracker. Every repository subscription is held in one CompositeDisposable that onCleared()
 * clears, and each failure handler resets isSaving and savingEvent.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.GeofenceRepository
import app.data.TrackerRepository
import app.data.UserRepository
import app.geo.CodeUtils
import app.geo.SingleLiveEvent
import app.prefs.TrackerPrefs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.Status
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.update.UpdateTracker
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.model.TagDeviceDetail
import extensions.hasErrorCode11
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import javax.inject.Inject
import logging.Logger

/**
 * Dependencies come by constructor injection. The Application is passed to AndroidViewModel and is
 * also used for every string resource lookup here, so type keys are compared against resource
 * strings rather than fixed text, except in isOtherType and applyLocationRateType.
 */
class TagSettingsViewModel @Inject constructor(
    private val application: Application,
    private val thingRepository: TrackerRepository,
    private val geofenceRepository: GeofenceRepository,
    private val userRepository: UserRepository,
    private val preferenceUtil: TrackerPrefs
) : AndroidViewModel(application) {

    /**
     * Carries the screen's action codes as integers; each public action method below posts one
     * fixed code here.
     */
    private val eventLiveData = SingleLiveEvent<Int>()

    private val nameField = ObservableField<String>()
    private val typeLabel = ObservableField<String>()
    val tagDeviceDetail = ObservableField<TagDeviceDetail>()
    private val tagDeviceDetailLiveData = ObservableField<TagDeviceDetail>()
    private val isLoadingFlag = ObservableBoolean(false)
    private val isEditMode = ObservableBoolean(false)
    /**
     * Working copy of the tag's name, type, image and performance level. finishSave reads from it,
     * so edits must land here before onSaveClicked.
     */
    private var presetTagType: PresetTagTypeItem? = null
    private var tagTypeLabel: String? = null
    /**
     * Selected battery profile position: 0 to 4 select a custom location rate and 5 selects the
     * predefined profile. It is null only when set so, or when derived from a CUSTOM profile with
     * no rate value.
     */
    private var batteryProfileIndex: Int? = 0
    private var isReady = ObservableBoolean(false)
    private val compositeDisposable = CompositeDisposable()
    /**
     * These defaults match profile 5 for a non-luggage tag: the automatic tracking mode and "3.5"
     * battery life, the same text applyBatteryProfile(5) sets.
     */
    private val trackingModeLabel =
        ObservableField<String>(application.getString(R.string.tracking_mode_automatic, application.getString(R.string.automatic)))
    private val batteryLifeLabel = ObservableField<String>(application.getString(R.string.estimated_battery_life, "3.5"))
    /**
     * Both flags start false. They decide between the stored and the default battery profile in
     * loadPresetTagType and initBatteryProfile.
     */
    private val hasGeofenceLiveData = MutableLiveData(false)
    private val hasGeofenceLiveDataCopy = MutableLiveData(false)
    val navigationEvent = SingleLiveEvent<Int>()
    private val isSaving = ObservableBoolean(false)
    private val savingEvent = SingleLiveEvent<Boolean>()

    /**
     * Replaced from the repository cache on every getActiveGeofenceCount() call.
     */
    private var geofenceResponses: ArrayList<GeofenceResponse> = arrayListOf()
    private val isLoadingState = ObservableBoolean(false)
    private val isProcessing = ObservableBoolean(false)
    private val isNameErrorVisible = ObservableBoolean(false)
    private val nameErrorMessage = ObservableField<String>()

    private val isPreferenceEnabled = ObservableBoolean(false)

    private val trackingModeTitle = ObservableField<String>()

    private val isTypeEditable = ObservableBoolean(false)

    private val dialogEvent = MutableLiveData<String>()

    private val isLocationEnabled = ObservableBoolean(true)

    /**
     * Raises the saving flags first, then picks a route. In edit mode, a preset without an image
     * URL goes through removeTag, a non-http image skips the upload, and an http image goes to
     * updateTagTypeOrFinish. Outside edit mode, updateTagTypeOrFinish is always used. Each
     * successful route reaches finishSave, directly or from a success callback.
     */
    private fun save() {
        isSaving.set(true)
        savingEvent.setValue(true)
        if (isEditMode.get()) {
            when {
                hasNoIcon() -> {
                    removeTag()
                }
                !isNotRemoteIcon() -> {
                    finishSave()
                }
                else -> {
                    updateTagTypeOrFinish()
                }
            }
        } else {
            updateTagTypeOrFinish()
        }
    }

    private fun hasNoIcon(): Boolean {
        // True when there is no preset or the preset has no image URL.
        return presetTagType?.imageUrl == null
    }

    private fun isNotRemoteIcon() : Boolean {
        // Also true when the preset or its URL is null. A URL starting with "https" gives false,
        // because it starts with "http".
        return presetTagType?.imageUrl?.startsWith("http") != true
    }

    /**
     * Uploads only when both the tag id and the preset image URL are present; the non-null
     * assertions below rely on that check. Otherwise saving goes straight to finishSave.
     */
    private fun updateTagTypeOrFinish(){
        if (!(tagDeviceDetail.get()?.id == null || presetTagType?.imageUrl == null)) {
            updateTagType(tagDeviceDetail.get()?.id!!, presetTagType?.imageUrl!!)
        } else {
            finishSave()
        }
    }

    /**
     * Deletes the thing by its id, and on success still runs finishSave and its update request.
     * With no id, no request is made.
     */
    private fun removeTag() {
        tagDeviceDetail.get()?.id?.let {
            // Callbacks go through companion functions that take this view model explicitly.
            val disposable = thingRepository.deleteThing(it).subscribe({
                onRemoveSuccess(
                    this
                )
            }, {
                onRemoveError(
                    this,
                    it
                )
            })
            compositeDisposable.add(disposable)
        }
    }


    /**
     * Copies the preset type into the detail first, then builds the request from the detail, so
     * finishSave must have filled the name, avatar and rate fields before this runs. The quick
     * tracking flag comes from isLocationEnabled, not from the detail. Without a detail, it
     * returns without a request.
     */
    private fun updateTag() {
        if (tagDeviceDetail.get() != null) {
            tagDeviceDetail.get()?.type = presetTagType?.type
        }
        Logger.d("###  Update Tag" + isLocationEnabled.get())
        val detail = tagDeviceDetail.get() ?: return
        val tracker = UpdateTracker(
            thingId = detail.id, trackerType = Tracker.Type.TAG,
            thingTypeDisplayName = detail.type,
            name = detail.name,
            locationRateValueInSeconds = detail.locationRateValueInSeconds,
            locationRateType = detail.locationRateType,
            locationRateProfile = detail.locationRateProfile,
            localAvatarImageName = detail.localAvatarImageName,
            quickTrackingModeEnabled = isLocationEnabled.get()
        )
        // The companion's success and error handlers reset the saving flags and post the result
        // code.
        val disposable = thingRepository.updateTracker(tracker)
            .subscribe(
                { onUpdateSuccess(this, it) }, { onUpdateError(
                    this,
                    it
                ) }
            )

        disposable?.let { compositeDisposable.add(it) }
    }

    /**
     * Stores the message and posts code 18 on eventLiveData.
     */
    private fun setNameErrorMessage(message: String) {
        nameErrorMessage.set(message)
        eventLiveData.setValue(18)
    }


    /**
     * Counts cached geofences that are ACTIVE and list this tag's deviceId. It reads the
     * repository cache and makes no request. For example, three cached geofences holding the id,
     * one of them inactive, give 2.
     */
    fun getActiveGeofenceCount(): Int {
        var count = 0

        geofenceResponses = geofenceRepository.cachedGeofences
        geofenceResponses.forEach { geofenceResponse ->

            val deviceIds = geofenceResponse.deviceIds
            if (deviceIds.contains(tagDeviceDetail.get()?.deviceId) && geofenceResponse.status == Status.ACTIVE) {
                count++
            }
        }

        return count
    }


    fun getNameField(): ObservableField<String> = nameField

    fun getPresetTagType(): PresetTagTypeItem? = presetTagType

    fun getBatteryLifeLabel(): ObservableField<String> = batteryLifeLabel

    fun getTrackingModeLabel(): ObservableField<String> = trackingModeLabel

    fun getTrackingModeTitle(): ObservableField<String> = trackingModeTitle

    fun getIsReady(): ObservableBoolean = isLoadingFlag

    fun getIsEditReady(): ObservableBoolean = isReady

    fun getTagDeviceDetailLiveData(): ObservableField<TagDeviceDetail> = tagDeviceDetail

    fun getTypeLabel(): ObservableField<String> = typeLabel

    fun getUserRepository(): UserRepository = userRepository

    fun getIsLoadingState(): ObservableBoolean = isLoadingState

    fun getIsEditMode(): ObservableBoolean = isEditMode

    fun getIsSaving(): ObservableBoolean = isSaving

    /**
     * Compares with the literal "Other", while onTypeSelected compares with the key_type_other
     * resource string.
     */
    fun isOtherType(): Boolean {
        return presetTagType?.type == "Other"
    }

    fun getIsTypeEditable(): ObservableBoolean = isTypeEditable

    fun getHasGeofenceLiveData(): MutableLiveData<Boolean> = hasGeofenceLiveData

    fun getHasGeofenceLiveDataCopy(): MutableLiveData<Boolean> = hasGeofenceLiveDataCopy

    fun getIsProcessing(): ObservableBoolean = isProcessing

    fun onNavigateBack() {
        eventLiveData.setValue(10)
    }

    /**
     * Position 1 is refused with code 2 unless the preset type is the Other key; for Other,
     * position 1 falls through the when and posts nothing. Positions 2 to 5 post 4, 6, 13 and 14,
     * and any other position is ignored.
     */
    fun onTypeSelected(position: Int) {
        if (position == 1 && presetTagType?.type != application.getString(R.string.key_type_other)) {
            eventLiveData.setValue(2)
            return
        }
        when (position) {
            2 -> {
                eventLiveData.setValue(4)
            }
            3 -> {
                eventLiveData.setValue(6)
            }
            4 -> {
                eventLiveData.setValue(13)
            }
            5 -> {
                eventLiveData.setValue(14)
            }
        }
    }

    fun onOpenDialog() = eventLiveData.setValue(5)

    fun onShowError() = eventLiveData.setValue(17)

    fun onDelete() = eventLiveData.setValue(3)


    /**
     * Maps a stored non-luggage rate back to a profile position, mirroring the non-luggage column
     * of getDurationForPosition. A rate of 720 minutes gives 1, 60 gives 2, 10 gives 3 and 2 gives
     * 4. Anything else, including 1440, gives 0.
     */
    private fun durationToIndex(duration: Long): Int {
        return when (CodeUtils.toMinutes(duration).toInt()) {
            10 -> 3
            60 -> 2
            720 -> 1
            2 -> 4
            else -> 0
        }
    }

    /**
     * Updates both labels for a profile position: 0 to 4 show the custom tracking mode, and 5
     * shows the automatic one. Battery life depends on the position and on whether the detail's
     * type matches the luggage key, ignoring case. For example, position 3 shows "5" for luggage
     * and "4" otherwise. Positions outside 0 to 5 leave both labels unchanged.
     */
    fun applyBatteryProfile(index: Int) {
        val luggage = (tagDeviceDetail.get()?.type.equals(
            application.getString(R.string.key_type_luggage),
            true
        ))
        when (index) {
            0 -> {
                trackingModeLabel.set(
                    application.getString(
                        R.string.tracking_mode_automatic,
                        application.getString(R.string.custom)
                    ))
                batteryLifeLabel.set(application.getString(R.string.estimated_battery_life, "6.5"))
            }
            1 -> {
                trackingModeLabel.set(
                    application.getString(
                        R.string.tracking_mode_automatic,
                        application.getString(R.string.custom)
                    ))
                batteryLifeLabel.set(application.getString(R.string.estimated_battery_life, "5.5"))
            }
            2 -> {
                trackingModeLabel.set(
                    application.getString(
                        R.string.tracking_mode_automatic,
                        application.getString(R.string.custom)
                    ))
                if (luggage) {
                    batteryLifeLabel.set(application.getString(R.string.estimated_battery_life, "5"))
                } else {
                    batteryLifeLabel.set(application.getString(R.string.estimated_battery_life, "4.5"))
                }
            }
            3 -> {
                trackingModeLabel.set(
                    application.getString(
                        R.string.tracking_mode_automatic,
                        application.getString(R.string.custom)
                    ))
                if (luggage) {
                    batteryLifeLabel.set(application.getString(R.string.estimated_battery_life, "5"))
                } else {
                    batteryLifeLabel.set(application.getString(R.string.estimated_battery_life, "4"))
                }
            }
            4 -> {
                trackingModeLabel.set(
                    application.getString(
                        R.string.tracking_mode_automatic,
                        application.getString(R.string.custom)
                    ))
                if (luggage) {
                    batteryLifeLabel.set(application.getString(R.string.estimated_battery_life, "4.5"))
                } else {
                    batteryLifeLabel.set(application.getString(R.string.estimated_battery_life, "3.5"))
                }
            }
            5 -> {
                trackingModeLabel.set(
                    application.getString(
                        R.string.tracking_mode_automatic,
                        application.getString(R.string.automatic)
                    ))
                if (luggage) {
                    batteryLifeLabel.set(application.getString(R.string.estimated_battery_life, "5"))
                } else {
                    batteryLifeLabel.set(application.getString(R.string.estimated_battery_life, "3.5"))
                }
            }
        }
    }

    /**
     * Copies the preset name into the bound name field; does nothing without a preset.
     */
    fun updateNameField() {
        presetTagType?.apply {
            nameField.set(name)
        }
    }

    /**
     * Builds the preset from a loaded detail and derives the profile position. A CUSTOM rate with
     * hasGeofenceLiveData false is mapped back through the luggage or the standard table; anything
     * else gives 5. The luggage check uses the type already held in tagDeviceDetail, not item's. A
     * CUSTOM profile with no rate value yields null. For example, a luggage tag whose rate
     * converts to 240 minutes gets position 3.
     */
    fun loadPresetTagType(item: TagDeviceDetail) {
        val indexValue = if (item.locationRateProfile == Tracker.LocationRateProfile.CUSTOM && hasGeofenceLiveData.value == false) {

                item.locationRateValueInSeconds?.toLong()?.let {
                    if (tagDeviceDetail.get()?.type == application.getString(R.string.key_type_luggage)) {
                        luggageDurationToIndex(it)
                    } else {
                        durationToIndex(it)
                    }
                }

        } else {
            5
        }
        batteryProfileIndex = indexValue
        // The position is stored as the preset's performance level, which initBatteryProfile and
        // loadBatteryProfile read back.
        presetTagType = PresetTagTypeItem(
            item.localAvatarImageName,
            item.name,
            item.type,
            item.imageUrl,
            item.locationRateProfile,
            batteryProfileIndex?.toLong())
    }

    /**
     * Sets the displayed type for the preset. The truck, car, scooter, van and motorcycle keys
     * collapse into the motor vehicle key, and the preset's own type is rewritten to it, so later
     * saves send that type. Other known keys show themselves, and an unknown type is shown
     * unchanged.
     */
    fun updateTypeLabel() {
        presetTagType?.apply {
            when (type) {
                application.getString(R.string.key_type_truck),
                application.getString(R.string.key_type_car),
                application.getString(R.string.key_type_scooter),
                application.getString(R.string.key_type_van),
                application.getString(R.string.key_type_motor_cycle) -> {
                    presetTagType?.type = application.getString(R.string.key_type_motor_vehicle)
                    typeLabel.set(application.getString(R.string.key_type_motor_vehicle))
                }
                application.getString(R.string.key_type_backpack) -> {
                    typeLabel.set(application.getString(R.string.key_type_backpack))
                }
                application.getString(R.string.key_type_bicycle) -> {
                    typeLabel.set(application.getString(R.string.key_type_bicycle))
                }
                application.getString(R.string.key_type_work_bag) -> {
                    typeLabel.set(application.getString(R.string.key_type_work_bag))
                }
                application.getString(R.string.key_type_lunch_box) -> {
                    typeLabel.set(application.getString(R.string.key_type_lunch_box))
                }
                application.getString(R.string.key_type_gym_bag) -> {
                    typeLabel.set(application.getString(R.string.key_type_gym_bag))
                }
                application.getString(R.string.key_type_luggage) -> {
                    typeLabel.set(application.getString(R.string.key_type_luggage))
                }

                application.getString(R.string.key_type_pet) -> {
                    typeLabel.set(application.getString(R.string.key_type_pet))
                }
                application.getString(R.string.key_type_other) -> {
                    typeLabel.set(application.getString(R.string.key_type_other))
                }

                else -> {
                    typeLabel.set(type)
                }
            }
        }
    }

    fun getTagTypeLabel(): String? = tagTypeLabel

    fun setTagTypeLabel(label: String?) {
        this.tagTypeLabel = label
    }

    fun getSavingEvent(): SingleLiveEvent<Boolean> = savingEvent

    fun onEditClicked() {
        eventLiveData.setValue(9)
    }

    fun getNameErrorMessage(): ObservableField<String> = nameErrorMessage

    fun getIsNameErrorVisibleField(): ObservableBoolean = isNameErrorVisible

    /**
     * Runs only with a preset. In edit mode, unless the geofence flag is true while its copy is
     * false, the preset's stored performance level is applied as it is; a missing level leaves the
     * index null and the labels untouched. Otherwise loadBatteryProfile falls back to position 5
     * when no level is stored. Either way, code 15 is then posted on navigationEvent.
     */
    fun initBatteryProfile() {
        presetTagType?.let {
            if (isEditMode.get() && (hasGeofenceLiveData.value != true || hasGeofenceLiveDataCopy.value != false)) {
                batteryProfileIndex = presetTagType?.performanceLevel?.toInt()
                presetTagType?.performanceLevel?.let {
                    applyBatteryProfile(it.toInt())
                }
            } else {
                loadBatteryProfile()
            }

            navigationEvent.setValue(15)
        }
    }

    /**
     * Returns a new watcher on each call; only afterTextChanged does any work.
     */
    fun getNameTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The comparison must happen before the preset name is overwritten below. Code 12
                // is posted only for an existing tag whose text differs from the stored name, so
                // setting the same text again posts nothing.
                if (!(tagDeviceDetail.get() == null || presetTagType?.name == s.toString())) {
                    eventLiveData.setValue(12)
                }
                presetTagType?.name = s.toString()
                // More than 50 characters or an empty text sets an error message, while text of 1
                // to 50 characters hides the error. The name is stored in the preset and the field
                // even when invalid.
                if (s.length > 50) {
                    setNameErrorMessage(application.getString(R.string.device_name_limit_error_message))
                } else if (s.length <= 0) {
                    setNameErrorMessage(application.getString(R.string.device_name_empty_message))
                } else {
                    isNameErrorVisible.set(false)
                }
                nameField.set(s.toString())
            }

        }
    }

    fun getIsPreferenceEnabled(): ObservableBoolean = isPreferenceEnabled

    fun setBatteryProfileIndex(index: Int?) {
        batteryProfileIndex = index
    }

    fun getEventLiveData(): SingleLiveEvent<Int> = eventLiveData

    /**
     * Set by the caller; chooses code 8 when true and code 7 when false in onUpdateTypeClicked.
     */
    private var isCustomTrackingMode = false
    fun setCustomTrackingMode(isCustom: Boolean) {
        isCustomTrackingMode = isCustom
    }

    fun onUpdateTypeClicked() {
        if (isCustomTrackingMode) {
            eventLiveData.setValue(8)
        } else {
            eventLiveData.setValue(7)
        }
    }

    fun getBatteryProfileIndex(): Int? = batteryProfileIndex

    fun setPresetTagType(item: PresetTagTypeItem?){
        presetTagType = item
    }

    /**
     * True until the quick tour is marked as viewed in the preferences.
     */
    fun isPreferenceDisabled(): Boolean {
        return !preferenceUtil.isQuickTourViewed
    }

    /**
     * finishSave reads the name from the preset, so the bound field is copied into it before
     * saving.
     */
    fun onSaveClicked() {
        presetTagType?.name = nameField.get()
        save()
    }

    fun getDialogEvent(): MutableLiveData<String> = dialogEvent

    fun getIsLocationEnabled(): ObservableBoolean = isLocationEnabled

    fun getTagDeviceDetailField(): ObservableField<TagDeviceDetail> = tagDeviceDetailLiveData

    /**
     * Uploads the file at imageUrl for the thing. Success continues to finishSave; failure resets
     * the saving flags.
     */
    private fun updateTagType(id: String, imageUrl: String) {
        val disposable = thingRepository.uploadThingFile(id, imageUrl).subscribe({ onTypeUpdateSuccess(this) }, {
            onTypeUpdateError(
                this,
                it
            )
        })
        compositeDisposable.add(disposable)
    }

    /**
     * Copies the preset's name, avatar and profile position into the detail, then sets the
     * location rate. Position 5 gives the PREDEFINED profile with 240 minutes for luggage or 2
     * minutes otherwise. Any other position gives CUSTOM with the time from
     * getDurationForPosition; for example, position 2 for a non-luggage tag gives 60 minutes. A
     * null position leaves the rate value null. It ends by sending the update.
     */
    private fun finishSave() {
        tagDeviceDetail.get()?.name = presetTagType?.name
        tagDeviceDetail.get()?.localAvatarImageName = presetTagType?.localAvatarImageName
        tagDeviceDetail.get()?.performanceLevel = batteryProfileIndex
        // A null position fails this check and takes the CUSTOM branch.
        if (batteryProfileIndex != null && batteryProfileIndex == 5) {
            tagDeviceDetail.get()?.locationRateProfile = Tracker.LocationRateProfile.PREDEFINED
            if (presetTagType?.type == application.getString(R.string.key_type_luggage)) {
                tagDeviceDetail.get()?.locationRateValueInSeconds =
                    CodeUtils.fromMinutes(4 * 60L)
            } else {
                tagDeviceDetail.get()?.locationRateValueInSeconds =
                    CodeUtils.fromMinutes(2L)
            }

            // Only the predefined branch sets a rate type; the custom branch keeps the detail's
            // existing rate type.
            applyLocationRateType()

        } else {
            tagDeviceDetail.get()?.locationRateProfile = Tracker.LocationRateProfile.CUSTOM
            tagDeviceDetail.get()?.locationRateValueInSeconds =
                batteryProfileIndex?.let { getDurationForPosition(it) }

        }
        updateTag()
    }

    /**
     * Maps the preset type literal to a rate type. Luggage, Backpack, Pet, Other and Bicycle rely
     * on the enum having constants named after the uppercased text; for example, "Pet" becomes
     * PET, and valueOf throws if no such constant exists. Any unlisted type, including a null one,
     * becomes OTHER, and the preset type and the detail avatar are reset to the Other values.
     */
    private fun applyLocationRateType() {
        when(presetTagType?.type){
            "Gym Bag" -> {
                tagDeviceDetail.get()?.locationRateType =
                    Tracker.LocationRateType.GYM_BAG
            }
            "Luggage",
            "Backpack",
            "Pet",
            "Other",
            "Bicycle" -> {
                tagDeviceDetail.get()?.locationRateType =
                    Tracker.LocationRateType.valueOf(presetTagType?.type?.uppercase()!!)
            }
            "Lunch Box" -> {
                tagDeviceDetail.get()?.locationRateType =
                    Tracker.LocationRateType.LUNCH_BOX
            }
            "Motor Vehicle" -> {
                tagDeviceDetail.get()?.locationRateType =
                    Tracker.LocationRateType.VEHICLE
            }
            "Work Bag" -> {
                tagDeviceDetail.get()?.locationRateType =
                    Tracker.LocationRateType.BRIEFCASE

            }
            else -> {
                tagDeviceDetail.get()?.locationRateType =
                    Tracker.LocationRateType.OTHER
                presetTagType?.type = "Other"
                tagDeviceDetail.get()?.localAvatarImageName = "ic_tag_type_other_small_icon"
            }
        }
    }

    /**
     * Gives the rate for a profile position as minutes passed to CodeUtils.fromMinutes. Luggage
     * uses 1440, 720, 480, 240 and 60 for positions 0 to 4, and other tags use 1440, 720, 60, 10
     * and 2. Position 5 and any unknown position fall back to 1440. The luggage check is an exact
     * match against the luggage key.
     */
    private fun getDurationForPosition(pos: Int): Long {
        val deviceIsLuggage = (tagDeviceDetail.get()?.type == application.getString(R.string.key_type_luggage))
        return when (pos) {
            0 -> CodeUtils.fromMinutes((
                    if (deviceIsLuggage) {
                        1440
                    } else {
                        1440
                    }).toLong())
            1 -> CodeUtils.fromMinutes((
                    if (deviceIsLuggage) {
                        720
                    } else {
                        12 * 60
                    }).toLong())
            2 -> CodeUtils.fromMinutes((
                    if (deviceIsLuggage) {
                        60 * 8
                    } else {
                        60
                    }).toLong())
            3 -> CodeUtils.fromMinutes((
                    if (deviceIsLuggage) {
                        60 * 4
                    } else {
                        10
                    }).toLong())
            4 -> CodeUtils.fromMinutes((
                    if (deviceIsLuggage) {
                        60
                    } else {
                        2
                    }).toLong())
            else -> CodeUtils.fromMinutes(1440)
        }
    }


    /**
     * Mirrors the luggage column of getDurationForPosition. Unlike durationToIndex, an unmatched
     * rate falls to 5, the predefined position.
     */
    private fun luggageDurationToIndex(duration: Long): Int {
        return when (CodeUtils.toMinutes(duration).toInt()) {
            1440 -> 0
            720 -> 1
            480 -> 2
            240 -> 3
            60 -> 4
            else -> 5
        }
    }

    /**
     * With no stored level, position 5 is applied and written back to the preset, so later reads
     * see it. Otherwise the stored level is applied; the non-null assertion holds because that
     * level was just read as non-null.
     */
    private fun loadBatteryProfile() {
        if (presetTagType?.performanceLevel == null) {
            batteryProfileIndex = 5
            batteryProfileIndex?.let { applyBatteryProfile(it) }
            presetTagType?.performanceLevel = batteryProfileIndex?.toLong()
        } else {
            batteryProfileIndex = presetTagType?.performanceLevel?.toInt()
            applyBatteryProfile(batteryProfileIndex!!)
        }
    }

    /**
     * The result handlers receive the view model as a parameter and reach its private state
     * directly.
     */
    companion object {
        /**
         * After deleting, the save still continues with finishSave and the tracker update.
         */
        private fun onRemoveSuccess(vm: TagSettingsViewModel) {
            vm.finishSave()
            Logger.log("success")
        }

        /**
         * Resets both saving flags, and posts code 16 only for errors where hasErrorCode11 holds.
         */
        private fun onRemoveError(vm: TagSettingsViewModel, error: Throwable) {
            vm.isSaving.set(false)
            vm.savingEvent.postValue(false)
            Logger.e(error)
            if (error.hasErrorCode11())
                vm.eventLiveData.setValue(16)
        }

        private fun onTypeUpdateSuccess(vm: TagSettingsViewModel) {
            vm.finishSave()
            Logger.d("success")

        }

        private fun onTypeUpdateError(vm: TagSettingsViewModel, error: Throwable) {
            vm.isSaving.set(false)
            vm.savingEvent.postValue(false)
            if (error.hasErrorCode11())
                vm.eventLiveData.setValue(16)
            Logger.e(error)
        }

        /**
         * In edit mode, the detail is refreshed and code 11 is posted; for a new tag, only code 1
         * is posted. The saving flags are cleared in both cases, after the code.
         */
        private fun onUpdateSuccess(vm: TagSettingsViewModel, tracker: Tracker) {
            Logger.d(tracker.toString())
            if (vm.isEditMode.get()) {
                val tag = vm.tagDeviceDetail.get()

                // The rate and the avatar come from the server response (a picked photo is
                // uploaded before the update, so its address, not the local file, is the avatar).
                // Name, type and tracking flag come from local state, and type uses the display
                // label.
                tag?.locationRateValueInSeconds = tracker.locationRateValueInSeconds
                tag?.name = vm.nameField.get()
                tag?.type = vm.typeLabel.get()
                tag?.avatarUrl = tracker.avatarUrl
                tag?.localAvatarImageName = vm.presetTagType?.localAvatarImageName
                tag?.isQuickTrackingModeEnabled = vm.isLocationEnabled.get()
                vm.eventLiveData.setValue(11)
            } else {
                vm.eventLiveData.setValue(1)
            }
            vm.isSaving.set(false)
            vm.savingEvent.postValue(false)
        }

        /**
         * Same reset as the other error handlers, but here code 16 is posted before savingEvent.
         */
        private fun onUpdateError(vm: TagSettingsViewModel, error: Throwable) {
            Logger.e(error)
            vm.isSaving.set(false)
            if (error.hasErrorCode11())
                vm.eventLiveData.setValue(16)
            vm.savingEvent.postValue(false)
        }
    }

    /** Unsaved edits on the device profile screen; Save is offered only while this is set. */
    val hasChanges = ObservableBoolean(false)
    val hasAlternateUser = ObservableBoolean(false)
    val alternateUserName = ObservableField<String>()
    val showIntervalWarning = ObservableBoolean(false)
    val isInfoVisible = ObservableBoolean(false)
    val isIconUpdated = MutableLiveData(false)
    val updatedIconName = MutableLiveData<String>()

    /** Local file of the photo taken or picked for the avatar. */
    var photoPath: String? = null

    fun clearPhotoPath() {
        photoPath = null
    }

    /** The user has not finished onboarding yet, so this profile is part of the first setup. */
    fun isInitialSetup(): Boolean = !preferenceUtil.isOnBoarded

    /** The preset's avatar is a remote (http) image rather than a local icon or photo file. */
    fun getIsRemoteIcon(): ObservableBoolean = ObservableBoolean(!isNotRemoteIcon())

    /**
     * Clearing disposes any pending delete, upload and update subscriptions, so their handlers do
     * not run on a cleared view model.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

}
