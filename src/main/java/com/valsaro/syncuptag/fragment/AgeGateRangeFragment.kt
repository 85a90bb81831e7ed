/*
 * Sets up an age-gate screen that reads navigation arguments into a fragment-scoped
 * InviteRedemptionViewModel, then reacts to the integer events that view model emits. Events 1 and
 * 2 navigate to the age-range validation screen, carrying the access code, the event type, the
 * terms documents, the view model's current code and the auto-redeem flag. Event 3 instead posts
 * the same documents, through the activity-wide SharedViewModel, as a terms command. The binding
 * and view model must exist before observing or reading arguments, and that is why onCreateView
 * initialises them first.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.TextRowsBinding
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.InviteRedemptionViewModel
import com.valsaro.syncuptag.viewmodel.SharedViewModel

class AgeGateRangeFragment : BaseFragment() {
    private val navController by lazy {
        findNavController()
    }
    private val navArgs: AgeGateRangeFragmentArgs by navArgs()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Replaced only when an automatic-redeem argument carries a non-empty code; otherwise it keeps
     * its initial value.
     */
    private var accessCode = ""
    private var isAutomaticRedeem = false
    private lateinit var mBinding: TextRowsBinding
    private lateinit var mViewModel: InviteRedemptionViewModel

    /**
     * The documents are copied to an array because the generated navigation action takes an array
     * argument.
     */
    private fun navigateToDocuments(includedType: Int) {
        val array = mViewModel.termsDocuments.toTypedArray()
        val action = AgeGateRangeFragmentDirections.actionAgeGateRangeFragmentToAgeRangeValidationFragment(
            accessCode,
            includedType,
            array,
            mViewModel.currentAccessCode,
            isAutomaticRedeem
        )
        navController.navigate(action)
    }

    private fun postDocumentsEvent() {
        val array = mViewModel.termsDocuments.toTypedArray()
        sharedViewModel.commands.value = SharedViewModel.ViewCommand.ShowTermsWithImei(array)
    }

    private fun readArguments() {
        // Clearing first stops a recreated view from adding the same documents again to a view
        // model that outlived the old view.
        mViewModel.termsDocuments.clear()
        mViewModel.termsDocuments.addAll(navArgs.termsList)
        if (arguments?.containsKey("isAutomaticRedeemInviteCode") == true) {
            val isAutomaticRedeemInviteCode = requireArguments().getBoolean("isAutomaticRedeemInviteCode")
            if (isAutomaticRedeemInviteCode) {
                isAutomaticRedeem = true
                val inviteCode = requireArguments().getString("auto_access_code", "")
                // The flag can still be set when the code is empty, so auto-redeem may proceed
                // without a new code.
                if (inviteCode != null && inviteCode.isNotEmpty()) {
                    accessCode = inviteCode
                }
            }
        }
        if (arguments?.containsKey("imei_from_universal_link") == true) {
            val imei = requireArguments().getString("imei_from_universal_link", "")
            if (imei != null && imei.isNotEmpty()) {
                // Only a non-empty value replaces the code the view model already holds.
                mViewModel.currentAccessCode = imei
            }
        }
    }

    private fun observeEvents() {
        mViewModel.intEvents.observe(viewLifecycleOwner) { onTypeChanged(it) }
    }

    private fun onTypeChanged(type: Int?) {
        when (type) {
            // This branch matches only the non-null values 1 and 2, so the assertion holds; null
            // and other values do nothing.
            1, 2 -> navigateToDocuments(type!!)
            3 -> postDocumentsEvent()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_age_gate_range, container, false)
        // Scoped to this fragment rather than the activity, so its event stream and documents are
        // not shared with other screens.
        mViewModel = ViewModelProvider(this, getViewModelFactory()).get(InviteRedemptionViewModel::class.java)
        observeEvents()
        readArguments()
        mBinding.setViewModel(mViewModel)
        return mBinding.root
    }

    override fun getInstabugName(): String =
         "com.valsaro.syncuptag.fragment.AgeGateRangeFragment"
}
