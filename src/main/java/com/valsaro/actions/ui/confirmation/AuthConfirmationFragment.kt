/*
 * Screen that takes a six-digit confirmation code and sends it, with a trust-this-device flag, to
 * the view model, then turns the view model's state into UI updates and an activity result.
 * Typing, the submit button and the keyboard send action all lead to submitCode, while taps on the
 * subtitle and title ask for a new code or navigate up. A coroutine tied to the view lifecycle
 * collects viewModel.state: it toggles the spinner, shows one-off dialogs, and returns any
 * response to the caller before finishing the activity. The binding is inflated in onCreateView
 * before onViewCreated attaches listeners to it.
 */
package com.valsaro.actions.ui.confirmation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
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
import app.actions.AuthConfirmationState
import app.actions.AuthVerificationViewModel as AuthConfirmationViewModel
import app.actions.AuthConfirmationViewModelFactory
import app.actions.AuthFormBinding
import com.valsaro.actions.domain.model.ActionsResult
import com.valsaro.actions.ui.BaseActionsFragment
import com.valsaro.commonssdk.utils.ViewUtils
import kotlinx.coroutines.launch

public class AuthConfirmationFragment : BaseActionsFragment() {
	public lateinit var binding: AuthFormBinding
	/**
	 * requireArguments throws if the fragment was created without arguments, so the factory always
	 * receives a non-null bundle.
	 */
	public val viewModel: AuthConfirmationViewModel by viewModels {
		AuthConfirmationViewModelFactory(this, requireArguments())
	}

	override fun getInstabugName(): String {
		return this::class.java.name
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = AuthFormBinding.inflate(inflater, container)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.setItem(viewModel.selectedAuthItem)
		binding.textInputSixDigitCode.addTextChangedListener(
			object : TextWatcher {
				override fun beforeTextChanged(
					sequence: CharSequence?,
					start: Int,
					count: Int,
					after: Int
				) {
				}

				override fun onTextChanged(
					sequence: CharSequence?,
					start: Int,
					before: Int,
					count: Int
				) {
				}

				override fun afterTextChanged(editable: Editable?) {
					editable?.let {
						// Submitting is enabled only at exactly six characters: with five typed
						// the button stays disabled and the action is DONE, which
						// onCodeEditorAction does not consume.
						val enabled = it.length == 6
						binding.submitButton.isEnabled = enabled
						binding.textInputSixDigitCode.imeOptions = if (enabled) {
							EditorInfo.IME_ACTION_SEND
						} else {
							EditorInfo.IME_ACTION_DONE
						}
						binding.textInputSixDigitCode.inputType = InputType.TYPE_CLASS_NUMBER
					}
				}
			}
		)
		binding.textInputSixDigitCode.setOnEditorActionListener { textView, actionId, event ->
			this.onCodeEditorAction(textView, actionId, event)
		}
		binding.submitButton.setOnClickListener { this.onContinueClicked(it) }
		binding.subtitleText.setOnClickListener { this.onResendClicked(it) }
		binding.titleText.setOnClickListener { this.onCancelClicked(it) }

		viewLifecycleOwner.lifecycleScope.launch {
			// Collection runs only while the view is at least STARTED; it is cancelled on stop and
			// restarted from the current state on start.
			viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
				launch {
					viewModel.state.collect {
						if (it.isLoading) {
							progressSpinner.show()
						} else {
							progressSpinner.hide()
						}
						it.dialogData?.let { data ->
							showDialog(data)
							// Replacing the state with a new AuthConfirmationState drops
							// dialogData, so a restarted collection does not show the same dialog
							// again.
							viewModel.mutableState.value = AuthConfirmationState()
						}
						it.actionsResult?.let { result ->
							result.authCodeResponse?.let {
								requireActivity().setResult(
									Activity.RESULT_OK,
									Intent().putExtra(
										"ACTIONS_INTENT_RESULT",
										ActionsResult(authCodeResponse = it)
									)
								)
								requireActivity().finish()
							} ?: result.accessTokenResponse?.let {
								requireActivity().setResult(
									Activity.RESULT_OK,
									Intent().putExtra(
										"ACTIONS_INTENT_RESULT",
										ActionsResult(accessTokenResponse = it)
									)
								)
								requireActivity().finish()
							} ?: result.exception?.let {
								// Exceptions are not handled here.
							}
						}
					}
				}
			}
		}
	}

	private fun onCodeEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
		// Only SEND is consumed; returning false leaves other actions such as DONE to the default
		// handling.
		return when (actionId) {
			EditorInfo.IME_ACTION_SEND -> {
				ViewUtils.hideKeyboardFromFragment(this)
				submitCode()
				true
			}
			else -> false
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	private fun submitCode() {
		val code = binding.textInputSixDigitCode.text.toString()
		val trustThisDevice = binding.checkBox.isChecked
		viewModel.continueButtonClicked(code, trustThisDevice)
		// Clearing the field makes the watcher see length 0, which disables submit again, so the
		// same code needs to be retyped before it can be sent twice.
		binding.textInputSixDigitCode.setText("")
	}

	private fun onContinueClicked(@Suppress("UNUSED_PARAMETER") view: View) {
		ViewUtils.hideKeyboardFromFragment(this)
		submitCode()
	}

	private fun onResendClicked(@Suppress("UNUSED_PARAMETER") view: View) {
		viewModel.sendNewCode()
	}

	private fun onCancelClicked(@Suppress("UNUSED_PARAMETER") view: View) {
		findNavController().navigateUp()
	}
}
