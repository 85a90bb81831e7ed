/*
 * Hosts a data-bound screen that reacts to two LiveData streams from NoInternetViewModel: command
 * ids, which open the login screen or the system settings, and a result code, which either
 * finishes the activity with that result or shows a failure toast. Launch extras set the busy
 * flag, and that flag decides whether the back callback accepts terms or emits a skip event.
 */
package com.valsaro.syncuptag.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.LottieDialogBinding
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.NoInternetViewModel
import javax.inject.Inject

class NoInternetActivity : BaseActivity(), NoInternetCallbacks {
    private lateinit var binding: LottieDialogBinding
    private lateinit var viewModel: NoInternetViewModel

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory
    private fun openSettings() {
        startActivity(Intent(Settings.ACTION_SETTINGS))
    }

    private fun openLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    val viewModelFactory: ViewModelProvider.Factory
        get() = mViewModelFactory

    /**
     * A null code, or any code other than RESULT_OK such as RESULT_CANCELED, only shows the toast
     * and keeps the screen open; RESULT_OK is handed back to the caller before finishing.
     */
    private fun onTermsResult(result: Int?) {
        if (result == null || result != Activity.RESULT_OK) {
            Toast.makeText(this, R.string.terms_failed, Toast.LENGTH_SHORT).show()

        } else {
            setResult(result)
            finish()
        }
    }

    private fun initFromIntent() {
        // from_activity 16: restore the pending terms list and index from the extras
        val activityId = intent?.getIntExtra("from_activity", 1) == 16
        if (activityId) {
            viewModel.busy.set(true)
            if (intent.hasExtra("termsList")) {
                viewModel.documents.addAll(intent.getParcelableArrayListExtra("termsList")!!)
            }

            // Falls back to 1, not 0, when the extra is absent.
            viewModel.termIndex = intent.getIntExtra("currentTermIndex", 1)
        } else {
            viewModel.busy.set(false)
        }
    }

    private fun observeNavigation() {
        viewModel.commands.observe(this) { commandId: Int? ->
            handleNoInternetAction(commandId) }
    }

    /**
     * Null ids, and ids other than 16 and 15, are ignored.
     */
    private fun handleNoInternetAction(actionId: Int?) {
        if (actionId != null) {
            when (actionId) {
                16 -> openLogin()
                15 -> openSettings()
            }
        }
    }

    override fun onRetryClicked() {
        viewModel.emitNextEvent()
    }


    /**
     * The branch follows the busy flag that initFromIntent set.
     */
    override fun onBackClicked() {
        if (viewModel.busy.get()) {
            viewModel.acceptTerms()
        } else {
            viewModel.emitSkipEvent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.no_internet_screen
        )
        viewModel = ViewModelProvider(this, viewModelFactory)[NoInternetViewModel::class.java]
        // Runs after the view model exists and before binding, so the layout first sees the
        // restored state.
        initFromIntent()
        binding.setViewModel(viewModel)
        binding.setActivity(this)
        observeNavigation()
        viewModel.navigation.observe(this) { result: Int? ->
            onTermsResult(result)
        }
    }

}
