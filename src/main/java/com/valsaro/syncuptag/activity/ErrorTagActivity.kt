/*
 * Shows the error_tag layout bound to a ResultViewModel built by an injected factory, and reacts
 * to the view model's integer state. The layout gets the activity as its ActionListener; confirm
 * and cancel forward to postSuccess and postFailure, and the state observer acts on whatever
 * values the view model then publishes.
 */
package com.valsaro.syncuptag.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.ResultViewModel
import app.databinding.LoginDialogBinding
import javax.inject.Inject

class ErrorTagActivity : BaseActivity(), ActionListener {
    /**
     * Read in onCreate; if it has not been injected by then, accessing the lateinit field throws.
     */
    @Inject lateinit var mViewModelFactory: ViewModelProvider.Factory

    private lateinit var mViewModel: ResultViewModel
    private lateinit var mBinding: LoginDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.error_tag)

        // ViewModelProvider keeps the same ResultViewModel for this activity across configuration
        // changes.
        mViewModel = ViewModelProvider(this, mViewModelFactory)[ResultViewModel::class.java]
        mBinding.setViewModel(mViewModel)
        mBinding.setActivity(this)

        observeViewModelEvents()
    }

    override fun onConfirm() {
        mViewModel.postSuccess()
    }

    override fun onCancel() {
        mViewModel.postFailure()
    }

    private fun observeViewModelEvents() {
        // 15 opens the login screen, 16 closes this screen
        mViewModel.state.observe(this, Observer {
            // Any other state value is ignored.
            when (it) {
                15 -> navigateToLogin()
                16 -> finish()
            }
        })
    }

    private fun navigateToLogin() {
        val intent = Intent(this@ErrorTagActivity, LoginActivity::class.java)
        startActivity(intent)
        // Finishing after startActivity takes this screen off the back stack, so pressing back
        // from login does not return to it.
        finish()
    }
}
