/*
 * Reads QR codes from the camera preview and turns a decoded value into navigation through tag
 * onboarding. initDetectorsAndSource builds a barcode detector and a camera source and ties camera
 * start and stop to the preview surface. On the first detection it stops the camera, raises the
 * invite-code view model's loading flag and, after a short delay, hands the first barcode's value
 * to onScanResult. The resulting state either shows a toast and restarts the camera, opens an
 * error screen, or copies imei and iccid into the onboarding view model and fetches tag detail,
 * whose state drives navigation. onStop releases and nulls both objects, and onStart rebuilds
 * them.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import apptentive.com.android.feedback.Apptentive
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.pelvimex.sync_up_analytics_sdk.Scope
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.enums.ApptentiveKeys
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.model.error.PlatformError
import com.valsaro.syncuptag.viewmodel.InviteCodeViewModel
import com.valsaro.syncuptag.viewmodel.TagOnboardingViewModel
import analytics.ScopeActionBus
import app.databinding.MediaOverlayBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nn.NetworkChecker

class ScanFragment : BaseFragment() {
    private lateinit var mViewModel: InviteCodeViewModel
    /**
     * Null after onStop; onStart treats null as the signal to rebuild the camera and detector.
     */
    private var cameraSource: CameraSource? = null
    private var barcodeDetector: BarcodeDetector? = null
    private lateinit var mBinding: MediaOverlayBinding

    private val navController by lazy { findNavController() }
    private val scanViewModelLazy: TagOnboardingViewModel by viewModels()

    companion object

    private fun initDetectorsAndSource() {
        barcodeDetector = BarcodeDetector.Builder(context).setBarcodeFormats(Barcode.QR_CODE).build()

        // The non-null assertion relies on barcodeDetector having been assigned on the line above.
        cameraSource = CameraSource.Builder(context, barcodeDetector!!)
            .setRequestedPreviewSize(1080, 1080).setAutoFocusEnabled(true).build()

        mBinding.surfaceView.holder.addCallback(object : SurfaceHolder.Callback {

            // Only fires when the surface is created; if the surface already exists, onStart and
            // the ParseFailedState branch start the camera themselves after checking isValid.
            override fun surfaceCreated(holder: SurfaceHolder) {
                cameraSource?.start(holder)
            }

            // Stops the preview but keeps the source; it is released only in onStop.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                cameraSource?.stop()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
        })

        barcodeDetector?.setProcessor(object : Detector.Processor<Barcode> {

            override fun release() {}

            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barCodes = detections.detectedItems

                fun handleDetection(fragment: ScanFragment, barcodes: SparseArray<Barcode>) {
                    fragment.apply {
                        // Acts as a gate: several frames can carry codes before the camera stops,
                        // and every post after the first is dropped while loading is true.
                        if (mViewModel.loading.get()) return
                        mViewModel.loading.set(true)
                        cameraSource?.stop()
                        val displayValue = barcodes.valueAt(0).displayValue
                        lifecycleScope.launch {
                            delay(500)
                            mViewModel.onScanResult(displayValue)
                        }
                    }
                }

                // Posting to the surface view moves the handling onto its UI thread instead of the
                // detector's callback thread.
                if (barCodes.size() != 0) mBinding.surfaceView.post { handleDetection(this@ScanFragment, barCodes) }
            }
        })
    }

    private fun navigateToError(errorDisplay: ErrorDisplay, error: PlatformError?) {
        // The IMEI goes through toString, so a null value is passed as the text "null".
        val action = OnBoardingTabFragmentDirections.actionToImeiOnboardingError(
            error, errorDisplay, mViewModel.imei.get().toString(), 0, scanViewModelLazy.tagDetail.get()
        )
        navController.navigate(action)
    }

    private fun navigateToOnboarding() {
        Apptentive.engage(ApptentiveKeys.ONBOARD_STARTED.eventType)
        val action =
            OnBoardingTabFragmentDirections.actionToTagActivation(scanViewModelLazy.tagDetail.get(), false)
        navController.navigate(action)
    }

    private fun observeNavigationEvents() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        scanViewModelLazy.state.observe(viewLifecycleOwner, ::handleNavigationEvent)
    }

    private fun handleNavigationEvent(event: TagOnboardingViewModel.TagDetailState) {
        when (event) {
            is TagOnboardingViewModel.TagDetailState.TagDetailLoadedState -> navigateToOnboarding()
            is TagOnboardingViewModel.TagDetailState.TagDetailErrorState -> navigateToError(event.display, event.error)
        }
    }

    private fun showImeiError() {
        Toast.makeText(
            requireContext(), getString(R.string.imei_error_message), Toast.LENGTH_LONG
        ).show()
    }

    private fun observeViewModelState() {
        mViewModel.state.observe(viewLifecycleOwner, ::handleViewState)
    }

    private fun handleViewState(event: InviteCodeViewModel.InviteCodeState) {
        when (event) {
            is InviteCodeViewModel.InviteCodeState.ValidCodeState -> {
                {
                    // Clears loading before leaving the scan, so a later return to this screen is
                    // not blocked by the gate in handleDetection.
                    mViewModel.loading.set(false)
                    onScanSuccess()
                }.invoke()
            }

            is InviteCodeViewModel.InviteCodeState.InvalidCodeState -> navigateToError(ErrorDisplay.SomethingWrong, null)
            is InviteCodeViewModel.InviteCodeState.ParseFailedState -> {
                {
                    showImeiError()
                    // Reopening the gate lets the next detected code be processed; the camera is
                    // started again only if the surface is still valid, and otherwise
                    // surfaceCreated will start it.
                    mViewModel.loading.set(false)
                    val holder = mBinding.surfaceView.holder
                    if (holder.surface?.isValid == true) cameraSource?.start(holder)
                }.invoke()
            }

            is InviteCodeViewModel.InviteCodeState.PlatformErrorState -> navigateToError(event.display, event.error)
            else -> {}
        }
    }

    private fun onScanSuccess() {
        // In demo mode the tag fetch is skipped and, after 2000 ms, navigation uses whatever
        // tagDetail already holds.
        if (NetworkChecker().isDemo) {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(2000)
                onDelayedNavigation()
            }
        } else {
            // Copies the scanned IMEI and ICCID into the onboarding view model before the fetch.
            scanViewModelLazy.serialNumber.set(mViewModel.imei.get())
            scanViewModelLazy.nickname.set(mViewModel.iccid.get())
            ScopeActionBus.subject.onNext(
                Scope.App2.Item.ItemClick(
                    "imei_scan_success", "button", "ScanFragment", sessionId = BaseFragment.getSessionId()
                )
            )
            // The result returns through the state observed in observeNavigationEvents and is
            // routed by handleNavigationEvent.
            scanViewModelLazy.fetchTagDetail(1)
        }
    }

    private fun onDelayedNavigation() {
        navigateToOnboarding()
    }

    override fun getInstabugName(): String = this::class.java.name

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan, container, false)
        // Must be assigned before the observers are registered, because handleViewState and
        // navigateToError read mViewModel.
        mViewModel = ViewModelProvider(this, super.viewModelFactory)[InviteCodeViewModel::class.java]
        observeViewModelState()
        observeNavigationEvents()
        mBinding.setViewModel(scanViewModelLazy)
        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        // Releasing frees the camera; nulling both fields lets onStart detect that they must be
        // rebuilt.
        cameraSource?.release()
        barcodeDetector?.release()
        barcodeDetector = null
        cameraSource = null
    }

    override fun onStart() {
        super.onStart()
        // On the first start, onViewCreated has already built the source, so this runs only after
        // an onStop; the view check ensures mBinding exists.
        if (cameraSource == null && view != null) {
            initDetectorsAndSource()
            val holder = mBinding.surfaceView.holder
            // After a restart the surface may already exist, so the new callback's surfaceCreated
            // would not fire, and the camera is started directly.
            if (holder.surface?.isValid == true) cameraSource?.start(holder)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears any loading flag left set on the view model, so detections are accepted on a
        // fresh view.
        mViewModel.loading.set(false)
        initDetectorsAndSource()
        mainActivity?.setError(true, requireContext().getString(R.string.set_up_title))
    }
}
