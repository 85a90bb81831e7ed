/*
 * Shows one terms document from a list in a web view and collects the user's acceptance during
 * tracker sharing setup. Navigation arguments are copied into a TrackerSetupViewModel when the
 * fragment is created, and the view's scroll, checkbox and button listeners write to that model's
 * flags before asking it to recompute whether Next is enabled. The view model reports outcomes as
 * navigation events. These either reopen this same destination at another terms index, move on to
 * the success screen or profile, show a snackbar or dialog, or hand off to a no-internet activity.
 */
package com.valsaro.syncuptag.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CompoundButton
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentTermsBinding
import app.geo.AgeLimits
import app.geo.CodeUtils
import app.geo.DialogHolder
import app.geo.SnackbarHelper
import app.geo.SyncUpDialogItems
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.terms.TermsDocument
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.NoInternetActivity
import com.valsaro.syncuptag.viewmodel.TrackerSetupViewModel

class TermsForCoppaFragment : BaseFragment() {
    private val viewModel: TrackerSetupViewModel by viewModels()
    private val navArgs: TermsForCoppaFragmentArgs by navArgs()

    /**
     * Arguments are copied here rather than in onCreateView, so the view model already holds the
     * full state before any view binds to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val termsList = navArgs.termsList.map { it }
        viewModel.termsList = ArrayList(termsList)
        viewModel.termsIndex = navArgs.termsIndex
        viewModel.selectedDevice.set(navArgs.keyTagDetails)
        viewModel.isFromCreateInvite.set(navArgs.isFromCreateInvite)
        viewModel.accountToken = navArgs.guestName
        viewModel.birthYear = navArgs.year
        viewModel.birthMonth = navArgs.month
        viewModel.isKidsAccount.set(navArgs.isFromPersonSharing)
        val ageRange = AgeLimits.ageRange()
        val age = CodeUtils.calculateAge(
            viewModel.birthYear.toInt(),
            viewModel.birthMonth.toInt()
        )
        // Both ends of the range are inclusive. With a range of 13 to 17, ages 13 and 17 show the
        // details, but 12 and 18 do not.
        viewModel.isDetailsVisible.set(ageRange.minAge <= age && age <= ageRange.maxAge)

        observeEvents()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentTermsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_terms, container, false)
        // Submit is enabled once the end of the terms has been scrolled into view.
        binding.scrollView.setOnScrollChangeListener { scrollView: NestedScrollView, _, scrollY: Int, _, _ ->
            if (scrollView.getChildAt(0).bottom <= (binding.scrollView.height + scrollY)) {
                viewModel.isSubmitEnabled.value = true;
                binding.secondaryButton.visibility = View.GONE;
            } else {
                viewModel.isSubmitEnabled.value = false;
                binding.secondaryButton.visibility = View.VISIBLE;
            }
            // Called after every scroll change, because Next depends on both the scroll flag and
            // the acceptance flag.
            viewModel.updateNextEnabled();
        }

        // Acceptance is kept only in the view model, and the Next state is recomputed on each
        // toggle.
        binding.checkBox.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            viewModel.isTermsAccepted.value = isChecked
            viewModel.updateNextEnabled();
        }

        // This scrolls to the end of the terms and enables submit straight away, without waiting
        // for the scroll listener's end-of-content check.
        binding.secondaryButton.setOnClickListener {
            binding.scrollView.fullScroll(View.FOCUS_DOWN);
            viewModel.isSubmitEnabled.value = true
            binding.secondaryButton.visibility = View.GONE
            viewModel.updateNextEnabled();
        }
        // Lifecycle owner and view model are bound so that LiveData-backed flags in the layout
        // update as the listeners change them.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(viewModel)
        binding.webView.settings.apply {
            setBuiltInZoomControls(true)
            javaScriptEnabled = true
        }
        binding.webView.loadUrl(viewModel.currentTerm.htmlUrl)
        binding.webView.webViewClient = object : WebViewClient() {
            // Once the terms page is committed on screen, the code-entry and setup sections are
            // hidden.
            override fun onPageCommitVisible(view: WebView, url: String) {
                super.onPageCommitVisible(view, url)
                viewModel.isCodeEntryVisible.value = false
                viewModel.isSetupVisible.value = false
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }

            // Each link the page tries to follow is sent to an external app. Returning true stops
            // the WebView from loading it itself. If no app can handle the link, the exception is
            // swallowed and nothing happens.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, request?.url))
                } catch (e: ActivityNotFoundException) {
                }
                return true
            }
        }
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Home press is consumed here. On the first document it goes back to the age
        // entry screen. On later documents it leaves the step-back to the view model's
        // resetTermsIndex.
        return if (item.itemId == android.R.id.home) {
            if (viewModel.termsIndex == 0) {
                val action = TermsCoppaFragmentDirections
                    .actionTermsCoppaFragmentToEnterAgeFragment()
                findNavController().navigate(action)
            } else
                viewModel.resetTermsIndex()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun observeEvents() {
        // The fragment itself is the lifecycle owner, and this runs from onCreate, so there is one
        // observer per fragment instance rather than one per view. States not listed fall through
        // to the empty branch.
        viewModel.navigationEvents.observe(this, { event ->
            when (event) {
                is TrackerSetupViewModel.ViewState.PageChanged -> navigateToTerm(event.index)
                TrackerSetupViewModel.ViewState.NoNetwork -> openNoInternetScreen()
                TrackerSetupViewModel.ViewState.TrackerPaired -> navigateToSummary()
                TrackerSetupViewModel.ViewState.PairingLimitReached -> {
                    showSnackbar(getString(R.string.thing_reached_limit_message))
                }
                TrackerSetupViewModel.ViewState.PairingAlreadyExists -> {
                    showSnackbar(getString(R.string.duplicate_invite_name_error_message))
                }
                TrackerSetupViewModel.ViewState.PairingFailed -> {
                    showSnackbar(getString(R.string.something_went_wrong_msg))
                }
                TrackerSetupViewModel.ViewState.TrackerSaveFailed -> {
                    showErrorDialog()
                }
                else -> {}
            }
        })
    }

    private fun navigateToSummary() {
        // All setup state collected so far is forwarded so the success screen can show the device,
        // invitation, guest and birth date.
        val action = TermsCoppaFragmentDirections.actionTermsCoppaFragmentToCreateInviteSuccessFragment(
            keyTagDetails = viewModel.selectedDevice.get(),
            keyInviteDetails = viewModel.invitation.get(),
            guestName = viewModel.accountToken,
            keyTermsList = viewModel.termsList.toTypedArray(),
            month = viewModel.birthMonth,
            year = viewModel.birthYear,
            isFromPersonSharing = viewModel.isKidsAccount.get()
        )
        findNavController().navigate(action)
    }

    private fun navigateToTerm(index: Int) {
        // Each terms document gets its own instance of this destination. The new instance rebuilds
        // its view model from these arguments in onCreate, with termsIndex choosing the document
        // to show.
        val action = TermsCoppaFragmentDirections.actionTermsCoppaFragmentSelf(
            keyTagDetails = viewModel.selectedDevice.get(),
            guestName = viewModel.accountToken,
            termsList = viewModel.termsList.toTypedArray(),
            isFromCreateInvite = viewModel.isFromCreateInvite.get(),
            month = viewModel.birthMonth,
            year = viewModel.birthYear,
            termsIndex = index,
            isFromPersonSharing = viewModel.isKidsAccount.get()
        )
        findNavController().navigate(action)
    }

    private fun openNoInternetScreen() {
        // The list is copied into an ArrayList because putParcelableArrayListExtra only accepts
        // that type.
        val termsList: ArrayList<TermsDocument> = ArrayList()
        termsList.addAll(viewModel.termsList)
        val intent = Intent(requireContext(), NoInternetActivity::class.java)
        intent.putExtra("from_activity", 16)
        intent.putParcelableArrayListExtra("termsList", termsList)
        // The list and current index are passed along so setup can resume at the same document
        // once the connection is back.
        intent.putExtra("currentTermIndex", viewModel.termsIndex)
        startActivity(intent)
        // The hosting activity is finished after the intent is started, so Back from the
        // no-internet screen does not return here.
        activity?.finish()
    }

    private fun showErrorDialog() {
        val dialogUtils = DialogHolder

        // The first callback retries by dismissing the dialog and calling onNextClicked again. The
        // second dismisses it and leaves for the device profile screen.
        dialogUtils.showCompactSyncUpDialog(
            requireContext(),
            SyncUpDialogItems().apply {
                title = getString(R.string.something_went_wrong)
                btnPrimaryText = getString(R.string.try_again)
                btnSecondaryText = getString(R.string.go_to_profile)
            },
            {
                dialogUtils.dismissMainDialog()
                viewModel.onNextClicked()
            },
            {
                dialogUtils.dismissMainDialog()
                findNavController().navigate(TermsCoppaFragmentDirections.actionTermsCoppaFragmentSelfToDeviceEditProfile())
            }
        )

        // This is applied after the dialog is shown, so the user must choose one of the two
        // buttons instead of tapping outside.
        dialogUtils.disableMainCancelOnTouchOutside()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set toolbar items
        mainActivity?.setCheckable(true)
        mainActivity?.setError(
            true,
            requireContext().getString(R.string.share_tracker_toolbar_title)
        )
    }

    private fun showSnackbar(message: String) {
        // The snackbar is attached to the root of the activity's content view rather than this
        // fragment's view, so it stays visible across navigation.
        val parentView = requireActivity().findViewById<View>(android.R.id.content)!!.rootView
        SnackbarHelper.show(
            3,
            message,
            parentView,
            requireActivity()
        )
    }

    override fun getInstabugName(): String? {
        // The class's fully qualified name is returned as a fixed string, so it stays the same
        // even if the class is renamed.
        return "com.valsaro.syncuptag.fragment.TermsForCoppaFragment"
    }
}
