/*
 * Shows and edits the motion alert setting for one tag, taken from the navigation arguments.
 * onCreateView builds the binding and view model, loads the tag and its interval, sets the shared
 * title and starts observing the view model's integer events. The profile and confirmation
 * callbacks either forward to the view model or navigate, and the view model answers through those
 * events, which observeAlertState turns into a permission request, a cleared selection, a result
 * for the previous screen, an error dialog or a jump home. Each resume also resyncs the toggle
 * with the permission state.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.attrs.NavActions
import app.databinding.BaseStatusBinding
import app.geo.DialogHolder
import app.geo.PermissionHelper
import app.geo.SnackbarHelper
import app.geo.SyncUpDialogItems
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.MotionAlertViewModel
import com.valsaro.syncuptag.viewmodel.TrackerListViewModel

class MotionAlertFragment: BaseFragment(), ProfileActionListener, SettingsConfirmationListener {

    /**
     * Scoped to this fragment and assigned in onCreateView, so every method that reads it must run
     * after the view is created.
     */
    private lateinit var mViewModel: MotionAlertViewModel

    private val navController by lazy { findNavController() }

    /**
     * Activity-scoped, so the title set here is seen by other fragments of the same activity.
     */
    private val sharedViewModel: TrackerListViewModel by activityViewModels()

    private lateinit var mBinding: BaseStatusBinding

    companion object {
    }

    private val navArgs by navArgs<MotionAlertFragmentArgs>()

    override fun getInstabugName(): String = "com.valsaro.syncuptag.fragment.MotionAlertFragment"

    /**
     * Needs mViewModel to be assigned already; the tag must be set before selectIntervalFromDevice
     * so the interval comes from that tag. A null tag leaves the title null.
     */
    private fun populateTagName() {
        mViewModel.tagDevice = navArgs.keyTagDetails
        mViewModel.selectIntervalFromDevice()
        sharedViewModel.title.set(mViewModel.tagDevice?.name)
    }


    /**
     * The primary button only closes the dialog; the secondary button closes it and calls
     * saveInterval again, the same call onQuit makes.
     */
    private fun showErrorDialog() {
        requireContext().let { ctx ->
            val items = SyncUpDialogItems().apply {
                title = ctx.getString(R.string.tracker_issue)
                message = ctx.getString(R.string.something_went_wrong)
                btnPrimaryText = ctx.getString(R.string.close)
                btnSecondaryText = ctx.getString(R.string.try_again)
            }
            DialogHolder.apply {
                ctx.showSyncUpDialog(items, btnPrimaryCallBack = ::dismissErrorDialog, btnSecondaryCallBack = ::onErrorRetry)
                disableMainCancelOnTouchOutside()
                setFinishOnCancel(activity)
            }
        }
    }

    private fun dismissErrorDialog(view: View) {
        DialogHolder.dismissMainDialog()
    }

    private fun onErrorRetry(view: View) {
        DialogHolder.dismissMainDialog()
        mViewModel.saveInterval()
    }

    /**
     * Codes outside 1 to 5 fall through the when and are ignored.
     */
    private fun observeAlertState() {
        mViewModel.events.observe(viewLifecycleOwner) { state ->
            when {
                state == 2 -> {
                    PermissionHelper.requestPermission(activity as FragmentActivity)
                }
                state == 1 -> {
                    mainActivity?.clearSelection()
                }
                state == 3 -> {
                    // Hands a message to the screen below through its saved state. With no
                    // previous back stack entry nothing is stored, but the selection is still
                    // cleared.
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "KEY_SHOW_MOTION_ALERT_SETTING_UPDATED",
                        getString(R.string.motion_alert_settings_have_been_updated)
                    )
                    mainActivity?.clearSelection()
                }
                state == 4 -> {
                    showErrorDialog()
                }
                state == 5 -> {
                    navController.navigate(NavActions.actionToHome())
                }
            }
        }
    }

    override fun onBack() {
        mainActivity?.clearSelection()
    }

    override fun onKeep() {
        // A missing FROM_FRAGMENT argument gives a null string, which compares unequal, so only an
        // exact "TagDetailsDialogFragment" value takes the first branch and everything else calls
        // emitClose.
        if((arguments?.containsKey("FROM_FRAGMENT")==true && arguments?.getString("FROM_FRAGMENT").equals("TagDetailsDialogFragment"))) {
            mViewModel.emitFiveEvent()
        } else {
            mViewModel.emitClose()
        }
    }

    override fun onQuit() {
        mViewModel.saveInterval()
    }

    override fun onConfirmed() {
        mViewModel.emitTwoEvent()
    }

    override fun onEdit() {
        val action = MotionAlertFragmentDirections.actionMotionAlertFragmentToMotionAlertInfoFragment()
        navController.navigate(action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_motion_alert, container, false)
        mViewModel = ViewModelProvider(this, viewModelFactory).get(MotionAlertViewModel::class.java)

        // populateTagName must come after the view model is created, and the observer is attached
        // before binding so events raised during setup are not lost.
        populateTagName()

        observeAlertState()

        mBinding.setViewModel(mViewModel)
        mBinding.setFragment(this)
        mBinding.setDetailFragment(this)
        return mBinding.root
    }

    /**
     * Rechecked on every resume, so coming back from the permission request updates the toggle.
     */
    private fun syncAlertToggle() {
        if (!PermissionHelper.hasPermission(requireActivity())) {
            mViewModel.enabled.set(false)
        } else {
            mViewModel.enabled.set(true)
        }
    }

    override fun onPause() {
        super.onPause()
        SnackbarHelper.dismissAll()
    }

    override fun onResume() {
        super.onResume()
        // Paired with onStop, which turns checkable back on when the screen leaves.
        mainActivity?.setCheckable(false)
        syncAlertToggle()
    }

    override fun onStop() {
        super.onStop()
        mainActivity?.setCheckable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the tag set in onCreateView, and is assigned before the super call.
        screenName = mViewModel.tagDevice?.hardwareId
        super.onViewCreated(view, savedInstanceState)
    }
}
