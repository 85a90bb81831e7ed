/*
 * Shows one terms document in a WebView and only lets the user go on after scrolling to its bottom
 * and ticking the checkbox. onCreate copies the document list and index from the navigation
 * arguments into a view model scoped to this fragment, then starts observing its two event
 * streams. onCreateView wires the scroll, checkbox and button listeners, which write
 * isSubmitEnabled and isTermsAccepted and then call updateNextEnabled. View states from the view
 * model decide what follows: a dialog, another page of this same screen, an access code check,
 * shared navigation or another activity. Document errors go to an error screen that carries the
 * whole list.
 */
package com.valsaro.syncuptag.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.LoginActivity
import com.valsaro.syncuptag.activity.NoInternetActivity
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.viewmodel.SharedViewModel
import com.valsaro.syncuptag.viewmodel.NoInternetViewModel
import com.valsaro.syncuptag.viewmodel.TrackerSetupViewModel
import com.valsaro.syncuptag.viewmodel.TrackerSetupViewModel.ViewState
import app.databinding.FragmentTermsBinding
import app.geo.DialogHolder
import app.geo.SyncUpDialogItems

class TermsFragment : BaseFragment() {

    /**
     * Supplies termsList and termsIndex, which are read once in onCreate.
     */
    private val navArgs by navArgs<TermsFragmentArgs>()
    /**
     * Scoped to the host activity, so other screens of that activity see the same instance; it is
     * used here for checkAccessCode and navigate.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so each self-navigation to a new index gets a fresh view model,
     * seeded from its own arguments.
     */
    private val termsViewModel: TrackerSetupViewModel by viewModels()
    /**
     * Assigned only in onCreateOptionsMenu, so it stays uninitialised until the menu is built.
     */
    private lateinit var logoutMenuItem: MenuItem
    /**
     * These three keep their defaults (false or empty) unless onCreateView finds the matching
     * argument keys.
     */
    private var isNewUser = false
    private var autoAccessCode = ""
    private var imeiFromUniversalLink = ""

    private fun resetSharedState() {
        sharedViewModel.navigate()
    }

    private fun navigateToTermsWithError(
        errorDisplay: ErrorDisplay,
        termsDocuments: ArrayList<TermsDocument>,
        errorMessage: String
    ) {
        // The generated directions take an array, so the list is converted here.
        findNavController().navigate(
            TermsFragmentDirections.actionTermsFragmentToTermsErrorFragment(
                termsDocuments.toTypedArray(),
                errorDisplay,
                errorMessage
            )
        )
    }

    private fun navigateToLogin(
    ) {
        val intent = Intent(requireContext(), LoginActivity::class.java)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * putParcelableArrayListExtra needs an ArrayList, so the view model's list is copied into one.
     * The current index goes along with it, and finishing the host activity means Back will not
     * return to this screen.
     */
    private fun navigateToNoInternet() {
        val termsDocuments = ArrayList<TermsDocument>()
        termsDocuments.addAll(termsViewModel.termsList)
        val intent = Intent(requireContext(), NoInternetActivity::class.java)
        intent.putExtra("from_activity", 16)
        intent.putParcelableArrayListExtra("termsList", termsDocuments)
        intent.putExtra("currentTermIndex", termsViewModel.termsIndex)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Reopens this same fragment with the same list and a new index, and the new instance seeds
     * its own view model from these arguments.
     */
    private fun navigateToTermDetail(index: Int) {
        findNavController().navigate(
            TermsFragmentDirections.actionTermsFragmentSelf(
                termsViewModel.termsList.toTypedArray(), index
            )
        )
    }

    /**
     * An extension on the binding so the listener can reach scrollView and secondaryButton. Submit
     * is enabled when the content's bottom fits within the viewport height plus scrollY. For
     * example, with content bottom 2000 and view height 800, scrollY 1200 gives 2000 <= 2000,
     * which enables it and hides the button. scrollY 1199 disables it and shows the button again,
     * so scrolling back up re-locks submit.
     */
    private fun FragmentTermsBinding.onScrollChanged(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ): Unit {
        // Check if we've scrolled to the bottom of a TermsDocumnet
        if (v.getChildAt(0).bottom <= (scrollView.height + scrollY)) {
            termsViewModel.isSubmitEnabled.value = true
            secondaryButton.visibility = View.GONE
        } else {
            termsViewModel.isSubmitEnabled.value = false
            secondaryButton.visibility = View.VISIBLE
        }
        termsViewModel.updateNextEnabled()
    }

    /**
     * The flag is set before updateNextEnabled runs, so the recomputation sees the new checkbox
     * state.
     */
    private fun onTermsCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean): Unit {
        termsViewModel.isTermsAccepted.value = isChecked
        termsViewModel.updateNextEnabled()
    }

    /**
     * Jumps to the end and sets the same state that reaching the bottom by scrolling would set.
     */
    private fun FragmentTermsBinding.onScrollToBottomClicked(v: View?): Unit {
        scrollView.fullScroll(View.FOCUS_DOWN)
        termsViewModel.isSubmitEnabled.value = true
        secondaryButton.visibility = View.GONE
        termsViewModel.updateNextEnabled()
    }

    private fun showErrorToast(): Unit {
        Toast.makeText(requireContext(), getString(R.string.error_message), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Only a type of exactly "TERMS" gets the terms of service strings; any other type gets the
     * other title and message pair. Cancelling by an outside touch is turned off, so the user has
     * to pick accept or logout.
     */
    private fun showTermsDialog(): Unit {
        val syncUpDialogItems = SyncUpDialogItems()
        if (termsViewModel.currentTerm.type == "TERMS") {
            syncUpDialogItems.title = getString(R.string.tos_dialog_title)
            syncUpDialogItems.message = getString(R.string.tos_dialog_message)
        } else {
            syncUpDialogItems.title = getString(R.string.icn_dialog_title)
            syncUpDialogItems.message = getString(R.string.icn_dialog_message)
        }

        syncUpDialogItems.btnPrimaryText = getString(R.string.acceptTerms)
        syncUpDialogItems.btnSecondaryText = getString(R.string.logout_button)
        DialogHolder
            .showSecondarySyncUpDialog(requireContext(), syncUpDialogItems, { v ->
                onDialogAcceptClicked(
                    v
                )
            }) { v -> onDialogLogoutClicked(v) }
        DialogHolder.disableMainCancelOnTouchOutside()
    }

    /**
     * The result of acceptTerms comes back through navigationEvents and is handled in
     * observeViewState.
     */
    private fun onDialogAcceptClicked(v: View?): Unit {
        termsViewModel.acceptTerms()
        DialogHolder.dismissMainDialog()
    }

    /**
     * The outcome is handled in observeViewState, where UserLoaded opens login and UserLoadFailed
     * shows a toast.
     */
    private fun onDialogLogoutClicked(v: View?): Unit {
        termsViewModel.fetchRegistrationCredentials()
        DialogHolder.dismissMainDialog()
    }

    /**
     * Observes with the fragment as lifecycle owner, not viewLifecycleOwner, because this runs
     * from onCreate before any view exists.
     */
    private fun observeViewModel(): Unit {
        termsViewModel.navigationEvents.observe(this, { observeViewState(it) })
        termsViewModel.messageEvents.observe(this, { observeDocumentsState(it) })
    }

    /**
     * A saved result from a new user triggers an access code check with autoAccessCode. Otherwise
     * it defers to the shared view model. Any state not listed here is ignored.
     */
    private fun observeViewState(viewState: ViewState): Unit {
        if (viewState == ViewState.TermsSaved) {
            if (isNewUser) {
                sharedViewModel.checkAccessCode(autoAccessCode, "KEY_NEW_USER")
            } else {
                resetSharedState()
            }
        } else if (viewState == ViewState.NoNetwork) {
            navigateToNoInternet()
        } else if (viewState == ViewState.Idle) {
            showTermsDialog()
        } else if (viewState is ViewState.PageChanged) {
            navigateToTermDetail(viewState.index)
        } else if (viewState == ViewState.UserLoadFailed) {
            showErrorToast()
        } else if (viewState == ViewState.UserLoaded) {
            navigateToLogin()
        }
    }

    /**
     * Only Error results act; the error screen gets a copy of the full list plus the display and
     * message.
     */
    private fun observeDocumentsState(result: NoInternetViewModel.Result2): Unit {
        if (result is NoInternetViewModel.Result2.Error) {
            val termsDocuments = ArrayList<TermsDocument>()
            termsDocuments.addAll(termsViewModel.termsList)
            navigateToTermsWithError(result.display, termsDocuments, result.errorMessage)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must be seeded before the observers attach, since the handlers read
        // termsList and termsIndex.
        termsViewModel.termsList = navArgs.termsList.toList()
        termsViewModel.termsIndex = navArgs.termsIndex
        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater): Unit {
        // Inflating here and calling setHasOptionsMenu in onCreateView is what makes the logout
        // item appear in the toolbar set as the action bar.
        inflater.inflate(R.menu.add_device_menu, menu)
        logoutMenuItem = menu.findItem(R.id.logout)
        super.onCreateOptionsMenu(menu, inflater)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentTermsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_terms, container, false)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        setHasOptionsMenu(true)
        binding.toolbar.title = ""
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                binding.onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        )
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onTermsCheckedChanged(
                buttonView,
                isChecked
            )
        }
        binding.secondaryButton.setOnClickListener { v -> binding.onScrollToBottomClicked(v) }
        if (arguments != null) {
            val bundleData = arguments
            // Auto redeem needs the key to be present and true. If the code is empty, isNewUser is
            // still set while autoAccessCode stays empty.
            if (bundleData!!.containsKey("isAutomaticRedeemInviteCode")) {
                if (bundleData.getBoolean("isAutomaticRedeemInviteCode")) {
                    isNewUser = true
                    val accessCode = bundleData.getString("auto_access_code", "")
                    if (accessCode.isNotEmpty()) {
                        autoAccessCode = accessCode
                    }
                }
            }
        }

        if (arguments != null) {
            val bundleData = arguments
            if (bundleData!!.containsKey("imei_from_universal_link")) {
                val imeiFromLink = bundleData.getString("imei_from_universal_link", "")
                if (!imeiFromLink.isNullOrEmpty()) {
                    imeiFromUniversalLink = imeiFromLink
                }
            }
        }

        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(termsViewModel)

        val settings = binding.webView.settings

        // Enable zooming in the WebView
        settings.builtInZoomControls = true

        // Enable JavaScript
        settings.javaScriptEnabled = true

        // Loads the URL of the view model's currentTerm, with JavaScript and zoom enabled above.
        val url = termsViewModel.currentTerm.htmlUrl
        binding.webView.loadUrl(url)

        binding.webView.webViewClient = object : WebViewClient() {
            // Once the page is visible, the code entry and setup sections in the shared layout
            // state are hidden.
            override fun onPageCommitVisible(view: android.webkit.WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                // Handle the page load commit event here

                termsViewModel.isCodeEntryVisible.value = false
                termsViewModel.isSetupVisible.value = false
            }

            override fun onReceivedError(
                view: android.webkit.WebView?,
                request: WebResourceRequest?,
                error: android.webkit.WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }

            // Override shouldOverrideUrlLoading to handle URL interception
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Every link tapped inside the page is handed to an external app. If no app can
                // take it, the exception is swallowed and the tap does nothing. Returning true
                // keeps the WebView on the terms page.
                val intent = Intent(Intent.ACTION_VIEW, request?.url)

                // Start Activity so it can be handled by default browser
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }

                // Return true if handling the URL yourself, false if allowing the WebView to handle it
                return true
            }
        }

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The dialog is told it was opened from this screen, and the call always falls through to
        // super so the base handling still runs.
        if (item.itemId == R.id.logout) {
            val activity = activity
            if (activity != null) {
                val fragmentManager = activity.supportFragmentManager
                val bundle = Bundle()
                bundle.putString("FROM_FRAGMENT", "TermsFragment")
                val logoutDialogFragment = LogoutDialogFragment(bundle)
                logoutDialogFragment.show(fragmentManager, "LOG_OUT_DIALOG")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {}

    /**
     * Returns the class's fully qualified name as a fixed string.
     */
    override fun getInstabugName(): String = "com.valsaro.syncuptag.fragment.TermsFragment"

}
