/*
 * Shows a tracker's profile. When it is reached from a settings screen, or with
 * isFromDeviceSetting, it also lets the user edit the avatar, type icon, photo, tracking interval
 * and sharing. onCreateView gets a fragment-scoped TagSettingsViewModel and a
 * LUFAdvanceSettingsViewModel shared through the device_profile_nav back-stack entry, seeds both
 * from the navigation arguments and registers the observers. The view model posts integer codes
 * that onNavigationEventChanged turns into navigation, permission requests, camera or gallery
 * intents, or menu refreshes. In edit mode the save menu follows hasChanges, so every change
 * re-runs onPrepareOptionsMenu. Camera and gallery photos both end as a file whose path is kept in
 * photoPath.
 */
package com.valsaro.syncuptag.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.instabug.apm.APM
import com.instabug.apm.model.ExecutionTrace
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.loadAvatarDrawable
import com.valsaro.syncuptag.util.extension.disposeOnDestroy
import com.valsaro.syncuptag.viewmodel.LUFAdvanceSettingsViewModel
import com.valsaro.syncuptag.viewmodel.TagSettingsViewModel
import app.databinding.FragmentDeviceProfileBinding
import logging.Logger
import nn.NetworkChecker
import outline.CustomOutlineProvider
import app.geo.DialogHolder
import app.geo.PermissionHelper
import app.geo.PhotoFileFactory
import app.geo.SnackbarHelper
import app.geo.SyncUpDialogItems
import java.io.BufferedOutputStream
import java.io.FileOutputStream

/**
 * Besides being a screen, the fragment is the sharing-action callback target for the layout, the
 * seek bar listener for the tracking interval, and the click listener for the toolbar cancel and
 * save views.
 */
class DeviceProfileFragment :
    BaseFragment(),
    SharingActionListener,
    SeekBar.OnSeekBarChangeListener,
    View.OnClickListener {

    /**
     * Kept only in edit mode, once onCreateOptionsMenu has run. While it is null, every
     * optionsMenu?.let refresh is skipped.
     */
    private var optionsMenu: Menu? = null
    private var saveMenuItem: MenuItem? = null
    /**
     * The save control inside the save item's action view. It is enabled and disabled alongside
     * saveMenuItem.
     */
    private var saveMenuView: TextView? = null
    private lateinit var mBinding: FragmentDeviceProfileBinding
    private lateinit var mViewModel: TagSettingsViewModel

    /**
     * Started in onCreateView and ended in onViewCreated, so it measures the time between the two.
     */
    private var screenTrace: ExecutionTrace? = null

    private val _navController: NavController by lazy {
        findNavController()
    }

    private val navArgs: DeviceProfileFragmentArgs by navArgs()

    /**
     * Scoped to the device_profile_nav graph entry rather than to this fragment, so other screens
     * in that graph see the same instance. The graph must be on the back stack when mVM is first
     * read.
     */
    private val mVM: LUFAdvanceSettingsViewModel by viewModels(
        ownerProducer = { _navController.getBackStackEntry(R.id.device_profile_nav) }
    )

    override fun getInstabugName(): String? {
        return "com.valsaro.syncuptag.fragment.DeviceProfileFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding inflation must come before everything below, because every later step reads or
        // writes mBinding.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_device_profile, container, false)
        setHasOptionsMenu(true)
        // Most of the calls below depend on mViewModel already being created.
        mViewModel = ViewModelProvider(this, viewModelFactory).get(TagSettingsViewModel::class.java)

        screenTrace = APM.startExecutionTrace("Device Profile Screen Loading")
        observeProfileError()
        // Runs before the margin, avatar and menu steps, because it decides edit mode and the
        // preset tag type that those steps read.
        initializeFromArguments()
        initIntervalWarning()
        observeAdjustedValue()
        observeNavigationEvent()
        fetchTagTypes()
        handleEditPhotoArgs()
        resetForm()
        onAvatarEditStarted()
        observeSaveEnabled()
        observeNavigationCommands()

        mBinding.saveButton.outlineProvider = CustomOutlineProvider()

        initAvatarImage()

        // Clears any loading flag left in the view model before the layout is bound to it.
        mViewModel.getIsLoadingState().set(false)
        mBinding.setViewModel(mViewModel)
        mBinding.setAdvanceSettingsViewModel(mVM)
        mBinding.setFragment(this)
        mBinding.setOnClick(this)

        return mBinding.root
    }

    private fun initAvatarImage() {
        loadAvatarImage()
    }

    /**
     * Loads avatar image using Glide
     */
    private fun loadAvatarImage() {
        // Nothing is loaded when there is no preset tag type, so imageOne keeps whatever it showed
        // before.
        val selectedTag = mViewModel.getPresetTagType()
        selectedTag?.let {
            val glide = Glide.with(this)
            glide.loadAvatarDrawable(
                it,
                requireContext()
            ).circleCrop().into(mBinding.imageOne)
        }
    }

    private fun handleEditPhotoArgs() {
        // Arguments that are present but lack the key also read as false and clear the photo path.
        // Null arguments give null, which is not false, so the path is kept.
        if (arguments?.getBoolean("KEY_FROM_EDIT_PHOTO_FRAGMENT") == false) {
            mViewModel.clearPhotoPath()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tag = mViewModel.tagDeviceDetail.get()
        // The screen name is taken from the tag detail that initializeFromArguments stored during
        // onCreateView.
        setScreenName(tag?.name)
        super.onViewCreated(view, savedInstanceState)
        // This is the last lifecycle step of loading, so the trace ends here.
        mainActivity?.setEnabledState(false)
        screenTrace?.end()
    }

    private fun observeProfileError() {
        mViewModel.getDialogEvent().observe(viewLifecycleOwner, Observer { message ->
            handleProfileError(message)
        })
    }

    /**
     * The value posted on the dialog event is used as the alternate user's name. Setting
     * hasAlternateUser makes onEditSharingClick open the edit-sharing screen instead of the
     * share-by-name screen.
     */
    private fun handleProfileError(message: String) {
        mViewModel.getIsPreferenceEnabled().set(true)
        mViewModel.hasAlternateUser.set(true)
        mViewModel.alternateUserName.set(message)
    }

    private fun fetchTagTypes() {
        mViewModel.updateTypeLabel()
    }

    private fun initIntervalWarning() {
        // The flag is read by onProgressChanged to decide whether an interval warning is shown.
        if (mViewModel.getActiveGeofenceCount() > 0) {
            mViewModel.getHasGeofenceLiveData().value = true
        } else {
            mViewModel.getHasGeofenceLiveData().value = false
        }
    }

    private fun initializeFromArguments() {
        // Coming from one of the settings screens shows the editable (advanced) profile
        if (_navController.previousBackStackEntry?.destination?.id == R.id.deviceSettingFragment || _navController.previousBackStackEntry?.destination?.id == R.id.deviceProfileFragment || _navController.previousBackStackEntry?.destination?.id == R.id.tagDetailsDialogFragment || _navController.previousBackStackEntry?.destination?.id == R.id.editTrackerSharingFragment || navArgs.isFromDeviceSetting) {
            // In the edit path the tag type is first loaded from the tag detail. If a
            // selectedDeviceProfile argument is also given, it then replaces that type.
            if (navArgs.selectedTagDetail != null) {
                mViewModel.tagDeviceDetail.set(navArgs.selectedTagDetail)
                mViewModel.getTagDeviceDetailField().set(navArgs.selectedTagDetail)
                // The starting value of hasChanges comes from the showAssignToLayout argument.
                mViewModel.hasChanges.set(navArgs.showAssignToLayout)
                mViewModel.tagDeviceDetail.get()?.let { mViewModel.loadPresetTagType(it) }
                if (mViewModel.tagDeviceDetail.get()?.alternateUser != null) {
                    mViewModel.getDialogEvent().setValue(mViewModel.tagDeviceDetail.get()?.alternateUser?.name)
                }
            }
            if (navArgs.selectedDeviceProfile != null) {
                mViewModel.setPresetTagType(navArgs.selectedDeviceProfile)
            }
            mViewModel.getIsEditMode().set(true)
            // Preferences start disabled in edit mode. They are enabled only once
            // onPrepareOptionsMenu finds unsaved changes.
            mViewModel.getIsPreferenceEnabled().set(false)

            mViewModel.isIconUpdated.setValue(false)

            // A selected device type wins over isFromEditPhoto. Both mark the form as changed, but
            // only a device type sets isIconUpdated and the new icon name.
            if (navArgs.isDeviceTypeSelected) {
                mViewModel.hasChanges.set(true)
                mViewModel.isIconUpdated.setValue(true)
                mViewModel.updatedIconName.setValue(navArgs.selectedDeviceType)
                // On first creation the options menu is not built yet, so this does nothing.
                // onPrepareOptionsMenu later applies the same hasChanges state.
                optionsMenu?.let {
                    onPrepareOptionsMenu(it)
                }
            } else if(navArgs.isFromEditPhoto) {
                mViewModel.hasChanges.set(true)
                mViewModel.isIconUpdated.setValue(false)
                optionsMenu?.let {
                    onPrepareOptionsMenu(it)
                }
                showSnackbar(getString(R.string.profile_picture_updated))
            }

            // Edit mode uses the larger top margins.
            updateLayoutMargins(true)
        } else {
            mViewModel.getIsEditMode().set(false)
            mViewModel.getIsPreferenceEnabled().set(true)

            // In view mode the preset type is always taken from the argument, even when that
            // argument is null.
            mViewModel.setPresetTagType(navArgs.selectedDeviceProfile)

            if (navArgs.selectedTagDetail != null) {
                mViewModel.tagDeviceDetail.set(navArgs.selectedTagDetail)
                mViewModel.getTagDeviceDetailField().set(navArgs.selectedTagDetail)
            }
            updateLayoutMargins(false)
        }

        // Posts the alternate user's name for whichever path stored a tag detail. In the edit path
        // this repeats the post made above.
        mViewModel.tagDeviceDetail.get()?.let {
            if (it.alternateUser != null) {
                mViewModel.getDialogEvent().setValue(mViewModel.tagDeviceDetail.get()?.alternateUser?.name)
            }
        }
    }

    /**
     * Sets the top margins of imageOne and linearContainer. With true both get 33sdp; with false
     * they get 16sdp and 20sdp. If the layout params are not ConstraintLayout params, the cast
     * throws, the error is logged at debug level, and the margins stay as they were.
     */
    private fun updateLayoutMargins(mAdvanceSettings: Boolean) {
        try {
            val layoutParams = mBinding.imageOne.layoutParams as ConstraintLayout.LayoutParams
            val layoutParams2 = mBinding.linearContainer.layoutParams as ConstraintLayout.LayoutParams
            if (mAdvanceSettings) {
                layoutParams.topMargin = requireActivity().resources.getDimension(R.dimen._33sdp).toInt()
                layoutParams2.topMargin = requireActivity().resources.getDimension(R.dimen._33sdp).toInt()
            } else {
                layoutParams.topMargin = requireActivity().resources.getDimension(R.dimen._16sdp).toInt()
                layoutParams2.topMargin = requireActivity().resources.getDimension(R.dimen._20sdp).toInt()
            }
            // The params are assigned back so that the views pick up the new margins.
            mBinding.imageOne.layoutParams = layoutParams
            mBinding.linearContainer.layoutParams = layoutParams2
        } catch (e: Exception) {
            Logger.debug(e.localizedMessage)
        }
    }

    private fun resetForm() {
        mViewModel.updateNameField()
    }

    private fun observeAdjustedValue() {
        mViewModel.navigationEvent.observe(viewLifecycleOwner, Observer {
            onAdjustedValueChanged(it)
        })
    }

    private fun onAdjustedValueChanged(type: Int?) {
        if (type == 15) {
            mViewModel.getBatteryProfileIndex()?.toInt()
        }
    }

    private fun observeSaveEnabled() {
        mViewModel.getSavingEvent().observe(viewLifecycleOwner, Observer {
            onSaveEnabledChanged(it)
        })
    }

    /**
     * While a save is in progress (true), the save item stays visible but disabled and preferences
     * are locked. With false, both are enabled again.
     */
    private fun onSaveEnabledChanged(it: Boolean?) {
        if (it!!) {
            saveMenuItem?.isEnabled = false
            saveMenuItem?.isVisible = true
            saveMenuView?.isEnabled = false
            mViewModel.getIsPreferenceEnabled().set(false)
        } else {
            saveMenuItem?.isEnabled = true
            saveMenuItem?.isVisible = true
            saveMenuView?.isEnabled = true
            mViewModel.getIsPreferenceEnabled().set(true)
        }
    }

    companion object FACTORY {
        /**
         * Request codes that let onActivityResult and onRequestPermissionsResult tell the camera
         * and gallery flows apart.
         */
        private const val TAKE_PHOTO_CALLBACK = 1
        private const val SELECT_PHOTO_CALLBACK = 2
        private const val GALLERY_PERMISSION_CALLBACK = 3
        private const val CAMERA_PERMISSION_CALLBACK = 12

        /**
         * The bundle is used as the arguments unchanged. handleEditPhotoArgs reads its
         * KEY_FROM_EDIT_PHOTO_FRAGMENT flag.
         */
        fun newInstance(bundle: Bundle?): DeviceProfileFragment {
            val deviceProfileFragment = DeviceProfileFragment()
            deviceProfileFragment.arguments = bundle
            return deviceProfileFragment
        }
    }

    private fun observeNavigationEvent() {
        mViewModel.getEventLiveData().observe(viewLifecycleOwner, Observer {
            onNavigationEventChanged(it)
        })
    }

    private fun onNavigationEventChanged(it: Int?) {
        when (it) {
            // In initial setup, disabled preferences lead to the quick tour only while this
            // fragment is the current destination. Outside initial setup, disabled preferences
            // always lead to the quick tour. Every other case goes to the maps graph.
            1 -> {
                if (mViewModel.isInitialSetup()) {
                    if (_navController.currentDestination?.id == R.id.deviceProfileFragment && mViewModel.isPreferenceDisabled()) {
                        navigateBackToDefault()
                        return
                    }
                    navigateToMaps()
                } else {
                    if (mViewModel.isPreferenceDisabled()) {
                        navigateBackToDefault()
                    } else {
                        navigateToMaps()
                    }
                }
            }
            2 -> {
                val currentTag = mViewModel.getPresetTagType()
                val tagDeviceDetail = mViewModel.getTagDeviceDetailField().get()
                // Passes the current type, the tag detail, the edit-mode flag and hasChanges, so
                // the icon screen can carry the editing state onward.
                DeviceProfileFragmentDirections.toPersonalizeIcon(currentTag, tagDeviceDetail, mViewModel.getIsEditMode().get(), mViewModel.hasChanges.get()).let {
                    _navController.navigate(it)
                }
            }
            3 -> {
                onEditOptionSelection()
            }
            4 -> {
                // With camera permission the camera opens directly. Without it, the view model's
                // onUpdateTypeClicked is called instead of requesting permission here.
                val canOpenCamera = PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)
                if (canOpenCamera) {
                    launchCamera()
                } else {
                    onCameraUnavailable()
                }
            }
            5 -> {
                val currentTag = mViewModel.getPresetTagType()
                // A non-empty photoPath from a recent camera or gallery pick is preferred.
                // Otherwise the preset type's imageUrl is used, which may be null.
                val fileLocation =
                    if (mViewModel.photoPath != null && !mViewModel.photoPath.isNullOrEmpty()) {
                        mViewModel.photoPath
                    } else {
                        currentTag?.imageUrl
                    }

                DeviceProfileFragmentDirections.toEditPhoto(
                    currentTag, mViewModel.getTagDeviceDetailField().get(), fileLocation
                ).let {
                    _navController.navigate(it)
                }
            }
            6 -> {
                requestGalleryPermission()
            }
            7 -> {
                requestCameraPermission()
            }
            8 -> {
                DeviceProfileFragmentDirections.toCameraPermissionDenied().let {
                    _navController.navigate(it)
                }
            }
            9 -> {
                refreshAvatarImage()
            }
            10 -> {
                val currentTag = mViewModel.getPresetTagType()
                val tagDetailObservableField = mViewModel.tagDeviceDetail.get()
                DeviceProfileFragmentDirections.toPresetTagTypeSettings(
                    currentTag, tagDetailObservableField, mViewModel.hasChanges.get()
                ).let {
                    _navController.navigate(it)
                }
            }
            11 -> {
                // Save succeeded, so nothing is pending. The snackbar confirms the save and the
                // host selection is cleared.
                mViewModel.hasChanges.set(false)
                showSuccessSnackbar()
                mainActivity?.clearSelection()
            }
            12 -> {
                mViewModel.hasChanges.set(true)
                optionsMenu?.let {
                    onPrepareOptionsMenu(it)
                }
            }
            18 -> {
                // Drops pending changes, shows the name error and disables saving through the menu
                // refresh.
                mViewModel.hasChanges.set(false)
                mViewModel.getIsNameErrorVisibleField().set(true)
                optionsMenu?.let {
                    onPrepareOptionsMenu(it)
                }
            }
            13 -> {
                mViewModel.onOpenDialog()
            }
            14 -> {
                // Removing avatarUrl makes the avatar fall back to the local type icon chosen in
                // updateTagTypeIcon.
                mViewModel.getPresetTagType()?.avatarUrl = null
                mViewModel.hasChanges.set(true)
                optionsMenu?.let {
                    onPrepareOptionsMenu(it)
                }

                updateTagTypeIcon()
                showSnackbar(getString(R.string.profile_picture_updated))
            }
            // Both codes show the same demo-profile dialog.
            17, 16 -> {
                showDemoProfileDialog()
            }
        }
    }

    /**
     * Picks a local icon name from the type string using exact, case-sensitive matches. All six
     * vehicle types share the car icon. Any other type, or a null preset, leaves
     * localAvatarImageName unchanged. The avatar is reloaded in every case.
     */
    private fun updateTagTypeIcon() {
        when (mViewModel.getPresetTagType()?.type) {
            "Gym Bag" -> mViewModel.getPresetTagType()?.localAvatarImageName = "ic_tag_type_gym_bag_small_green_icon"
            "Luggage" -> mViewModel.getPresetTagType()?.localAvatarImageName = "ic_tag_type_luggage_small_green_icon"
            "Backpack" -> mViewModel.getPresetTagType()?.localAvatarImageName = "ic_tag_type_backpack_small_green_icon"
            "Lunch Box" -> mViewModel.getPresetTagType()?.localAvatarImageName = "ic_tag_type_lunch_box_small_icon_green"
            "Pet" -> mViewModel.getPresetTagType()?.localAvatarImageName = "ic_tag_type_dog_small_gray_icon"
            "Other" -> mViewModel.getPresetTagType()?.localAvatarImageName = "ic_tag_type_other_small_icon"
            "Work Bag" -> mViewModel.getPresetTagType()?.localAvatarImageName = "ic_tag_type_work_bag_small_green_icon"
            "Bicycle" -> mViewModel.getPresetTagType()?.localAvatarImageName = "ic_tag_type_bicycle_small_green_icon"
            "Motor cycle", "Scooter", "Motor Vehicle", "Car", "Van", "Truck" ->
                mViewModel.getPresetTagType()?.localAvatarImageName = "ic_tag_type_car_small_green_icon"
        }
        loadAvatarImage()
    }

    /**
     * Runs when the advanced-settings view model emits NAV_DEVICE_PROFILE. It copies the chosen
     * frequency index into the battery profile and performanceLevel, and it marks changes only in
     * edit mode. A null index skips that block, but the location switch state is still copied and
     * preferences are enabled.
     */
    override fun showSuccess() {
        showSnackbar(
            getString(R.string.tracking_mode_updated)
        )

        mVM.frequencyIndex.get()?.let { advanceSetting ->
            mViewModel.setBatteryProfileIndex(advanceSetting)
            mViewModel.getPresetTagType()?.performanceLevel = advanceSetting.toLong()
            mViewModel.applyBatteryProfile(advanceSetting)
            if (mViewModel.getIsEditMode().get()) {
                mViewModel.hasChanges.set(true)
            }
        }

        Logger.debug("### Device Profile ${mViewModel.getIsLocationEnabled().get()}")
        Logger.debug("### Luf Settings ${mVM.switchState.get()}")
        mViewModel.getIsLocationEnabled().set(mVM.switchState.get())
        mViewModel.getIsPreferenceEnabled().set(true)
    }

    private fun navigateToMaps() {
        // Pops back to mapsFragment without removing it and launches main_nav single-top, so the
        // maps screen stays at the base instead of being stacked again.
        val navOptions = NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(R.id.mapsFragment, false).build()
        findNavController().navigate(R.id.main_nav, null, navOptions)
    }

    private fun navigateBackToDefault() {
        val directions = DeviceProfileFragmentDirections.toQuickTour()
        _navController.navigate(directions)
    }

    fun observeNavigationCommands() {
        // The subscription is tied to the view lifecycle through disposeOnDestroy. Commands other
        // than the two matched here are ignored.
        mVM.navigationCommands.subscribe { navigationCommand ->
            when (navigationCommand) {
                LUFAdvanceSettingsViewModel.NavigationCommand.NAV_DEVICE_PROFILE -> showSuccess()
                LUFAdvanceSettingsViewModel.NavigationCommand.BACK -> TODO()
                else -> {
                }
            }
        }.disposeOnDestroy(viewLifecycleOwner)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // do nothing
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only drags by the user count. Programmatic progress changes are ignored.
        if (fromUser) {
            // With geofences, a progress of 2 shows the warning and a progress of 3 clears it.
            // Without geofences, the warning is always cleared.
            if (mViewModel.getHasGeofenceLiveData().value == true && progress < 3) {
                mViewModel.showIntervalWarning.set(true)
            } else {
                mViewModel.showIntervalWarning.set(false)
            }
            // The index, the applied profile and performanceLevel are all updated together, so the
            // three stay in step during the drag.
            mViewModel.setBatteryProfileIndex(progress)
            mViewModel.applyBatteryProfile(progress)
            mViewModel.getPresetTagType()?.performanceLevel = progress.toLong()
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // hasChanges is set only once the drag ends, and only for an existing tag in edit mode.
        // This way the menu refresh runs once per gesture rather than for each progress step.
        if (mViewModel.tagDeviceDetail.get() != null) {
            if (mViewModel.getIsEditMode().get()) {
                mViewModel.hasChanges.set(true)
                optionsMenu?.let {
                    onPrepareOptionsMenu(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Gives the host the edit-profile title through setError and turns its loading state off
        // each time the screen returns.
        mainActivity?.setError(true, requireContext().getString(R.string.editProfile_title_label))
        mainActivity?.setLoading(false)
    }

    override fun onEditSharingClick() {
        // A tracker shared with no one yet is shared with a person by name.
        if (!mViewModel.hasAlternateUser.get()) {
            _navController.navigate(DeviceProfileFragmentDirections.toDeviceSharingWithName(mViewModel.tagDeviceDetail.get()))
            return
        }
        // The alternate user's name is passed as text, together with the tag detail and the preset
        // type.
        DeviceProfileFragmentDirections.toEditTrackerSharing(
            mViewModel.alternateUserName.get().toString(),
            mViewModel.tagDeviceDetail.get(),
            mViewModel.getPresetTagType()
        ).let {
            _navController.navigate(it)
        }
    }

    /**
     * Falls back to an interval of 0 and the backpack type name when the preset type or its fields
     * are missing. No navigation happens without a tag detail.
     */
    override fun onTagTypeClick() {
        var tagTypeName = getString(R.string.key_type_backpack)
        val trackingInterval = if (mViewModel.getPresetTagType()?.performanceLevel?.toInt() != null) {
            mViewModel.getPresetTagType()?.performanceLevel?.toInt()!!
        } else {
            0
        }
        if (mViewModel.getPresetTagType()?.type != null) {
            tagTypeName = mViewModel.getPresetTagType()?.type!!
        }
        mViewModel.tagDeviceDetail.get()?.let {
            _navController.navigate(DeviceProfileFragmentDirections.toLufAdvanceSettings(it, trackingInterval, tagTypeName))
        }
    }

    override fun showError() {
        // Resets the same state as the toolbar cancel: no pending changes, save disabled,
        // preferences locked and the selection cleared.
        mViewModel.hasChanges.set(false)
        saveMenuView?.isEnabled = false
        mViewModel.getIsPreferenceEnabled().set(false)
        mainActivity?.clearSelection()
    }

    override fun onAdvanceSettingsClick() {
        _navController.navigate(DeviceProfileFragmentDirections.toLocationInfoPad())
    }

    override fun onInfoClick() {
        mViewModel.isInfoVisible.set(true)
    }

    override fun onCancel() {
        // In demo mode the view model's error path runs instead of a save.
        if (NetworkChecker().isDemo) {
            mViewModel.onShowError()
        } else {
            mViewModel.onSaveClicked()
        }
    }

    override fun onConfirm() {
        mViewModel.onDelete()
    }

    override fun onDismiss() {
        MapsFragmentDirections.actionToTagDetailsDialogFragment(
            mViewModel.tagDeviceDetail.get()
        ).let {
            _navController.navigate(it)
        }
    }

    private fun requestCameraPermission() {
        PermissionHelper.requestPermission(this, Manifest.permission.CAMERA, CAMERA_PERMISSION_CALLBACK)
    }

    private fun requestGalleryPermission() {
        // Without the gallery permission, a request is sent and onRequestPermissionsResult opens
        // the picker once it is granted. With the permission, the picker opens at once.
        if(!PermissionHelper.isPermissionGranted(requireActivity(), PermissionHelper.galleryPermission(requireContext()))) {
            PermissionHelper.requestPermission(this,
                PermissionHelper.galleryPermission(requireContext()), GALLERY_PERMISSION_CALLBACK
            )
        } else {
            openGalleryPicker()
        }
    }

    private fun onCameraUnavailable() {
        mViewModel.onUpdateTypeClicked()
    }

    private fun onAvatarEditStarted() {
        mViewModel.initBatteryProfile()
    }

    /**
     * The target file is created and its path is stored before the camera starts, because the
     * camera writes the photo into that file and later steps read photoPath. Any failure,
     * including a file outside the FileProvider's configured paths, is logged and no camera is
     * launched.
     */
    private fun launchCamera() {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val file = PhotoFileFactory().createImageFile(requireContext())
            mViewModel.photoPath = file.absolutePath
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(requireContext(), "com.valsaro.syncuptag.FileProvider", file)
            )
            startActivityForResult(intent, TAKE_PHOTO_CALLBACK)
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    override fun onBack() {
        mViewModel.onNavigateBack()
    }

    override fun onNext() {
        mViewModel.isInfoVisible.set(false)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.toolbar_cancel -> {
                // Same reset as showError, triggered by the toolbar cancel view.
                mViewModel.hasChanges.set(false)
                saveMenuView?.isEnabled = false
                mViewModel.getIsPreferenceEnabled().set(false)
                mainActivity?.clearSelection()
            }
            R.id.saveMenu -> {
                // This view's listener is attached in onPrepareOptionsMenu only when there are
                // changes.
                mViewModel.onSaveClicked()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        // Outside edit mode no menu is inflated, so saveMenuItem, saveMenuView and optionsMenu
        // stay null and every save-related call becomes a no-op.
        if (mViewModel.getIsEditMode().get()) {
            menu.clear()
            menuInflater.inflate(R.menu.device_action_menu, menu)

            saveMenuItem = menu.findItem(R.id.save)
            // The save item's action view must be a LinearLayout that holds the saveMenu view, or
            // this cast throws.
            val actionView = saveMenuItem?.actionView as LinearLayout
            saveMenuView = actionView.findViewById(R.id.saveMenu)
            optionsMenu = menu

            // The menu starts with save disabled and preferences locked until a change is
            // recorded.
            saveMenuView?.visibility = View.GONE
            saveMenuView?.isEnabled = false
            saveMenuItem?.isEnabled = false
            saveMenuItem?.isVisible = true
            mViewModel.getIsPreferenceEnabled().set(false)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (mViewModel.getIsEditMode().get()) {
            // Save is enabled only in edit mode, with pending changes, once the menu exists. Any
            // other state disables it and locks preferences.
            if (mViewModel.hasChanges.get() && saveMenuItem != null) {
                saveMenuItem?.isVisible = true
                saveMenuView?.isEnabled = true
                saveMenuView?.setOnClickListener(this)
                saveMenuItem?.isEnabled = true
                mViewModel.getIsPreferenceEnabled().set(true)
            } else {
                saveMenuView?.isEnabled = false
                saveMenuItem?.isVisible = true
                saveMenuItem?.isEnabled = false
                mViewModel.getIsPreferenceEnabled().set(false)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                closeHostActivity()
                true
            }
            R.id.save -> {
                mViewModel.onSaveClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun closeHostActivity() {
        mainActivity?.clearSelection()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On success the camera has already written the photo into the photoPath file, so only the
        // follow-up dialog is opened. Cancelled results from either flow are ignored.
        if (requestCode == TAKE_PHOTO_CALLBACK && resultCode == Activity.RESULT_OK) {
            mViewModel.onOpenDialog()
        }
        else if (requestCode == SELECT_PHOTO_CALLBACK && resultCode == Activity.RESULT_OK) {
            // The picked image is decoded and re-saved as JPEG at quality 70 into a new app file.
            // That new path replaces photoPath, so the edit-photo screen reads a local copy.
            val uri = Uri.parse(data?.dataString)
            if (uri != null) {
                val inputStream = requireActivity().contentResolver.openInputStream(uri)
                if (inputStream != null) {
                    val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                    val photoFactory = PhotoFileFactory()
                    val file = photoFactory.createImageFile(requireContext())
                    mViewModel.photoPath = file.absolutePath
                    val bos = BufferedOutputStream(FileOutputStream(file))
                    // If decoding returned null, compress is skipped and the file stays empty, but
                    // the path is still stored and the dialog still opens.
                    bos.use { bitmap?.compress(Bitmap.CompressFormat.JPEG, 70, it) }
                    mViewModel.onOpenDialog()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismisses all snackbars so that none stay on screen after the fragment leaves the
        // foreground.
        SnackbarHelper.dismissAll()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            GALLERY_PERMISSION_CALLBACK -> {
                // Empty grant results, as from a cancelled request, count as denial. Only the
                // first result is checked.
                if (!grantResults.isEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGalleryPicker()
                }
            }
            CAMERA_PERMISSION_CALLBACK -> {
                if (!grantResults.isEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // On a camera grant the custom tracking mode flag is cleared before the camera
                    // opens. A denial sets it instead.
                    mViewModel.setCustomTrackingMode(false)
                    launchCamera()
                } else {
                    mViewModel.setCustomTrackingMode(true)
                }
            }
        }
    }

    private fun openGalleryPicker() {
        val pickerIntent = Intent()

        // The broad image type is narrowed by the MIME list to PNG and JPEG. The result returns
        // with SELECT_PHOTO_CALLBACK.
        pickerIntent.type = "image/*"
        pickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/png", "image/jpg", "image/jpeg"))
        pickerIntent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(pickerIntent, "Select Picture"), SELECT_PHOTO_CALLBACK)
    }

    private fun onEditOptionSelection() {
        // Tells the dialog whether an uploaded image exists (a non-null imageUrl) and whether the
        // Other type is selected.
        val fragmentArgs = Bundle()
        fragmentArgs.putBoolean(
            "is_upload_image",
            mViewModel.getPresetTagType()?.imageUrl != null
        )
        fragmentArgs.putBoolean(
            "KEY_IS_OTHER_ITEM_SELECTED",
            mViewModel.isOtherType()
        )
        // Shown in the child fragment manager. Every event id it emits goes to the view model's
        // onTypeSelected.
        EditProfileIconDialogFragment.newInstance(fragmentArgs).apply {
            setEventListener(::editIconDialogEventListener)
            show(
                this@DeviceProfileFragment.childFragmentManager, "EditProfileIconDialogFragment"
            )
        }
    }

    private fun refreshAvatarImage() {
        loadAvatarImage()
    }

    private fun editIconDialogEventListener(eventId: Int) {
        mViewModel.onTypeSelected(eventId)
    }

    private fun showDemoProfileDialog() {
        val context = requireContext()
        // A one-button dialog whose button both closes it and clears the host selection.
        // Outside-touch cancelling is turned off after it is shown.
        DialogHolder.showSyncUpDialog(context, SyncUpDialogItems().apply {
            title = context.getString(R.string.demo_device_profile)
            message = context.getString(R.string.demo_device_profile_save)
            btnPrimaryText = context.getString(R.string.got_it)
        }, { _ ->
            DialogHolder.dismissMainDialog()
            closeHostActivity()
        })
        DialogHolder.disableMainCancelOnTouchOutside()
    }

    private fun showSuccessSnackbar() {
        val message = getString(R.string.device_setting_save_message)
        // The snackbar is anchored to the root view of the activity's content, not to this
        // fragment's layout.
        val containerView =
            requireActivity().findViewById<View>(android.R.id.content)!!.rootView
        SnackbarHelper.show(
            3,
            message,
            containerView,
            requireActivity()
        )
    }

    private fun showSnackbar(message: String) {
        val containerView =
            requireActivity().findViewById<View>(android.R.id.content)!!.rootView
        SnackbarHelper.show(
            3,
            message,
            containerView,
            requireActivity()
        )
    }
}
