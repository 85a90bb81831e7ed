/*
 * Runs the add-device screen. The terms line and the "don't have a device" line each get a
 * clickable span. Those taps, and the accept and decline callbacks, call view model methods.
 * Separately, observeViewModel maps the view model's navigator values 1 to 4 to four actions: a
 * camera permission request, the onboarding tab, a web URL handed to the main activity, or the
 * terms web view. The camera answer comes back through onRequestPermissionsResult, which opens the
 * onboarding tab with "0" when granted and "1" otherwise. onCreateView must set mBinding and
 * mViewModel before the span and observer setup, since those read both.
 */
package com.valsaro.syncuptag.fragment

import android.Manifest
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.MainActivity
import com.valsaro.syncuptag.viewmodel.AddDeviceViewModel
import app.databinding.ContentFrameBinding
import app.geo.PermissionHelper
import app.geo.SnackbarHelper

class AddDeviceFragment : BaseFragment(), AddDeviceListener {
    /**
     * Held as a Lazy so findNavController runs only on first use, which happens in click, observer
     * and permission callbacks after the view exists.
     */
    private val navControllerLazy = lazy { findNavController() }

    private val navController: NavController by navControllerLazy
    private lateinit var mViewModel: AddDeviceViewModel
    private lateinit var mBinding: ContentFrameBinding

    companion object {
        /**
         * The bundle becomes the fragment's arguments, which hideActionBarIfFromFragment reads; a
         * null bundle leaves the action bar untouched.
         */
        fun newInstance(bundle: Bundle?): AddDeviceFragment {
            return AddDeviceFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * The URL travels under the "WEBURL" key to restoreState; with no mainActivity the call is
     * skipped.
     */
    private fun openWebUrl() {
        mainActivity?.restoreState(
            bundleOf(
                "WEBURL" to "https://www.carrier.example/tablet/tracker"
            )
        )
    }


    /**
     * Only a FROM_FRAGMENT value of 18 hides the up arrow; a missing key reads as 0 and changes
     * nothing.
     */
    private fun hideActionBarIfFromFragment() {
        arguments?.let { _ ->
            if (arguments?.getInt("FROM_FRAGMENT") == 18) {
                (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }
        }

    }

    private fun setupDontHaveDeviceText() {
        val text = resources.getString(R.string.dont_have_device)
        val linkText = resources.getString(R.string.get_more_info)

        val spannableString = SpannableString(text)
        // The link covers the first occurrence of linkText inside text, so both strings must be
        // translated together; e.g. linkText at index 20 with length 13 gives the span 20 until
        // 33.
        val start = text.indexOf(linkText)
        val end = start + linkText.length

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                mViewModel.openThirdStep()
            }

            override fun updateDrawState(textPaint: TextPaint) {
                // The colour is resolved at draw time, so it follows the current context's theme
                // resources.
                textPaint.color = ContextCompat.getColor(requireContext(), R.color.magenta)
                textPaint.isUnderlineText = true
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBinding.subtitle.text = spannableString
        // Without LinkMovementMethod the ClickableSpan never receives taps; the transparent
        // highlight hides the press tint.
        mBinding.subtitle.movementMethod = LinkMovementMethod.getInstance()
        mBinding.subtitle.highlightColor = Color.TRANSPARENT

    }

    /** The tracker terms page; a terms document without an htmlUrl opens nothing. */
    private fun openTerms() {
        // Any null along the chain, whether the document or its htmlUrl, ends it without
        // navigating.
        mViewModel.termsDocument?.htmlUrl?.let { termsUrl ->
            getString(R.string.syncup_tracker_terms_of_service_title).let { title ->
                AddDeviceFragmentDirections.toTermsAndConditionsWebView(termsUrl, title).let {
                    navController.navigate(it)
                }
            }
        }
    }

    private fun setupTermsText() {
        val text = resources.getString(R.string.add_device_terms)
        val linkText = resources.getString(R.string.add_device_terms_condition)

        val spannableString = SpannableString(text)
        val start = text.indexOf(linkText)
        val end = start + linkText.length

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                // The documents arrive a moment after the screen opens (the platform lists every
                // terms document, accepted or not): a tap before then opens the page when they do.
                if (mViewModel.termsDocument == null) mViewModel.termsRequested = true else openTerms()
            }

            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = ContextCompat.getColor(requireContext(), R.color.magenta)
                // No underline here; the StyleSpan below marks the link by bolding it instead.
                textPaint.isUnderlineText = false
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Same start and end as the clickable span, so exactly the tappable words are bold.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        mBinding.description.text = spannableString
        mBinding.description.movementMethod = LinkMovementMethod.getInstance()
        mBinding.description.highlightColor = Color.TRANSPARENT
    }


    private fun observeViewModel() {
        // Tied to viewLifecycleOwner so the observer goes away with the view and a recreated view
        // does not stack a second one; values outside 1 to 4 are ignored.
        mViewModel.navigator.observe(viewLifecycleOwner, Observer {
            when (it) {
                // Camera is needed for the first step, so ask for it before going on
                1 -> {
                    // The request code must match the check in onRequestPermissionsResult, or the
                    // answer is dropped.
                    PermissionHelper.requestPermission(this, Manifest.permission.CAMERA, 12)
                }
                2 -> {
                    navController.navigate(
                        AddDeviceFragmentDirections.toOnBoardingTabFragment("", "1")
                    )
                }
                3 -> {
                    openWebUrl()
                }
                4 -> {
                    // If the terms document has not arrived yet, openTerms does nothing.
                    openTerms()
                }
            }
        })
    }

    /**
     * onAccept and onDecline are the AddDeviceListener callbacks; the fragment passes itself to
     * the layout through setFragment.
     */
    override fun onAccept() {
        mViewModel.openFirstStep()
    }

    override fun onDecline() {
        mViewModel.openSecondStep()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_add_device, container, false)
        mViewModel = ViewModelProvider(this, viewModelFactory).get(AddDeviceViewModel::class.java)

        // The view model outlives the view, so a recreated view reuses an already loaded document
        // instead of fetching again.
        if (mViewModel.termsDocument == null) {
            mViewModel.loadDocuments()
        }
        hideActionBarIfFromFragment()
        observeViewModel()
        setupTermsText()
        setupDontHaveDeviceText()

        mBinding.setViewModel(mViewModel)
        mBinding.setFragment(this)
        // Needed so LiveData bound in the layout updates the views.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainActivity?.setError(true, requireContext().getString(R.string.title_add_A_device))
        mainActivity?.setLoading(false)
    }

    override fun onPause() {
        super.onPause()
        // Snackbars are dismissed so none stay visible after the screen is left.
        SnackbarHelper.dismissAll()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 12) {
            // An empty result array, as when the request is interrupted, gives null and takes the
            // else branch, i.e. tab "1", the same as a denial.
            when (grantResults.firstOrNull()) {
                PERMISSION_GRANTED -> navController.navigate(
                    AddDeviceFragmentDirections.toOnBoardingTabFragment(
                        "",
                        "0"
                    )
                )
                else -> navController.navigate(
                    AddDeviceFragmentDirections.toOnBoardingTabFragment(
                        "",
                        "1"
                    )
                )
            }
        }
    }

    /**
     * A fixed string, so renaming the class does not change the reported name.
     */
    override fun getInstabugName(): String = "com.valsaro.syncuptag.fragment.AddDeviceFragment"

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button clears the main activity's selection and consumes the event; every other
        // item goes to the superclass.
        if (item.itemId == android.R.id.home) {
            mainActivity?.clearSelection()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
