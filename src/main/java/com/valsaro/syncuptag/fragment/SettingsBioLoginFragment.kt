package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.SettingsSwitchBinding
import app.geo.PermissionHelper
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.NotificationToggleViewModel

/**
 * MVVM: Fragment to handle the settings biometric login toggle and relevant flows.
 */
class SettingsBioLoginFragment : BaseFragment(), ErrorCallbacks, SettingsMenuHandler {
    private lateinit var binding: SettingsSwitchBinding
    private lateinit var viewModel: NotificationToggleViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_settings_bio_login,
            container,
            false
        )

        // The view model must exist before the observer below is registered and before it is bound
        // to the layout.
        viewModel = ViewModelProvider(this, viewModelFactory)[NotificationToggleViewModel::class.java]
        // The observer is tied to the view lifecycle, so it is dropped when the view is destroyed.
        observeBiometricResult()
        clearLoginState()
        binding.setFragment(this)
        binding.setFragmentFunction(this)
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.setError(true, requireContext().getString(R.string.biometric_login))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item is reported as handled, so nothing besides home reaches the host activity.
        if (item.itemId == android.R.id.home)
            mainActivity?.clearSelection()
        return true
    }

    override fun getInstabugName(): String =
         "com.valsaro.syncuptag.fragment.SettingsBioLoginFragment"

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back from biometric enrollment updates the toggle
        // without recreating the fragment.
        updateBiometricBanner()
    }

    /**
     * Update the toggle and the banner based on whether biometric authentication is available on the device.
     * If not, disable the toggle and update the banner text accordingly.
     */
    private fun updateBiometricBanner() {
        val biometricManager = BiometricManager.from(requireContext())
        // Any result other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled,
        // disables the toggle and shows the enrollment banner.
        if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
            viewModel.pending.set(true)
            binding.toggleSwitch.isEnabled = true
        } else {
            viewModel.pending.set(false)
            binding.infoCard.headerText.text = activity?.resources?.getString(R.string.enable_bio_login_banner_title)
            binding.infoCard.contentText.text =
                activity?.resources?.getString(R.string.enable_bio_login_banner_description)
            binding.toggleSwitch.isEnabled = false
        }
    }

    /**
     * Ask the view model to refresh its state.
     */
    private fun clearLoginState() {
        viewModel.refreshNotificationsState()
    }

    /**
     * Forward the confirm callback to the view model.
     */
    override fun onConfirm() {
        viewModel.toggleNotifications()
    }

    /**
     * Forward the confirmed callback to the view model.
     */
    override fun onConfirmed() {
        viewModel.emitState1()
    }

    /**
     * Start the biometric enrollment through PermissionHelper with the hosting activity.
     */
    private fun launchBiometricEnrollment() {
        // Throws when the fragment is not attached, since a null activity cannot be cast.
        PermissionHelper.startBiometricEnrollment(activity as FragmentActivity)
    }

    /**
     * Function to observe the biometric login state.
     */
    private fun observeBiometricResult() {
        viewModel.stateEvents.observe(viewLifecycleOwner) {
            onBiometricResult(it)
        }
    }

    /**
     * Function to handle the biometric login state.
     * On EVENT_1, send user to enroll for biometrics.
     */
    private fun onBiometricResult(value: Int?) {
        // Null and any value other than EVENT_1 are ignored.
        when (value) {
            EVENT_1 -> {
                launchBiometricEnrollment()
            }
        }
    }

    companion object {
        /**
         * Must match the value the view model posts on stateEvents.
         */
        private const val EVENT_1 = 1
    }
}
