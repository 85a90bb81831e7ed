/*
 * Shows the activation success screen and routes onward from integer results that
 * ActivationSuccessViewModel posts to stateEvents. onCreateView gets the view model through the
 * factory and copies the navigation arguments into it. It then observes stateEvents and calls
 * dispatchState straight away only when isDemo is true. In every other case dispatchState waits
 * for onComplete. handleResult turns results 1, 2 and 3 into an argument bundle and an action.
 * navigateTo then picks the destination, and the view model's flag switches the maps and tour
 * routes to raw destination ids carrying only isFromInviteInquiry. An Apptentive onboarding event
 * fires on attach.
 */
package com.valsaro.syncuptag.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import apptentive.com.android.feedback.Apptentive
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.enums.ApptentiveKeys
import com.valsaro.syncuptag.viewmodel.ActivationSuccessViewModel
import nn.NetworkChecker
import app.databinding.BaseDetailBinding

class TagActivationFragment : BaseFragment(),CompletionCallback {
    private lateinit var mBinding: BaseDetailBinding
    private lateinit var mViewModel: ActivationSuccessViewModel
    private val navController by lazy { findNavController() }
    private val navArgs: TagActivationFragmentArgs by navArgs()

    /**
     * These values equal the result codes they serve: 1 goes to maps, 2 to detail and 3 to tour.
     */
    private val mapsAction = 1
    private val detailAction = 2
    private val tourAction = 3
    /**
     * An action that matches none of the constants does nothing.
     */
    private fun navigateTo(args: Bundle, action: Int) {
        when (action) {
            mapsAction ->
            {
                // When flag is true, the args bundle is dropped and only isFromInviteInquiry
                // reaches mainActivity; otherwise args go to main_nav. Both routes pop back to
                // mapsFragment but keep it, and they launch single-top so no duplicate copy lands
                // on top.
                if (mViewModel.flag){
                    navController.navigate(
                        R.id.mainActivity, Bundle().apply { putBoolean("isFromInviteInquiry", mViewModel.flag) }, NavOptions.Builder()
                            .setLaunchSingleTop(true)
                            .setPopUpTo(
                                R.id.mapsFragment,
                                false
                            ).build()
                    )
                }

                else
                navController.navigate(
                    R.id.main_nav, args, NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(
                            R.id.mapsFragment,
                            false
                        ).build()
                )
            }
            // Neither branch uses args. With flag set, a bundle with isFromInviteInquiry goes by
            // raw id; otherwise the generated action carries no arguments.
            tourAction -> if (mViewModel.flag)
                navController.navigate(R.id.tourAnimationFragment,Bundle().apply { putBoolean("isFromInviteInquiry", mViewModel.flag) })
            else
                navController.navigate(
                    TagActivationFragmentDirections.actionTagActivationFragmentToTourAnimationFragment2(),
                )
            // Reads tagDetail from the view model again rather than from args, and passes null as
            // the first argument.
            detailAction -> navController.navigate(
                TagActivationFragmentDirections.actionTagActivationFragmentToPresetTagTypeFrgmenttwo(
                    null,
                    selectedDeviceProfile = mViewModel.tagDetail.value
                ),
            )
        }
    }

    private fun observeViewModel() {
        // Observation is bound to the view lifecycle, so it stops when the view is destroyed.
        mViewModel.stateEvents.observe(viewLifecycleOwner, ::handleResult)
    }

    /**
     * Null and any value other than 1, 2 or 3 are ignored.
     */
    private fun handleResult(result: Int?) {
        when {
            result == 1 -> navigateTo(
                Bundle().also {
                    it.putString("FROM_FRAGMENT", "TagActivationFragment")
                    // loading holds the isInviteCodeOnBoarding argument copied in bindViewModel;
                    // it must be non-null here or the !! throws.
                    it.putBoolean("isInviteCodeOnBoarding", mViewModel.loading.value!!)
                    it.putParcelable(
                        "selectedTagDetail",
                        mViewModel.tagDetail.value
                    )
                },
                mapsAction
            )
            result == 3 -> navigateTo(
                Bundle().also {
                    it.putBoolean("isInviteCodeOnBoarding", mViewModel.loading.value!!)
                    it.putParcelable(
                        "selectedTagDetail",
                        mViewModel.tagDetail.value
                    )
                },
                tourAction
            )
            result == 2 -> navigateTo(
                Bundle().also {
                    it.putParcelable(
                        "selectedTagDetail",
                        mViewModel.tagDetail.value
                    )
                }, detailAction
            )
        }
    }

    fun bindViewModel() {
        // Must run before observeViewModel and dispatchState so that handleResult reads these
        // values already filled.
        mViewModel.tagDetail.value = navArgs.selectedTagDetail
        mViewModel.loading.value = navArgs.isInviteCodeOnBoarding
        mViewModel.flag = navArgs.isFromInviteInquiry
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // No factory is passed here; ViewModelProvider returns the instance this fragment's store
        // already holds for this class.
        mViewModel = ViewModelProvider(this).get(ActivationSuccessViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Apptentive.engage(ApptentiveKeys.ONBOARD_STARTED.eventType)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_activation_success,
            container,
            false
        )
        mViewModel = ViewModelProvider(this,viewModelFactory).get(ActivationSuccessViewModel::class.java)
        bindViewModel()
        observeViewModel()
        // dispatchState runs here only when isDemo is true; otherwise it waits for onComplete.
        val isConnected = NetworkChecker().isDemo
        if (isConnected) {
            mViewModel.dispatchState()
        }
        mBinding.setViewModel(mViewModel)
        mBinding.setFragment(this)
        return mBinding.root
    }

    override fun onComplete() {
        mViewModel.dispatchState()
    }

    override fun getInstabugName(): String {
        return "com.valsaro.syncuptag.fragment.TagActivationFragment"
    }

    companion object {
        /**
         * navArgs reads from these arguments, so the bundle must carry what
         * TagActivationFragmentArgs requires.
         */
        fun newInstance(bundle: Bundle?): TagActivationFragment {
            val fragment = TagActivationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
