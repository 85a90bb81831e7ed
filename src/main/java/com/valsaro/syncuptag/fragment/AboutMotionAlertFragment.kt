/*
 * Shows the motion alert info screen. It inflates its layout, binds a MotionAlertViewModel taken
 * from the injected factory, and sets the host's title after the view is created. Up clears the
 * host's selection, and other menu items go to the superclass.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.MotionAlertViewModel
import app.databinding.BatteryInfoLayoutBinding

class AboutMotionAlertFragment : BaseFragment() {

    private lateinit var mBinding: BatteryInfoLayoutBinding
    private lateinit var mViewModel: MotionAlertViewModel

    override fun getInstabugName(): String = "com.valsaro.syncuptag.fragment.AboutMotionAlertFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_motion_alert, container, false)
        // Scoped to this fragment, so a recreated view of the same fragment gets the same view
        // model instance.
        mViewModel = ViewModelProvider(this, viewModelFactory).get(MotionAlertViewModel::class.java)

        // Hands the view model to the layout's variable before the root is returned to the
        // fragment manager.
        mBinding.setViewModel(mViewModel)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes true and the motion alert title to the host's setError; skipped when mainActivity
        // is null.
        mainActivity?.setError(true, requireContext().getString(R.string.about_motion_alert))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            mainActivity?.clearSelection()
            return true
        }
        // Unlike the static info screens, unhandled items fall through to the superclass here.
        return super.onOptionsItemSelected(item)
    }
}
