/*
 * Shows the preset tag types in a three-column grid, sends taps to TagSelectionViewModel, and
 * always leaves by navigating to the device profile screen. onCreateView fills the ViewModel from
 * the navigation arguments before it binds the layout. When the ViewModel's navigator emits 1, a
 * two-button dialog appears. One button passes the selected type on unchanged, and the other first
 * rewrites it from the pending type. Back press and the toolbar home button both run goBack, which
 * copies the chosen avatar onto the tag detail.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.FragmentPresetTagTypeBinding
import app.geo.DialogHolder
import app.geo.SyncUpDialogItems
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.MainActivity
import com.valsaro.syncuptag.adapter.PresetTagTypeAdapter
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.viewmodel.TagSelectionViewModel

/**
 * This class is used to display preset tag type settings
 */
class PresetTagTypeSettingsFragment : BaseFragment(), RecyclerHost, PresetTagSelectionListener {
    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentPresetTagTypeBinding
    private lateinit var mViewModel: TagSelectionViewModel

    /**
     * Lazy, so findNavController runs only at the first navigation, when the fragment is attached
     * to its host.
     */
    private val navController by lazy {
        findNavController()
    }
    private val navArgs: PresetTagTypeFragmentArgs by navArgs()

    /**
     *  This method is used to show change setting dialog
     */
    private fun showSettingsDialog() {
        val context = requireContext()
        val dialog = SyncUpDialogItems().apply {
            title = context.getString(R.string.change_settings)
            message = context.getString(R.string.change_setting_description)
            btnPrimaryText = context.getString(R.string.update_all)
            btnPreset = context.getString(R.string.no_changes)
        }
        DialogHolder.apply {
            // Each callback navigates first and then dismisses the main dialog, so the dialog
            // never stays over the new destination.
            showSyncUpDialog(context, dialog, { _ ->
                navigateToSettings()
                DialogHolder.dismissMainDialog()
            }, { _ ->
                navigateToChangeSettings()
                DialogHolder.dismissMainDialog()
            })
            // The dialog can't be dismissed by touching outside it, so the user has to pick one of
            // its buttons.
            disableMainCancelOnTouchOutside()
            setMainKeyListener()
            setFinishOnCancel(activity)
        }
    }

    /**
     * Handles back navigation
     */
    private fun goBack() {
        saveAndNavigateToDetail()
    }

    /**
     * register Back pressed callback
     */
    private fun registerBackPressedCallback() {
        // Enabled from creation and tied to viewLifecycleOwner, so while this view exists every
        // system back press runs goBack instead of the default pop, and the callback is removed
        // when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        })
    }

    /**
     * Copies the selected tag type's avatar to the tag detail and navigates back to the device profile
     */
    private fun saveAndNavigateToDetail() {
        // Safe calls: a null tagDetail skips both copies, while a null selectedTagType sets both
        // fields to null.
        mViewModel.tagDetail.get()?.avatarUrl = mViewModel.selectedTagType?.imageUrl
        mViewModel.tagDetail.get()?.localAvatarImageName =
            mViewModel.selectedTagType?.localAvatarImageName
        // No device profile is passed here, and showAssignToLayout carries the saved flag taken
        // from the entry arguments.
        val action =
            PresetTagTypeSettingsFragmentDirections.actionPresetTagTypeSettingsFragmentToDeviceProfileFragment(
                selectedTagDetail = mViewModel.tagDetail.get(),
                selectedDeviceProfile = null,
                showAssignToLayout = mViewModel.saved
            )
        navController.navigate(action)
    }

    /**
     * Restores the pending tag type's values on the selected tag type and updates the device profile
     */
    private fun navigateToChangeSettings() {
        // pendingTagType holds the type given on entry, so this puts back its image, name, URL and
        // performance level on whatever type is selected now. If pendingTagType is null, all four
        // fields become null.
        mViewModel.selectedTagType?.localAvatarImageName =
            mViewModel.pendingTagType?.localAvatarImageName
        mViewModel.selectedTagType?.name = mViewModel.pendingTagType?.name
        mViewModel.selectedTagType?.avatarUrl = mViewModel.pendingTagType?.imageUrl
        mViewModel.selectedTagType?.performanceLevel = mViewModel.pendingTagType?.performanceLevel
        val action =
            PresetTagTypeSettingsFragmentDirections.actionPresetTagTypeSettingsFragmentToDeviceProfileFragment(
                selectedTagDetail = mViewModel.tagDetail.get(),
                selectedDeviceProfile = mViewModel.selectedTagType,
                showAssignToLayout = true,
                isDeviceTypeSelected = true,
                isDeviceTypeSelectedWithNoChanges = true
            )
        navController.navigate(action)
    }

    /**
     * Navigates to the device profile with the selected tag type
     */
    private fun navigateToSettings() {
        // Passes the selected type as it is and always shows the assign-to layout.
        val action =
            PresetTagTypeSettingsFragmentDirections.actionPresetTagTypeSettingsFragmentToDeviceProfileFragment(
                selectedTagDetail = mViewModel.tagDetail.get(),
                selectedDeviceProfile = mViewModel.selectedTagType,
                showAssignToLayout = true
            )
        navController.navigate(action)
    }
    /**
     * Observes navigator events to show the change settings dialog
     */
    private fun observeDialogEvents() {
        // Only the value 1 does anything; null and every other value are ignored.
        mViewModel.navigator.observe(viewLifecycleOwner, Observer<Int?> { navigator ->
            when (navigator) {
                1 -> showSettingsDialog()
            }
        })
    }

    /**
     * Called when Preset Tag is selected
     */
    override fun onPresetTagSelected(presetTagTypeItem: PresetTagTypeItem) {
        // The ViewModel decides what selection means; the fragment only forwards the tapped item.
        mViewModel.selectTagType(presetTagTypeItem)
    }

    override val adapter: PresetTagTypeAdapter get() {
        // Builds a new adapter on each access, using the search query held at that moment.
        return PresetTagTypeAdapter(requireContext(), this, mViewModel.searchQuery)
    }

    override fun getInstabugName(): String =
         "com.valsaro.syncuptag.fragment.PresetTagTypeSettingsFragment"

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
        // Scoped to this fragment, so the state is kept across configuration changes but not
        // shared with other destinations.
        mViewModel =
            ViewModelProvider(this, viewModelFactory).get(TagSelectionViewModel::class.java)
        registerBackPressedCallback()
        observeDialogEvents()

        // Nav args go into the ViewModel before mBinding.viewModel is assigned, so the layout
        // binds to the restored state. saved is taken from showAssignToLayout.
        mViewModel.selectedTagType = navArgs.selectedTagItem
        mViewModel.tagDetail.set(navArgs.selectedDeviceProfile)
        mViewModel.saved = navArgs.showAssignToLayout
        //If we are save is enabled it would show current tag type as selected
        if (mViewModel.selectedTagType != null) {
            // An entry type becomes both selected and pending, and the search query becomes its
            // type, which the adapter later receives. For example, entering with type "X" gives
            // searchQuery "X".
            mViewModel.pendingTagType = navArgs.selectedTagItem
            mViewModel.saving = true
            mViewModel.searchQuery = mViewModel.selectedTagType?.type
            val selectFirstTextView = context?.resources?.getString(R.string.device_preset_tag_type_title)
            // Only in this branch does the empty-state text get replaced with the preset tag type
            // title.
            mBinding.emptyText.text= selectFirstTextView
        }

        // Assigned after the state above, so the first binding pass already sees the restored
        // values.
        mBinding.setViewModel(mViewModel)
        mBinding.setFragment(this)
        mBinding.setSelectionListener(this)
        return mBinding.root
    }

    /**
     * On Menu item selected Call back
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar home item is handled here; any other item goes to the superclass.
        when (item.itemId) {
            android.R.id.home -> {
                goBack()
                return true

            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated runs; it is null when there is no tag detail.
        screenName = mViewModel.tagDetail.get()?.hardwareId
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).binding.navHeader.root.visibility =
            View.GONE
        // Passes true and the preset tag type header to the activity's setError after the nav
        // header has been hidden.
        getMainActivity()?.setError(
                true,
                requireContext().getString(R.string.header_preset_tag_type)
        )

    }

    /**
     * Returns a new three-column grid manager on each access, tied to the current context.
     */
    override val layoutManager: GridLayoutManager
        get() = GridLayoutManager(context, 3)


    companion object


}
