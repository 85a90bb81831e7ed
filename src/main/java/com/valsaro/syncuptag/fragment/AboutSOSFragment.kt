/*
 * Shows a static SOS info screen: it inflates its layout through data binding without a view
 * model, sets the host's title once the view exists, and consumes every options item.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.valsaro.syncuptag.R
import app.databinding.ScreenContentBinding

class AboutSOSFragment: BaseFragment(){

    private lateinit var mBinding: ScreenContentBinding

    override fun getInstabugName(): String = "com.valsaro.syncuptag.fragment.AboutSOSFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container; the returned root becomes the fragment's view.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_sos, container, false)
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes true and the SOS title to the host's setError; skipped when mainActivity is null.
        mainActivity?.setError(true, requireContext().getString(R.string.sos_info_screen_toolbar_title))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            mainActivity?.clearSelection()
            return true
        }
        // Any other item is also reported as handled, so the superclass never sees it.
        return true
    }
}
