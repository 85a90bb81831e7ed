/*
 * Runs the first step of creating a virtual boundary by inflating a data-bound layout wired to two
 * view models: one scoped to this fragment and one shared with the hosting activity. Navigation
 * follows the create view model's command stream, which is subscribed for as long as the view
 * lives. A CONFIRM_DETAILS command moves to the confirm-details destination. Back press and the
 * toolbar Up button both finish the whole activity instead of popping back through navigation.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsaro.syncuptag.util.extension.disposeOnDestroy
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryCreateViewModel
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel
import app.databinding.CreateGeoFenceFragmentBinding

class CreateGeoFenceFragment : BaseFragment() {

    private lateinit var mBinding: CreateGeoFenceFragmentBinding
    private val viewModel: VirtualBoundaryCreateViewModel by viewModels()
    /**
     * Scoped to the activity, so any fragment in the same activity that asks for this type gets
     * this same instance and its state.
     */
    private val sharedViewModel: VirtualBoundaryViewModel by activityViewModels()

    override fun getInstabugName(): String {
        return "com.valsaro.syncuptag.fragment.CreateGeoFenceFragment"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = CreateGeoFenceFragmentBinding.inflate(inflater, container, false)
        // Set on the activity's window, so the pan-instead-of-resize mode stays in effect for the
        // activity after this fragment leaves.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        // Both registrations are tied to viewLifecycleOwner, so they end when the view is
        // destroyed and a recreated view does not stack duplicates.
        registerBackPressedCallback()
        observeNavigationCommands()
        return with(mBinding) {
            setBoundaryViewModel(sharedViewModel)
            setCreateViewModel(viewModel)
            lifecycleOwner = viewLifecycleOwner
            root
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // android.R.id.home is the Up arrow; returning true stops it from being handled
            // further.
            item.itemId == android.R.id.home -> {
                finishActivityFromUp()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // back press closes the hosting activity
    private fun registerBackPressedCallback() {
        // Enabled from the start, so every back press is taken here.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishActivity()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the helper text scroll within its own bounds when it is longer than the view.
        mBinding.safeHelperAlert.movementMethod = ScrollingMovementMethod()
    }

    private fun navigateToNext() {
        val action = CreateGeoFenceFragmentDirections.actionToCreateVbConfirmDetailsFragment()
        findNavController().navigate(action)
    }
    private fun finishActivity() {
        activity?.finish()
    }

    private fun finishActivityFromUp() {
        activity?.finish()
    }

    // navigation commands come from the create view model
    private fun observeNavigationCommands() {
        viewModel.navigationCommand
            .subscribe(::handleNavigationCommand)
            .disposeOnDestroy(viewLifecycleOwner)
    }

    /**
     * A null command, or any command other than CONFIRM_DETAILS, is ignored.
     */
    private fun handleNavigationCommand(command: VirtualBoundaryCreateViewModel.NavigationCommand?) {
        when (command) {
            VirtualBoundaryCreateViewModel.NavigationCommand.CONFIRM_DETAILS -> {
                navigateToNext()
            }
            else -> Unit
        }
    }

    companion object

}
