/*
 * Collects a birth month and year through two spinners, checks whether the resulting age fits the
 * limits for the current step, and then redeems an access code, hands off to a terms screen or
 * opens an invite inquiry screen. onCreateView binds the InviteRedemptionViewModel, seeds it from
 * the navigation arguments and subscribes to its step, UI-event and error LiveData. onViewCreated
 * then adds the toolbar menu and fills the spinners. The spinner listeners write the month into
 * tagName and stepNumber0 and the year into deviceId, and updateValidity turns those into the
 * button's enabled state.
 */
package com.valsaro.syncuptag.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ActivityBaseBinding
import app.geo.showAgeMismatchDialog
import app.geo.AgeLimits
import app.geo.DialogHolder
import app.geo.SyncUpDialogItems
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.LoginActivity
import com.valsaro.syncuptag.adapter.AgeSpinnerAdapter
import com.valsaro.syncuptag.model.error.ErrorDisplay
import com.valsaro.syncuptag.model.error.PlatformError
import com.valsaro.syncuptag.viewmodel.InviteRedemptionViewModel
import com.valsaro.syncuptag.viewmodel.InviteRedemptionViewModel.UiEvent
import com.valsaro.syncuptag.viewmodel.SharedViewModel
import com.valsaro.syncuptag.viewmodel.SharedViewModel.ViewCommand
import java.time.LocalDateTime
import java.util.Calendar

class AgeRangeValidationFragment : BaseFragment(), MenuProvider {

    /**
     * Lazy, so the controller is looked up on first use, once the fragment sits in a navigation
     * host, rather than at construction.
     */
    private val navController: NavController by lazy { findNavController() }
    /**
     * Activity-scoped, so other fragments of the host activity share this instance; here it only
     * carries the terms hand-off command.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private val navArgs: AgeRangeValidationFragmentArgs by navArgs()

    override fun getInstabugName() = "com.valsaro.syncuptag.fragment.AgeRangeValidationFragment"

    private lateinit var mViewModel: InviteRedemptionViewModel
    private lateinit var mBinding: ActivityBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The toolbar and both spinners used below are reached through this binding.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_age_range_validation, container, false)

        // Scoped to this fragment, so redemption state such as the chosen month and year lives
        // only as long as this fragment.
        mViewModel = ViewModelProvider(this, viewModelFactory)[InviteRedemptionViewModel::class.java]

        // initFromArgs runs before setViewModel, so bound views see the seeded values, and before
        // onViewCreated, whose year spinner reads stepNumber.
        setupActionBar()
        observeNextStep()
        observeUiEvents()
        initFromArgs()
        observeAgeMismatch()
        mBinding.setViewModel(mViewModel)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The usage of an interface lets you inject your own implementation
        val menuHost: MenuHost = requireActivity()

        // Add menu items without overriding methods in the Activity
        menuHost.addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED)
        // The year range depends on mViewModel.stepNumber, which initFromArgs has already set
        // during onCreateView.
        setupMonthSpinner()
        setupYearSpinner()
    }

    /**
     * Each cast throws if the host is not an AppCompatActivity. The up arrow is shown and the home
     * icon hidden; presses arrive in onMenuItemSelected as android.R.id.home.
     */
    private fun setupActionBar() {
        (activity as AppCompatActivity).setSupportActionBar(mBinding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(false)
    }

    private fun observeNextStep() {
        mViewModel.stepEvents.observe(viewLifecycleOwner, Observer { step ->
            handleNextStep(step)
        })
    }

    private fun observeUiEvents() {
        mViewModel.uiEvents.observe(viewLifecycleOwner, Observer { event ->
            handleUiEvent(event)
        })
    }

    private fun initFromArgs() {
        // stepNumber selects both the year range and the age limits; only 1 and 2 have limits, so
        // any other value makes every age ineligible.
        mViewModel.stepNumber = navArgs.type
        // Replaces the contents of the view model's list with the args' terms.
        mViewModel.termsDocuments.clear()
        mViewModel.termsDocuments.addAll(navArgs.termsList)
        // Null arguments become empty strings; whether currentAccessCode is empty later decides
        // between the terms hand-off and the invite inquiry screen.
        mViewModel.inputAccessCode = navArgs.accessCode ?: ""
        // When true, a passing age check goes straight to checkAccessCode with inputAccessCode
        // instead of navigating.
        mViewModel.isAccepted = navArgs.isFromAutomaticRedeemInviteCode
        mViewModel.currentAccessCode = navArgs.imeiFromUniversalLink ?: ""
    }

    /**
     * Step codes: 5 shows the age-required popup, 4 evaluates the age and routes, 6 goes to login
     * and 7 shows an error toast; null and any other value do nothing.
     */
    private fun handleNextStep(step: Int?) {
        when (step) {
            5 -> showAgeRequiredPopup()
            4 -> {
                // Month position, a slash and the year text, e.g. month 3 with year "2008" gives
                // "3/2008".
                val coppaPlatformCode =
                    mViewModel.stepNumber0.toString() + "/" + mViewModel.deviceId

                // deviceId holds the year text chosen in the year spinner and stepNumber0 holds the
                // month position, so this parses the year. toInt throws if deviceId is not
                // numeric.
                val isEligible = isAgeEligible(mViewModel.deviceId.toInt(), mViewModel.stepNumber0)
                // Stored whether or not the age check passed.
                mViewModel.coppaCode = coppaPlatformCode

                // On failure nothing navigates; isAgeEligible has already set inviteVisible to
                // true.
                if (isEligible) {
                    if (mViewModel.isAccepted) {
                        mViewModel.checkAccessCode(mViewModel.inputAccessCode)
                    } else {
                        // A code from a universal link sends the user to terms through the shared
                        // command; otherwise the invite inquiry screen gets the code string and
                        // the terms list.
                        if (mViewModel.currentAccessCode.isNotEmpty()) {
                            navigateToTerms()
                        } else {
                            val action =
                                AgeRangeValidationFragmentDirections.actionToInviteInquiryFragment(
                                    coppaPlatformCode,
                                    mViewModel.termsDocuments.toTypedArray()
                                )
                            navController.navigate(action)
                        }
                    }
                }
            }
            6 -> navigateToLogin()
            7 -> showErrorToast()

        }
    }

    /**
     * A success event opens the start-tracking popup and an error event opens an error dialog;
     * server, generic and no-network events each show a short toast, and any other event is
     * ignored.
     */
    private fun handleUiEvent(event: UiEvent)
    {
        when (event) {
            is UiEvent.SuccessEvent -> showAddTrackerPopup()
            is UiEvent.ErrorEvent -> showError(event.display, event.error)
            is UiEvent.ServerErrorEvent -> Toast.makeText(
                requireContext(),
                event.errorMessage,
                Toast.LENGTH_SHORT
            ).show()
            is UiEvent.GenericErrorEvent -> Toast.makeText(
                requireContext(),
                event.errorMessage,
                Toast.LENGTH_SHORT
            ).show()
            is UiEvent.NoNetworkEvent -> Toast.makeText(
                requireContext(),
                getString(R.string.no_internet_tag_label),
                Toast.LENGTH_SHORT
            ).show()

            else -> {}
        }
    }


    /**
     * Posts a command on the activity-scoped view model instead of navigating from this fragment,
     * passing the terms list and the universal-link code.
     */
    private fun navigateToTerms() {
        sharedViewModel.commands.postValue(
            ViewCommand.ShowTermsWithImei(
                mViewModel.termsDocuments.toTypedArray(),
                mViewModel.currentAccessCode
            )
        )
    }

    /**
     * Finishing the current activity after starting login keeps back from returning to this
     * screen.
     */
    private fun navigateToLogin() {
        startActivity(Intent(requireContext(), LoginActivity::class.java))
        activity?.finish()
    }

    /**
     * Age is the current year minus the birth year, minus one when the birth month is still ahead
     * this year; no birth day is collected. The age is then tested against the inclusive limits
     * for step 1 or 2, and inviteVisible is set as a side effect. E.g. in month 6 with birth month
     * 9 and a birth year 17 years back, the raw age is 17 and the adjusted age 16.
     */
    private fun isAgeEligible(year: Int, month: Int): Boolean {
        val c = Calendar.getInstance()
        val today = c[Calendar.DAY_OF_MONTH]

        // Step 1: compute age
        val rawAge = LocalDateTime.now().year - year

        // A birth month later than the current month means the birthday has not come yet this
        // year, so one year is taken off.
        val adjustedAge =
            if (
                month > LocalDateTime.now().monthValue ||
                (month == LocalDateTime.now().monthValue && today > LocalDateTime.now().dayOfMonth)
            ) {
                rawAge - 1
            } else {
                rawAge
            }

        // Step 2: dynamic age limits
        if (mViewModel.stepNumber == 1) {
            // Both bounds are inclusive: an adjusted age equal to minAge or to maxAge passes.
            val limits = AgeLimits.stepOneLimits()

            val isOver16 = adjustedAge >= limits.minAge()
            val isUnder18 = adjustedAge <= limits.maxAge()

            return if (isUnder18 && isOver16) {
                // A pass hides the invite view and a failure shows it; the caller uses only the
                // returned flag to decide on navigation.
                mViewModel.inviteVisible.set(false)
                true
            } else {
                mViewModel.inviteVisible.set(true)
                false
            }
        }

        if (mViewModel.stepNumber == 2) {
            // Same inclusive range check as step 1, using the step-two limits.
            val limits = AgeLimits.stepTwoLimits()

            val isOver16 = adjustedAge >= limits.minAge()
            val isUnder18 = adjustedAge <= limits.maxAge()

            return if (isUnder18 && isOver16) {
                mViewModel.inviteVisible.set(false)
                true
            } else {
                mViewModel.inviteVisible.set(true)
                false
            }
        }

        // Steps other than 1 and 2 are always treated as failing.
        mViewModel.inviteVisible.set(true)
        return false
    }


    /**
     * The button is enabled only when both the month text and the year text are non-blank and
     * differ from their placeholder strings. inviteVisible is always cleared, so a failure message
     * from an earlier check hides as soon as the selection changes.
     */
    private fun updateValidity() {
        val selectedMonth = mViewModel.tagName
        val selectedYear = mViewModel.deviceId

        val monthHintInvalid =
            selectedMonth.trim().isEmpty() || selectedMonth == resources.getString(R.string.ageGate_Month)
        val yearHintInvalid =
            selectedYear.trim().isEmpty() || selectedYear == resources.getString(R.string.ageGate_Year)

        if (monthHintInvalid || yearHintInvalid) {
            mViewModel.buttonEnabled.set(false)
        } else {
            mViewModel.buttonEnabled.set(true)
        }

        mViewModel.inviteVisible.set(false)

    }

    private fun setupMonthSpinner() {
        // Index 0 is the placeholder, so positions 1 to 12 match calendar months and can be
        // compared directly with monthValue in isAgeEligible.
        val monthArr = arrayOf<String>(
            resources.getString(R.string.ageGate_Month),
            resources.getString(R.string.ageGate_jan),
            resources.getString(R.string.ageGate_feb),
            resources.getString(R.string.ageGate_mar),
            resources.getString(R.string.ageGate_apr),
            resources.getString(R.string.ageGate_may),
            resources.getString(R.string.ageGate_jun),
            resources.getString(R.string.ageGate_jul),
            resources.getString(R.string.ageGate_aug),
            resources.getString(R.string.ageGate_sep),
            resources.getString(R.string.ageGate_oct),
            resources.getString(R.string.ageGate_nov),
            resources.getString(R.string.ageGate_dec),
        )

        mBinding.firstSpinner.adapter =
            AgeSpinnerAdapter(requireContext(), monthArr.asList())

        // Position 0, the placeholder, leaves the stored month unchanged and only refreshes the
        // button state.
        mBinding.firstSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Relies on a non-null parent and on the adapter holding Strings; otherwise
                    // this line throws.
                    val value = parent!!.getItemAtPosition(position) as String

                    if (position > 0) {
                        mViewModel.tagName = value // store selected month
                        mViewModel.stepNumber0 = position // store selected month
                    }

                    updateValidity()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    private fun setupYearSpinner() {
        val yearList = ArrayList<String>()
        // Populate year spinner based on step type
        var minYear: Int
        // The list always ends at the current calendar year.
        val maxYear: Int = Calendar.getInstance()[Calendar.YEAR]

        // Fixed year range limits
        minYear = if (mViewModel.stepNumber == 1) {
            // With current year Y, step 1 lists Y-16 to Y (17 years), step 2 lists Y-18 to Y (19
            // years), and any other step lists only Y.
            maxYear - 16
        } else if(mViewModel.stepNumber == 2) {
            maxYear - 18
        } else {
            maxYear  // Any other step type
        }

        // Add year placeholder
        yearList.add(resources.getString(R.string.ageGate_Year))
        // Adds the years in ascending order, both ends included, after the placeholder at index 0.
        while (minYear <= maxYear) {
            yearList.add(minYear.toString())
            minYear++
        }

        mBinding.secondSpinner.adapter = AgeSpinnerAdapter(requireContext(), yearList)

        mBinding.secondSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val value = parent!!.getItemAtPosition(position) as String
                    // The placeholder at position 0 is skipped; the stored year text is later
                    // parsed with toInt in handleNextStep.
                    if (position > 0) {
                        mViewModel.deviceId = value // store selected year
                    }
                    updateValidity()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    /**
     * Returning false for other items leaves them to other menu handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.logout -> {
                showLogoutDialog()
                true
            }

            android.R.id.home -> {
                // Navigate back
                navController.navigateUp()
                true
            }

            else -> false
        }
    }

    /**
     * Called through the provider registered in onViewCreated, which keeps the menu only while the
     * view is resumed.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Add menu items here
        menuInflater.inflate(R.menu.add_device_menu, menu)
    }

    private fun showErrorToast() {
        Toast.makeText(requireActivity(), getString(R.string.error_message), Toast.LENGTH_SHORT).show()
    }

    /**
     * The dialog receives a bundle with a FROM_FRAGMENT entry and is shown under the
     * "LOG_OUT_DIALOG" tag.
     */
    private fun showLogoutDialog() {
        activity?.let { activity ->
            val fragmentManager = activity.supportFragmentManager
            fragmentManager?.let {
                // Create a Bundle and put the FROM_FRAGMENT value
                val bundle = Bundle()
                bundle.putString("FROM_FRAGMENT", "TermsFragment")
                // Pass the Bundle to the LogoutDialogFragment
                val dialogFragment = LogoutDialogFragment(bundle)
                dialogFragment.show(it, "LOG_OUT_DIALOG")

            }
        }

    }

    /**
     * Observe age mismatch errors
     */
    private fun observeAgeMismatch() {
        // Only a true signal opens the mismatch dialog; false values are ignored.
        mViewModel.errorSignal.observe(viewLifecycleOwner, Observer { isError ->
            if (isError) {
                handleAgeMismatch()
            }
        })
    }
    
    /**
     * Handle age mismatch error
     */
    private fun handleAgeMismatch() {
        // The callback receives a status code; only 1012 leads anywhere, opening the help center
        // web view titled with the help_center string, and every other status does nothing here.
        requireActivity().showAgeMismatchDialog(requireActivity(), 
            { positiveStatus ->
                if (positiveStatus == 1012) {
                    // Open the help center web view
                    val domain = getString(R.string.help_center)
                    val action = AgeRangeValidationFragmentDirections.actionToMapHelpCenterFragmentWebView(
                        "https://support.example/devices/tracker",
                        domain,
                        true
                    )
                    navController.navigate(action)
                }
            }, 
            false
        )
    }

    /**
     * The single button only dismisses the main dialog; no navigation follows.
     */
    private fun showAgeRequiredPopup() {
        val context = requireContext()
        val dialogItems = SyncUpDialogItems().apply {
            title = context.getString(R.string.ageGate_ageRequired)
            message = context.getString(R.string.ageGate_ageRequired_msg)
            btnPrimaryText = context.getString(R.string.got_it)
        }

        DialogHolder.controller.showSyncUpDialog(
            context,
            dialogItems,
            ::onAgeRequiredGotIt
        )
    }

    /**
     * Passed as a function reference for the click handler, so it must accept a View even though
     * the View is ignored.
     */
    private fun onAgeRequiredGotIt(@Suppress("UNUSED_PARAMETER") view: View) {
        DialogHolder.controller.dismissMainDialog()
    }

    private fun showAddTrackerPopup() {
        showStartTrackingPopup()
    }

    /**
     * Any open side dialog is closed first so this popup is not stacked on it. Outside touches are
     * disabled afterwards, so only the button closes it and moves on to the tour.
     */
    private fun showStartTrackingPopup() {
        val controller = DialogHolder.controller
        controller.dismissSideDialog()

        val context = requireContext()
        val dialogItems = SyncUpDialogItems().apply {
            title = context.getString(R.string.shared_tracker_popup_title_new)
            message = context.getString(R.string.shared_tracker_popup_message_new)
            btnPrimaryText = context.getString(R.string.label_start_tracking)
        }

        controller.showSecondarySyncUpDialog(
            context,
            dialogItems,
            ::onStartTrackingClicked
        )

        controller.disableSideCancelOnTouchOutside()
    }

    private fun onStartTrackingClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        DialogHolder.controller.dismissSideDialog()
        // proceed to tour
        val action = AgeRangeValidationFragmentDirections
            .actionToTourAnimationFragment(true, true)
        // Both flags passed to the tour action are true.
        navController.navigate(action)
    }

    private fun showError(display: ErrorDisplay, error: PlatformError?) {
        showErrorPopup(display)
    }

    /**
     * Any open overlay dialog is closed first; the title and description come from the resource
     * ids carried by the ErrorDisplay.
     */
    private fun showErrorPopup(display: ErrorDisplay) {
        val controller = DialogHolder.controller
        controller.dismissOverlayDialog()
        val context = requireContext()
        val dialogItems = SyncUpDialogItems().apply {
            title = requireActivity().getString(display.title)
            message = requireActivity().getString(display.description)
            btnPrimaryText = context.getString(R.string.shared_tracker_popup_error_gotIt)
        }

        controller.showCompactSyncUpDialog(
            context,
            dialogItems,
            {v1 -> onErrorPopupGotIt(v1)})

        controller.disableOverlayCancelOnTouchOutside()
    }

    /**
     * Dismisses the overlay and then calls registerDevice on the view model, so acknowledging the
     * error starts that request.
     */
    private fun onErrorPopupGotIt(v: View) {
        val controller = DialogHolder.controller
        controller.dismissOverlayDialog()
        this.mViewModel.registerDevice()
    }

}
