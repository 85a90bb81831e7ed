/*
 * Runs the virtual-boundary editing flow and maps the shared view model's navigation commands to
 * actions, with two separate ways of finishing. onCreate subscribes to the commands, inflates the
 * layout, binds the view model to it and copies the isPrimaryUser extra into filterEnabled. The
 * navigation graph is set only on the first onStart, with the intent extras as arguments for its
 * start destination. Both finishing commands return the boundary name as VBName: NAV_SAFE_ZONE
 * finishes with RESULT_CANCELED and NAV_UPDATED_VB_TO_SAFE_ZONE with RESULT_OK, so the caller can
 * tell the two apart.
 */
package com.valsaro.syncuptag.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.fragment.EditGeoFenceFragmentDirections
import com.valsaro.syncuptag.util.extension.disposeOnDestroy
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel
import app.databinding.ToolbarFragmentBinding

class EditVirtualBoundaryActivity : NavigationBaseActivity() {
    /**
     * Scoped to this activity, so fragments that ask the activity for it share this instance, and
     * the layout binds to the same one.
     */
    private val viewModel by viewModels<VirtualBoundaryViewModel>()

    override val navController: NavController
        get() = Navigation.findNavController(this, R.id.nav_host_fragment)

    override val titleView: TextView?
        get() = binding.toolbarTitle

    /**
     * Text and contentDescription are set to the same string so a screen reader announces the
     * title that is shown; binding must already be assigned in onCreate.
     */
    fun setToolbarTitle(title:String){
        binding.toolbarTitle.text = title
        binding.toolbarTitle.contentDescription = title
    }

    private lateinit var binding: ToolbarFragmentBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeNavigationCommands()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_virtual_boundary)
        setSupportActionBar(binding.toolbar)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while
        // this activity is active.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // When the isPrimaryUser extra is missing, the filter is enabled by default.
        if (intent!=null)
        viewModel.filterEnabled.set(intent.getBooleanExtra("isPrimaryUser", true))

    }

    private fun observeNavigationCommands() {
        viewModel.navigation.subscribe {
            when (it) {
                VirtualBoundaryViewModel.NavigationCommand.BACK -> {
                    // Unlike the creation flow, there is no extras check here; it always navigates
                    // up or finishes.
                    navigateUpOrFinish()
                }
                VirtualBoundaryViewModel.NavigationCommand.ERROR_NO_INTERNET -> TODO()
                VirtualBoundaryViewModel.NavigationCommand.ERROR_DUPLICATE_VB -> notifyDuplicateVb()
                VirtualBoundaryViewModel.NavigationCommand.ERROR_GENERIC -> showErrorToast()
                VirtualBoundaryViewModel.NavigationCommand.ASSIGNED_TO -> navigateToAssignedTo()
                VirtualBoundaryViewModel.NavigationCommand.LUF_INFO -> navigateToLufInfo()
                VirtualBoundaryViewModel.NavigationCommand.NAV_SAFE_ZONE -> {
                    val intent = Intent().apply {
                        putExtra("VBName",viewModel.geofenceName.value)
                    }
                    // The caller gets RESULT_CANCELED here but still receives the VBName extra.
                    setResult(RESULT_CANCELED,intent)
                    finish()

                }
                VirtualBoundaryViewModel.NavigationCommand.NAV_UPDATED_VB_TO_SAFE_ZONE -> {
                    val intent = Intent().apply {
                        putExtra("VBName",viewModel.geofenceName.value)
                    }
                    // RESULT_OK sets an updated boundary apart from the NAV_SAFE_ZONE result.
                    setResult(RESULT_OK,intent)
                    finish()

                }
            }
        }.disposeOnDestroy(this)


    }

    private fun showErrorToast() {
        Toast.makeText(this, getString(R.string.error_message), Toast.LENGTH_SHORT).show()
    }

    private fun notifyDuplicateVb() {
        viewModel.editing.postValue(true)
    }

    private fun navigateToAssignedTo() {
        navController.navigate(EditGeoFenceFragmentDirections.toTagList())
    }
    private fun navigateToLufInfo() {
        navController.navigate(EditGeoFenceFragmentDirections.toLocationInfoPad())
    }

    /**
     * This is a plain field, so a recreated activity starts again with false and sets the graph
     * once more.
     */
    private var graphSet = false

    override fun onStart() {
        super.onStart()
        // Runs on the first start only and passes the intent extras as arguments to the graph's start
        // destination.
        if (!graphSet) {
            // setGraph navigates to the graph's start destination, so calling it on every onStart
            // would send the user back to the start screen after each return from the background.
            navController.setGraph(R.xml.edit_virtual_boundary_nav, intent.extras)
            graphSet = true
        }
    }
}
