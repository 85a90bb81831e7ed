/*
 * Lets the user name a virtual boundary and confirm it, with the layout bound to an
 * activity-scoped boundary view model and a fragment-scoped confirm-details view model. Typing in
 * the name field clears the shared editing flag and toggles the hint. A SAVE command from the
 * confirm model shows a demo tip dialog when online, and its button navigates up; offline, it asks
 * the boundary model to create the boundary directly. A NAV_SAFE_ZONE command from the boundary
 * model also navigates up. onCreateView must run before onViewCreated, since the listeners and
 * watcher read mBinding.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentCreateVbHistoryConfirmDetailsBinding
import app.geo.DialogHolder
import app.geo.SyncUpDialogItems
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.util.extension.disposeOnDestroy
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryConfirmDetailsViewModel
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel
import nn.NetworkChecker
import timber.log.Timber

class CreateVbConfirmHistoryDetailsFragment : BaseFragment() {

    companion object

    private lateinit var mBinding: FragmentCreateVbHistoryConfirmDetailsBinding
    /**
     * Shared with the activity, so its editing flag and navigation stream are the same instances
     * other screens of that activity see.
     */
    private val vb: VirtualBoundaryViewModel by activityViewModels()
    private val confirmDetailsViewModel: VirtualBoundaryConfirmDetailsViewModel by viewModels()


    /**
     * Back presses go to the boundary model instead of popping the stack here; the callback is
     * registered in onViewCreated against the view lifecycle.
     */
    private var backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                vb.onBackClick()
            }
        }


    private fun createHintWatcher() = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {

        }

        override fun afterTextChanged(s: Editable) {
            // Any edit ends editing mode, and the flag is written only when it is still true, not
            // on every keystroke.
            if (vb.editing.value == true) {
                vb.editing.value = false
            }
            // The hint shows only while the field is empty: typing "A" clears it, and deleting
            // back to length 0 restores it.
            if (s.length > 0) {
                mBinding.nameEdit.hint = ""
            } else {
                mBinding.nameEdit.hint = getString(R.string.safe_zone_hint)
            }
        }
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun observeConfirmNavigation() {
        confirmDetailsViewModel.navigationCommands.subscribe({
            handleConfirmCommand(it)
        }, {
            logConfirmNavError(it)
        }).disposeOnDestroy(this)
    }

    private fun handleConfirmCommand(command: VirtualBoundaryConfirmDetailsViewModel.NavigationCommand) =
        when (command) {
            VirtualBoundaryConfirmDetailsViewModel.NavigationCommand.SAVE -> {
                showDemoTip()
            }
            else -> {
            }
        }

    private fun logConfirmNavError(e: Throwable) {
        Timber.e(e)
    }

    private fun showDemoTip() {
        // Online shows the tip and waits for the user, while offline skips the dialog and creates
        // the boundary at once.
        if (NetworkChecker().isOnline()) {
            val context = requireContext()
            val syncUpDialogItems = SyncUpDialogItems().apply {
                title = context.getString(R.string.demo_virtual_boundary_title)
                message = context.getString(R.string.demo_virtual_boundary_description)
                btnPrimaryText = context.getString(R.string.got_it)
            }
            DialogHolder.apply {
                // The dialog's primary button calls onDemoTipGotIt through this method reference.
                showSyncUpDialog(context, syncUpDialogItems, this@CreateVbConfirmHistoryDetailsFragment::onDemoTipGotIt)
                disableMainCancelOnTouchOutside()
            }
        } else {
            vb.createVirtualBoundary()
        }
    }

    /**
     * Closes the dialog before leaving the screen.
     */
    private fun onDemoTipGotIt(view: View) {
        DialogHolder.dismissMainDialog()
        navigateBack()
    }

    private fun onToolbarNavigate(view: View) {
        navigateBack()
    }

    private fun observeVbNavigation() {
        vb.navigation.subscribe({
            handleVbCommand(it)
        }, {
            logVbNavError(it)
        }).disposeOnDestroy(this)
    }

    private fun handleVbCommand(command: VirtualBoundaryViewModel.NavigationCommand) =
        when (command) {
            VirtualBoundaryViewModel.NavigationCommand.NAV_SAFE_ZONE -> {
                navigateBack()
            }
            else -> {
            }
        }

    private fun logVbNavError(e: Throwable) {
        Timber.e(e)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here, because the fragment manager attaches the returned
        // root.
        mBinding = FragmentCreateVbHistoryConfirmDetailsBinding.inflate(inflater, container, false)
        mBinding.setViewModel(vb)
        mBinding.confirmDetailsViewModel = confirmDetailsViewModel
        // Uses the view lifecycle so bound observers stop when the view is destroyed, not the
        // fragment.
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        return mBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up is consumed here by clearing the main activity's selection, and true is returned even
        // when getMainActivity() gives null.
        if (item.itemId == android.R.id.home) {
            getMainActivity()?.clearSelection()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The screen name comes from the "hardwareId" argument and is null when the argument is
        // absent.
        setScreenName(arguments?.getString("hardwareId", null))
        super.onViewCreated(view, savedInstanceState)

        // Sets the starting hint, because the watcher only runs after the text changes.
        mBinding.nameEdit.hint = getString(R.string.safe_zone_hint)
        mBinding.nameEdit.addTextChangedListener(createHintWatcher())

        observeConfirmNavigation()
        observeVbNavigation()

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // The toolbar's navigation icon navigates up directly, unlike system back, which goes
        // through vb.onBackClick().
        mBinding.toolbar.setNavigationOnClickListener(this::onToolbarNavigate)
    }

    /**
     * Returns this class's fully qualified name as a fixed string.
     */
    override fun getInstabugName(): String {
        return "com.valsaro.syncuptag.fragment.CreateVbConfirmHistoryDetailsFragment"
    }
}
