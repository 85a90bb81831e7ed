/*
 * Shows a static information screen about extended battery life: it inflates a layout, sets its
 * toolbar state with a title and binds no view model.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.GuidelinesLayoutBinding
import com.valsaro.syncuptag.R

class ExtendedBatteryLifeInfoCardFragment : BaseFragment() {

    private lateinit var mBinding: GuidelinesLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Nothing is bound to the layout; the binding is used only to obtain the root view.
        mBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_extended_battery_life_info_card,
            container,
            false
        )

        return with(mBinding) {
            root
        }
    }

    /**
     * Unlike the age screen, this returns true for every item, so no menu item reaches the
     * superclass handler; only the up button triggers clearSelection.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            mainActivity?.clearSelection()
        }

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, setting the toolbar title from a string resource.
        mainActivity?.setError(true,requireContext().getString(R.string.extending_battery_info_toolbar_title))
    }

    override fun getInstabugName(): String {
        return "com.valsaro.syncuptag.fragment.ExtendedBatteryLifeInfoCardFragment"
    }
}
