/*
 * Backs a two-page ViewPager2, with page 0 for scanning and page 1 for manual entry, and creates
 * each page's fragment on demand. Only the manual page gets an argument: the initial IMEI, which
 * may be null.
 */
package com.valsaro.syncuptag.adapter

import android.Manifest
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.geo.PermissionHelper

import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.fragment.CameraPermissionDeniedFragment
import com.valsaro.syncuptag.fragment.ManualEntryFragment
import com.valsaro.syncuptag.fragment.ScanFragment

class ScanOrManualPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val initialImei: String?
) : FragmentStateAdapter(fm, lifecycle) {


    companion object{
        // page 0 is the scanner, page 1 the manual entry
        private val pageTypes = intArrayOf(0, 1)

    }

    override fun createFragment(position: Int): Fragment {
        return if (pageTypes[position] == 0) {
            // Permission is read at creation time, so the scan page shows
            // CameraPermissionDeniedFragment until it is recreated after a grant.
            if(PermissionHelper.hasPermission(context, Manifest.permission.CAMERA)){
                ScanFragment()
            }else{
                CameraPermissionDeniedFragment()
            }

        } else {
            val bundle = Bundle()
            // A null initialImei is still stored under this key, as a null value.
            bundle.putString("selectDeviceImei", initialImei)
            ManualEntryFragment.newInstance(bundle)
        }

    }

    override fun getItemCount() = pageTypes.size


    fun getPageTitle(position: Int): CharSequence {
        return if (pageTypes[position] == 0) {
            context.getString(R.string.scan)
        } else {
            context.getString(R.string.manual)
        }

    }
}
