/*
 * Shows a screen urging the user toward the app that TLifeHelper checks for, labeling its button
 * as open or download depending on whether that app is installed. onCreate injects dependencies,
 * binds the layout to a DownloadTLifeViewModel built by the injected factory, fills the title and
 * description from intent extras and records a screen view. Clicks come back through the view
 * model's installClicked LiveData. onResume refreshes the label on every return, and the click
 * handler sends that label text as an analytics parameter before launching the app.
 */
package com.valsaro.syncuptag.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.DownloadTLifeViewModel
import dagger.android.AndroidInjection
import databinding.ActivityDownloadTLifeBinding
import util.TLifeHelper
import java.util.Locale
import javax.inject.Inject

class DownloadTLifeActivity : BaseActivity() {

    private lateinit var viewModel: DownloadTLifeViewModel
    private lateinit var binding: ActivityDownloadTLifeBinding

    /**
     * Set by Dagger inside AndroidInjection.inject, so it must not be read before that call in
     * onCreate.
     */
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the factory field is populated before anything
        // in this method uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityDownloadTLifeBinding>(
            this,
            R.layout.activity_download_t_life
        )
        viewModel = ViewModelProvider(
            this,
            mViewModelFactory
        ).get(DownloadTLifeViewModel::class.java)

        binding.setViewModel(viewModel)

        setTextFromExtras()
        viewModel.trackScreenView("Migration Notice Screen")
        // The emitted value, possibly null, is never inspected, so every emission logs an event
        // and launches.
        viewModel.installClicked.observe(this) { onInstallRequested(it) }
    }

    override fun onResume() {
        super.onResume()

        // The label is set here rather than in onCreate, so it updates after the user installs the
        // app and returns. For example, with a Spanish locale and the app installed, it resolves
        // to open_tlife_text_es.
        binding.continueBtnLabelText.text =
            getString(
                if (TLifeHelper.isTLifeInstalled(applicationContext.packageManager)) {
                    // Only the language code is compared, so both es-ES and es-MX get the _es
                    // strings, while every other language gets the default strings.
                    if (Locale.getDefault().language == "es") {
                        R.string.open_tlife_text_es
                    } else {
                        R.string.open_tlife_text
                    }
                } else {
                    if (Locale.getDefault().language == "es") {
                        R.string.download_tlife_text_es
                    } else {
                        R.string.download_tlife_text
                    }
                }
            )
    }

    private fun onInstallRequested(clicked: Boolean?) {
        // The label is read from the view, so buttonType carries whichever localized open or
        // download text onResume last set.
        val buttonType = binding.continueBtnLabelText.text.toString()
        viewModel.trackEvent(
            "Migration_Phase_3_Download_Screen_Tlife_Install_Button",
            "button",
            "DOWNLOAD_T-LIFE_PAGE",
            mapOf(
                "buttonType" to buttonType,
                "migrationPhase" to "3"
            )
        )
        // Called for both label states, because the activity itself does not branch on
        // installation at this point.
        TLifeHelper.launchTLife(applicationContext)
    }

    private fun setTextFromExtras() {
        // Without extras the layout's default texts stay. A missing key yields null, which leaves
        // that view empty.
        intent.extras?.let {
            binding.downloadTlifeTitle.text = it.getString("APP_DRAWER_TITLE")
            binding.description.text = it.getString("APP_DRAWER_DESCRIPTION")
        }
    }
}
