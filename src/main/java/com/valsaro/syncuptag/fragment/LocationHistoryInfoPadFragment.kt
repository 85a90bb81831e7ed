/*
 * Shows the location history info card as a bottom sheet. Its single action only dismisses it and
 * leaves the main activity's selection and checkable state untouched.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.ProfileBaseBinding
import com.valsaro.syncuptag.R

class LocationHistoryInfoPadFragment : BottomSheetDialogFragment(), SingleActionListener {

    private lateinit var mBinding: ProfileBaseBinding

    override fun onAction() {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.location_history_info_card_layout,
                container,
                false
            )
        mBinding.setFragment(this)
        return mBinding.root
    }

    /**
     * Not an override: this class extends BottomSheetDialogFragment directly, so this is a plain
     * member returning a fixed name.
     */
    fun getInstabugName(): String? {
        return "com.valsaro.syncuptag.fragment.LocationHistoryInfoPadFragment"
    }

    companion object
}
