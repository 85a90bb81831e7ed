/*
 * Shows device-sharing invitation lists in a data-bound layout backed by InviteListViewModel.
 * onCreateView inflates the binding, gets the view model, registers observers, then supplies
 * invites from navigation arguments or has the view model load them. Picking a group and sharing
 * type in an adapter stores both in the view model and calls onCreateClicked. The fragment then
 * reacts to view model events by navigating to the details or error screens.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.adapter.DeviceSharingAdapter
import com.valsaro.syncuptag.enums.DeviceSharingType
import com.valsaro.syncuptag.model.InvitationGroupViewModel
import com.valsaro.syncuptag.viewmodel.InviteListViewModel
import app.databinding.MultiViewModelBinding

class DeviceSharingFragment : BaseFragment(), SharingListHost, DeviceSharingTypeListener {

    private val navArgs by navArgs<DeviceSharingFragmentArgs>()
    private val navController by lazy { findNavController() }

    private lateinit var binding: MultiViewModelBinding
    private lateinit var viewModel: InviteListViewModel

    /**
     * The elvis branch runs only when the argument list is null, because also returns the non-null
     * list itself.
     */
    private fun bindInvites() {
        navArgs.inviteList?.also {
            viewModel.groupInvites(it)
        } ?: viewModel.loadInvites()
    }

    private fun observeViewModel() {
        // An action value of 1 opens the details of the selected group
        viewModel.actionEvents.observe(viewLifecycleOwner) { action ->
            if (action == 1) {
                // The group and type passed here are the values stored by
                // onDeviceSharingTypeSelected.
                navController.navigate(
                    DeviceSharingFragmentDirections.actionDeviceSharingToDetails(
                        viewModel.selectedGroup, viewModel.sharingType.get() as String
                    )
                )
            }
        }
        // Any dialog state other than Error is ignored.
        viewModel.errorEvents.observe(viewLifecycleOwner) { dialogState ->
            if (dialogState is InviteListViewModel.DialogState.Error) {
                navController.navigate(
                    DeviceSharingFragmentDirections.actionDeviceSharingFragmentToDeviceSharingErrorFragment(
                        dialogState.errorMessage, dialogState.display
                    )
                )
            }
        }
    }

    override fun getInstabugName(): String = "com.valsaro.syncuptag.fragment.DeviceSharingFragment"

    /**
     * Each getter builds a fresh adapter, and every adapter reports selections back to this
     * fragment.
     */
    override fun getSharingAdapter() = DeviceSharingAdapter(this)
    override fun getInvitesAdapter() = DeviceSharingAdapter(this)
    override fun getPendingAdapter() = DeviceSharingAdapter(this)
    /**
     * The group and type must be stored before onCreateClicked, since the details navigation reads
     * them from the view model.
     */
    override fun onDeviceSharingTypeSelected(
        selectedItemFromList: InvitationGroupViewModel,
        type: DeviceSharingType
    ) {
        viewModel.selectedGroup = selectedItemFromList
        viewModel.sharingType.set(type.name)
        viewModel.onCreateClicked()
    }

    override fun getTrackerAdapter() = DeviceSharingAdapter(this)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_device_sharing, container, false)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(InviteListViewModel::class.java)
        observeViewModel()
        bindInvites()
        binding.setAdapter(this)
        binding.setViewModel(viewModel)
        binding.setFragment(this)
        binding.lifecycleOwner = viewLifecycleOwner
        // Applies the bound values now rather than on the next frame, so the returned view is
        // already populated.
        binding.executePendingBindings()

        return binding.root
    }

    /**
     * Returns true for every item, so all menu items count as handled; only home acts, and nothing
     * happens when mainActivity is null.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> mainActivity?.clearSelection()
        }
        return true
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.setError(true, requireContext().getString(R.string.tracker_sharing))
    }
    override fun getContactsAdapter() = DeviceSharingAdapter(this)

    /**
     * Each call creates a new vertical LinearLayoutManager from the current context.
     */
    override fun getLayoutManager() = LinearLayoutManager(context).apply {
        orientation = LinearLayoutManager.VERTICAL
    }

    companion object
}
