/*
 * Shows the same three-column preset tag type grid as PresetTagTypeFragment, but takes only the
 * device profile from its navigation arguments. onCreateView never sets selectedTagType,
 * pendingTagType, saving or searchQuery, so the adapter is built with whatever searchQuery the
 * view model already holds. A tap goes to selectTagType, and when navigator then reports 1 it
 * navigates to the device profile destination with the stored tag detail and selectedTagType.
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

class PresetTagTypeFragmentBanner : BaseFragment(), RecyclerHost, PresetTagSelectionListener {

    private lateinit var mBinding: FragmentPresetTagTypeBinding
    private lateinit var mViewModel: TagSelectionViewModel
    private val navController by lazy { findNavController() }
    private val navArgs: PresetTagTypeFragmentBannerArgs by navArgs()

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

        // Update the tag detail from the navigation arguments
        mViewModel.tagDetail.set(navArgs.selectedDeviceProfile)

        // Bound after tagDetail is set, so the layout sees the profile from the arguments.
        mBinding.setViewModel(mViewModel)
        mBinding.setFragment(this)
        mBinding.setSelectionListener(this)

        return mBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up clears the activity's selection and consumes the event.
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
        // Only 1 triggers navigation; other values and null are ignored.
        if (deviceTypeIndex == 1) {
            // selectedTagType holds only what the view model set itself, since this fragment never
            // fills it from arguments.
            val action = PresetTagTypeFragmentBannerDirections.actionToDeviceProfileNav(mViewModel.tagDetail.get(),
                    mViewModel.selectedTagType)
            navController.navigate(action)
        }
    }

    override val adapter: PresetTagTypeAdapter get() {
        // Each read builds a new adapter with the current searchQuery.
        return PresetTagTypeAdapter(requireContext(), this, mViewModel.searchQuery)
    }

    /**
     * Returns the fully qualified class name as a fixed string.
     */
    override fun getInstabugName() = "com.valsaro.syncuptag.fragment.PresetTagTypeFragmentBanner"
}
