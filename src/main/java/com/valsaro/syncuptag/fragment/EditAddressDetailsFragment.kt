package com.valsaro.syncuptag.fragment

/**
 * Screen the Dagger component injects (EditAddressDetailsSubcomponent) but that no navigation
 * graph or code opens; it holds only what a BaseFragment must name.
 */
class EditAddressDetailsFragment : BaseFragment() {

    override fun getInstabugName(): String = "com.valsaro.syncuptag.fragment.EditAddressDetailsFragment"
}
