package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.GuestAgeConfirmationViewModel
import app.databinding.BaseViewModelBinding as FragmentGuestAgeConfirmationBinding

class GuestAgeConfirmationFragment : BaseFragment() {
    private lateinit var mBinding: FragmentGuestAgeConfirmationBinding
    private lateinit var mViewModel: GuestAgeConfirmationViewModel
    private val navArgs by navArgs<GuestAgeConfirmationFragmentArgs>()
    private val navController by lazy { findNavController() }

    private fun navigateToAgeStep(stepIndex: Int) {
        GuestAgeConfirmationFragmentDirections.toShareNamingCodeFragmentAction(mViewModel.tagDeviceDetail.get(), stepIndex).run {
            navController.navigate(this)
        }
    }

    private fun initTagDetail() {
        // Overwrites any detail already held by the view model with the navigation argument each
        // time the view is created.
        mViewModel.tagDeviceDetail.set(navArgs.selectedTagDetail)
    }

    private fun observeResult() {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // does not pile up when the view is recreated.
        mViewModel.intEvents.observe(viewLifecycleOwner, Observer { onResultChanged(it) })

    }

    // Only steps 1 to 3 lead to the next screen
    private fun onResultChanged(integer: Int?) {
        // Null is not in 1..3, so null and every other value fall through and are ignored; the
        // `!!` below therefore never throws.
        when (integer) {
            in 1..3 -> navigateToAgeStep(integer!!)
        }
    }

    /**
     * Creates the view for this fragment
     * @param inflater the layout inflater for the fragment
     * @param container the parent container which the fragment is inflated into
     * @param savedInstanceState if reloading from a saved state this is the saved instance state.
     * @return the view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_guest_age_confirmation, container, false
        )

        mViewModel = ViewModelProvider(this, viewModelFactory).get(GuestAgeConfirmationViewModel::class.java)

        // Must run before binding and before onViewCreated, which reads tagDeviceDetail for the
        // screen name.
        initTagDetail()
        observeResult()
        mBinding.setViewModel(mViewModel)
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        return mBinding.root
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation is consumed here by clearing the selection, so super is skipped.
            android.R.id.home -> {
                mainActivity?.clearSelection()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * called after the main view of this Fragment was created.
     * @param view the root view
     * @param savedInstanceState if reloading from a saved state this is the saved instance state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setScreenName(mViewModel.tagDeviceDetail.get()?.hardwareId)
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.setError(true,requireContext().getString(R.string.share_tracker_toolbar_title))
    }

    override fun getInstabugName(): String {
        return "com.valsaro.syncuptag.fragment.GuestAgeConfirmationFragment"
    }
}
