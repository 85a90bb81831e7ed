/*
 * A bottom sheet dialog that inflates its card layout through data binding and gives itself to
 * that binding, so a single action from the layout reaches onAction and closes the sheet.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valsaro.syncuptag.R
import app.databinding.SettingsScreenBinding

class LocationInfoPadFragment : BottomSheetDialogFragment(), SingleActionListener {
    private lateinit var binding: SettingsScreenBinding
    override fun onAction() {
        dismiss()
    }

    fun getInstabugName() = "com.valsaro.syncuptag.fragment.LocationInfoPadFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.location_info_card_layout, container, false)
        // Without this, the layout has no fragment reference through which to call back into
        // onAction.
        binding.setSettingsFragment(this)

        return binding.root
    }
}
