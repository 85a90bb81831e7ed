/*
 * Shows the splash image, then decides where to go next once the splash state reaches 1. Creating
 * the view posts a three-second main-thread timer that calls notifyDone on the fragment-scoped
 * view model and starts observing that model's LiveData. When the state is 1, a connected device
 * sends Retry through the activity-scoped view model; otherwise the app opens NoInternetActivity
 * and closes the host activity. Attaching also engages the splash event in Apptentive.
 */
package com.valsaro.syncuptag.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import apptentive.com.android.feedback.Apptentive
import app.databinding.ImageOnlyBinding
import app.geo.DeviceUtils
import app.geo.DialogHolder
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.NoInternetActivity
import com.valsaro.syncuptag.enums.ApptentiveKeys
import com.valsaro.syncuptag.viewmodel.SharedViewModel
import com.valsaro.syncuptag.viewmodel.SignalViewModel
import di.SessionComponent
import javax.inject.Inject

class SplashFragment : BaseFragment() {

    private lateinit var binding: ImageOnlyBinding
    override fun getInstabugName(): String =
         "com.valsaro.syncuptag.fragment.SplashFragment"

    @Inject
    lateinit var serviceProvider: SessionComponent


    private val splashViewModel: SignalViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        Apptentive.engage(ApptentiveKeys.SPLASH_SCREEN.eventType)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false)

        scheduleSplashTimeout()
        observeSplashState()

        DialogHolder.dismissMainDialog()
        binding.lifecycleOwner = this
        return binding.root
    }

    private fun scheduleSplashTimeout() {
        val handler = Handler(Looper.getMainLooper())
        // The callback runs on the main looper after 3000 ms, so notifyDone runs on the UI thread.
        handler.postDelayed(
            {
                onSplashTimeout()
            },
            3000L
        )
    }

    private fun onSplashTimeout() {
        splashViewModel.notifyDone()
    }

    private fun navigateOnConnectivity() {
        if (DeviceUtils.isNetworkConnected(requireContext())) {
            // setValue must be called on the main thread, which holds here because this runs from
            // the LiveData observer.
            sharedViewModel.commands.setValue(SharedViewModel.ViewCommand.Retry)
        } else {

            startActivity(Intent(requireContext(), NoInternetActivity::class.java))
            // Finishing the host activity means Back cannot return to the splash screen.
            requireActivity().finish()
        }
    }

    private fun observeSplashState() {
        splashViewModel.liveData.observe(viewLifecycleOwner) {
            onSplashStateChanged(it)
        }
    }

    private fun onSplashStateChanged(it: Int?) {
        // Only the value 1 navigates; null or any other state is ignored.
        if (it == 1) {
            navigateOnConnectivity()
        }
    }

}
