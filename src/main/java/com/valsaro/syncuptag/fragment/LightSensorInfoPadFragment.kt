/*
 * Shows the light sensor info card as a bottom sheet, with the fragment bound into the layout as
 * its single action listener. Acting on the card dismisses the sheet and clears the main
 * activity's selection. The main activity is made non-checkable while the sheet is resumed and
 * checkable again once it stops.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentDeviceInfoBinding
import com.valsaro.syncuptag.R

class LightSensorInfoPadFragment : BaseBottomSheetDialogFragment(), SingleActionListener {

    private lateinit var mBinding: FragmentDeviceInfoBinding

    /**
     * Dismisses before clearing, so the selection is cleared while onStop has not yet made the
     * activity checkable again.
     */
    override fun onAction() {
        dismiss()
        mainActivity?.clearSelection()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.light_sensor_info_card_layout,
                container,
                false
            )
        mBinding.setFragment(this)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        mainActivity?.setCheckable(false)
    }

    override fun onStop() {
        super.onStop()
        mainActivity?.setCheckable(true)
    }

    override fun getInstabugName(): String? {
        return "com.valsaro.syncuptag.fragment.LightSensorInfoPadFragment"
    }

    companion object
}
