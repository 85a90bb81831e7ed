/*
 * Shows account settings with a delete-account flow driven by a UserProfileViewModel. The primary
 * action opens a two-button confirmation dialog. Confirming calls deleteAccount, which shows a
 * processing dialog and asks the view model to log out, and the secondary action asks it to retry.
 * The view model's integer states arrive through stateLiveData, and the companion's
 * handleViewState maps them to sign-in navigation, a URL handoff to the main activity, dialog
 * dismissal, error navigation or an error toast. onCreateView must create the view model before it
 * starts observing it.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.databinding.FiveTextBinding
import app.geo.DialogHolder
import app.geo.SyncUpDialogItems
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.UserProfileViewModel

class AccountSettingFragment : BaseFragment(), DeviceSettingListener {
    /**
     * The lookup is lazy, so findNavController first runs when navigation happens, not while the
     * fragment is being constructed.
     */
    private val navControllerDelegate: NavController by lazy { findNavController() }
    /**
     * Both fields are lateinit and are set in onCreateView, so touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: UserProfileViewModel
    private lateinit var mBinding: FiveTextBinding

    private val navController get() = navControllerDelegate

    companion object {
        /**
         * This is the click handler for the dialog's primary button, and the View argument is
         * ignored. The side dialog is dismissed before deleteAccount shows the processing dialog.
         */
        private fun onDeleteConfirmed(
            fragment: AccountSettingFragment,
            @Suppress("UNUSED_PARAMETER") it: View
        ) {
            DialogHolder.controller.dismissSideDialog()
            fragment.deleteAccount()
        }

        private fun onDeleteCancelled(
            @Suppress("UNUSED_PARAMETER") it: View
        ) {
            DialogHolder.controller.dismissSideDialog()
        }

        /**
         * The state codes work as follows. 5 dismisses the main dialog and goes to sign-in. 2
         * passes a URL under the WEBURL key to the main activity. 3 only dismisses. 4 dismisses
         * and opens the error screen with the view model's errorMessage. 1 shows a toast. Null or
         * any other value is ignored. Being in the companion, this reaches the fragment's private
         * members through the fragment parameter.
         */
        private fun handleViewState(fragment: AccountSettingFragment, state: Int?) {
            when (state) {
                5 -> {
                    DialogHolder.controller.dismissMainDialog()
                    fragment.navigateToSignIn()
                }

                2 -> {
                    val mainActivity = fragment.mainActivity
                    mainActivity?.restoreState(Bundle().apply {
                        putString(
                            "WEBURL",
                            "https://account.example/"
                        )
                    })
                }

                3 -> {
                    DialogHolder.controller.dismissMainDialog()
                }

                4 -> {
                    DialogHolder.controller.dismissMainDialog()
                    // errorMessage is read when state 4 arrives, not when the fragment was
                    // created.
                    val navDir =
                        AccountSettingsFragmentDirections.actionToAccountError(
                            fragment.mViewModel.errorMessage
                        )
                    fragment.navController.navigate(navDir)
                }

                1 -> {
                    fragment.showErrorToast()
                }

                else -> {
                    // Do nothing.
                }
            }
        }
    }

    /**
     * This only opens the confirmation dialog, and the deletion itself waits for the primary
     * button.
     */
    override fun onPrimaryAction() {
        showDeleteAccountDialog()
    }

    /**
     * The secondary action skips any dialog and goes straight to the view model.
     */
    override fun onSecondaryAction() {
        mViewModel.notifyRetry()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_account_settings,
            container,
            false
        ) as FiveTextBinding
        // This must run before observeViewState, which reads mViewModel. The provider is scoped to
        // this fragment, so a view that is recreated while the fragment survives gets the same
        // view model instance.
        mViewModel = ViewModelProvider(this, viewModelFactory)[UserProfileViewModel::class.java]
        observeViewState()
        mBinding.setFragment(this)
        mBinding.setViewModel(mViewModel)
        return mBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only Up does any work here, yet true is returned for every item, so other items are
        // reported as handled and never reach the base class.
        when (item.itemId) {
            android.R.id.home -> {
                mainActivity?.clearSelection()
            }
        }
        return true
    }

    /**
     * The dialog texts are resolved from resources on the fragment's context each time the dialog
     * is shown.
     */
    private fun showDeleteAccountDialog() {
        val context = requireContext()
        val syncUpDialogItems =
            SyncUpDialogItems().apply {
                title = context.getString(R.string.settingsDeleteAccountDialogTitle)
                message = context.getString(R.string.settingsDeleteAccountDescription)
                btnPrimaryText = context.getString(R.string.settingsDeleteAccountText)
                btnSecondaryText = context.getString(R.string.cancel_button)
            }

        // Both buttons close the dialog. Only the primary one goes on to delete the account.
        DialogHolder.controller.showSecondarySyncUpDialog(
            context,
            syncUpDialogItems,
            { onDeleteConfirmed(this, it) },
            { onDeleteCancelled(it) }
        )
    }

    private fun observeViewState() {
        // The subscription is bound to the view's lifecycle, so it stops when the view is
        // destroyed and starts again with a new view.
        mViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            handleViewState(this@AccountSettingFragment, state)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs once the view exists and passes true together with the localized account label
        // to the activity's setError.
        mainActivity?.setError(true, requireContext().getString(R.string.account))
    }

    private fun navigateToSignIn() {
        // The activity's selection is cleared before the navigation to the login destination.
        mainActivity?.clearSelection()
        navController.navigate(MoreFragmentDirections.actionToLogin())
    }

    /**
     * The processing dialog is shown first, then logout is requested, and after that
     * cancel-on-outside-touch is turned off on the main dialog.
     */
    private fun deleteAccount() {
        DialogHolder.controller.showProcessingDialog(
            resources.getString(R.string.error_screen_please_wait),
            resources.getString(R.string.account_deletion_progress_message),
            this.requireContext()
        )
        mViewModel.logout()
        DialogHolder.controller.disableMainCancelOnTouchOutside()
    }

    private fun showErrorToast() {
        // requireActivity throws IllegalStateException if state 1 arrives while the fragment is
        // not attached to an activity.
        Toast.makeText(requireActivity(), getString(R.string.error_message), Toast.LENGTH_SHORT)
            .show()
    }

    override fun getInstabugName(): String = "com.valsaro.syncuptag.fragment.AccountSettingFragment"
}
