/*
 * Shows a customer support screen with three text views, each of which opens the phone dialer with
 * a different number filled in, and logs an Apptentive engagement event when attached. The system
 * back button and the toolbar home item both go through navigateBack. navigateBack picks an action
 * on mainActivity from the FROM_FRAGMENT argument, which onCreateView reads before it registers
 * the back callback. The three dial intents are built once in the companion object and shared by
 * every instance.
 */
package com.valsaro.syncuptag.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import app.databinding.CustomerSupportBinding
import apptentive.com.android.feedback.Apptentive
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.enums.ApptentiveKeys

class CustomerSupportFragment : BaseFragment() {
    private lateinit var binding: CustomerSupportBinding
    /**
     * Stays null when the fragment has no arguments bundle. If a bundle exists but has no
     * "FROM_FRAGMENT" key, getInt returns 0.
     */
    private var fromFragmentArg: Int? = null

    // Routes the back action depending on which screen opened this one.
    private fun navigateBack() {
        // Any value other than 13 or 10, including null and 0, reaches clearSelection.
        when (fromFragmentArg) {
            13 -> mainActivity?.hideKeyboard()
            10 -> mainActivity?.showDialog(null)
            else -> mainActivity?.clearSelection()
        }
    }

    // Registers a callback used to handle back button taps.
    private fun registerBackCallback() {
        // Tied to viewLifecycleOwner, so the callback goes away with the view. Because it is
        // created enabled, it takes back presses away from the default handling, and navigateBack
        // alone decides the outcome.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )
    }

    // Assigns intents to views.
    private fun bindClickListeners() {
        binding.actionText.setOnClickListener { view: View -> this.dialTollFree(view) }
        binding.bodyText.setOnClickListener { view: View -> this.dialSecond(view) }
        binding.footerText.setOnClickListener { view: View -> this.dialThird(view) }
    }

    // Directs user to dialer to contact customer support.
    private fun dialTollFree(view: View) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is needed.
        startActivity(callTollFreeIntent)
    }

    private fun dialSecond(view: View) {
        startActivity(callSecondIntent)
    }

    private fun dialThird(view: View) {
        startActivity(callThirdIntent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Apptentive.engage(ApptentiveKeys.CUSTOMER_SUPPORT.eventType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CustomerSupportBinding.inflate(inflater, container, false)
        fromFragmentArg = arguments?.getInt("FROM_FRAGMENT")
        bindClickListeners()
        registerBackCallback()
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            navigateBack()
            // Returning true consumes the home item, so the base class does not handle it as well.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        mainActivity?.setError(true, requireContext().getString(R.string.title_customer_support))
    }

    override fun getInstabugName(): String? {
        return CustomerSupportFragment::class.java.getName()
    }

    companion object {
        private fun buildDialIntent(phone: String): Intent {
            return Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))
        }

        // Directs user to dialer to call customer service.
        private val callTollFreeIntent = buildDialIntent("15555550101")
        /**
         * Companion vals are built once per process and reused each time the screen opens.
         */
        private val callSecondIntent = buildDialIntent("15555550102")
        private val callThirdIntent = buildDialIntent("15555550103")
    }
}
