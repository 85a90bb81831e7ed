/*
 * Turns shake-to-report on or off. A data-bound switch drives ToggleViewModel, and this fragment
 * observes the view model's event stream and turns each event into an Instabug invocation setting.
 * Events are observed against the view lifecycle, so they are applied only while the view exists.
 * A dismissal callback from TrackerSharingDismissListener flips the toggle. Back press and toolbar
 * Up both clear the selection on the host activity.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentShakeToReportSettingsBinding
import com.instabug.bug.BugReporting
import com.instabug.library.invocation.InstabugInvocationEvent
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.ToggleViewModel

/**
 * MVVM: Fragment class to handle Shake-to-report toggle and relevant flows.
 */
class ShakeToReportSettingsFragment : BaseFragment(), TrackerSharingDismissListener {
    private lateinit var binding: FragmentShakeToReportSettingsBinding
    private lateinit var viewModel: ToggleViewModel

    override fun getInstabugName(): String =
         "com.valsaro.syncuptag.fragment.ShakeToReportSettingsFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_shake_to_report_settings,
            container,
            false
        )

        // The view model must be created before the observer and the binding below read it.
        viewModel = ViewModelProvider(this, viewModelFactory)[ToggleViewModel::class.java]
        observeReportState()
        registerBackHandler()
        binding.setFragment(this)
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.setError(true, requireContext().getString(R.string.shake_to_report))
    }

    /**
     * Returns true for every item, so items other than Home are reported as consumed and never
     * reach the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            mainActivity?.clearSelection()
        return true
    }

    override fun onDismissed() {
        // A dismissal counts as a toggle request; the view model decides which event follows.
        viewModel.toggle()
    }

    /**
     * Handle the back button event
     * Clear selection on the host activity when back button is pressed
     */
    private fun registerBackHandler() {
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // Because it is created enabled, it intercepts back presses in place of the default back
        // navigation.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object: OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    mainActivity?.clearSelection()
                }
            }
        )
    }

    /**
     * Function to observe the state from VM
     */
    private fun observeReportState() {
        // The observer is bound to viewLifecycleOwner, so events are delivered only while the view
        // is active.
        viewModel.getEvents().observe(viewLifecycleOwner) {
            applyInstabugInvocation(it)
        }
    }

    /**
     * Function to apply the instabug invocation based on the state
     *  @param value INT value(EVENT_1/EVENT_2) to determine the instabug invocation
     */
    private fun applyInstabugInvocation(value: Int?) {
        // Event 1 enables shake invocation and event 2 disables all invocation. Null or any other
        // value is ignored, which leaves the current Instabug setting unchanged.
        when(value) {
            EVENT_1 -> {
                BugReporting.setInvocationEvents(InstabugInvocationEvent.SHAKE)
            }
            EVENT_2 -> {
                BugReporting.setInvocationEvents(InstabugInvocationEvent.NONE)
            }
        }
    }

    companion object {
        /**
         * These values must match the event codes the view model emits.
         */
        private const val EVENT_1 = 1
        private const val EVENT_2 = 2
    }
}
