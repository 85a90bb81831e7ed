/*
 * Shows the invitation passed in the navigation arguments as a QR code and lets the user share its
 * access code as plain text. The view model's step LiveData drives the flow: step 2 opens the
 * system share chooser, and step 1 clears the selection on the host activity. When the chooser
 * returns OK or CANCELED, a success snackbar is shown and the flow goes back to step 1. In
 * onCreateView the invitation is set before the QR code is drawn, because drawing reads it from
 * the view model.
 */
package com.valsaro.syncuptag.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.databinding.BaseTagBinding
import app.geo.SnackbarHelper
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.instabug.crash.CrashReporting
import com.instabug.crash.models.IBGNonFatalException
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.InvitationViewModel

/**
 * MVVM: Fragment to handle the resend of an invite code share screen.
 * Shows steps for resending the invite code and allows sharing the invite code.
 */
class ShareInviteCodeResendFragment : BaseFragment(), InviteCodeResendListener {
    /**
     * Read lazily, so the fragment's arguments must already contain keyInviteDetails when
     * prefillInvitation runs.
     */
    private val navArgs: ShareInviteCodeResendFragmentArgs by navArgs()
    private lateinit var binding: BaseTagBinding
    private lateinit var viewModel: InvitationViewModel
    /**
     * Registered as a field initializer so the launcher exists before the fragment is started, as
     * the Activity Result API requires.
     */
    private val shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onResendResult(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_invite_code_resend, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory)[InvitationViewModel::class.java]
        // Must run before showInviteQrCode, which reads the invitation stored here.
        prefillInvitation()
        observeResendState()
        showInviteQrCode()
        binding.setViewModel(viewModel)
        binding.setFragment(this)
        // Lets LiveData expressions in the layout update with the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.setError(true, this.requireContext().getString(R.string.share_tracker_toolbar_title))
        mainActivity?.setToolbarVisible(false)
        mainActivity?.setLoading(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                mainActivity?.clearSelection()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getInstabugName(): String =
         "com.valsaro.syncuptag.fragment.ShareInviteCodeResendFragment"

    /**
     * Function to show the invite code QR on the first screen
     */
    private fun showInviteQrCode() {
        val invitation = viewModel.invitation.get()
        // Only the first redemption pattern's access code is used. A null invitation, an empty
        // list or a null code leaves the image untouched.
        val code = invitation?.redemptionPatterns?.firstOrNull()?.accessCode
        if (code != null) {
            val qrgEncoder = MultiFormatWriter()
            try {
                // Encodes a 500 by 500 module matrix. A WriterException is reported as a non-fatal
                // crash, and no image is set.
                val bitMatrix = qrgEncoder.encode(code, BarcodeFormat.QR_CODE, 500, 500)
                val qrgEncoded = BarcodeEncoder().createBitmap(bitMatrix)
                binding.iconImage.setImageBitmap(qrgEncoded)
            } catch (e: WriterException) {
                CrashReporting.report(IBGNonFatalException.Builder(e).build())
            }
        }
    }

    /**
     * Function to pre-fill the invitation on resend screen from the arguments
     */
    private fun prefillInvitation() {
        viewModel.invitation.set(navArgs.keyInviteDetails)
    }

    /**
     * Function to share the invite code through the system chooser
     */
    private fun shareInviteCode() {
        val invitation = viewModel.invitation.get()
        // Uses the same first-pattern access code as the QR image, so both always show one code.
        val inviteCode = invitation?.redemptionPatterns?.firstOrNull()?.accessCode
        if(inviteCode != null) {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, inviteCode)
                putExtra(Intent.EXTRA_TITLE, getString(R.string.share_invite_code))
                type = "text/plain"
            }

            // The chooser gets a null title; the share_invite_code string is sent only as
            // EXTRA_TITLE on the inner intent.
            val shareIntent = Intent.createChooser(sendIntent, null)
            shareLauncher.launch(shareIntent)
        }
    }

    /**
     * Function invoked when result required is obtained.
     */
    private fun onResendResult(activityResult: ActivityResult) {
        val resultCode = activityResult.resultCode
        // OK and CANCELED are handled the same way, so the snackbar appears even if nothing was
        // sent. Other result codes do nothing.
        if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
            // show the success snackbar and go back to the first step
            val successToast = this.getString(R.string.shareInviteCode_Resend_success)
            // Uses the activity content's root view as the snackbar anchor; the non-null assertion
            // throws if the content view is missing.
            val view = requireActivity().findViewById<View>(android.R.id.content)!!.rootView
            SnackbarHelper.show(
                3, successToast, view, requireActivity()
            )
            // Returning to step 1 lets the next resend start from the first screen.
            viewModel.showStep1()
        }
    }

    /** Show the first step of the resend process. */
    override fun onFirstEvent() {
        viewModel.showStep1()
    }

    override fun onSecondEvent() {
        // When step becomes 2, the observer opens the share chooser.
        viewModel.showStep2()
    }

    private fun observeResendState() {
        viewModel.step.observe(viewLifecycleOwner) {
            handleResendState(it)
        }
    }
    /**
     * Step 2 opens the chooser and step 1 clears the host selection. Null or any other step value
     * is ignored.
     */
    private fun handleResendState(value: Int?) {
        when(value) {
            2 -> {
                // open the share chooser
                shareInviteCode()
            }

            1 -> {
                mainActivity?.clearSelection()
            }
        }
    }
}
