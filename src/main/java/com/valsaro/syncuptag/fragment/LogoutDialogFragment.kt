package com.valsaro.syncuptag.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.LoginActivity
import com.valsaro.syncuptag.activity.ScreenNavigator
import com.valsaro.syncuptag.viewmodel.FcmRegistrationViewModel
import app.databinding.TextPairBinding
import injection.Injector
import javax.inject.Inject
import app.geo.DialogHolder
import app.geo.SyncUpDialogItems

/**
 * A DialogFragment as bottom sheet to show logout confirmation.
 */
class LogoutDialogFragment() : BottomSheetDialogFragment(), OnboardingListener {
    /**
     * The caller's bundle is kept as the fragment's arguments, which the system gives back to the
     * fragment it makes again (rotation, process restore) through the no-argument constructor.
     */
    constructor(args: Bundle) : this() {
        arguments = args
    }

    private val args: Bundle
        get() = requireArguments()

    /**
     * View binder
     */
    private lateinit var binding: TextPairBinding

    /**
     * View model for Logout
     */
    private lateinit var viewModel: FcmRegistrationViewModel

    /**
     * Used for activity fragment interaction
     */
    private var listener: ScreenNavigator? = null

    /**
     * Used for creating FcmRegistrationViewModel
     */
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    companion object {


    }

    /**
     * function to ask the host to refresh its list
     */
    private fun dismissScreen() {
        // This does nothing when the host is not a ScreenNavigator.
        if (listener != null) listener!!.refreshList()
    }

    /**
     * function to delete account
    **/
    @Suppress("UNUSED_PARAMETER")
    private fun onDeleteClicked(view: View) {
        // The confirmation dialog is closed before deleteAccount shows the processing dialog.
        DialogHolder.controller.dismissMainDialog()
        // delete account
        deleteAccount()
    }

    /**
     * function to cancel delete action
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClicked(view: View) {
        DialogHolder.controller.dismissMainDialog()
    }

    /**
     * function to delete the account while showing a progress dialog
     */
    private fun deleteAccount() {
        DialogHolder.controller.showProcessingDialog(
            resources.getString(R.string.error_screen_please_wait),
            resources.getString(R.string.account_deletion_progress_message)
            , requireContext()
        )
        // The outcome is delivered through stateEvents, which observeViewModel watches.
        viewModel.refreshDevices()
        DialogHolder.controller.disableMainCancelOnTouchOutside()
    }

    /**
     * function to inject dependency
     */
    private fun injectDependencies() {
        Injector.inject(this)
    }

    /**
     * function to handle observable from server
     */
    private fun observeViewModel() {
        // Observing with viewLifecycleOwner ends delivery when the view is destroyed, so
        // recreating the view does not stack observers.
        viewModel.stateEvents.observe(viewLifecycleOwner) { state ->
            onLogoutResult(state)
        }
    }

    /**
     * function to handle result
     */
    private fun onLogoutResult(state: Int?) {
        // Only state 1 is acted on; null and every other value are ignored. A missing
        // FROM_FRAGMENT key yields null and takes the refresh branch.
        if (state != null && state == 1) {
            // check the source fragment
            val fromFragment = args.getString("FROM_FRAGMENT")
            if (fromFragment == "TermsFragment") {
                // Coming from TermsFragment, the user is sent to LoginActivity and the current
                // activity is finished.
                val loginIntent = Intent(activity, LoginActivity::class.java)
                startActivity(loginIntent)
                activity?.finish()
            } else {
                dismissScreen()
            }
        }
    }

    /**
     * The progress dialog is shown before logout starts, and the result arrives through
     * stateEvents and onLogoutResult.
     */
    override fun onBack() {
        DialogHolder.controller.showProcessingDialog(
            resources.getString(R.string.error_screen_please_wait),
            resources.getString(R.string.logout_progress_message)
            , requireContext()
        )
        DialogHolder.controller.disableMainCancelOnTouchOutside()
        viewModel.registerDevice()
    }

    override fun onRetry() {


        val context = requireContext()
        val dialogItems = SyncUpDialogItems()
        dialogItems.title = context.getString(R.string.settingsDeleteAccountDialogTitle)
        dialogItems.message = context.getString(
                R.string.settingsDeleteAccountDescription
            )
        dialogItems.btnPrimaryText = context.getString(R.string.settingsDeleteAccountText)
        dialogItems.btnSecondaryText = context.getString(R.string.cancel_button)
        // The primary button runs onDeleteClicked and the secondary runs onCancelClicked. Both
        // close the main dialog first.
        DialogHolder.controller.showSyncUpDialog(
            context,
            dialogItems,
            { v: View -> onDeleteClicked(v) },
            { v: View -> onCancelClicked(v) },
            null,
            null,
            null,
            null
        )

    }


    /**
     * Injection runs before super.onAttach so mViewModelFactory is set before onCreateView reads
     * it. listener is assigned only when the host implements ScreenNavigator; otherwise it stays
     * null.
     */
    override fun onAttach(context: Context) { // inject the view model factory
        injectDependencies()
        super.onAttach(context)
        if (context is ScreenNavigator) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_logout_dialog,
                container,
                false
            )
        // The view model is scoped to this fragment and needs mViewModelFactory, which onAttach
        // injected. It must be set before observeViewModel and the binding use it.
        viewModel = ViewModelProvider(this, mViewModelFactory)[FcmRegistrationViewModel::class.java]
        // observe ViewModel for logout
        observeViewModel()

        // initialize binding
        binding.setFragment(this)
        binding.setViewModel(viewModel)
        return binding.root
    }

    fun getInstabugName(): String {
        // This is a fixed string, so moving or renaming the class does not change it.
        return "com.valsaro.syncuptag.fragment.LogoutDialogFragment"
    }
}
