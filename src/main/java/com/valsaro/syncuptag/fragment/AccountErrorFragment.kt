/*
 * Shows an account error screen bound to an AccountViewModel and turns the view model's integer
 * commands into UI actions. onCreateView inflates the layout, sets the screen name from the
 * errorMessage navigation argument, starts observing commands and puts the view model and fragment
 * into the binding. Each command value goes through the companion's handleViewState, which
 * retries, hands a URL to the main activity, dismisses the main dialog or navigates to the account
 * error destination. The dialog callbacks onConfirm and onConfirmLast pass the user's confirmation
 * on to the view model.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ProfileBinding
import app.geo.DialogHolder
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.AccountViewModel

class AccountErrorFragment : BaseFragment(), ConfirmDialogListener {
    /**
     * The arguments come from the safe-args class, and reading them throws if the fragment has no
     * arguments bundle, for example after newInstance(null).
     */
    private val navArgsDelegate: AccountErrorFragmentArgs by navArgs()
    /**
     * The controller is looked up lazily on first use, after the fragment is attached, and then
     * kept.
     */
    private val navControllerDelegate: NavController by lazy { findNavController() }
    private val viewModelDelegate: AccountViewModel by viewModels()
    private lateinit var mBinding: ProfileBinding

    private val navArgs get() = navArgsDelegate
    private val navController get() = navControllerDelegate
    private val viewModel get() = viewModelDelegate

    companion object {
        /**
         * The bundle becomes the fragment's arguments, so it must hold the values navArgs reads
         * before onCreateView runs.
         */
        fun newInstance(bundle: Bundle?): AccountErrorFragment {
            return AccountErrorFragment().apply {
                arguments = bundle
            }
        }

        /**
         * Because this lives in the companion, it takes the fragment as a parameter, yet it can
         * still reach the fragment's private viewModel and navController. A null or unknown state,
         * such as 0, falls to the else branch and changes nothing.
         */
        private fun handleViewState(
            fragment: AccountErrorFragment,
            state: Int?
        ) = when (state) {
            1 -> {
                fragment.viewModel.retry()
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
                // The view model's error is read at the moment command 4 arrives, after the main
                // dialog has been dismissed.
                val navDir =
                    AccountSettingsFragmentDirections.actionToAccountError(
                        fragment.viewModel.error
                    )
                fragment.navController.navigate(navDir)
            }

            else -> {
                // Do nothing.
            }
        }
    }

    private fun observeViewState() {
        // Observing with viewLifecycleOwner ties the subscription to the current view, so each
        // recreated view subscribes again.
        viewModel.commands.observe(viewLifecycleOwner) { state ->
            handleViewState(this@AccountErrorFragment, state)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws ClassCastException if the layout's generated binding class is not
        // ProfileBinding.
        mBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.account_error,
            container,
            false
        ) as ProfileBinding

        super.setCustomScreenName(navArgs.errorMessage)
        observeViewState()
        mBinding.setProfileViewModel(viewModel)
        mBinding.setProfileFragment(this)
        // This lets LiveData expressions in the layout keep updating while the view is alive.
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    /**
     * The processing dialog is shown first, then the refresh is started, and only after that is
     * cancel-on-outside-touch turned off on the main dialog.
     */
    override fun onConfirm() {
        DialogHolder.controller.showProcessingDialog(
            resources.getString(R.string.error_screen_please_wait),
            resources.getString(R.string.account_deletion_progress_message),
            this.requireContext()
        )
        viewModel.refresh()
        DialogHolder.controller.disableMainCancelOnTouchOutside()
    }

    override fun onConfirmLast() {
        viewModel.notifyConfirmed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up button clears the activity's selection and reports the item as handled, while
            // every other item goes to the base class.
            android.R.id.home -> {
                mainActivity?.clearSelection()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getInstabugName(): String = "com.valsaro.syncuptag.fragment.AccountErrorFragment"
}
