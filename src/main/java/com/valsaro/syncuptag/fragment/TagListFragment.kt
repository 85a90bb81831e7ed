/*
 * Screen for choosing which tag devices are assigned to a virtual boundary, backed by a view model
 * it shares with the host activity. onCreate asks the view model to load trackers, and
 * onCreateView binds the layout to that view model and gives the list adapter this fragment as its
 * selection listener. Each selection toggle adds or removes a device id in the view model's
 * assigned list right away. The back button, the home item and the save item all just pop the back
 * stack.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.adapter.SelectedTagsAdapter
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel
import app.databinding.BoundaryListBinding
import extensions.addToList
import extensions.removeFromList

class TagListFragment : BaseFragment(), DeviceSelectionListener {
    /**
     * Scoped to the activity, so the assigned ids written here outlive this fragment once it is
     * popped.
     */
    private val viewModel by activityViewModels<VirtualBoundaryViewModel>()
    private lateinit var binding: BoundaryListBinding

    companion object

    private fun registerBackCallback() {
        // Tied to viewLifecycleOwner, so the callback is dropped when the view is destroyed; it is
        // registered again on each onCreateView.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popBackStack()
                }
            })
    }

    private fun popBackStack() = parentFragmentManager.popBackStack()

    /**
     * Called by the adapter, which received this fragment as its listener when it was created.
     */
    override fun onDeviceSelected(tagItem: TagDeviceDetail, isSelected: Boolean) {
        if (isSelected) {
            viewModel.assignedTrackerIds.addToList(tagItem.deviceId)
        } else {
            viewModel.assignedTrackerIds.removeFromList(tagItem.deviceId)
        }
        // Set after both selecting and deselecting.
        this.viewModel.setInitialized(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not each time the view is recreated.
        this.viewModel.loadTrackers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tracker_list, container, false)
        // filterEnabled is read once here, so a later change does not reach an adapter that
        // already exists.
        binding.recyclerView.adapter = SelectedTagsAdapter(this, viewModel.filterEnabled.get())
        registerBackCallback()
        binding.setBoundaryViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }


    override fun getInstabugName() = "com.valsaro.syncuptag.fragment.TagListFragment"
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home and save both pop without writing anything, because selections are already stored
        // in the view model; only save reports the item as handled.
        return when (item.itemId) {
            android.R.id.home -> {
                popBackStack()
                false
            }
            R.id.save -> {
                popBackStack()
                true
            }
            else -> {
                // The base handler runs, but the item is still reported as unhandled
                super.onOptionsItemSelected(item)
                false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.setError(true, requireContext().getString(R.string.title_assign_vitual_boundary))

    }


}
