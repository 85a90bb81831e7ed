/*
 * Shows a permission screen inflated from the allow_push_notification layout and bound to both
 * ValueViewModel and this fragment. The fragment watches the view model's counter and, when it
 * reads 1, asks for the post notifications permission with request code 11. Dismissal events step
 * the counter, and a permission result carrying code 11 is routed to onPermissionRequestDone.
 */
package com.valsaro.syncuptag.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.ValueViewModel
import app.databinding.PageBinding
import app.geo.PermissionHelper

class PushNotificationPermissionFragment : BaseFragment(),
    DismissListener {

    companion object {
        /**
         * The given Bundle becomes the fragment's arguments as is, so a null leaves it with no
         * arguments.
         */
        fun newInstance(arguments: Bundle?): PushNotificationPermissionFragment {
            val fragment = PushNotificationPermissionFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    private lateinit var mBinding: PageBinding

    private val viewModel: ValueViewModel by viewModels()

    private fun observeViewModel() {
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed and
        // is added again on each onCreateView.
        viewModel.getCounter().observe(viewLifecycleOwner) { i ->
            // A value of 1 asks for the post notifications permission
            when (i) {
                1 -> {
                    PermissionHelper.requestPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS,
                        11
                    )
                }

                else -> {
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.allow_push_notification, container, false
        )
        observeViewModel()
        with(mBinding) {
            setViewModel(this@PushNotificationPermissionFragment.viewModel)
            setFragment(this@PushNotificationPermissionFragment)
            // Setting the owner lets binding expressions follow view model changes.
            lifecycleOwner = viewLifecycleOwner
        }
        return mBinding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        when (requestCode) {
            // Code 11 matches the request made in observeViewModel; other codes are ignored.
            11 -> onPermissionRequestDone()
            else -> {
            }
        }
    }

    override fun onDismissed() {
        // If the counter goes from 0 to 1, the observer requests the permission.
        viewModel.increment()
    }


    override fun getInstabugName(): String =
         "com.valsaro.syncuptag.fragment.PushNotificationPermissionFragment"

    private fun onPermissionRequestDone() {

    }
}
