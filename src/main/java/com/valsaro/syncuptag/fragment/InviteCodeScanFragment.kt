/*
 * Shows a camera preview, reads QR codes with the Play Services vision barcode detector and passes
 * the first decoded value to InviteCodeViewModel, whose state then drives the screen. A valid code
 * leads to a tag-detail fetch on TagOnboardingViewModel, or to a delayed jump in demo mode, and
 * that state in turn navigates to tag activation or to an error screen. The view model's loading
 * flag gates detections so that one scan is handled at a time, and the camera is stopped while a
 * scan is processed. The detector and camera source are built in onViewCreated, released in onStop
 * and rebuilt in onStart. The activity-scoped RedeemInviteViewModel carries a processing flag
 * across screens, which lets onResume resubmit the code.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.MediaOverlayBinding
import app.geo.showAgeMismatchDialog
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.model.error.PlatformError
import com.valsaro.syncuptag.viewmodel.InviteCodeViewModel
import com.valsaro.syncuptag.viewmodel.RedeemInviteViewModel
import com.valsaro.syncuptag.viewmodel.TagOnboardingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nn.NetworkChecker

/**This class is the fragment for scanning Invite code */
class InviteCodeScanFragment : BaseFragment() {
    private lateinit var mBinding: MediaOverlayBinding
    private lateinit var mViewModel: InviteCodeViewModel
    /**
     * Null from onStop until the next onStart, which checks cameraSource == null to know it must
     * rebuild both objects.
     */
    private var detector: BarcodeDetector? = null
    private var cameraSource: CameraSource? = null
    /**
     * Saved in surfaceCreated so the camera can be restarted later, from onStart or from the
     * dialog callback, without waiting for a new surface.
     */
    var surfaceHolder: SurfaceHolder? = null
    private val navController by lazy { findNavController() }
    private val tagSettingsViewModel: TagOnboardingViewModel by viewModels()
    /**
     * Scoped to the activity, so its processing flag outlives this fragment and is still set when
     * the user comes back here.
     */
    private val sharedViewModel: RedeemInviteViewModel by activityViewModels()

    /** Instantiate the fragment */
    companion object {
        // The bundle becomes the arguments unchanged, and handleArguments reads
        // isFromInviteInquiry, mob and termsList from it.
        fun newInstance(bundle: Bundle?): InviteCodeScanFragment {
            val fragment = InviteCodeScanFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /*On Resume re-submitting the invite code if it is still processing*/
    override fun onResume() {
        super.onResume()
        // processing is set in the ErrorDisplayState branch before the resend error screen opens,
        // so returning here submits the same imei again. If imei is null, nothing is sent.
        if(sharedViewModel.processing.get()){
            mViewModel.imei.get()
                ?.let {
                    mViewModel.submitAccessCode(
                            it
                    )
                }
        }
    }

    /**handle the UI widgets and its events on view */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_scan,
                container, false
        )
        // This must be created before handleArguments and the observers below, because all of them
        // read mViewModel.
        mViewModel =
                ViewModelProvider(this, viewModelFactory).get(InviteCodeViewModel::class.java)

        /**
         * handling the arguments passed to this screen
         */
        handleArguments()

        /**
         * handling the view states
         */
        observeViewState()

        /***
         * handling the view state of tagsettings
         *  and branching to next screen
         */
        observeTagSettingsState()

        /**
         * handling the age and terms and contions acceptance
         */
        observeAgeMismatch()

        /**
         * to reset display state
         */
        sharedViewModel.displayState = 0

        // The layout binds to the tag onboarding view model, not to the invite code one.
        mBinding.setViewModel(tagSettingsViewModel)

        // setting the view
        return mBinding.root
    }

    /** initializing the Detector and Camera Source */
    private fun initDetectorsAndSource() {

        // setting the format
        detector = BarcodeDetector.Builder(requireContext())
            .setBarcodeFormats(Barcode.QR_CODE)
            .build()
        //initializing the CameraSource
        detector?.let { barcodeDetector ->
            cameraSource = CameraSource.Builder(requireContext(), barcodeDetector)
                .setRequestedPreviewSize(1080, 1080)
                .setAutoFocusEnabled(true)
                .build()
        }

        // The camera can only start once a surface exists, so starting it is left to
        // surfaceCreated, which also records the holder.
        mBinding.surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                cameraSource?.start(holder)
                surfaceHolder = holder
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            // Only stops the preview. Releasing the camera and detector is left to onStop.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                cameraSource?.stop()
            }
        })
        detector?.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {
            }

            // Called for each processed frame on the camera source's own thread, so the handling
            // is posted to the main thread through the surface view.
            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barCodes = detections.detectedItems
                // Frames that contain no QR code are ignored.
                if (barCodes.size() != 0) {
                    mBinding.surfaceView.post {
                        //skip if loading
                        if (mViewModel.loading.get()) return@post
                        mViewModel.loading.set(true)
                        // Stopping the camera keeps further frames from arriving while the code is
                        // being checked.
                        cameraSource?.stop() // Stopping Camera
                        //Navigate
                        val displayValue = barCodes.valueAt(0).displayValue
                        lifecycleScope.launch {
                            // The result reaches onScanResult half a second later. Because this
                            // runs in lifecycleScope, destroying the fragment first cancels it and
                            // drops the code.
                            delay(500L)
                            mViewModel.onScanResult(displayValue)
                        }
                    }
                }
            }
        })
    }

    /** showing ErrorScreen depending on the params passed*/
    private fun showErrorScreen(display: ErrorDisplay, error: PlatformError?) {
        // The error screen receives the current processing flag and tag detail, so it continues
        // with the same invite state.
        val action = InviteCodeOnBoardingTabFragmentDirections.actionToInviteCodeErrorFragment(
                error,
                display,
                mViewModel.imei.get().toString(),
                sharedViewModel.processing.get(),
                tagSettingsViewModel.tagDetail.get(),
                0
        )
        navController.navigate(action)
    }

    /** navigate to next page based on is T%cs accepted or not*/
    private fun navigateNext() {
        // termsAccepted comes from the isFromInviteInquiry argument. When it is true, tag
        // activation receives an extra third argument of true.
        if (mViewModel.termsAccepted) {
            val action =
                    InviteCodeOnBoardingTabFragmentDirections.actionToTagActivationFragment(null, true, true)
            navController.navigate(action)
        } else {
            val action =
                    InviteCodeOnBoardingTabFragmentDirections.actionToTagActivationFragment(null, true)

            navController.navigate(action)
        }
    }

    /**
     * For showing age Mismatch dialog
     */
    private fun observeAgeMismatch() {
        // When the view model reports termsRequired, the age mismatch dialog opens. Its result
        // code either opens the help center web view or restarts the camera, and any other result
        // does nothing.
        mViewModel.termsRequired.observe(viewLifecycleOwner) { termsRequired ->
            if (termsRequired) {
                requireActivity().showAgeMismatchDialog(requireActivity(),
                        { result ->
                            when (result) {
                                1012 -> {
                                    val action =
                                        InviteCodeOnBoardingTabFragmentDirections.actionToMapHelpCenterFragmentWebView(
                                            "https://help.example/support/devices/tracker",
                                            getString(R.string.help_center),
                                            true
                                        )
                                    navController.navigate(action)
                                }
                                1013 -> {
                                    // Restarts the preview that was stopped at detection, using
                                    // the holder saved in surfaceCreated.
                                    cameraSource?.start(surfaceHolder);
                                }
                            }
                        }, true)
            }
        }
    }

    /** handles the tag detail state from the api call from viewmodel*/
    private fun observeTagSettingsState() {
        // Fed by fetchTagDetail, which triggerOnBoard calls outside demo mode. Any other state
        // type falls through the when and is ignored.
        tagSettingsViewModel.state.observe(viewLifecycleOwner) { tagDetailState ->
            when (tagDetailState) {
                is TagOnboardingViewModel.TagDetailState.TagDetailLoadedState -> {
                    navigateNext()
                }
                is TagOnboardingViewModel.TagDetailState.TagDetailErrorState -> {
                    showErrorScreen(tagDetailState.display, tagDetailState.error)
                }
            }
        }
    }

    /**
     * reading all the arguments
     */
    private fun handleArguments() {
        // setting the scan mode
        mViewModel.scanMode.set(19)

        //getting the argument if code is entered through invite inquiry
        if (arguments?.getBoolean("isFromInviteInquiry") != null) {
            mViewModel.termsAccepted =
                    arguments?.getBoolean("isFromInviteInquiry") ?: false
            if (mViewModel.termsAccepted){
                // birthDate and the terms list are read only when terms were accepted.
                if (arguments?.getString("mob") != null) {
                    mViewModel.birthDate = arguments?.getString("mob") ?: ""
                }
                if (arguments?.getParcelableArrayList<Parcelable>("termsList") != null) {
                    // Replaces what termsDocuments held, so a new view doesn't add the terms again.
                    mViewModel.getTermsDocuments().clear()
                    mViewModel.getTermsDocuments().addAll(
                            arguments?.getParcelableArrayList("termsList")!!
                    )
                }
            }
        }
    }

    /**
     * configuring widgets after the view is created(like CameraSource)
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the binding's surface view exists. The onStart that follows sees a non-null
        // cameraSource and doesn't build a second one.
        initDetectorsAndSource()

    }

    /** handle the view State*/
    private fun observeViewState() {
        // ParseFailedState and ValidCodeState clear loading so that detections are handled again.
        // The other branches leave loading as the scan set it.
        mViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is InviteCodeViewModel.InviteCodeState.ErrorMessageState -> {
                    Toast.makeText(requireContext(), state.errorMessage, Toast.LENGTH_SHORT).show()
                }
                is InviteCodeViewModel.InviteCodeState.ParseFailedState -> {
                    showImeiErrorMessage()
                    mViewModel.loading.set(false)
                }
                is InviteCodeViewModel.InviteCodeState.PlatformErrorState -> {
                    showErrorScreen(state.display, state.error)
                }
                is InviteCodeViewModel.InviteCodeState.InvalidCodeState -> {
                    showErrorScreen(ErrorDisplay.SomethingWrong, null)
                }
                is InviteCodeViewModel.InviteCodeState.ValidCodeState -> {
                    mViewModel.loading.set(false)
                    triggerOnBoard()
                }
                is InviteCodeViewModel.InviteCodeState.ErrorDisplayState -> {
                    // Marks processing so that onResume resubmits the code when the user returns
                    // from the resend error screen.
                    sharedViewModel.processing.set(true)
                    showErrorScreen(ErrorDisplay.ResendInviteCodeError, null)
                }
                is InviteCodeViewModel.InviteCodeState.RedeemedState -> {
                    navigateNext()
                }
                is InviteCodeViewModel.InviteCodeState.NoNetworkState -> {
                    Toast.makeText(
                            requireContext(),
                            getString(R.string.no_internet_tag_label),
                            Toast.LENGTH_SHORT
                    )
                            .show()
                }
            }
        }
    }

    /** Imei Error Message */
    private fun showImeiErrorMessage() {
        Toast.makeText(
                requireContext(), getString(R.string.imei_error_message),
                Toast.LENGTH_LONG
        ).show()
    }

    /** moving on after a valid code, either directly or after fetching the tag detail*/
    private fun triggerOnBoard() {
        // isDemo decides whether any tag-detail request is made at all.
        val networkChecker = NetworkChecker()
        // In demo mode, navigation simply follows after 2 seconds. Otherwise the tag
        // detail is fetched with the imei as serial number, and observeTagSettingsState navigates
        // or shows the error.
        if (networkChecker.isDemo) {
            lifecycleScope.launch {
                delay(2000L)
                navigateNext()
            }
        } else {
            // The scanned imei is used as the tag serial number.
            tagSettingsViewModel.serialNumber.set(mViewModel.imei.get())
            tagSettingsViewModel.fetchTagDetail()
        }
    }

    /**
     * Returns this class's fully qualified name as a fixed string.
     */
    override fun getInstabugName(): String = "com.valsaro.syncuptag.fragment.InviteCodeScanFragment"

    override fun onStart() {
        super.onStart()
        // After a stop the camera and detector are rebuilt while the view still exists.
        if (view != null && cameraSource == null) {
            initDetectorsAndSource()
            // The camera starts here only if a holder was saved and its surface is still valid.
            // Otherwise surfaceCreated starts it once a surface appears.
            surfaceHolder?.takeIf { it.surface.isValid }?.let { cameraSource?.start(it) }
        }
    }

    override fun onStop() {
        super.onStop()
        // The camera source releases its detector too; onStart builds both again.
        cameraSource?.release() ?: detector?.release()
        // Clearing both references is what tells onStart to rebuild them.
        detector = null
        cameraSource = null
    }
}
