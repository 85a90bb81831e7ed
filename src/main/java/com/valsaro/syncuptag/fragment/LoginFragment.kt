/*
 * An entry screen tied to the activity-scoped shared view model. onCreateView first subscribes to
 * refreshSubject and then emits on it, so creating the view starts an authentication pass. Each
 * pass logs the user out in demo mode and otherwise starts the terms check.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.LottieAnimationBinding
import app.geo.LocaleHelper
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.util.extension.disposeOnDestroy
import com.valsaro.syncuptag.viewmodel.SharedViewModel
import nn.NetworkChecker
import timber.log.Timber

class LoginFragment : BaseFragment() {
    private lateinit var binding: LottieAnimationBinding
    private val viewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)

        observeAuthentication()
        // This emission comes after observeAuthentication subscribes, so that subscription
        // receives it.
        viewModel.refreshSubject.onNext(Unit)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    private fun observeAuthentication() {
        // The locale step is skipped when the fragment has no activity.
        activity?.let { LocaleHelper.applyAppLocale(it) }

        // Errors are only logged. The subscription is disposed with the view, so later emissions stop
        // reaching this fragment.
        viewModel.refreshSubject.subscribe(::onAuthenticated, { e -> Timber.e(e) }).disposeOnDestroy(viewLifecycleOwner)
    }

    /**
     * The Unit argument is unused; it is there only so the method fits the subscriber's signature.
     */
    private fun onAuthenticated(unit: Unit) {
        if (NetworkChecker().isDemo) {
            viewModel.logoutUser()
        } else {
            viewModel.checkTerms()
        }
    }

    override fun getInstabugName() = "com.valsaro.syncuptag.fragment.LoginFragment"

}
