/*
 * Shows preset tag types in a three-column grid and, when the view model's navigator reports 1,
 * navigates to the device profile destination with the current tag detail and selected tag type.
 * onCreateView builds the binding and a fragment-scoped view model and starts observing navigator.
 * It then copies the navigation arguments into the view model, and only then hands the view model,
 * fragment and selection listener to the layout binding. A tap on an item returns through
 * onPresetTagSelected to selectTagType, and any resulting navigator value drives navigateToDetail.
 * The adapter and layoutManager getters build a new instance on every read.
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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.FragmentPresetTagTypeBinding
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.adapter.PresetTagTypeAdapter
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.viewmodel.TagSelectionViewModel

class PresetTagTypeFragment : BaseFragment(), RecyclerHost, PresetTagSelectionListener {

    private lateinit var mBinding: FragmentPresetTagTypeBinding
    private lateinit var mViewModel: TagSelectionViewModel
    private val navController by lazy { findNavController() }
    private val navArgs: PresetTagTypeFragmentArgs by navArgs()

    companion object {}

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_preset_tag_type,
                container,
                false
        )
        mViewModel = ViewModelProvider(this, viewModelFactory).get(TagSelectionViewModel::class.java)
        observeViewModel()

        // Update tag selection from the navigation arguments
        mViewModel.selectedTagType = navArgs.selectedTagItem
        mViewModel.tagDetail.set(navArgs.selectedDeviceProfile)

        // This branch runs only when the arguments carried a tag type. It marks the view model as
        // saving and copies that type into pendingTagType, and its type string becomes the
        // searchQuery the adapter is built with.
        if (mViewModel.selectedTagType != null) {
            mViewModel.pendingTagType = navArgs.selectedTagItem
            mViewModel.saving = true
            mViewModel.searchQuery = mViewModel.selectedTagType?.type
            // Copies the avatar name back from pendingTagType, which was just set from the same
            // argument as selectedTagType.
            mViewModel.selectedTagType?.apply {
                localAvatarImageName = mViewModel.pendingTagType?.localAvatarImageName
            }
            mBinding.emptyText.text = context?.resources?.getString(R.string.device_preset_tag_type_title)
        }

        // The binding gets the view model only after it holds the argument values.
        mBinding.setViewModel(mViewModel)
        mBinding.setFragment(this)
        mBinding.setSelectionListener(this)

        return mBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up button clears the activity's selection and reports the event as handled, so
            // super is not called.
            android.R.id.home -> {
                mainActivity?.clearSelection()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.setError(true, requireContext().getString(R.string.header_preset_tag_type))
    }

    override val layoutManager: GridLayoutManager get() {
        return GridLayoutManager(context, 3)
    }

    override fun onPresetTagSelected(presetTagType: PresetTagTypeItem) {
        mViewModel.selectTagType(presetTagType)
    }

    private fun observeViewModel() {
        mViewModel.navigator.observe(viewLifecycleOwner, Observer { navigateToDetail(it) })
    }

    private fun navigateToDetail(deviceTypeIndex: Int?) {
        // Only 1 navigates; any other value, including null, does nothing.
        if (deviceTypeIndex == 1) {
            val action = PresetTagTypeFragmentDirections.actionToDeviceProfileNav(mViewModel.tagDetail.get(),
                    mViewModel.selectedTagType)
            navController.navigate(action)
        }
    }

    override fun getInstabugName() = "com.valsaro.syncuptag.fragment.PresetTagTypeFragment"

    override val adapter: PresetTagTypeAdapter get() {
        // searchQuery is read when the adapter is built, so a later change reaches a list only
        // when adapter is read again.
        return PresetTagTypeAdapter(requireContext(), this, mViewModel.searchQuery)
    }
}
