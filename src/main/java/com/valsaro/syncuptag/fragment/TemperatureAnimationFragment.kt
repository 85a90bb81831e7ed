/*
 * Onboarding page that shows a temperature animation bound to a view model scoped to this
 * fragment. Since onStart runs before onResume, the animation is paused first, and then
 * accessibility announcements for the animation and the page position follow.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.OnboardingViewModel
import app.databinding.TagListBinding

class TemperatureAnimationFragment : BaseFragment() {

    private val viewModel by viewModels<OnboardingViewModel>()
    private lateinit var binding: TagListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.temperature_animation, container, false)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun getInstabugName() = "com.valsaro.syncuptag.fragment.TemperatureAnimationFragment"

    override fun onResume() {
        super.onResume()
        // In onResume, so both announcements repeat each time the page returns to the foreground.
        binding.animationView.announceForAccessibility(getString(R.string.temperature_animation))
        binding.rootLayout.announceForAccessibility(getString(R.string.page_8_of_8))
    }

    override fun onStart() {
        super.onStart()
        // binding is set in onCreateView, which runs before onStart, so it is ready here; the
        // animation is paused each time the fragment starts.
        stopAnimation()
    }

    private fun stopAnimation() {
        binding.animationView.pauseAnimation()
    }
}
