/*
 * Shows the preset icons for a device profile as a three-column grid and sends the chosen profile
 * back to the device profile screen. In onCreateView, the navigation arguments seed
 * TagTypeViewModel, and the iconPosition observer then loads the matching preset list. Item taps
 * reach the view model through onPresetTagTypeSelected. The back button, the toolbar home item and
 * a position of 9 all leave through navigateBack, and only position 9 marks the device type as
 * selected.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.FragmentListBinding
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.MainActivity
import com.valsaro.syncuptag.adapter.PersonalizedIconAdapter
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.viewmodel.TagTypeViewModel

class PersonalizeIconFragment : BaseFragment(), GridAdapterHost, OnPresetTagTypeSelectedListener {
    private val navArgs by navArgs<PersonalizeIconFragmentArgs>()
    private lateinit var mBinding: FragmentListBinding
    private val navController by lazy {
        findNavController()
    }
    private val viewModel by viewModels<TagTypeViewModel>()
    /**
     * Lazy, so the adapter and its requireContext call are built on first access rather than at
     * construction, when the fragment has no context yet; it shares this fragment's view model and
     * uses the fragment as its listener.
     */
    override val adapter: PersonalizedIconAdapter by lazy {
        PersonalizedIconAdapter(requireContext(), this, viewModel)
    }

    /**
     * Each read builds a new GridLayoutManager. A header takes the full span count, so with 3
     * columns a header fills its own row and ordinary icons sit three to a row.
     */
    override val layoutManager: GridLayoutManager
        get() {
            return GridLayoutManager(context, 3).also {
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (adapter.isHeaderAt(position)) it.spanCount else 1
                    }
                }
            }
        }

    /**
     * Passes the view model's current values, which onCreateView copied from the navigation
     * arguments and which taps may have changed since; isFromValidate becomes
     * isDeviceTypeSelected.
     */
    private fun navigateBack(isFromValidate: Boolean) {
        val action = PersonalizeIconFragmentDirections.actionToDeviceProfileFragment(
            viewModel.deviceDetail.get(),
            viewModel.deviceDetail.get(),
            viewModel.selectedItem,
            isDeviceTypeSelected = isFromValidate,
            isFromDeviceSetting = viewModel.editing,
            showAssignToLayout = viewModel.ready
        )
        navController.navigate(action)
    }

    private fun registerBackPressed() {
        // The callback is tied to viewLifecycleOwner, so it is removed when this view is
        // destroyed; it always leaves without marking the device type as selected.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack(false)
                }
            }
        )
    }

    private fun observeStatus() {
        // Each position loads its preset list; 9 leaves the screen as validated.
        return viewModel.iconPosition.observe(viewLifecycleOwner) { position ->
            when (position) {
                0 -> viewModel.loadBackpackPresets()
                1 -> viewModel.loadPetPresets()
                2 -> viewModel.loadLuggagePresets()
                3 -> viewModel.loadGymBagPresets()
                4 -> viewModel.loadWorkBagPresets()
                5 -> viewModel.loadLunchBoxPresets()
                6 -> viewModel.loadBicyclePresets()
                8 -> viewModel.loadVehiclePresets()
                9 -> navigateBack(true)
            }
        }
    }

    override fun onPresetTagTypeSelected(selectedItem: PresetTagTypeItem) {
        // Only records the tapped preset in the view model; the choice reaches the device profile
        // screen when navigateBack runs.
        viewModel.selectItem(selectedItem)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_personalize_icon, container, false)
        registerBackPressed()
        observeStatus()
        viewModel.selectedItem = navArgs.selectedDeviceProfile
        viewModel.deviceDetail.set(navArgs.isRestoreTagDetail)
        viewModel.editing = navArgs.isFromDeviceSetting
        viewModel.ready = navArgs.showAssignToLayout
        // This must follow the selectedItem assignment, because it reads viewModel.selectedItem. The observer
        // is already registered by this point, so the first position can trigger its preset load.
        viewModel.updateIconPosition(viewModel.selectedItem)
        // Binds the view model, the fragment as grid host and the listener, then executes pending
        // bindings so the layout shows these values before the root view is returned.
        return mBinding.run {
            this.setViewModel(this@PersonalizeIconFragment.viewModel)
            this.setFragment(this@PersonalizeIconFragment)
            this.setListener(this@PersonalizeIconFragment)
            this.executePendingBindings()
            root
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like the system back button.
        if (item.itemId == android.R.id.home) {
            navigateBack(false)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).binding.bottomNavigation.visibility = View.GONE
        mainActivity?.setError(true, requireContext().getString(R.string.personalize_your_Icon))
    }

    override fun getInstabugName() = PersonalizeIconFragment::class.java.name

    companion object
}
