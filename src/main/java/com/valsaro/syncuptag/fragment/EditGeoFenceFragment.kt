/*
 * Shows one existing geofence on a child map fragment for editing and turns edit-screen commands
 * into navigation or dialogs. onCreateView loads the geofence from the navigation arguments into
 * the activity-shared VirtualBoundaryViewModel, centres and draws it on the map, feeds map address
 * changes back into that model, and subscribes to navigation commands from the fragment-scoped
 * edit model. The isPrimaryUser flag, read from the arguments in configureTitle, decides the
 * toolbar title and whether the save action is shown. Both delete and save first check
 * NetworkChecker: when connected, a dialog whose button pops back; otherwise the delete
 * confirmation or updateVirtualBoundary.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentEditGeoFenceBinding
import app.geo.DialogHolder
import app.geo.SyncUpDialogItems
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.EditVirtualBoundaryActivity
import com.valsaro.syncuptag.model.geofence.TemporaryGeofence
import com.valsaro.syncuptag.util.extension.disposeOnDestroy
import com.valsaro.syncuptag.util.map.GeofenceMarkerManager
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryEditViewModel
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel
import nn.NetworkChecker

class EditGeoFenceFragment : BaseFragment() {
    /**
     * Read through the navArgs getter below, so the arguments are parsed only on first access.
     */
    private val navArgsDelegate = navArgs<EditGeoFenceFragmentArgs>()
    /**
     * Scoped to the hosting activity, so its geofence and address state is shared with other
     * fragments in that activity.
     */
    private val sharedViewModelDelegate = activityViewModels<VirtualBoundaryViewModel>()
    /**
     * Scoped to this fragment alone; it only emits navigation commands handled here.
     */
    private val viewModelDelegate = viewModels<VirtualBoundaryEditViewModel>()

    /**
     * Both are assigned in onCreateView; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentEditGeoFenceBinding
    private lateinit var mapFragment: TrackerMapFragment

    /**
     * Stays true when the fragment has no arguments; onCreateOptionsMenu uses it to show or hide
     * save.
     */
    private var isPrimaryUser = true

    /**
     * Shows the demo dialog when [NetworkChecker.isConnected] holds; on "got it" it navigates on.
     * Otherwise asks the user to confirm deleting the virtual boundary.
     */
    private fun showDemoTutorial() {

        if (NetworkChecker().isConnected()){

            val ctx = requireContext()
            SyncUpDialogItems().apply {
                title = ctx.getString(R.string.demo_edit_geo_fence_title)
                message = ctx.getString(R.string.demo_edit_geo_fence_description)
                btnPrimaryText = ctx.getString(R.string.got_it)
            }.also {
                DialogHolder
                    .showSyncUpDialog(
                        context     = ctx,
                        syncUpDialogItems = it,
                        btnPrimaryCallBack = ::onDemoTutorialGotIt,
                    )
                // Tapping outside can't close the dialog, so only the button callback dismisses it
                // and pops back.
                DialogHolder.disableMainCancelOnTouchOutside()
            }

        } else {
            showDeleteConfirmation()
        }



    }

    /**
     * The view parameter is unused; it exists to match the dialog's callback type.
     */
    private fun onDemoTutorialGotIt(view: View) {
        DialogHolder.dismissMainDialog()
        navigateAfterSave()
    }

    private val navArgs: EditGeoFenceFragmentArgs
        get() = navArgsDelegate.value

    companion object {
        private const val KEY_IS_PRIMARY_USER = "isPrimaryUser"
    }

    private fun configureTitle() {
        // Copying into a local lets the null check smart-cast it to a non-null Bundle.
        val arguments = arguments
        if (arguments != null) {
            // Bundle.getBoolean returns false for a missing key, so a bundle without this key
            // makes the user non-primary.
            isPrimaryUser = arguments.getBoolean(KEY_IS_PRIMARY_USER)
            if (!isPrimaryUser) {
                val title = resources.getString(R.string.vb_detail_virtual_boundary)
                (activity as EditVirtualBoundaryActivity).setToolbarTitle(title)
            }
        }
    }


    private val navController: NavController
        get() = findNavController()

    private val virtualBoundaryViewModel: VirtualBoundaryViewModel
        get() = sharedViewModelDelegate.value

    private val virtualBoundaryEditViewModel: VirtualBoundaryEditViewModel
        get() = viewModelDelegate.value

    private fun navigateToAdjust() {
        val action = EditGeoFenceFragmentDirections.toEditAddressDetails()
        navController.navigate(action)
    }

    private fun navigateAfterSave() {
        val action = EditGeoFenceFragmentDirections.toPop()
        navController.navigate(action)
    }

    private fun observeMapSelection() {
        // Looks the map fragment up again by the same id that onCreateView already used.
        val frag = childFragmentManager.findFragmentById(R.id.fragment_map) as TrackerMapFragment
        
        // Observing with the view's lifecycle stops updates once the view is destroyed.
        frag.addressLive.observe(viewLifecycleOwner) {
            onMapSelectionChanged(it)
        }
    }

    private fun onMapSelectionChanged(address: String?) {
        virtualBoundaryViewModel.addressDisplay.value = address
    }

    private fun subscribeNavigationCommands() {
        // The subscription is handed to disposeOnDestroy with the view's lifecycle owner, which
        // ties its disposal to that lifecycle.
        virtualBoundaryEditViewModel.navigationCommand
            .subscribe(::handleNavigationCommand)
            .disposeOnDestroy(viewLifecycleOwner)
    }

    private fun handleNavigationCommand(command: VirtualBoundaryEditViewModel.NavigationCommand?) {
        // A null command or any other value falls through to Unit and does nothing.
        when (command) {
            VirtualBoundaryEditViewModel.NavigationCommand.ADJUST_VB -> navigateToAdjust()
            VirtualBoundaryEditViewModel.NavigationCommand.DELETE_VB -> showDemoTutorial()
            else -> Unit
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_geo_fence, container, false) as FragmentEditGeoFenceBinding
        setHasOptionsMenu(true)
        mapFragment = childFragmentManager.findFragmentById(R.id.fragment_map) as TrackerMapFragment
        configureTitle()
        // This must run before centerMap and the TemporaryGeofence below, because both read the
        // center, radius and name it fills in.
        virtualBoundaryViewModel.applyGeofenceResponse(navArgs.geofenceData)
        val virtualViewModel = virtualBoundaryViewModel
        virtualViewModel.centerMap(mapFragment)
        // With showMarker false, only the filled and stroked circle is drawn, with no pin.
        val style = GeofenceMarkerManager.GeofenceStyle(
            showMarker = false,
            fillColor = ContextCompat.getColor(
                requireContext(),
                R.color.geofence_circle
            ),
            strokeColor = ContextCompat.getColor(
                requireContext(),
                R.color.semantic_blue
            ),
            strokeWidth = requireContext().resources.getDimension(R.dimen._1sdp)
        )
        // Every value here is force-unwrapped, so applyGeofenceResponse above must have filled
        // center, radius and name first, and the geofence must carry its owner's id; any null
        // throws a NullPointerException and the view is never created.
        val geofence = TemporaryGeofence(
            center = virtualBoundaryViewModel.center.value!!,
            radius = virtualBoundaryViewModel.radius.value!!.toDouble(),
            name = virtualBoundaryViewModel.geofenceName.value!!,
            userId = navArgs.geofenceData.userId!!
        )
        // The map gets a list of exactly one geofence, the one being edited.
        mapFragment.setGeofences(listOf(geofence), style)
        observeMapSelection()
        subscribeNavigationCommands()
        // These binding variables give the layout's expressions access to both view models and to
        // this fragment.
        mBinding.setViewModel(virtualBoundaryViewModel)
        mBinding.setEditViewModel(virtualBoundaryEditViewModel)
        mBinding.setFragment(this)
        return mBinding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.map_action_menu, menu)
        val addMenu = menu.findItem(R.id.add)
        val nextMenu = menu.findItem(R.id.next)
        val saveMenu = menu.findItem(R.id.save)
        // Both branches hide add and next; only the save item differs, shown and enabled for
        // primary users only.
        if (isPrimaryUser) {
            addMenu.isVisible = false
            nextMenu.isVisible = false
            saveMenu.isEnabled = true
            saveMenu.isVisible = true
        } else {
            addMenu.isVisible = false
            nextMenu.isVisible = false
            saveMenu.isEnabled = false
            saveMenu.isVisible = false
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Behaves like onDemoTutorialGotIt: it closes the dialog, then pops back.
     */
    private  fun onDemoSaveGotIt(view: View) {
        DialogHolder.dismissMainDialog()

            navigateAfterSave()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val i = item.itemId
        // Save is consumed here and returns true on both the online and offline paths; every other
        // item goes to super.
        if (i == R.id.save) {

            if (NetworkChecker().isConnected()){

                val ctx = requireContext()
                SyncUpDialogItems().apply {
                    title = ctx.getString(R.string.demo_virtual_boundary_title)
                    message = ctx.getString(R.string.demo_virtual_boundary_description)
                    btnPrimaryText = ctx.getString(R.string.got_it)
                }.also {
                    DialogHolder
                        .showSyncUpDialog(
                            context     = ctx,
                            syncUpDialogItems = it,
                            btnPrimaryCallBack = ::onDemoSaveGotIt,
                        )
                    DialogHolder.disableMainCancelOnTouchOutside()
                }



            } else {

                // Only this offline branch calls updateVirtualBoundary; the online branch just
                // shows the dialog.
                virtualBoundaryViewModel.updateVirtualBoundary()


            }

            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns the fully qualified class name.
     */
    override fun getInstabugName(): String =
         EditGeoFenceFragment::class.java.name

    private fun showDeleteConfirmation() {
        // The title is formatted with the current geofence name; a null name comes out as the text
        // "null".
        DialogHolder.showDialog(
            requireContext(),
            null,
            getString(R.string.delete_confirm_title, virtualBoundaryViewModel.geofenceName.value),
            R.string.settingsDeleteAccountText,
            R.string.cancel_button,
            ::onDeleteConfirmed,
            ::onDeleteCancelled,
        )
    }

    /**
     * The delete request is issued before the dialog is dismissed.
     */
    private fun onDeleteConfirmed(view: View) {
        virtualBoundaryViewModel.deleteVirtualBoundary()
        DialogHolder.dismissMainDialog()
    }

    private fun onDeleteCancelled(view: View) {
        DialogHolder.dismissMainDialog()
    }
}
