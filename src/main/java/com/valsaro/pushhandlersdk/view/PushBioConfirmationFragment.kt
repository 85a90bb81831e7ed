/*
 * Shows a confirmation screen for a push sign-in request and turns the user's answer into a result
 * for the next screen. The view model is built from the activity intent's "oauthParam" map, and
 * the app locale is set from it before the layout is inflated. onViewCreated binds the layout,
 * hands over the location and asks the view model to validate the push URL. Observers draw the
 * location on the Google map once onMapReady has stored it, and route denials and errors into
 * showAuthenticationResult. That method writes "is_push_valid" and "push_status" into the intent
 * extras and swaps in PushBioAuthenticationFragment. Analytics page views start in onResume and
 * stop in onPause.
 */
package com.valsaro.pushhandlersdk.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import bio.push.ConfirmationBinding
import bio.push.ConfirmationViewModelFactory
import bio.push.PinPushValidator
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.commonssdk.ntp.NetworkTime
import com.valsaro.commonssdk.utils.AppLocale
import com.valsaro.commonssdk.utils.LocaleHelper
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics
import com.valsaro.pushhandlersdk.R
import com.valsaro.pushhandlersdk.viewmodel.PushBioConfirmationViewModel
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.instabug.apm.util.WithInstabugName
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Acts as its own map callback, so getMapAsync in onCreateView delivers the map to onMapReady.
 */
class PushBioConfirmationFragment : Fragment(), OnMapReadyCallback, WithInstabugName {
    lateinit var pushBioConfirmationBinding: ConfirmationBinding
    private var googleMap: GoogleMap? = null
    /**
     * The factory runs on the first read of viewModel, which onCreateView does on purpose. With no
     * extras, params stays empty and the locale is not touched. A "language" of "en" picks
     * ENGLISH, and any other value picks SPANISH. If the key is absent, the locale comes from the
     * language RunTimeVariables already holds.
     */
    private val viewModel by viewModels<PushBioConfirmationViewModel> {
        val intent = requireActivity().intent
        val bundle = intent.extras
        var params = HashMap<String, String>()
        if (bundle != null) {
            (bundle.getSerializable("oauthParam") as HashMap<String, String>?)?.run {
                params = this
            }
            if (params.containsKey("language")) {
                val appLocale =
                    if ("en" == params["language"])
                        AppLocale.ENGLISH else AppLocale.SPANISH
                RunTimeVariables.getInstance().language = appLocale.id
            }
            val localeHelper = LocaleHelper()
            localeHelper.setAppLocale(
                requireContext(),
                AppLocale.getLanguage(RunTimeVariables.getInstance().language)
            )
        }
        ConfirmationViewModelFactory(requireContext(), PinPushValidator(activity), params)
    }

    /**
     * Hides the map toolbar and the my-location button before telling the view model through
     * isMoveMap.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap?.uiSettings?.isMapToolbarEnabled = false
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        viewModel.isMoveMap()
    }

    /**
     * Acts only while the host activity has an intent and is neither destroyed nor finishing. The
     * host must be a BioActivity, because the cast fails otherwise. The extras bundle gets both
     * result keys and then becomes the arguments of PushBioAuthenticationFragment, so the intent
     * must carry extras.
     */
    private fun showAuthenticationResult(result: String, pushStatus: String) {
        val activity = requireActivity()
        activity.intent?.run {
            if (!activity.isDestroyed && !activity.isFinishing) {
                val data = extras
                data?.run {
                    putString("is_push_valid", result)
                }
                data?.run {
                    putString("push_status", pushStatus)
                }
                (activity as BioActivity).supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        PushBioAuthenticationFragment().apply {
                            arguments = data!!
                        })
                    .commit()
            }
        }
    }

    private fun observeViewModel() {
        // Each pair is read as first = result and second = push status, for example ("approved",
        // status) from onYesClicked.
        viewModel.deniedData.observe(viewLifecycleOwner) {
            showAuthenticationResult(result = it.first, pushStatus = it.second)
        }
        viewModel.locationData.observe(viewLifecycleOwner) { location ->
            location?.let {
                // A location that arrives before the map is stored in onMapReady draws nothing here.
                if (googleMap != null) {
                    val mapMarker = LatLng(it.latitude, it.longitude)

                    // Only the hue of the parsed colour is kept, because defaultMarker takes a hue
                    // in degrees from 0 to 360.
                    val hsv: FloatArray = FloatArray(3)
                    Color.colorToHSV(Color.parseColor("#E20074"), hsv)

                    googleMap?.addMarker(
                        MarkerOptions()
                            .position(mapMarker)
                            .icon(BitmapDescriptorFactory.defaultMarker(hsv[0]))
                    )
                    // Centres the camera on the marker at zoom level 10.5.
                    googleMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(mapMarker, 10.5f)
                    )
                }
            }
        }

        // The message itself is ignored: any error shows "cancelled" with status "failure".
        viewModel.errorMessageData.observe(viewLifecycleOwner) {
            showAuthenticationResult(result = "cancelled", pushStatus = "failure")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model's factory sets the push's language, which the layout's strings must use.
        viewModel
        // Inflate the layout for this fragment
        val view =
            inflater.inflate(R.layout.fragment_push_bio_confirmation, container, false)
        pushBioConfirmationBinding = ConfirmationBinding.bind(view)
        val googleMap = childFragmentManager.findFragmentById(
            R.id.map
        ) as SupportMapFragment
        // This fragment is the callback, and onMapReady stores the map it receives.
        googleMap?.getMapAsync(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        TmoAnalytics.pageViewStop(
            "True Native",
            "BioPushConfirmSignIn"
        )
            .componentId(PushBioConfirmationFragment::class.java.name).build()
    }

    override fun onResume() {
        super.onResume()
        TmoAnalytics.pageViewStart(
            "True Native",
            "BioPushConfirmSignIn"
        )
            .componentId(PushBioConfirmationFragment::class.java.name).build()

        TmoAnalytics.pageViewAdobe("True Native", "BioPushConfirmSignIn")
            .componentId(PushBioConfirmationFragment::class.java.name).build()
    }

    /**
     * Reads the push URL, the authentication order array and an optional location string from the
     * intent extras. The binding gets the view model and this fragment as lifecycle owner, so
     * LiveData-backed views in the layout refresh.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            val bundle = requireActivity().intent.extras
            bundle?.run {
                val pushUrl = getString("notification_url")
                val pushAction = getStringArray("notification_authentication_order")
                if (bundle.containsKey("location")) {
                    bundle.getString("location")?.run {
                        viewModel.setLocation(this)
                    }
                }
                pushBioConfirmationBinding.apply {
                    setViewModel(this@PushBioConfirmationFragment.viewModel)
                    lifecycleOwner = this@PushBioConfirmationFragment
                    executePendingBindings()
                }
                // The notification destination is the first entry of the order array, or an empty
                // string when the array is missing.
                TmoAnalytics.notificationClickEvent(getString("notification_title") ?: "")
                    .notificationBody(getString("notification_body") ?: "")
                    .notificationDestination(pushAction?.get(0) ?: "").build()
                // After a configuration change the retained view model has already looked it up.
                if (requireActivity().lastNonConfigurationInstance == null) validatePushRequest(pushPayloadUrl = pushUrl)
            }
        }
        observeViewModel()

        // As wired, the confirm button runs the denial path and the dismiss button runs the
        // approval path.
        pushBioConfirmationBinding.confirmButton.setOnClickListener {
            onDeniedClicked(it)
        }
        pushBioConfirmationBinding.dismissButton.setOnClickListener {
            onYesClicked(it)
        }
    }

    private fun onDeniedClicked(view: View) {
        // Log denied click event
        TmoAnalytics.cardClickEvent("page", "BioPushConfirmSignIn").cardId(
            "Nope_not_me"
        )
            .cardRenderUuid("not_me_uuid")
            .variantId("Nope_not_me_v1")
            .build()
        showAuthenticationResult(
            result = "denied",
            pushStatus = "cancelled"
        )
    }

    /**
     * Expects pushResponse to already hold the validated response. The current time comes from
     * NetworkTime in GMT, so the expiry check does not depend on the device clock. The result is
     * written to deniedResult.
     */
    private fun onYesClicked(view: View) {
        viewModel.run {
            val pushResponse =
                viewModel.pushResponse.value
            // Log click event
            TmoAnalytics.cardClickEvent("page", "BioPushConfirmSignIn")
                .componentId(PushBioConfirmationViewModel::class.java.name)
                .cardId(
                    "Yes_its_me"
                )
                .cardRenderUuid("yes_its_me_uuid")
                .variantId("Yes_its_me_v1")
                .build()

            val calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getTimeZone("GMT")
            calendar.timeInMillis = NetworkTime.getInstance().systemOrCachedTime
            val currentDate = calendar.time

            val previous =
                pushResponse!!.expiresIn?.let {
                    val utcFormatter: DateFormat =
                        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
                    utcFormatter.timeZone = TimeZone.getTimeZone("GMT")
                    // expiresIn must match the pattern above, with English day and month names
                    // because of Locale.US. The outcome is true only when the expiry lies strictly
                    // after the current time.
                    val expireDate = utcFormatter.parse(it)
                    expireDate.after(currentDate)
                } ?: true
            if (previous) {
                deniedResult.value =
                    Pair("approved", pushResponse.status)
            } else {
                // An expired request reports the literal "expired" with the literal "status" as
                // its push status, not the response's status.
                deniedResult.value =
                    Pair("expired", "status")
            }
        }
    }

    /**
     * Gives Instabug a fixed screen name that matches this class's full name.
     */
    override fun getInstabugName(): String =
        "com.valsaro.pushhandlersdk.view.PushBioConfirmationFragment"
}
