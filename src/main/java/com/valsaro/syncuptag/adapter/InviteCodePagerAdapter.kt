/*
 * Backs a two-page ViewPager2 for entering an invite code, with page 0 for scanning and page 1 for
 * manual entry. createFragment builds a page when FragmentStateAdapter asks for it. It passes the
 * mobile number, the invite-inquiry flag and, when present, the terms list as fragment arguments,
 * and the manual page also gets the initial IMEI. getPageTitle gives the label for a position.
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

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.fragment.CameraPermissionDeniedFragment
import com.valsaro.syncuptag.fragment.InviteCodeScanFragment
import com.valsaro.syncuptag.fragment.SecondaryUserManualEntryFragment

import java.util.ArrayList

class InviteCodePagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val initialImei: String?,
    private val mobileNumber: String?,
    private val fromInviteInquiry: Boolean,
    private val termsList: List<TermsDocument>?,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {


    companion object{
        // page 0 is the scanner, page 1 the manual entry
        private val pageTypes = intArrayOf(0, 1)

    }

    override fun createFragment(position: Int): Fragment {
        return if (pageTypes[position] == 0) {
            // Camera permission is checked only when this fragment is created. Without it the scan
            // page stays CameraPermissionDeniedFragment until the adapter creates that page again.
            if(PermissionHelper.hasPermission(context, Manifest.permission.CAMERA)){
                val bundle = Bundle().apply {
                    putString("mob",mobileNumber)
                    putBoolean("isFromInviteInquiry",fromInviteInquiry)
                    if (!termsList.isNullOrEmpty()) {
                        // The list is copied into an ArrayList because putParcelableArrayList
                        // takes that type. A null or empty list leaves the key absent rather than
                        // storing an empty list.
                        putParcelableArrayList("termsList", ArrayList(termsList))
                    }
                }
                InviteCodeScanFragment.newInstance(bundle)
            }else{
                CameraPermissionDeniedFragment()
            }

        } else {
            val bundle = Bundle()
            bundle.putString("selectDeviceImei", initialImei)
            bundle.putString("mob",mobileNumber)
            bundle.putBoolean("isFromInviteInquiry",fromInviteInquiry)
            if (!termsList.isNullOrEmpty()) {
                bundle.putParcelableArrayList("termsList", ArrayList(termsList))
            }
            SecondaryUserManualEntryFragment.newInstance(bundle)
        }

    }

    override fun getItemCount() = pageTypes.size


    /**
     * Any position other than 0 or 1 throws ArrayIndexOutOfBoundsException from pageTypes.
     */
    fun getPageTitle(position: Int): CharSequence {
        return if (pageTypes[position] == 0) {
            context.getString(R.string.scan)
        } else {
            context.getString(R.string.manual)
        }

    }
}
