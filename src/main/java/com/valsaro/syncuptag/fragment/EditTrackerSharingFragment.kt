/*
 * Lets the user change or remove the person a tracker is shared with. onCreateView binds a
 * fragment-scoped DeviceSharingViewModel and seeds it from the navigation arguments. It also
 * observes two LiveData streams: toastMessage is copied into the errorMessage field, and navigator
 * emits integer codes that open dialogs or navigate. Confirming a dialog calls unlinkTag with true
 * for remove or false for change. isRemoving keeps that choice so that an error retry repeats the
 * same call, and so that onResume knows whether to clear the selection.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.AnimatedPanelBinding
import app.geo.DialogHolder
import app.geo.SyncUpDialogItems
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.MainActivity
import com.valsaro.syncuptag.viewmodel.DeviceSharingViewModel
import logging.Logger2

class EditTrackerSharingFragment: BaseFragment() {

    override fun getInstabugName() = "com.valsaro.syncuptag.fragment.EditTrackerSharingFragment"

    private val navArgs by navArgs<EditTrackerSharingFragmentArgs>()
    private lateinit var mBinding: AnimatedPanelBinding
    private lateinit var mViewModel: DeviceSharingViewModel
    private val navController by lazy { findNavController() }

    /**
     * Starts true and becomes false only when a change is confirmed. It is not saved in the
     * Bundle, so a recreated fragment starts again at true.
     */
    private var isRemoving: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_tracker_sharing, container, false)
        // Uses the inherited viewModelFactory and is scoped to this fragment, so the view model
        // lives as long as the fragment does.
        mViewModel = ViewModelProvider(this, viewModelFactory).get(DeviceSharingViewModel::class.java)
        observeSharingMessage()
        observeUiState()
        populateSharedUser()
        mBinding.setViewModel(mViewModel)
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    private fun populateSharedUser() {
        // The argument values must be in place before the layout binds the view model. If the tag
        // has an alternate user, that user's name is pushed into toastMessage, and the observer
        // below copies it into errorMessage.
        mViewModel.tagDetail.set(navArgs.selectedTagDetail)
        mViewModel.presetTagType = navArgs.selectedDeviceProfile
        if (mViewModel.tagDetail.get()?.alternateUser != null) {
            mViewModel.toastMessage.value = mViewModel.tagDetail.get()?.alternateUser?.name
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handles the toolbar home button by clearing the activity's selection. Returning true
        // consumes the event, so the default up navigation does not run.
        if (item.itemId == android.R.id.home) {
            mainActivity?.clearSelection()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        val title = requireContext().getString(R.string.editTrackerSharing_editing)
        // Sets the activity's error state on every resume, using the editing title as its text.
        mainActivity?.setError(true, title)

        Logger2.d("Value", isRemoving)
        // The selection is cleared only after a change-person confirmation in this instance. After
        // a remove confirmation, or on a fresh start, it is left alone.
        if (!isRemoving) {
            mainActivity?.clearSelection()
        }
    }

    private fun showChangePersonDialog() {
        val context = requireContext()
        val items = SyncUpDialogItems().also {
            it.imageHeader = R.drawable.ic_motion_alert_info_1
            it.title = context.getString(R.string.sos_are_you_sure)
            it.message = context.getString(R.string.editTrackerSharing_changePerson_dialog_desc)
            it.btnPrimaryText = context.getString(R.string.editTrackerSharing_YesChange)
            it.btnSecondaryText = context.getString(R.string.cancel_button)
        }

        // The first callback runs the confirm handler and the second runs the cancel handler. Both
        // dismiss the dialog first.
        DialogHolder.controller.showSyncUpDialog(
                context,
                items,
                { onChangePersonConfirmClick(it) },
                { onChangePersonCancelClick(it) })
    }

    private fun onChangePersonConfirmClick(view: View) {
        DialogHolder.controller.dismissMainDialog()
        // The flag is set before the call so that a failed unlink retried from the error dialog
        // passes the same value. For example, change is confirmed, unlinkTag(false) runs, code 5
        // arrives, and Retry calls unlinkTag(false) again.
        isRemoving = false
        mViewModel.unlinkTag(false)
    }


    private fun onChangePersonCancelClick(view: View) {
        DialogHolder.controller.dismissMainDialog()
    }

    private fun showRemovePersonDialog() {
        val context = requireContext()
        val items = SyncUpDialogItems().also {
            it.imageHeader = R.drawable.ic_motion_alert_info_1
            it.title = context.getString(R.string.sos_are_you_sure)
            it.message = context.getString(R.string.editTrackerSharing_removePerson_dialog_desc)
            it.btnPrimaryText = context.getString(R.string.editTrackerSharing_YesRemove)
            it.btnSecondaryText = context.getString(R.string.cancel_button)
        }

        DialogHolder.controller.showSyncUpDialog(
                context,
                items,
                { onRemovePersonConfirmClick(it) },
                { onRemovePersonCancelClick(it) })
    }

    private fun onRemovePersonCancelClick(view: View) {
        DialogHolder.controller.dismissMainDialog()
    }

    private fun onRemovePersonConfirmClick(view: View) {
        DialogHolder.controller.dismissMainDialog()
        isRemoving = true
        mViewModel.unlinkTag(true)
    }

    private fun showErrorDialog() {
        val context = requireContext()
        val items = SyncUpDialogItems().also {
            it.title = context.getString(R.string.something_went_wrong)
            it.btnPrimaryText = context.getString(R.string.try_again)
            it.btnSecondaryText = context.getString(R.string.go_to_profile)
        }

        // Retry is wired to the first callback and Go to profile to the second.
        DialogHolder.controller.showCompactSyncUpDialog(context, items, {
            onErrorRetryClick(it)
        }, {
            onErrorProfileClick(it)
        })

        // Touching outside no longer dismisses the dialog, so the user has to pick one of the two
        // buttons.
        DialogHolder.controller.disableMainCancelOnTouchOutside()
    }

    private fun onErrorProfileClick(view: View) {
        DialogHolder.controller.dismissMainDialog()
        navigateToEditPerson()
    }

    private fun onErrorRetryClick(view: View) {
        DialogHolder.controller.dismissMainDialog()
        mViewModel.unlinkTag(isRemoving)
    }


    private fun observeSharingMessage() {
        // Forwards every toast value into the errorMessage field for as long as the view lifecycle
        // is active.
        mViewModel.toastMessage.observe(viewLifecycleOwner, Observer {
            mViewModel.errorMessage.set(it)
        })
    }

    private fun observeUiState() {
        // Event codes emitted by the view model's navigator
        mViewModel.navigator.observe(viewLifecycleOwner, Observer {
            // Each code maps to one action: 1 opens the remove dialog, 2 the change dialog, 3 the
            // tracker details, 4 the edit-person screen, and 5 the error dialog. Any other value
            // is ignored.
            when (it) {
                4 -> navigateToEditPerson()
                1 -> showRemovePersonDialog()
                2 -> showChangePersonDialog()
                3 -> navigateToTrackerDetail()
                5 -> showErrorDialog()
            }
        })
    }

    private fun navigateToTrackerDetail() {
        val detail = mViewModel.tagDetail.get()
        // The action comes from MapsFragmentDirections rather than this fragment's own directions.
        // It carries whatever tagDetail currently holds.
        val direction = MapsFragmentDirections.actionToTagDetailsDialogFragment(detail)
        navController.navigate(direction)
    }

    private fun navigateToEditPerson() {
        val detail = mViewModel.tagDetail.get()
        // Passes the current tag detail together with presetTagType, which was originally taken
        // from the navigation arguments.
        val direction = EditTrackerSharingFragmentDirections.actionEditTrackerSharingFragmentToDeviceProfileFragment(detail,
                mViewModel.presetTagType)
        navController.navigate(direction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).binding.bottomNavigation.visibility = View.GONE
        mainActivity?.setLoading(false)
    }


}
