/*
 * Drives a permission screen on which two actions each set an opt-in flag on the fragment-scoped
 * PrivacyViewModel and ask for one runtime permission. The primary action asks for notifications
 * and the secondary one for fine location. Every path through either action ends by posting to
 * loadingState, whose observer checks the flags and, once enough are set, records the opt-in and
 * moves on through the activity-scoped SharedViewModel. Separately, a static error LiveData can
 * trigger a universal error dialog, built from stored preferences, but only when the screen was
 * opened with the automatic redeem argument set.
 */
package com.valsaro.syncuptag.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.PrivacyViewModel
import com.valsaro.syncuptag.viewmodel.SharedViewModel
import app.databinding.RequestPermissionBindingBase as AbstractDetailsBinding
import app.geo.DialogHolder.DialogController
import app.geo.SyncUpDialogItems
import logging.Logger2
import java.util.HashMap

class RequestPermissionFragment : BaseFragment(), DialogActionListener {
    private lateinit var mViewModel: PrivacyViewModel
    private lateinit var mBinding: AbstractDetailsBinding
    private val activityViewModel: SharedViewModel by activityViewModels()
    /**
     * Starts false and can only be switched on by the isAutomaticRedeemInviteCode argument; it
     * gates the universal error dialog.
     */
    private var autoRedeemInviteCode = false
    /**
     * Resolved lazily on the first navigateToMaps call, by which point the fragment has a view and
     * a navigation host.
     */
    private val _navController by lazy {
        findNavController()
    }
    private lateinit var requestNotificationPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var requestLocationPermissionLauncher: ActivityResultLauncher<String>

    override fun getInstabugName() = RequestPermissionFragment::class.java.name

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only in onDestroy, not onPause, so the shared flag stays true while this
        // fragment is stopped but not yet destroyed.
        activityViewModel.isFlagged = false
    }

    override fun onResume() {
        super.onResume()
        activityViewModel.isFlagged = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_request_permission,
            container,
            false
        )
        mViewModel = ViewModelProvider(this, viewModelFactory)
            .get(PrivacyViewModel::class.java)
        observeViewModel()
        // Both launchers are registered while the fragment is being created, before it is started,
        // as the Activity Result API requires.
        requestNotificationPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                // Posts true whether or not the permission was granted, so the opt-in check runs
                // either way.
                mViewModel.loadingState.postValue(true)
            }
        requestLocationPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                mViewModel.apply {
                    // Both branches post to loadingState; only the feature-enabled branch also
                    // turns on pushEnabled.
                    if (isFeatureEnabled()) {
                        pushEnabled.set(true)
                        loadingState.postValue(true)
                    } else {
                        Logger2.logd("Goto Next Screen")
                        loadingState.postValue(true)
                    }
                }

            }
        observeUniversalDialog()
        arguments?.apply {
            // A missing key or a false value leaves autoRedeemInviteCode unchanged at false.
            if (containsKey("isAutomaticRedeemInviteCode")) {
                getBoolean("isAutomaticRedeemInviteCode").apply {
                    if (this) {
                        autoRedeemInviteCode = true
                    }
                }
            }
        }
        mBinding.setFragment(this)
        mBinding.setViewModel(mViewModel)
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.setCheckable(false)
    }

    private fun observeViewModel() = with(mViewModel) {
        // Reset each time the view is built, so pushEnabled is only true after a location result
        // arrives while the feature is enabled.
        pushEnabled.set(false)
        // The posted value itself is ignored, and every emission re-checks the flags. For example,
        // with the feature enabled, a primary tap alone sets only smsEnabled, so nothing happens;
        // a later secondary tap makes both true and proceeds. With the feature disabled, the
        // secondary action alone is enough.
        loadingState.observe(viewLifecycleOwner) {
            if (isFeatureEnabled()) {
                if (emailEnabled.get() && smsEnabled.get()) {
                    updateOptIn(true)
                    proceedToNextScreen()
                }
            } else {
                if (emailEnabled.get()) {
                    updateOptIn(true)
                    proceedToNextScreen()
                }
            }
        }
    }

    private fun proceedToNextScreen() {
        // Order matters: isEnabled wins even when an IMEI is present, and CheckTrackers is only
        // the fallback when neither applies.
        when {
            activityViewModel.isEnabled -> navigateToMaps()
            activityViewModel.imei.isNotEmpty() -> activityViewModel.loadTrackerByImei(activityViewModel.imei)
            else -> activityViewModel.commands.postValue(SharedViewModel.ViewCommand.CheckTrackers)
        }
    }

    private fun navigateToMaps() = _navController.let {
        // The outcome depends on which graph entry hosts this fragment. requestPermissionFragment6
        // stays put and only signals through notice and Idle. The other two navigate to main_nav,
        // pop back to mapsFragment while keeping it, and use single-top so no duplicate is
        // stacked.
        when (it.currentDestination?.id) {
            R.id.requestPermissionFragment6 -> {
                SharedViewModel.notice.postValue(true)
                activityViewModel.commands.postValue(
                    SharedViewModel.ViewCommand.Idle
                )

            }

            R.id.requestPermissionFragment, R.id.requestPermissionFragment2 ->
                it.navigate(
                    R.id.main_nav, null, NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(R.id.mapsFragment, false)
                        .build()
                )

            else -> {
                activityViewModel.commands.postValue(SharedViewModel.ViewCommand.Idle)
            }
        }
    }

    override fun onPrimaryAction() {
        mViewModel.apply {
            // The flag is set before the permission check, so it counts in the observer even if
            // the permission is later denied.
            smsEnabled.set(true)
            val notificationPermissionState = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            )
            if (notificationPermissionState == PackageManager.PERMISSION_GRANTED) {
                loadingState.postValue(true)
                Logger2.log("Notification permission given")

            } else {
                requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }


    override fun onSecondaryAction() {
        mViewModel.apply {
            // Set before the location check, so a denial still leaves emailEnabled true for the
            // observer.
            emailEnabled.set(true)
            val locationPermission = ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (locationPermission == PackageManager.PERMISSION_GRANTED) {
                Logger2.log("Location permission given")
                loadingState.postValue(true)
            } else {
                requestLocationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }

        }
    }

    private fun observeUniversalDialog() {
        // The LiveData is shared across instances, so it is reset to false after handling to keep
        // a stale true from reopening the dialog.
        SharedViewModel.error.observe(viewLifecycleOwner) { dismissed ->
            if (dismissed == true) {
                checkUniversalDialog()
                SharedViewModel.error.postValue(false)
            }
        }
    }

    private fun checkUniversalDialog() {
        // All three conditions must hold: the flag key is present, it equals true, and this screen
        // was opened for automatic redeem.
        mViewModel.getPreferences().also { prefsMap ->
            if (prefsMap.containsKey("SHOW_DIALOG_UNIVERSAL")
                && prefsMap["SHOW_DIALOG_UNIVERSAL"] == true
                && autoRedeemInviteCode
            ) {
                showErrorDialog(prefsMap)
            }
        }
    }

    private fun showErrorDialog(prefsMap: HashMap<String, Any>) {
        DialogController.apply {
            // Any overlay dialog already showing is dismissed first, so the error dialog replaces
            // it rather than stacking on top.
            dismissOverlayDialog()
            val activity = requireContext()
            val data = SyncUpDialogItems().apply {
                title = prefsMap["TITLE_ERROR_UNIVERSAL"].toString()
                message = prefsMap["DESCRIPTION_ERROR_UNIVERSAL"].toString()
                btnPrimaryText = activity.getString(R.string.shared_tracker_popup_error_gotIt)
                showCompactSyncUpDialog(
                    activity,
                    this,
                    {
                        // Pressing the button turns the universal dialog off in preferences and
                        // resets the shared error flag before closing.
                        mViewModel.apply {
                            disableUniversalDialog()
                            SharedViewModel.error.postValue(false)
                        }
                        dismissOverlayDialog()
                    }, null
                )
            }
            // Called after the dialog has been shown, so it applies to the dialog just created.
            disableOverlayCancelOnTouchOutside()
        }
    }

    companion object

}
