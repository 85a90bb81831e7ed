/*
 * Shows an error layout built from navigation arguments and sends the user's answers back to
 * InviteSetupViewModel. onCreateView seeds the view model with the passed terms and error display,
 * then observes it: a button action of null, TryAgain or Retry refetches the terms, and a state
 * change dismisses the main dialog and may open MainActivity or finish the activity. The dialog
 * callbacks map confirm, cancel and dismiss to the view model's top, middle and bottom actions.
 */
package com.valsaro.syncuptag.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.geo.DialogCallbacks
import app.geo.DialogHolder
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.MainActivity
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.viewmodel.InviteSetupViewModel
import app.databinding.ActionButtonsBinding

class TermsErrorFragment : BaseFragment(), DialogCallbacks {

    private val navArgsDelegate: TermsErrorFragmentArgs by navArgs()

    private val navArgs: TermsErrorFragmentArgs get() = navArgsDelegate

    private val viewModelDelegate: InviteSetupViewModel by viewModels()

    private val viewModel: InviteSetupViewModel get() = viewModelDelegate
    private lateinit var mBinding: ActionButtonsBinding

    private fun navigateToMain() {
        // Finishing the host activity after starting MainActivity keeps this screen off the back
        // stack.
        val mainIntent = Intent(activity, MainActivity::class.java)
        startActivity(mainIntent)
        activity?.finish()
    }

    override fun getInstabugName(): String {
        return "com.valsaro.syncuptag.fragment.TermsErrorFragment"
    }

    private fun initTerms() {
        setCustomScreenName(navArgs.errorMessage)
        // Terms already held by the view model are replaced by the passed terms.
        viewModel.terms.clear()
        (navArgs.termsList as Array<out TermsDocument>?)?.let { viewModel.terms.addAll(it) }
        viewModel.errorDisplay.value = navArgs.errorDisplay
        viewModel.loading.set(true)
    }

    private fun observeViewModel() {

        val buttonActionObserver = Observer<ErrorDisplay.ButtonAction> { buttonAction ->
            if (buttonAction == null || buttonAction == ErrorDisplay.ButtonAction.TryAgain) {
                viewModel.fetchTerms()
            }
            if (buttonAction == ErrorDisplay.ButtonAction.Retry) {
                viewModel.fetchTerms()
            }
        }
        // Both observers are tied to the view's lifecycle, so they stop with the view and are
        // registered again on each onCreateView.
        viewModel.buttonAction.observe(viewLifecycleOwner, buttonActionObserver)

        // State 1 opens the main screen, state 5 closes this one
        val stateObserver = Observer<Int?> { state ->
            DialogHolder.dismissMainDialog()
            // The main dialog is dismissed for every state, including values other than 1 and 5.
            when (state) {
                1 -> navigateToMain()
                5 -> activity?.finish()
                else -> {}
            }
        }

        viewModel.state.observe(viewLifecycleOwner, stateObserver)
    }

    override fun onConfirm() {
        viewModel.postTopAction()
    }

    override fun onCancel() {
        viewModel.postMiddleAction()
    }

    override fun onDismiss() {
        viewModel.postBottomAction()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_error, container, false)
        // initTerms runs before the observers are attached, so the terms and error display are
        // already in place when observation starts.
        initTerms()
        observeViewModel()
        mBinding.setViewModel(viewModel)
        mBinding.setItem(this)

        return mBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up button finishes the whole activity rather than going back within navigation.
            android.R.id.home -> {
                activity?.finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object
}
