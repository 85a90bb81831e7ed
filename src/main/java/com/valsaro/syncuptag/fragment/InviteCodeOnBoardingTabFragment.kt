/*
 * Shows a tabbed pager for invite-code onboarding, built from navigation arguments that
 * onCreateView copies into fields before anything else reads them. The pager adapter is rebuilt
 * from those fields each time the adapter property is read. Two view models come from the
 * activity's store, so other screens in the same activity share these instances. onResume reads
 * their processing and accepted flags to decide whether to keep, refresh or replace the pager's
 * adapter. The invite-inquiry flag from the arguments decides, in onViewCreated, between showing
 * this fragment's own toolbar and passing a title to the main activity.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.adapter.InviteCodePagerAdapter
import com.valsaro.syncuptag.viewmodel.RedeemInviteViewModel
import com.valsaro.syncuptag.viewmodel.AddDeviceViewModel
import app.databinding.TabbedPagerBinding

class InviteCodeOnBoardingTabFragment : BaseFragment(), TagFragmentListener {

    private val navControllerLazy = lazy {
        findNavController()
    }

    /**
     * With no arguments bundle, reading the args fails at once with IllegalStateException instead
     * of yielding defaults.
     */
    private val navArgsLazy = NavArgsLazy(InviteCodeOnBoardingTabFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment ${this} has null arguments")
    }

    /**
     * Scoped to the activity's ViewModelStore, so the accepted flag it holds is shared with other
     * fragments of that activity and outlives this fragment.
     */
    private val sharedViewModelLazy: Lazy<AddDeviceViewModel> = createViewModelLazy(
        viewModelClass = AddDeviceViewModel::class,
        storeProducer = {
            requireActivity().viewModelStore
        },
        extrasProducer = {
            requireActivity().defaultViewModelCreationExtras
        },
        factoryProducer = {
            requireActivity().defaultViewModelProviderFactory
        }
    )

    /**
     * Also activity-scoped; onResume reads its processing flag and displayState.
     */
    private val tabViewModelLazy: Lazy<RedeemInviteViewModel> = createViewModelLazy(
        viewModelClass = RedeemInviteViewModel::class,
        storeProducer = {
            requireActivity().viewModelStore
        },
        extrasProducer = {
            requireActivity().defaultViewModelCreationExtras
        },
        factoryProducer = {
            requireActivity().defaultViewModelProviderFactory
        }
    )

    private val navArgs get() = navArgsLazy.value

    private val navController get() = navControllerLazy.value

    private val sharedViewModel get() = sharedViewModelLazy.value
    private val tabViewModel get() = tabViewModelLazy.value


    /**
     * Each read builds a new adapter from the current fields. It needs the fragment attached and
     * termsList set by onCreateView; otherwise requireContext or the lateinit termsList throws.
     */
    override val adapter get() = InviteCodePagerAdapter(
        context = requireContext(),
        fm = childFragmentManager,
        initialImei = inviteCode,
        mobileNumber = displayName,
        fromInviteInquiry = isSecondaryUser,
        termsList = termsList,
        lifecycle = lifecycle
    )

    private fun setupAdapter() {
        mBinding.pager.adapter = adapter
        // Because accepted is cleared after the rebuild, a later onResume rebuilds again only if
        // something sets the flag to true once more.
        sharedViewModel.accepted = false
    }

    private fun setupActionBar() {
        mBinding.toolbar.visibility = View.VISIBLE
        (activity as AppCompatActivity).setSupportActionBar(mBinding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(false)
    }

    /**
     * Pops this destination when there is one to return to; when navigateUp returns false, as on a
     * start destination, the whole activity is finished instead.
     */
    override fun refreshData() {
        if (!navController.navigateUp())
            (activity as AppCompatActivity).finish()
    }

    private lateinit var mBinding: TabbedPagerBinding

    /**
     * Holds onboardType from the args and is bound as the pager position, e.g. 0 when arriving
     * from InviteInquiryFragment.
     */
    private var inviteCount: Int = 0
    private var inviteCode: String? = null
    private var displayName: String = ""
    private var isSecondaryUser: Boolean = false
    lateinit var termsList: List<TermsDocument>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val args = navArgs
        inviteCount = args.onboardType
        inviteCode = args.imei
        // A missing mob argument becomes an empty string, so the adapter's mobileNumber is never
        // null.
        displayName = args.mob ?: ""
        termsList = args.termsList.toList()
        isSecondaryUser = args.isFromInviteInquiry

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.invite_code_on_boarding_tab,
            container,
            false
        )

        mBinding.setFragment(this)
        mBinding.setPosition(inviteCount)
        return mBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Consumes the home item after clearing the main activity's selection; setupActionBar
            // turns the home and up display off for the toolbar it installs.
            android.R.id.home -> {
                mainActivity?.clearSelection()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // While RedeemInviteViewModel is processing, only inviteCount is taken from displayState
        // and the pager is left alone. Otherwise, an accepted flag forces a fresh adapter, and
        // without it the existing adapter, if any, is told its data changed.
        if (tabViewModel.processing.get())
            inviteCount = tabViewModel.displayState
        else
            if (sharedViewModel.accepted)
                setupAdapter()
            else
                mBinding.pager.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isSecondaryUser comes from isFromInviteInquiry, which InviteInquiryFragment passes as
        // true. Only then does this fragment show its own toolbar; otherwise it hands the
        // onboarding title to the main activity's setError with true.
        if (isSecondaryUser)
            setupActionBar()
        else
            mainActivity?.setError(true, requireContext().getString(R.string.secondary_user_onboarding_title))
    }

    override fun getInstabugName(): String = javaClass.name

    companion object
}
