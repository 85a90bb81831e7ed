/*
 * Shows two security questions, lets the user answer them, and sends both answers to a view model
 * whose state then drives the screen. Typing in either field records in the view model state
 * whether the continue button should be enabled, and the collector in onViewCreated applies that
 * flag to the button. The collector also sets the question labels, the spinner and any dialog.
 * When the state carries an auth code or access token response, it returns that to the calling
 * activity and finishes it. The binding is inflated in onCreateView, so listeners and collection
 * must start only after that, in onViewCreated.
 */
package com.valsaro.actions.ui.securityquestion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.actions.SecurityQuestionBinding
import app.actions.SecurityQuestionViewModel
import app.actions.SecurityQuestionViewModelFactory
import com.valsaro.actions.ErrorStrings
import com.valsaro.actions.domain.model.ActionsResult
import com.valsaro.actions.ui.BaseActionsFragment
import com.valsaro.commonssdk.utils.ViewUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SecurityQuestionFragment : BaseActionsFragment() {

    private lateinit var binding: SecurityQuestionBinding
    /**
     * Built lazily from this fragment and its arguments bundle; requireArguments throws if the
     * fragment was created without arguments.
     */
    private val viewModel: SecurityQuestionViewModel by viewModels {
        SecurityQuestionViewModelFactory(this, requireArguments())
    }

    // The continue button is enabled only when both answers have at least 3 characters
    private fun updateContinueEnabled() {
        // Both lengths are read fresh on every edit, so answers of lengths 3 and 2 give false
        // until the second field reaches 3.
        val answersOne = ViewUtils.getTrimmedText(binding.textInputSecurityQuestionOne).length
        val answersTwo = ViewUtils.getTrimmedText(binding.textInputSecurityQuestionTwo).length
        // The flag goes into view model state rather than onto the button, and the state collector
        // is what actually enables or disables it.
        viewModel.updateState {
            it.copy(enableContinueButton = answersOne >= 3 && answersTwo >= 3)
        }
    }

    private fun setupListeners() {
        // Only afterTextChanged does work, and it rechecks both fields, so an edit in either one
        // re-evaluates the whole rule.
        binding.textInputSecurityQuestionOne.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateContinueEnabled()
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }
        })

        binding.textInputSecurityQuestionTwo.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateContinueEnabled()
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }
        })

        binding.backButton.setOnClickListener { navigateBack(it) }

        binding.continueButton.setOnClickListener { onContinueClicked(it) }

        // Lets the keyboard action on the second field submit without tapping continue.
        binding.textInputSecurityQuestionTwo.setOnEditorActionListener { v, actionId, event ->
            onEditorActionSubmit(v, actionId, event)
        }
    }

    private fun navigateBack(view: View) {
        findNavController().navigateUp()
    }

    private fun onContinueClicked(view: View) {
        submitSecurityAnswers()
    }

    private fun onEditorActionSubmit(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Checking isEnabled makes keyboard submission obey the same length rule as the button;
        // returning false for other actions leaves them to the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE && binding.continueButton.isEnabled) {
            ViewUtils.hideKeyboardFromFragment(this)
            submitSecurityAnswers()
            return true
        }
        return false
    }

    private fun submitSecurityAnswers() {
        // The answers are read at submit time, so they match what is on screen when submission
        // happens.
        val answerOne = ViewUtils.getTrimmedText(binding.textInputSecurityQuestionOne)
        val answerTwo = ViewUtils.getTrimmedText(binding.textInputSecurityQuestionTwo)
        viewModel.sqContinueButtonClicked(
            answerOne,
            answerTwo
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = SecurityQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()

        // Collection runs only while the view is at least STARTED; it is cancelled below that and
        // relaunched when the view returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.stateFlow.collect { state ->

                        state.securityQuestionItemList?.let { list ->
                            if (list.size >= 2) {
                                // Labels are set only when at least two questions exist: item 0
                                // fills question one and item 1 fills question two, extra items
                                // are ignored, and a null or shorter list leaves the current text.
                                binding.questionOneText.text =
                                    SpannableStringBuilder().append(
                                        getText(
                                            ErrorStrings.securityQuestionOneLabel
                                        )
                                    )
                                        .append(list[0].securityQuestion)
                                binding.questionTwoText.text =
                                    SpannableStringBuilder().append(getText(ErrorStrings.securityQuestionTwoLabel))
                                        .append(list[1].securityQuestion)

                            }
                        }

                        binding.continueButton.isEnabled = state.enableContinueButton

                        // Each emitted state shows or hides the spinner from isLoading.
                        if (state.isLoading)
                            progressSpinner.show()
                        else
                            progressSpinner.hide()

                        // dialogData is cleared right after showing so a later emission, or a
                        // restarted collection, does not show the same dialog again.
                        state.dialogData?.let {
                            showDialog(it)
                            viewModel.updateState { state -> state.copy(dialogData = null) }
                        }

                        state.actionsResult?.let {
                            // Branches are checked in order, so a result holding both responses
                            // returns the auth code one; a result with only an exception matches
                            // the empty branch and leaves the screen open.
                            when {
                                it.authCodeResponse != null -> {
                                    val authCodeResponse = it.authCodeResponse
                                    val actionsResult = ActionsResult(authCodeResponse)
                                    // The caller receives RESULT_OK with the ActionsResult under
                                    // the ACTIONS_INTENT_RESULT key, and finish closes the whole
                                    // activity, not only this fragment.
                                    requireActivity().setResult(
                                        Activity.RESULT_OK,
                                        Intent().putExtra("ACTIONS_INTENT_RESULT", actionsResult)
                                    )
                                    requireActivity().finish()
                                }

                                it.accessTokenResponse != null -> {
                                    val accessTokenResponse = it.accessTokenResponse
                                    // The named argument places the token in the
                                    // accessTokenResponse field, since the auth code branch above
                                    // passes its value positionally.
                                    val actionsResult = ActionsResult(accessTokenResponse = accessTokenResponse)
                                    requireActivity().setResult(
                                        Activity.RESULT_OK,
                                        Intent().putExtra("ACTIONS_INTENT_RESULT", actionsResult)
                                    )
                                    requireActivity().finish()
                                }

                                it.exception != null -> {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getInstabugName(): String {
        // Returns the fully qualified name of the runtime class, so a subclass reports its own
        // name.
        return this::class.java.name
    }
}
