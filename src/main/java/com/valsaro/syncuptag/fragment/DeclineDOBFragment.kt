/*
 * Shows a decline screen for the tag passed in the navigation arguments and acts as the layout's
 * DeclineDobListener through setFragment. onDecline and onAccept post steps on
 * DeviceActionViewModel. The view model's state LiveData then drives navigation: 1 pops back and 2
 * opens device detail.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.BaseFragmentBinding
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.DeviceActionViewModel

class DeclineDOBFragment : BaseFragment(), DeclineDobListener {
    private lateinit var viewModel: DeviceActionViewModel
    private lateinit var binding: BaseFragmentBinding
    private val navArgs: GuestAgeConfirmationFragmentArgs by navArgs()
    /**
     * Lazy, so the lookup happens on the first navigation, after the fragment is hosted.
     */
    private val navController: NavController by lazy { findNavController() }

    private fun populateDetail() {
        viewModel.tagDetail.set(navArgs.selectedTagDetail)
    }

    private fun observeResult() {
        viewModel.state.observe(viewLifecycleOwner) {
            handleResult(it);
        }
    }

    /**
     * Only 1 and 2 act. Null or any other value leaves the screen as it is.
     */
    private fun handleResult(integer: Int?) {
        if (integer == 1) {
            navController.popBackStack()
        } else if (integer == 2) {
            navController.navigate(DeclineDOBFragmentDirections.actionToDeviceDetailFragment())
        }
    }

    override fun onDecline() {
        viewModel.postStepOne()
    }

    override fun onAccept() {
        viewModel.postStepTwo()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_decline_dob, container, false)
        // Scoped to this fragment. It must exist before populateDetail and observeResult, which
        // both use it.
        viewModel = ViewModelProvider(
                this, viewModelFactory)[DeviceActionViewModel::class.java]
        populateDetail()
        observeResult()


        binding.setFragment(this@DeclineDOBFragment)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun getInstabugName(): String? {
        return DeclineDOBFragment::class.java.getName()
    }


    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Reads the detail set in onCreateView. If tagDetail is null, the screen name is null.
        setScreenName(viewModel.tagDetail.get()?.hardwareId)
        super.onViewCreated(view, bundle)
        mainActivity?.setCheckable(false)

    }

}
