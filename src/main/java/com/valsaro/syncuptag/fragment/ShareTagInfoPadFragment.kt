/*
 * A bottom sheet that shows the share tag info card. It passes itself to the binding as the
 * SingleActionListener, and its one action simply dismisses the sheet.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valsaro.syncuptag.R
import app.databinding.ProfileContentBinding

class ShareTagInfoPadFragment : BottomSheetDialogFragment(), SingleActionListener {
    private lateinit var binding: ProfileContentBinding

    override fun onAction() {
        dismiss();
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.share_tag_info_card_layout, container, false)
        binding.setFragment(this)
        return binding.root
    }
}
