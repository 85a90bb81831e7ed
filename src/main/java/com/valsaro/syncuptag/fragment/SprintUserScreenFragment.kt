/*
 * Shows a data-bound screen with the activity-scoped SharedViewModel and this fragment bound into
 * the layout, and turns events and callbacks into navigation. Once the view exists, it observes
 * SettingsViewModel events, and a Dismiss event asks the shared view model to navigate to
 * TrackerScreen. All other events are ignored. The result callbacks split two ways: onCancel asks
 * the shared view model to load terms, and onDone pops the navigation stack by one level.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.SettingsViewModel
import com.valsaro.syncuptag.viewmodel.SharedViewModel
import app.databinding.LottieActionBinding

class SprintUserScreenFragment : BaseFragment(), ResultCallbacks {
    private lateinit var mBinding: LottieActionBinding
    /**
     * Scoped to the activity, so other fragments of the same activity see the same navigation
     * requests and data.
     */
    private val sprintUserViewModel: SharedViewModel by activityViewModels()
    private val screenViewModel: SettingsViewModel by viewModels()
    /**
     * Looked up on each access instead of cached, so it always reflects the fragment's current
     * attachment.
     */
    private val navController: NavController
        get() = findNavController()


    private fun startFlow() {
       sprintUserViewModel.navigate(SharedViewModel.Screen.TrackerScreen)
    }

    private fun observeState() {
        // Tied to the view lifecycle so the observer is removed when the view is destroyed, which
        // avoids stacked observers after the view is recreated.
        screenViewModel.events.observe(viewLifecycleOwner) { s -> handleState(s) }
    }

    private fun handleState(state: SettingsViewModel.Event2) {
        when (state) {
            SettingsViewModel.Event2.Dismiss -> startFlow()
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.sprint_user_screen,
            container,
            false
        )
        mBinding.setViewModel(sprintUserViewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setFragment(this)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here and not in onCreate because viewLifecycleOwner only exists once the view has
        // been created.
        observeState()
    }

    override fun onCancel() {
     sprintUserViewModel.loadTerms()
    }

    override fun onDone() {
        navController.navigateUp()
    }

    override fun getInstabugName(): String {
        return "com.valsaro.syncuptag.fragment.SprintUserScreenFragment"
    }

    companion object
}
