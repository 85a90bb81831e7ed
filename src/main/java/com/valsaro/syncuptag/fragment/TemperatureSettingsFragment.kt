/*
 * Shows and edits a tracker's temperature alert settings. onCreateView creates the view model,
 * copies the tracker from the navigation arguments into it, starts two observers and binds the
 * layout to the view model and this fragment. The unit observer resets the allowed input range and
 * refreshes the input fields whenever the Celsius toggle emits. The status observer turns integer
 * codes from the view model into saves, refresh-indicator changes, an error snackbar or leaving
 * the screen. Touch listeners on three views hide the soft keyboard without consuming the touch.
 */
package com.valsaro.syncuptag.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.databinding.SettingsFormBinding
import app.geo.SnackbarHelper
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor.TemperatureSensor
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.TemperatureSettingsViewModel
import com.valsaro.syncuptag.viewmodel.TrackerListViewModel

class TemperatureSettingsFragment : BaseFragment(),OnboardingCallbacks {
    private lateinit var mBinding: SettingsFormBinding
    private lateinit var mViewModel: TemperatureSettingsViewModel
    /**
     * Scoped to the activity, so the refreshing flag set here is shared with any other fragment of
     * the same activity that requests TrackerListViewModel.
     */
    private val sharedViewModel by activityViewModels<TrackerListViewModel>()
    private val args by navArgs<TemperatureSettingsFragmentArgs>()
    /**
     * Uses the root layout's window token, so it needs mBinding to be inflated first.
     */
    private fun hideKeyboard(){
        val inputManager: InputMethodManager =
            requireActivity().applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(mBinding.rootLayout.windowToken,InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Returning false leaves the touch unconsumed, so the view's own touch handling still runs
     * after the keyboard is hidden.
     */
    private fun hideKeyboardOnScrollTouch(v: View?, event: MotionEvent): Boolean {
        hideKeyboard()
        return false
    }

    private fun hideKeyboardOnContentTouch(v: View?, event: MotionEvent): Boolean {
        hideKeyboard()
        return false
    }

    private fun hideKeyboardOnLimitsTouch(v: View?, event: MotionEvent): Boolean {
        hideKeyboard()
        return false
    }

    /**
     * Must run after mViewModel exists. When the tracker has no preferences, none of the toggles
     * or limits are set. Each preference that is null leaves its field at the view model's own
     * default.
     */
    private fun bindDeviceSettings() {
        mViewModel.tagDeviceDetail = args.keyTagDetails
        mViewModel.tagDeviceDetail?.let {
            val isShared = it.isSharedTracker
            // A shared tracker turns enabled off, which the bound form reads through the view
            // model.
            mViewModel.enabled.set(!isShared)
        }
        mViewModel.tagDeviceDetail?.preferences?.let {
            val preferencesUnit = it.pushNotificationTemperatureUnit

            // The loaded* fields keep the values as they came from the tracker, apart from the
            // toggles the user can change.
            mViewModel.loadedCelsius =
                (preferencesUnit
                        == TemperatureSensor.TemperatureUnit.CELSIUS)
            mViewModel.celsiusToggle.value =
                preferencesUnit == TemperatureSensor.TemperatureUnit.CELSIUS
            val tempMinValue = it.highTemperatureThreshold
            tempMinValue?.let { minValue ->
                mViewModel.pendingMin =
                    mViewModel.convertSensorValue(
                        minValue.toDouble()
                    )
            }
            val tempMaxValue = it.lowTemperatureThreshold
            tempMaxValue?.let { maxValue ->
                mViewModel.pendingMax =
                    mViewModel.convertSensorValue(
                        maxValue.toDouble()
                    )
            }
            // With no stored unit, temperatureUnit falls back to Fahrenheit. celsiusToggle and
            // loadedCelsius above are then false, so all three agree.
            val selectUnit = preferencesUnit
                ?: TemperatureSensor.TemperatureUnit.FAHRENHEIT
            mViewModel.temperatureUnit = selectUnit

            mViewModel.minToggle.value =
                mViewModel.isTrackerEnabled

            val minEnabledPrefs = it.highTemperaturePushNotificationsEnabled
            minEnabledPrefs?.let { minEnabled ->
                mViewModel.loadedMinEnabled = minEnabled
                mViewModel.maxToggle.value =
                    minEnabled
            }
            val maxEnabledPrefs = it.lowTemperaturePushNotificationsEnabled
            maxEnabledPrefs?.let { maxEnabled ->
                mViewModel.loadedMaxEnabled = maxEnabled
                mViewModel.fahrenheitToggle.value =
                    maxEnabled
            }
        }
    }

    private fun saveTemperatureSettings() {
        // The !! throws if minToggle holds no value. It is only assigned in bindDeviceSettings
        // when the tracker has preferences.
        mViewModel.saveTrackerFlag(mViewModel.minToggle.value!!)
        mainActivity?.clearSelection()
    }

    private fun observeTemperatureUnit() {
        mViewModel.celsiusToggle.observe(
            viewLifecycleOwner,
            Observer { celsiusToggle: Boolean ->
                onTemperatureUnitChanged(
                    celsiusToggle
                )
            })
    }

    private fun onTemperatureUnitChanged(isCelsius: Boolean) {
        // Both ranges cover the same span, since 60 °C is 140 °F and -35 °C is -31 °F.
        if (isCelsius) {
            mViewModel.maxLimit = 60
            mViewModel.minLimit = -35
        } else {
            mViewModel.maxLimit = 140
            mViewModel.minLimit = -31
        }

        // Runs on every emission of the unit toggle, including the current value delivered when
        // observation starts. temperatureUnit is updated only after the inputs are refreshed.
        mViewModel.minInput.value = mViewModel.minDisplayTemp
        mViewModel.maxInput.value = mViewModel.maxDisplayTemp

        mViewModel.temperatureUnit = mViewModel.selectedUnit
    }

    private fun observeErrors() {
        mViewModel.statusEvent.observe(
            viewLifecycleOwner,
            Observer { integer: Int? ->
                onErrorEvent(
                    integer
                )
            })
    }

    // Status codes emitted by the view model's status event
    private fun onErrorEvent(integer: Int?) {
        // Null and any unlisted code do nothing. Code 4 saves the tracker flag and then leaves
        // through clearSelection, while code 1 only calls the view model's saveSettings.
        when (integer) {
            4 -> saveTemperatureSettings()
            1 -> mViewModel.saveSettings()
            3 -> showErrorMessage(
                getString(R.string.temperature_sensor_error_message)
            )

            7 -> sharedViewModel.refreshing.set(true)
            8 -> sharedViewModel.refreshing.set(false)
            2 -> mainActivity?.clearSelection()
        }
    }


    private fun showErrorMessage(message: String) {
        // Uses the activity's root view rather than this fragment's. The !! throws if the activity
        // has no content view.
        val  view = requireActivity().findViewById<View>(android.R.id.content)!!.rootView
        SnackbarHelper.show(
            3,
            message,
            view,
            requireActivity()
        )
    }

    override fun onConfirm() {
        mViewModel.onDecreaseClick()

    }

    override fun onCancel() {
        mViewModel.onIncreaseClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_temperature_settings,
            container,
            false
        )
        // Created before bindDeviceSettings and the observers, all of which read or write it; the
        // binding receives it afterwards.
        mViewModel = ViewModelProvider(this, viewModelFactory)[TemperatureSettingsViewModel::class.java]
        bindDeviceSettings()
        observeTemperatureUnit()
        observeErrors()
        // Setting the lifecycle owner lets LiveData used in layout expressions update the views
        // while this view is alive.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setViewModel(mViewModel)
        mBinding.setFragment(this)
        return mBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up leaves through clearSelection. Every other item is also reported as handled, so
            // no item is passed on to other handlers.
            android.R.id.home -> {
                mainActivity?.clearSelection()
                return true
            }

            else -> return true
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes any snackbar shown by showErrorMessage so it does not outlive this screen's
        // foreground state.
        SnackbarHelper.dismissAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // tagDeviceDetail was set by bindDeviceSettings during onCreateView, so this passes the
        // tracker's hardware id, or null if the argument has none.
        setScreenName(mViewModel.tagDeviceDetail?.hardwareId)
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.setError(true, requireContext().getString(R.string.temperature_setting_title))
        mainActivity?.setToolbarVisible(false)
        mainActivity?.setLoading(false)
        // All three listeners behave the same way: they hide the keyboard and let the touch
        // continue.
        mBinding.root.setOnTouchListener { v, event ->
            hideKeyboardOnScrollTouch(v, event)
        }
        mBinding.rootLayout.setOnTouchListener { v, event ->
            hideKeyboardOnContentTouch(v, event)
        }
        mBinding.minLayout.setOnTouchListener { v, event -> hideKeyboardOnLimitsTouch(v,
            event
        ) }
    }

    override fun getInstabugName(): String =TemperatureSettingsFragment::class.java.name
}
