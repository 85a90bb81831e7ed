/*
 * Asks the user about an invite through a dialog layout whose cancel and done actions go to
 * TermsRegistrationViewModel. The fragment copies its navigation arguments into that view model,
 * observes its events, and turns them into a camera permission request or navigation to the
 * no-invite screen. When the permission request returns, it moves on to the invite-code onboarding
 * tabs, carrying the token and terms along.
 */
package com.valsaro.syncuptag.fragment

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.TermsRegistrationViewModel
import app.databinding.ButtonDialogBinding
import app.geo.PermissionHelper

class InviteInquiryFragment : BaseFragment(), ActionListener {

    private val navControllerLazy = lazy {
        findNavController()
    }

    private val navArgsLazy = NavArgsLazy(InviteInquiryFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment ${this} has null arguments")
    }

    private val navArgs get() = navArgsLazy.value

    private val navController get() = navControllerLazy.value

    private fun navigateToPreview() {
        // Passes null, the token, the terms as an array, onboardType 0 and true, so the onboarding
        // tabs start at position 0 and show their own toolbar.
        navController.navigate(InviteInquiryFragmentDirections.actionInviteInquiryToInviteCodeOnBoardingTab(null, mViewModel.token, mViewModel.termsList.toTypedArray(), onboardType = 0, true))
    }

    private fun loadViewModelData() {
        // A missing mob argument is stored as an empty token.
        mViewModel.token = navArgs.mob ?: ""
        mViewModel.termsList = navArgs.termsList.toList()
    }

    private fun observeStatus() {
        // Tied to the view's lifecycle owner, so the observer is removed when the view is
        // destroyed; null or unmatched events fall through handleStatus with no effect.
        mViewModel.events.observe(viewLifecycleOwner, { handleStatus(it) })
    }

    // 1 asks for camera access, 2 opens the screen for users without an invite
    private fun handleStatus(status: Int?) {
        when(status) {
            // Request code 12 is the one onRequestPermissionsResult matches to go on to the
            // preview.
            1 -> PermissionHelper.requestPermission(this, Manifest.permission.CAMERA, 12)
            2 -> navController.navigate(InviteInquiryFragmentDirections.actionInviteInquiryToNoInvite(mViewModel.termsList.toTypedArray()))
        }
    }

    /**
     * Cancel and done only forward to the view model; whatever they lead to returns through events
     * into handleStatus.
     */
    override fun onCancel() {
        mViewModel.emitStepOne()
    }

    override fun onDone() {
        mViewModel.emitStepTwo()
    }

    private lateinit var mBinding: ButtonDialogBinding

    private lateinit var mViewModel: TermsRegistrationViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_invite_inquiry, container, false)
        // Scoped to this fragment, unlike the onboarding tabs' activity-scoped view models; the
        // next line overwrites token and terms from the args on every view creation.
        mViewModel = ViewModelProvider(this, viewModelFactory)[TermsRegistrationViewModel::class.java]
        loadViewModelData()
        observeStatus()
        mBinding.setViewModel(mViewModel)
        mBinding.setFragment(this)
        return mBinding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Only the code used in handleStatus leads on to the preview; other request codes are
            // ignored.
            12 -> navigateToPreview()
            else -> {}
        }
    }

    override fun getInstabugName(): String = javaClass.name

    companion object
}
