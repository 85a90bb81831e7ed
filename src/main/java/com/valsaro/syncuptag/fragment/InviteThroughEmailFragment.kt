/*
 * Shows an invite screen bound to TagShareViewModel and turns the view model's integer result
 * signal into navigation or an error dialog. onCreateView must create the view model before
 * bindArgsToViewModel and observeViewState run, because both read the lateinit viewModel. The
 * navigation arguments' selected tag detail and person name are pushed into the view model first.
 * The companion's handleViewState handles state values 1 to 4: 1 and 2 open the device edit
 * profile screen, 3 opens the terms web view and 4 shows a dialog whose buttons call back into the
 * view model.
 */
package com.valsaro.syncuptag.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.databinding.PhoneEntryBinding
import app.geo.DialogHolder
import app.geo.SyncUpDialogItems
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.TagShareViewModel

class InviteThroughEmailFragment : BaseFragment(), TagDetailCallbacks {
    /**
     * Resolved on first use, so findNavController only runs once a state arrives, after the
     * fragment is attached to its navigation host.
     */
    private val navControllerLazy = lazy {
        findNavController()
    }

    private var firstArgument: String? = null
    private var secondArgument: String? = null
    /**
     * Builds the generated args class from the fragment's arguments bundle on first access, and
     * throws IllegalStateException if that bundle is null.
     */
    private val navArgsLazy: NavArgsLazy<InviteThroughEmailFragmentArgs> =
        NavArgsLazy(InviteThroughEmailFragmentArgs::class) {
            arguments
                ?: throw IllegalStateException("Fragment $this has null arguments")
        }

    private val navArgs: InviteThroughEmailFragmentArgs
        get() = navArgsLazy.value

    private val navController: NavController
        get() = navControllerLazy.value
    private lateinit var binding: PhoneEntryBinding
    private lateinit var viewModel: TagShareViewModel


    /**
     * Copies the selected tag detail and person name from the navigation arguments into the view
     * model's observable fields, so it needs viewModel assigned and the arguments present.
     */
    private fun bindArgsToViewModel() {
        viewModel.getSelectedDevice().set(navArgs.selectedTagDetail)
        viewModel.getLastName().set(navArgs.personName)
    }

    private fun showErrorDialog() {
        val ctx: Context = this.requireContext()
        val dialog = SyncUpDialogItems()
        dialog.title = ctx.getString(R.string.something_went_wrong)
        dialog.btnPrimaryText = ctx.getString(R.string.try_again)
        dialog.btnSecondaryText = ctx.getString(R.string.go_to_profile)
        // The primary button leads to shareWithAlternateUser and the secondary button to
        // notifyStart, and each handler dismisses the main dialog first.
        DialogHolder.showCompactSyncUpDialog(ctx, dialog,
            { v: View -> onRetryClicked(this, v) },
            { v: View -> onProfileClicked(this, v) })
        DialogHolder.disableMainCancelOnTouchOutside()
    }

    companion object {
        private fun onRetryClicked(fragment: InviteThroughEmailFragment, v: View) {
            DialogHolder.dismissMainDialog()
            fragment.viewModel.shareWithAlternateUser()
        }

        private fun onProfileClicked(fragment: InviteThroughEmailFragment, v: View) {
            DialogHolder.dismissMainDialog()
            fragment.viewModel.notifyStart()
        }

        /**
         * A null or unmatched state does nothing. For example, state 2 navigates with the current
         * selected device, the stored last name as a String, fromProfile set to true and
         * firstName, addEditDeviceName and memberId set to null.
         */
        private fun handleViewState(fragment: InviteThroughEmailFragment, state: Int?) {
            if (state != null && state == 2) {
                val selectedDevice = fragment.viewModel.getSelectedDevice().get()

                val action: NavDirections =
                    InviteThroughEmailFragmentDirections.actionToDeviceEditProfileFragment(
                        selectedDevice, firstName = null, lastName = fragment.viewModel.getLastName().get()
                            ?.toString(), addEditDeviceName = null, memberId = null, fromProfile = true
                    )
                fragment.navController.navigate(action)

            } else if (state != null && state == 1) {
                val action: NavDirections =
                    InviteThroughEmailFragmentDirections.actionToDeviceEditProfileFragment()
                fragment.navController.navigate(action)
            } else if (state != null && state == 3) {
                // Stays null when the terms document or its htmlUrl is missing, and in that case
                // no navigation happens.
                var action: NavDirections? = null
                val termsDocument = fragment.viewModel.getTermsDocument()
                if (termsDocument != null) {
                    val htmlUrl = termsDocument.htmlUrl
                    if (htmlUrl != null) {
                        action =
                            InviteThroughEmailFragmentDirections.actionToWebViewFragment(
                                htmlUrl,
                                fragment.getString(R.string.t_mobile_terms_and_conditions)
                            )
                    }
                }

                if (action != null) {
                    fragment.navController.navigate(action)
                }
            } else if (state != null && state == 4) {
                fragment.showErrorDialog()
            }
        }


    }


    /**
     * The TagDetailCallbacks overrides only forward to view model actions, and results come back
     * through the result signal.
     */
    override fun onCancel() {
        viewModel.shareWithAlternateUser()
    }

    override fun onRetry() {
        viewModel.notifyStart()
    }

    override fun onComplete() {
        viewModel.loadTerms()
    }

    /**
     * Observes the result signal and reacts to the reported state.
     */
    fun observeViewState() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and each new
        // view registers its own observer.
        viewModel.getResultSignal().observe(viewLifecycleOwner, Observer {
            handleViewState(this, it)
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstArgument = it.getString("param1")
            secondArgument = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<PhoneEntryBinding>(
            layoutInflater,
            R.layout.fragment_invite_through_email_address,
            container,
            false
        )
        // Must come before the next two calls, which both read viewModel.
        viewModel = ViewModelProvider(this, viewModelFactory).get(TagShareViewModel::class.java)
        bindArgsToViewModel()
        observeViewState()
        binding.setViewModel(viewModel)
        binding.setFragment(this)
        // Lets LiveData used in the layout's binding expressions refresh with the view's
        // lifecycle.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Consumes the Up button by clearing the activity's selection, and still returns
                // true when mainActivity is null.
                mainActivity?.clearSelection()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    // Return instabug name to detect screen.
    override fun getInstabugName(): String {
        return "com.valsaro.syncuptag.fragment.InviteThroughEmailFragment"
    }
}
