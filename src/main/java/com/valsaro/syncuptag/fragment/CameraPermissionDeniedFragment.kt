/*
 * Shows a screen for when camera permission was refused, from which the user can open the app's
 * system settings page. onCreateView inflates the binding and creates a fragment-scoped
 * CameraPermissionViewModel. It then copies the arguments into that view model, asks it to show
 * the denied message, and observes its events. An event of 0 sets accepted on the activity-shared
 * AddDeviceViewModel and launches settings. Both the system back button and the toolbar home item
 * go through navigateBack, which chooses where to go from the permissionState read from the
 * arguments.
 */
package com.valsaro.syncuptag.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.databinding.AbstractCameraPermissionBinding
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.CameraPermissionViewModel
import com.valsaro.syncuptag.viewmodel.AddDeviceViewModel

class CameraPermissionDeniedFragment : BaseFragment(), CameraPermissionDeniedListener {
    private lateinit var binding: AbstractCameraPermissionBinding
    private lateinit var viewModel: CameraPermissionViewModel
    /**
     * activityViewModels scopes this view model to the host activity, so the accepted flag set
     * here is visible to other fragments of that activity.
     */
    private val viewModelLazy: Lazy<AddDeviceViewModel> = activityViewModels()

    private fun getSharedViewModel(): AddDeviceViewModel = viewModelLazy.value

    private fun navigateBack() {
        // Any state other than 3 opens result screen 13 with an empty bundle; a state of 3 returns
        // to screen 11 under the edit-profile title.
        if (viewModel.permissionState != 3) {
            mainActivity?.openForResult(Bundle(), 13)
        } else {
            mainActivity?.setToolbarTitle(getString(R.string.edit_profile))
            mainActivity?.showScreen(11)
            mainActivity?.hideKeyboard()
        }
    }

    private fun registerBackCallback() {
        // Only as a screen of its own: as a page of the scan/manual tabs, whose pager keeps its
        // view alive, back leaves the tabs as from the other page.
        if (parentFragment !is NavHostFragment) return
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack callbacks.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )
    }

    private fun openAppSettings() {
        // The flag is set before leaving the app, so the shared view model already holds it when
        // the user returns from settings.
        getSharedViewModel().accepted = true
        val context: Context = requireActivity()
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        // A package-scheme URI with this app's own package name makes the settings screen open
        // this app's details page.
        intent.data = Uri.fromParts("package", requireActivity().packageName, null)
        context.startActivity(intent)
    }

    private fun readArguments() {
        // With null arguments, the state and the requested flag keep whatever defaults the view
        // model has.
        arguments?.let {
            viewModel.permissionState =
                it.getInt("FROM_FRAGMENT")
            viewModel.setPermissionRequested(it.getBoolean("fromDeviceSettingScenario"))
        }
    }

    private fun observeViewModel() {
        // Only event 0 acts here; all other values are ignored.
        viewModel.permissionEvents.observe(viewLifecycleOwner) {
            if (it == 0) {
                openAppSettings()
            }
        }
    }

    private fun loadData() {
        viewModel.showDeniedMessage()
    }

    override fun getInstabugName() = CameraPermissionDeniedFragment::class.java.name

    /**
     * Unlike navigateBack, this listener hook asks the view model to request the permission again.
     */
    override fun onBack() = viewModel.requestPermission()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_camera_permission_denied,
            container,
            false
        )

        // This must run before readArguments, loadData and observeViewModel, because they all use
        // the lateinit viewModel.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CameraPermissionViewModel::class.java);

        readArguments()
        loadData()
        observeViewModel()
        registerBackCallback()
        binding.setViewModel(viewModel)
        binding.setFragment(this)

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                navigateBack()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    companion object {
        /**
         * The bundle may be null, in which case readArguments leaves the view model untouched.
         */
        fun newInstance(bundle: Bundle?): CameraPermissionDeniedFragment {

            val fragment = CameraPermissionDeniedFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
