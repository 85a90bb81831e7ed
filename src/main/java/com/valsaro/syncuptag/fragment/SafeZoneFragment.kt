/*
 * Shows the list of virtual boundaries (geofences) held by GeofenceViewModel and turns the view
 * model's LiveData events into screen actions: launching the create or edit activity, showing
 * toasts, asking for location permission or opening a web page. onCreateView builds the view
 * model, starts an Instabug screen-load trace, subscribes three observers to the view lifecycle
 * and binds the view model and this fragment into the layout. updateEmptyState hides the spinner
 * and ends the trace once geofences are present. The create and edit activities report back
 * through onActivityResult, and each result is shown in a snackbar that names the boundary.
 * Adapter, confirmation and list-item callbacks are forwarded to the view model.
 */
package com.valsaro.syncuptag.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.RecyclerListBinding
import app.geo.PermissionHelper
import app.geo.SnackbarHelper
import app.geo.SnackbarNotifier
import apptentive.com.android.feedback.Apptentive
import com.instabug.apm.model.ExecutionTrace
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.CreateVirtualBoundaryActivity
import com.valsaro.syncuptag.activity.EditVirtualBoundaryActivity
import com.valsaro.syncuptag.adapter.SafeZoneAdapter
import com.valsaro.syncuptag.enums.ApptentiveKeys
import com.valsaro.syncuptag.viewmodel.GeofenceViewModel

class SafeZoneFragment : BaseFragment(), GeofenceActionListener, SafeZoneAdapterProvider,
    SettingsConfirmationListener {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: RecyclerListBinding

    companion object {
        /**
         * onActivityResult compares these codes to tell whether the create or the edit activity
         * returned. They live in the companion object, so every instance shares the same values.
         */
        private var createRequestCode = 200
        private var editRequestCode = 201
    }

    private lateinit var viewModel: GeofenceViewModel

    /**
     * Started in onCreateView and ended in updateEmptyState. It is nullable, so the safe-call end
     * is skipped when no trace was started.
     */
    private var screenLoadTrace: ExecutionTrace? = null

    /**
     * The add action is enabled exactly when location permission is granted. The cast requires the
     * fragment to be attached to a FragmentActivity; a null activity makes the cast throw.
     */
    private fun updateLocationStatus() {
        val context = activity as FragmentActivity
        if (!PermissionHelper.hasLocationPermission(context)) {
            viewModel.getIsAddEnabled().set(false)
        } else {
            viewModel.getIsAddEnabled().set(true)
        }
    }

    /**
     * The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed. It
     * returns without registering if the host is not a ComponentActivity. Because it is created
     * enabled, it consumes every back press; when FROM_FRAGMENT holds any value other than
     * notificationSettingFragment, back does nothing.
     */
    private fun setupBackHandler() {
        val activity = activity as? ComponentActivity ?: return

        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val fromFragment = arguments?.getString("FROM_FRAGMENT")
                    if (!fromFragment.isNullOrEmpty()) {
                        if (fromFragment.equals("notificationSettingFragment")) {
                            mainActivity?.clearSelection()
                        }
                    } else {
                        mainActivity?.showDialog(null)
                    }
                }
            }
        )
    }

    /**
     * If no activity can handle ACTION_VIEW, startActivity throws and the exception is only
     * printed, so the screen stays as it is.
     */
    private fun openProductWebsite() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data =
            Uri.parse("https://www.carrier.example/products/tracker")
        try {
            startActivity(intent)
        } catch (exn: Exception) {
            exn.printStackTrace()
        }
    }

    private fun requestLocationPermission() {
        PermissionHelper.requestLocationPermission(activity as FragmentActivity)
    }

    /**
     * With an empty list the spinner stays on. Otherwise the spinner is hidden, the add button is
     * refreshed and the trace is ended, which repeats on every later non-empty refresh.
     */
    private fun updateEmptyState() {
        if (viewModel.geofences.isEmpty()) {
            viewModel.loadingSpinner.set(true)
        } else {
            viewModel.loadingSpinner.set(false)
            updateLocationStatus()
            screenLoadTrace?.end()
        }
    }

    private fun showErrorToast() {
        Toast.makeText(
            requireActivity(),
            getString(R.string.error_message),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Any bundle from the event is copied into the launched activity's extras. Type values other
     * than 1, 2 and 4 are ignored.
     */
    private fun observeNavigation() {
        // 1 opens boundary creation, 2 opens boundary editing, 4 reports an error
        viewModel.navigationEvents.observe(viewLifecycleOwner) { (type, bundle) ->
            when (type) {
                1 -> {
                    val intent = Intent(requireActivity(), CreateVirtualBoundaryActivity::class.java)
                    bundle?.let { intent.putExtras(it) }
                    startActivityForResult(intent, createRequestCode)
                }
                2 -> {
                    val intent = Intent(requireActivity(), EditVirtualBoundaryActivity::class.java)
                    bundle?.let { intent.putExtras(it) }
                    startActivityForResult(intent, editRequestCode)
                }
                4 -> {
                    showErrorToast()
                }
            }
        }
    }

    private fun observeActions() {
        // 6 requests the location permission, 7 opens the product website
        viewModel.messageEvents.observe(viewLifecycleOwner) { action ->
            when (action) {
                6 ->
                    requestLocationPermission()

                7 ->
                    openProductWebsite()
            }
        }
    }

    private fun observeErrors() {
        // 4 reports an error, 5 refreshes the empty state
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                4 -> showErrorToast()
                5 -> updateEmptyState()
            }
        }
    }

    /**
     * The boundary name fills the placeholder in the string resource. The `!!` makes this throw if
     * the content view is absent.
     */
    private fun showBoundaryMessage(messageRes: Int, vbName: String) {
        val message = requireActivity().resources.getString(messageRes, vbName)
        val rootView = requireActivity().findViewById<View>(android.R.id.content)!!.rootView
        SnackbarHelper.show(
            6,
            message,
            rootView,
            requireActivity()
        )
    }

    /**
     * ViewModelProvider on this fragment's store returns the instance already created in
     * onCreateView for the same class, so this keeps the same view model.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(GeofenceViewModel::class.java)
    }

    /**
     * A successful create fires the Apptentive engagement even without a name, but shows the
     * snackbar only when VBName is present. For the edit activity, RESULT_OK means updated and any
     * other result means deleted. For example, RESULT_CANCELED with VBName "Home" shows the
     * deleted message for "Home"; with no extras nothing is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == createRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val vbName = data?.getStringExtra("VBName")
                Apptentive.engage(ApptentiveKeys.USER_CREATED_VB.eventType)
                if (vbName != null) {
                    showBoundaryMessage(R.string.added_to_virtual_boundary, vbName)
                }
            }
        } else if (requestCode == editRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                data?.getStringExtra("VBName")?.let {
                    showBoundaryMessage(R.string.updated_from_virtual_boundary, it)
                }
            } else {
                data?.getStringExtra("VBName")?.let {
                    showBoundaryMessage(R.string.deleted_from_virtual_boundary, it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_safe_zone, container,
            false
        )
        // viewModelFactory is supplied by BaseFragment.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(GeofenceViewModel::class.java)
        screenLoadTrace = com.instabug.apm.APM.startExecutionTrace("Virtual Boundaries Screen Loading")
        observeNavigation()
        observeErrors()
        observeActions()
        setupBackHandler()
        // The same fragment fills the header, detail and item variables, so layout events from
        // each part reach these listener methods.
        binding.setViewModel(viewModel)
        binding.setHeaderFragment(this)
        binding.setDetailFragment(this)
        binding.setItemFragment(this)
        binding.executePendingBindings()
        return binding.root
    }

    /**
     * A new adapter is built on each call, sharing this fragment and the current view model.
     */
    override fun getAdapter(): SafeZoneAdapter = SafeZoneAdapter(
        this,
        viewModel
    )

    override fun getInstabugName(): String =
        "com.valsaro.syncuptag.fragment.SafeZoneFragment"

    /**
     * A confirmed dialog goes straight to the view model's delete handler.
     */
    override fun onConfirmed() {
        viewModel.onDeleteClicked()
    }

    override fun onGeofenceCleared() {
        viewModel.showAddSafeZone(true)
    }

    override fun onGeofenceLoadFailed() {
        viewModel.onEditClicked()
    }

    override fun onGeofenceSelected(geoFenceData: GeofenceResponse) {
        viewModel.showGeofenceDetail(geoFenceData)
    }

    /**
     * A null geofence skips the change, but enabling still warns when location permission is
     * missing.
     */
    override fun onGeofenceUpdated(geoFenceData: GeofenceResponse?, isEnable: Boolean) {
        geoFenceData?.let { viewModel.modifyGeofence(it, isEnable) }
        if (isEnable && !PermissionHelper.hasLocationPermission(activity as FragmentActivity))
            SnackbarNotifier.showPushDisabled(activity as FragmentActivity)
    }

    /**
     * The toolbar home button follows the same rules as the back handler. It returns true, so the
     * event is consumed even when no branch acts.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val fromFragment = arguments?.getString("FROM_FRAGMENT")
            if (!fromFragment.isNullOrEmpty()) {
                if (fromFragment.equals("notificationSettingFragment")) {
                    mainActivity?.clearSelection()
                }
            } else {
                mainActivity?.showDialog(null)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Open snackbars are dismissed so none stays visible after the screen is left.
     */
    override fun onPause() {
        super.onPause()
        SnackbarHelper.dismissAll()
    }

    /**
     * Geofences are reloaded on every resume. The add button is refreshed here only for a
     * non-empty list; otherwise updateEmptyState does it when viewState reports 5.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadGeofences()
        if (viewModel.geofences.isNotEmpty()) {
            updateLocationStatus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.setError(true, requireContext().getString(R.string.title_places))
    }
}
