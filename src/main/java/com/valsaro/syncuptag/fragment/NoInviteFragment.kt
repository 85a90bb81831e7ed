/*
 * Shown when the user has no invite: binds a TermsRegistrationViewModel and reacts to its integer
 * events, where 3 shows an error toast and 4 opens LoginActivity and finishes the host activity.
 * The settings callbacks go back or close the activity (onSave), show a help tooltip (onReset), or
 * start a registration token request (onClose). In demo mode, onClose skips the request and writes
 * 13 straight into the same events, which this fragment's observer does not handle. The tooltip is
 * created once in onCreateView and reused on every onReset.
 */
package com.valsaro.syncuptag.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ScanBinding
import nn.NetworkChecker
import app.tooltip.EnhanceTooltip
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.LoginActivity
import com.valsaro.syncuptag.enums.EnhanceTooltipType
import com.valsaro.syncuptag.viewmodel.TermsRegistrationViewModel

class NoInviteFragment : BaseFragment(), SettingsCallbacks {

    private val navController by lazy { findNavController() }
    private lateinit var mBinding: ScanBinding
    private lateinit var mViewModel: TermsRegistrationViewModel
    private val navArgs by navArgs<NoInviteFragmentArgs>()
    /**
     * Assigned in createTooltip during onCreateView, so onReset and onTooltipDismiss fail if
     * called before the view exists.
     */
    private lateinit var tooltipWindow: EnhanceTooltip
    private lateinit var parentLayout: ConstraintLayout

    companion object {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_no_invite, container, false)
        mViewModel = ViewModelProvider(this, viewModelFactory).get(TermsRegistrationViewModel::class.java)
        setupViews()
        observeState()
        // Must run before any onReset call, which uses tooltipWindow.
        createTooltip()
        mBinding.setViewModel(mViewModel)
        mBinding.setFragment(this)
        return mBinding.root
    }

    fun setupViews(){}

    private fun navigateToLogin() {
        startActivity(Intent(requireContext(), LoginActivity::class.java))
        // Finishing the host keeps the back button from returning to this screen after login.
        activity?.finish()
    }

    private fun observeState() {
        // Codes other than 3 and 4 are ignored here.
        mViewModel.events.observe(viewLifecycleOwner) {
            when {
                it == 3 -> {
                    showErrorToast()
                }
                it == 4 -> {
                    navigateToLogin()
                }
            }
        }
    }

    private fun showErrorToast() {
        Toast.makeText(requireActivity(), getString(R.string.error_message), Toast.LENGTH_SHORT).show()
    }

    override fun onSave() {
        // popBackStack returns false when there is nothing to pop, so the activity is finished
        // instead.
        if (!navController.popBackStack()) {
            (activity as AppCompatActivity).finish()
        }
    }

    override fun onReset() {
        // Both lookups go through the activity's views and use !!, so a missing layout or anchor
        // view throws instead of skipping the tooltip. The layout is found again on every call.
        parentLayout = requireActivity().findViewById<ConstraintLayout>(R.id.no_invite_layout)!!
        tooltipWindow.show(parentLayout.findViewById<View>(R.id.noInviteScreen_textView_how_get_invite)!!, EnhanceTooltipType.NO_INVITE, null, { onTooltipDismiss(it) }, null)
    }

    private fun createTooltip() {
        tooltipWindow = EnhanceTooltip(requireContext(), 1)
    }

    /**
     * Passed as the dismiss callback in onReset; the view argument is not used.
     */
    private fun onTooltipDismiss(it: View?) {
        tooltipWindow.dismiss()
    }

    override fun onClose() {
        // A new NetworkChecker is made on each call, and its isDemo flag alone picks between the
        // local event and the token request.
        NetworkChecker().let { checker ->
            if (checker.isDemo) {
                mViewModel.events.value = 13
            } else {
                mViewModel.requestRegistrationToken()
            }
        }
    }

    override fun getInstabugName(): String = "com.valsaro.syncuptag.fragment.NoInviteFragment"

}
