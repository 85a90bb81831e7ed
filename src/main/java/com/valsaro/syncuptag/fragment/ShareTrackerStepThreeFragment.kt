/*
 * Shows a QR code for a tracker-sharing invitation taken from navigation arguments, and turns
 * numeric state values from TagDetailViewModel into screen changes. onCreateView copies the
 * invitation, tag detail and editable flag into the view model and starts observing its state. It
 * then encodes the invitation's access code into iconView, and only after that hands the view
 * model and fragment to the layout binding. The QR step reads the invitation back from the view
 * model, so populateViewModel must run before it. The toolbar home button and closing a dialog
 * both call postEditMode on the view model.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.instabug.crash.CrashReporting
import com.instabug.crash.models.IBGNonFatalException
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.TagDetailViewModel
import app.databinding.FragmentShareTrackerStep3Binding

class ShareTrackerStepThreeFragment : BaseFragment(), DialogListener {

    private lateinit var binding: FragmentShareTrackerStep3Binding
    private lateinit var viewModel: TagDetailViewModel
    private val navController: NavController by lazy { findNavController() }

    private val navArgs: ShareTrackerStepThreeFragmentArgs by navArgs()

    companion object {


        // Kept in the companion object, so it reaches navController only through the fragment
        // passed in. State 1 goes back to the previous screen and 3 opens the device edit profile;
        // any other value, including null, changes nothing.
        private fun navigateByEvent(fragment: ShareTrackerStepThreeFragment, integer: Int?) {
            var n: NavDirections


            when (integer) {

                1 -> {

                    n = ShareTrackerStepThreeFragmentDirections
                        .toPreviousScreen()

                    fragment.navController.navigate(n)
                }

                3 -> {

                    n = ShareTrackerStepThreeFragmentDirections
                        .toDeviceEditProfile()

                    fragment.navController.navigate(n)
                }
            }

        }

    }

    private fun generateQrCode() {
        val inviteMode = viewModel.invitation.get()
        // Only the first redemption pattern is encoded. If the invitation, its patterns or that
        // entry are null or missing, or its code is null, no image is drawn.
        val access = inviteMode?.redemptionPatterns?.firstOrNull()
        val accessCode = access?.accessCode ?: return
        val writer = MultiFormatWriter()
        try {
            // Encodes the access code text as a 500 by 500 matrix, which BarcodeEncoder turns into
            // a bitmap of the same size for iconView.
            val matrix = writer.encode(accessCode, BarcodeFormat.QR_CODE, 500, 500)
            val encoder = BarcodeEncoder()
            val bitmap = encoder.createBitmap(matrix)
            binding.iconView.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            CrashReporting.report(IBGNonFatalException.Builder(e).build())
        }

    }

    private fun populateViewModel() {
        viewModel.invitation.set(navArgs.keyInviteDetails)
        viewModel.tagDetail.set(navArgs.keyTagDetails)
        // The editable flag follows whether the user arrived from person sharing.
        viewModel.editable = navArgs.isFromPersonSharing
    }

    private fun observeNavigation() {
        // Tied to viewLifecycleOwner, so events stop arriving once this view is destroyed, and a
        // rebuilt view registers a fresh observer.
        viewModel.state.observe(
            viewLifecycleOwner,
            Observer { integer ->
                navigateByEvent(this, integer)
            }
        )

    }

    override fun onDialogClosed() {
        viewModel.postEditMode()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        val rootViewBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.fragment_share_tracker_step3, container, false
        )
        // The layout's generated binding must be FragmentShareTrackerStep3Binding, or this cast throws
        // ClassCastException.
        binding = rootViewBinding as FragmentShareTrackerStep3Binding
        viewModel = ViewModelProvider(this, viewModelFactory).get(TagDetailViewModel::class.java)
        populateViewModel()
        observeNavigation()
        generateQrCode()

        binding.setViewModel(viewModel)
        binding.setFragment(this)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button is consumed here: it calls postEditMode instead of the default
        // handling and returns true so the superclass does not also act on it.
        if (item.itemId == android.R.id.home) {
            viewModel.postEditMode()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both calls are skipped when mainActivity is null.
        mainActivity?.setCheckable(true)
        mainActivity?.run {

            setError(
                true, requireContext().getString(
                    R.string.
                    share_tracker_toolbar_title
                )
            )

        }
    }

    override fun getInstabugName() = "com.valsaro.syncuptag.fragment.ShareTrackerStepThreeFragment"


}
