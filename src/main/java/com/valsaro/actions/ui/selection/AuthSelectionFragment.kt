/*
 * Shows a list of authentication choices and moves on to a confirmation screen or a
 * security-question screen, driven by view-model state. Tapping a row writes the chosen index into
 * the view model's state, and the continue button hands off to the view model. One collector
 * renders each state: it toggles the button and spinner, shows any dialog, refreshes the list, and
 * navigates when a launch flag is set. After showing a dialog or navigating, the fragment writes
 * the state back with those one-shot fields cleared.
 */
package com.valsaro.actions.ui.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.actions.AuthSelectionAdapter
import app.actions.AuthSelectionViewModel
import app.actions.AuthSelectionViewModelFactory
import app.actions.LayoutViews
import com.valsaro.actions.R
import com.valsaro.actions.domain.model.ActionsInput
import com.valsaro.actions.ui.BaseActionsFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AuthSelectionFragment : BaseActionsFragment() {

    /**
     * The factory gets this fragment and its arguments, and it runs when viewModel is first read,
     * so arguments must be set by then or requireArguments throws.
     */
    private val viewModelLazy = viewModels<AuthSelectionViewModel> {
        AuthSelectionViewModelFactory(this, requireArguments())
    }
    private val viewModel get() = viewModelLazy.value

    /**
     * A tap copies the current state with only selectedItemIndex changed, and every other field is
     * kept.
     */
    private val adapter = AuthSelectionAdapter {
        viewModel.state.value = viewModel.state.value.copy(selectedItemIndex = it)
    }

    private lateinit var binding: LayoutViews

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LayoutViews.bind(
            inflater.inflate(
                R.layout.fragment_auth_selection,
                container,
                false,
            ),
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = adapter
        binding.button.setOnClickListener(::onContinueClicked)

        // Collection follows the view lifecycle. It starts at STARTED, is cancelled when the view
        // stops, and restarts on the next start, so binding is not touched while the view is
        // stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.stateFlow.collect {
                        // An index below zero, such as -1, means no row is chosen and keeps the
                        // button disabled.
                        binding.button.isEnabled = it.selectedItemIndex >= 0

                        if (it.isLoading) {
                            progressSpinner.show()
                        } else {
                            progressSpinner.hide()
                        }

                        it.dialogData?.let { dialogData ->
                            showDialog(dialogData)
                            // Clears the dialog and both navigation flags
                            viewModel.state.value = viewModel.state.value.copy(
                                dialogData = null,
                                launchConfirmation = false,
                                launchSecQuestions = false,
                            )
                        }

                        it.selectionItemList?.let { items ->
                            adapter.selectedPosition = it.selectedItemIndex
                            adapter.submitList(items)
                        }

                        if (it.launchConfirmation) {
                            // The item at selectedItemIndex is passed along with the input payload
                            // read from the "ACTIONS_INPUT" argument key.
                            val item = it.selectionItemList?.get(it.selectedItemIndex)!!
                            val payload = arguments?.get("ACTIONS_INPUT") as ActionsInput
                            findNavController().navigate(
                                AuthSelectionFragmentDirections
                                    .actionAuthSelectionFragmentToAuthConfirmationFragment(
                                        item,
                                        payload,
                                    ),
                            )
                            // Clearing the flags after navigating keeps a repeated delivery of the
                            // same state, such as when collection restarts, from navigating a
                            // second time.
                            viewModel.state.value = viewModel.state.value.copy(
                                dialogData = null,
                                launchConfirmation = false,
                                launchSecQuestions = false,
                            )
                        }

                        // This route passes only the input payload and no selected item.
                        if (it.launchSecQuestions) {
                            val payload = arguments?.get("ACTIONS_INPUT") as ActionsInput
                            findNavController().navigate(
                                AuthSelectionFragmentDirections
                                    .actionAuthSelectionFragmentToSecurityQuestionFragment(payload),
                            )
                            viewModel.state.value = viewModel.state.value.copy(
                                dialogData = null,
                                launchConfirmation = false,
                                launchSecQuestions = false,
                            )
                        }
                    }
                }
            }
        }
    }

    private fun onContinueClicked(view: View) {
        viewModel.continueButtonClicked()
    }

    /**
     * Returns the fully qualified class name as a literal string rather than reading it from the
     * class.
     */
    override fun getInstabugName(): String =
        "com.valsaro.actions.ui.selection.AuthSelectionFragment"
}
