/*
 * Shows the About screen. It inflates the about layout, binds a TermsViewModel, asks it to load
 * documents, and then turns link ids posted on the view model's step LiveData into navigation to a
 * details screen with a URL and a title. The opt-out label text is chosen once in onCreateView
 * from the device locale. That choice is stored in the view model's loading flag, so the link
 * handler can reuse it as the page title. Most URLs come in English and Spanish pairs, picked by
 * the default locale's language code.
 */
package com.valsaro.syncuptag.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.TermsViewModel
import app.databinding.ContentBinding
import java.util.Locale

class AboutFragment : BaseFragment() {

    /**
     * Resolved on first use, so findNavController runs only when a link is opened, after the
     * fragment sits in a navigation host.
     */
    private val navController by lazy {
        findNavController()
    }

    companion object {
        /**
         * Compared with the default locale's language code; any other language selects the English
         * URL.
         */
        private const val LOCALE_ES = "es"

        private const val privacyCenterUrl_EN = "https://www.carrier.example/privacy-center"
        private const val privacyCenterUrl_ES = "https://es.carrier.example/privacy-center"

        private const val dnsUrlEn = "https://www.carrier.example/dns?brand=Magenta&site=NoSell_App&origin_url=com.example.tag"
        private const val dnsUrlEs = "https://es.carrier.example/dns"

        private const val privacyNoticeUrlEN = "https://www.carrier.example/responsibility/privacy/privacy-policy"
        private const val privacyNoticeUrlES = "https://es.carrier.example/privacy-center/privacy-notices/privacy-notice"

        private const val termsUrlEn = "https://www.carrier.example/responsibility/legal/terms-and-conditions"
    }

    private lateinit var mBinding: ContentBinding
    private lateinit var mViewModel: TermsViewModel

    /**
     * Returns a fixed string literal, so the value does not follow the class if it is renamed.
     */
    override fun getInstabugName(): String = "com.valsaro.syncuptag.fragment.AboutFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false)
        // Scoped to this fragment, so a view recreated for the same fragment instance gets the
        // same view model back.
        mViewModel = ViewModelProvider(this, viewModelFactory).get(
            TermsViewModel::class.java
        )
        mViewModel.loadDocuments()
        // Observes with the view's lifecycle owner, so the observer goes away with the view and a
        // recreated view registers a fresh one.
        observeActions()

        // Must follow view model creation because the label choice is written into
        // mViewModel.loading.
        updateLocalizedLabel()

        mBinding.setViewModel(mViewModel)
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the About title to the host activity's setError with true; nothing happens if
        // mainActivity is null.
        mainActivity?.setError(true, requireContext().getString(R.string.about))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button only asks the host to clear its selection and counts as handled; other
        // items go to the superclass.
        if (item.itemId == android.R.id.home) {
            mainActivity?.clearSelection()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun currentLocale(context: Context): java.util.Locale? {
        return context.resources.configuration.locales.get(0)
    }

    // Shows the opt-out label in English or Spanish, depending on the device language
    private fun updateLocalizedLabel() {
        // Throws NullPointerException when the fragment has no context or the locale lookup gives
        // null, so this must run while attached.
        val locale = context?.let { currentLocale(it) }
            ?: throw java.lang.NullPointerException("null cannot be cast to non-null type java.util.Locale")
        // displayLanguage is the language name rendered in the default locale, so any name without
        // "English" takes the Spanish branch.
        val displayLang = locale.displayLanguage
        if (displayLang.contains("English")) {
            mBinding.labelOne.text = "Do Not Sell or Share My Personal Information"
            // The loading flag doubles as the English-or-Spanish marker that case 1 of
            // handleLinkClick reads back: true here, false below.
            mViewModel.loading.set(true)
        } else {
            mBinding.labelOne.text = "No venda, ni comparta mis Datos Personales"
            mViewModel.loading.set(false)
        }
    }

    private fun openWebPage(url: String, title: String, ) {
        val directions = AboutToDetailsDirections.actionAboutToDetails(url, title )
        navController.navigate(directions)
    }
    private fun observeActions() {
        mViewModel.step.observe(viewLifecycleOwner, Observer {
            handleLinkClick(it)
        })
    }

    // Opens the page for the link id sent by the view model
    private fun handleLinkClick(integer: Int?) {
        // Ids 1 to 5 map to the five links, and null or any other id does nothing. For example,
        // with default language es, id 2 opens the Spanish privacy center, while fr opens the
        // English one.
        when (integer) {
            1 -> {
                val locale= Locale.getDefault().language
                val forEn=locale.equals(LOCALE_ES).not()
                val url = if(forEn) dnsUrlEn else dnsUrlEs
                // The title follows the label language chosen from the display language, while the
                // URL follows the language code, so the two can differ.
                openWebPage(
                    url,
                    if(mViewModel.loading.get()){
                        "Do Not Sell or Share My Personal Information"
                    }else{
                        "No venda, ni comparta mis Datos Personales"
                    })
            }
            2 -> {
                val locale= Locale.getDefault().language
                val forEn=locale.equals(LOCALE_ES).not()
                val url = if(forEn) privacyCenterUrl_EN else privacyCenterUrl_ES
                openWebPage(url, getString(R.string.t_mobile_privacy_center))
            }
            3-> {
                val locale= Locale.getDefault().language
                val forEn=locale.equals(LOCALE_ES).not()
                val url = if(forEn) privacyNoticeUrlEN else privacyNoticeUrlES
                openWebPage(url, getString(R.string.t_mobile_privacy_notice))
            }
            4->{
                // Only an English terms URL exists, so this link ignores the locale.
                openWebPage(termsUrlEn, getString(R.string.t_mobile_terms_and_conditions) )
            }
            5 -> {
                // Nothing opens while terms or its htmlUrl is null.
                mViewModel.terms?.htmlUrl?.let{
                    openWebPage(it, getString(R.string.syncup_tracker_terms_of_service_title))
                }
            }
        }


    }
}
