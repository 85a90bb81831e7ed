/*
 * Shows a location permission screen that the view model drives through two LiveData streams, both
 * observed against the view lifecycle. A navigator value of 12 makes the fragment request fine
 * location with request code 10. The answer arrives in onRequestPermissionsResult, which clears
 * the view model's session on refusal and then navigates back.
 */
package com.valsaro.syncuptag.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.databinding.TextButtonBinding
import app.geo.PermissionHelper
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.LocationPermissionViewModel

class LocationPermissionFragment : BaseFragment(), ErrorDialogListener {
    private lateinit var binding: TextButtonBinding
    private val viewModel: LocationPermissionViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.location_permission, container, false)

        observeRequestCode()
        observeGrantState()

        binding.setViewModel(viewModel)
        binding.setFragment(this)
        // Lets LiveData expressions in the layout update while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun getInstabugName() = "com.valsaro.syncuptag.fragment.LocationPermissionFragment"

    private fun observeRequestCode() {
        viewModel.navigator.observe(viewLifecycleOwner, Observer { requestCode ->
            if (requestCode == 12) {
                PermissionHelper.requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, 10)
            }
        })
    }

    private fun observeGrantState() {
        viewModel.events.observe(viewLifecycleOwner, Observer { event ->
            if (event == LocationPermissionViewModel.NavigationEvent.Close) {
                onPermissionGranted()
            }
        })
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 10) {
            // Because firstOrNull is used, an empty result array counts as a refusal and also
            // clears the session.
            if (grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
                viewModel.clearSession()
            }
        }

        // Runs for every request code, not only 10, and after any session clearing.
        viewModel.navigateBack()
    }

    private fun onPermissionGranted() {
    }

    override fun onDismiss() = viewModel.showErrorDialog()

    companion object {
        // The bundle is stored as the fragment's arguments, so it survives recreation. A null
        // bundle leaves the fragment without arguments.
        fun newInstance(bundle: Bundle?) = LocationPermissionFragment().apply {
            arguments = bundle
        }
    }
}
