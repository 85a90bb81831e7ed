/*
 * Shows the error screen for a failed invite code and reacts to the buttons on it. onCreateView
 * copies the navigation arguments into the fragment-scoped InviteSetupViewModel, then starts
 * observing the view model's buttonAction and state, and then binds the layout. What the buttons
 * do depends on isFromPublicApiFailure: they either go back up the nav stack or clear the main
 * activity's selection. The dialog callbacks pass each choice to a post*Action method on the view
 * model. Some numeric state values move to another activity and finish this one.
 */
package com.valsaro.syncuptag.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ActionButtonsBinding
import app.geo.DialogCallbacks
import app.geo.DialogHolder
import com.instabug.bug.BugReporting
import app.geo.PermissionHelper
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.ErrorTagActivity
import com.valsaro.syncuptag.activity.MainActivity
import com.valsaro.syncuptag.activity.NoInternetActivity
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.model.error.PlatformError
import com.valsaro.syncuptag.viewmodel.InviteSetupViewModel
import com.valsaro.syncuptag.viewmodel.RedeemInviteViewModel

class InviteCodeErrorFragment : BaseFragment(), DialogCallbacks {

    companion object

    private lateinit var mBinding: ActionButtonsBinding
    /**
     * Holds platformError, invitecode, errorDisplay and isFromPublicApiFailure, which set both the
     * screen's content and where the buttons lead.
     */
    private val navArgs by navArgs<InviteCodeErrorFragmentArgs>()
    private val navController by lazy { findNavController() }

    private val viewModel: InviteSetupViewModel by viewModels()

    /**
     * Scoped to the activity, so the processing flag reset below is seen by the earlier screen
     * that shares this activity.
     */
    private val sharedViewModel: RedeemInviteViewModel by activityViewModels()


    /**
     * Each open* helper finishes the host activity after starting the new one, so Back cannot
     * return to this error screen.
     */
    private fun openErrorTagActivity() {
        startActivity(Intent(activity, ErrorTagActivity::class.java))
        activity?.finish()
    }

    private fun openMainActivity() {
        startActivity(Intent(activity, MainActivity::class.java))
        activity?.finish()
    }

    private fun openNoInternetActivity() {
        startActivity(Intent(activity, NoInternetActivity::class.java))
        activity?.finish()
    }

    /**
     * Does not finish the activity; it only clears the main activity's selection, and it does
     * nothing when getMainActivity() gives null.
     */
    private fun closeActivity() {
        getMainActivity()?.clearSelection()
    }


    /**
     * show the error message from previous fragment.
     * Called from [onCreateView].
     */
    private fun showErrorMessage() {
        viewModel.platformError.value = navArgs.platformError
        viewModel.message.value = navArgs.invitecode
        viewModel.loading.set(false)
        viewModel.errorDisplay.value = navArgs.errorDisplay
        // The screen name joins the code and its type name, e.g. errorCodeText "12" gives "12-"
        // followed by getErrorName(12). Integer.parseInt throws NumberFormatException if
        // errorCodeText is null or not numeric.
        val screeName = if (navArgs.platformError != null) {
            navArgs.platformError?.errorCodeText + "-" + PlatformError.Type.getErrorName(
                Integer.parseInt(navArgs.platformError?.errorCodeText)
            )

        } else {
            getString(R.string.default_message_for_error_screen)
        }
        setCustomScreenName(screeName)
    }


    /**
     * observes the view model events
     * Called from [onCreateView].
     */
    private fun observeViewModel(){
        viewModel.buttonAction.observe(viewLifecycleOwner)
        { action ->
            when (action) {
                // A null action is handled like Retry and TryAgain.
                null,
                ErrorDisplay.ButtonAction.Retry,
                ErrorDisplay.ButtonAction.TryAgain -> {
                    if (navArgs.isFromPublicApiFailure) {
                        navController.navigateUp()
                    } else {
                        closeActivity()
                    }
                }

                ErrorDisplay.ButtonAction.Cancel -> {
                    if (navArgs.isFromPublicApiFailure) {
                        // Processing is reset before going back, so the previous screen does not
                        // stay in its busy state.
                        sharedViewModel.processing.set(false)
                        navController.navigateUp()
                    } else {
                        closeActivity()
                    }
                }
                ErrorDisplay.ButtonAction.AddManually ->closeActivity()
                ErrorDisplay.ButtonAction.ReportIssue -> BugReporting.show(BugReporting.ReportType.BUG)
                ErrorDisplay.ButtonAction.LaunchPets -> throw NotImplementedError()
                ErrorDisplay.ButtonAction.TakeToTracker -> {
                    getMainActivity()?.let {
                        val bundle = Bundle().apply {
                            // The invite code held in message is passed under the key
                            // selectDeviceImei.
                            putString("selectDeviceImei", viewModel.message.value)
                        }
                        it.showDialog(bundle)
                    }

                }
                ErrorDisplay.ButtonAction.CallSupport,
                ErrorDisplay.ButtonAction.ContactCare -> {
                    val directions = InviteCodeErrorFragmentDirections.actionToCustomerSupportFragment3()
                    navController.navigate(directions)
                }
                else -> {
                }
            }
        }

        viewModel.state.observe(viewLifecycleOwner) {
            // The main dialog is dismissed on every state change, even for codes not handled
            // below.
            DialogHolder.dismissMainDialog()
            when (it) {
                1 -> openMainActivity()
                2 -> openNoInternetActivity()
                3 -> openErrorTagActivity()
                5 -> activity?.finish()
                7 -> {
                    // Without fine-location permission, openForResult is called with request code
                    // 10. Otherwise the dialog is shown with no arguments. The cast fails if the
                    // fragment is not attached.
                    if (!PermissionHelper.isGranted(
                            activity as FragmentActivity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        getMainActivity()?.openForResult(null, 10)
                    } else {
                        getMainActivity()?.showDialog(null)
                    }
                }
            }
        }
    }

    /**
     * Dismiss maps to the bottom action, confirm to the top action and cancel to the middle
     * action.
     */
    override fun onDismiss() {
        viewModel.postBottomAction()
    }

    override fun onConfirm() {
        viewModel.postTopAction()
    }

    override fun onCancel() {
        viewModel.postMiddleAction()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_error,
            container,
            false
        )
        // The navigation arguments go into the view model before the observers and bindings are
        // set, so the first bind shows the passed error.
        showErrorMessage()
        observeViewModel()
        mBinding.setViewModel(viewModel)
        // Exposes this fragment to the layout as item.
        mBinding.setItem(this)
        // Without a lifecycle owner, LiveData-backed bindings in the layout would not refresh.
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        return mBinding.root
    }

    /**
     * handles the action bar's Up/Home button
     * @param item MenuItem
     * @return Boolean
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                // The Up button clears the selection instead of popping the nav stack.
                closeActivity()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * puts the main activity into its error state with the error title
     * @param view View
     * @param savedInstanceState Bundle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts the main activity into its error state, with the error text as the title.
        getMainActivity()?.setError(true, requireContext().getString(R.string.error_text))
    }

    // Add instabug screen name
    override fun getInstabugName() = InviteCodeErrorFragment::class.java.name
}
