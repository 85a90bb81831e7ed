/*
 * Collects a birth month and year through two spinners and then routes to one of three screens.
 * onCreateView copies the navigation arguments into a BirthDateViewModel before the observer and
 * data binding attach. As a result, the view model already holds the region type and tag detail
 * when onViewCreated builds the spinners. Each spinner selection writes to the view model and
 * recomputes birthDateValid. Later navigationEvent values from the view model pick the
 * destination.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.FormSpinnerBinding
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.adapter.AgeSpinnerAdapter
import com.valsaro.syncuptag.viewmodel.BirthDateViewModel
import java.util.Calendar

class EnterAgeFragment : BaseFragment(), InviteActionListener {
    private val navArgsLazy: EnterAgeFragmentArgs by navArgs()
    private lateinit var mBinding: FormSpinnerBinding
    private lateinit var mViewModel: BirthDateViewModel

    /**
     * Resolved on first use, so the controller is looked up only when a navigation actually
     * happens, after the view exists.
     */
    private val navControllerLazy by lazy {
        findNavController()
    }

    private fun navigateToDeviceDetail() {
        // Passes the current tagDetail value, which may be null if no detail was set.
        val action = EnterAgeFragmentDirections.actionEnterAgeToDeclineDob(mViewModel.tagDetail.get())

        navControllerLazy.navigate(action)
    }

    private fun navigateToDefault() {
        val action = EnterAgeFragmentDirections.actionEnterAgeToDeviceEditProfile()

        navControllerLazy.navigate(action)
    }

    private fun navigateToTerms() {
        // The month goes out as its number in text form, so choosing March sends "3"; the year is
        // the spinner's text as selected.
        val action = EnterAgeFragmentDirections.actionEnterAgeToTermsCoppa(
            mViewModel.documents.toTypedArray(),
            mViewModel.tagDetail.get(),
            mViewModel.regionCode,
            mViewModel.birthMonth.toString(),
            mViewModel.birthYear,
            termsIndex = 0,
            isFromCreateInvite = true,
            isFromPersonSharing = mViewModel.termsLoading.get()
        )

        navControllerLazy.navigate(action)
    }

    /**
     * Must run before the spinners are built, because setupYearSpinner reads regionType and
     * onViewCreated reads tagDetail.
     */
    private fun populateViewModel() {
        mViewModel.tagDetail.set(navArgsLazy.selectedTagDetail)
        mViewModel.regionCode =
            navArgsLazy.guestName
        mViewModel.regionType = navArgsLazy.type
        mViewModel.termsLoading.set(navArgsLazy.isFromPersonSharing)
    }

    private fun setupMonthSpinner() {
        val months = arrayOf(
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
            resources.getString(R.string.ageGate_dec)
        )

        // Index 0 is the placeholder label, so positions 1 to 12 line up with January to December.
        val adapter = AgeSpinnerAdapter(requireContext(), months.asList())
        mBinding.firstSpinner.adapter = adapter

        mBinding.firstSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val item = parent!!.getItemAtPosition(position) as String
                // Picking the placeholder at position 0 leaves any earlier month choice in place.
                if (position > 0) {
                    mViewModel.locale = item // set locale value
                    // With the placeholder at 0, March at position 3 stores 3.
                    mViewModel.birthMonth = position // position equals to January etc
                }
                updateContinueEnabled()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    private fun setupYearSpinner() {
        val years = ArrayList<String>()

        // Range starts 16 or 18 years back depending on the region type
        val thisYear: Int = Calendar.getInstance()[Calendar.YEAR]
        var year = thisYear
        // For region type 1 the list runs from thisYear - 16 up to thisYear inclusive: 17 years
        // after the placeholder, ascending. Type 2 gives 19 years.
        if (mViewModel.regionType == 1) {
            year = thisYear - 16
        } else if (mViewModel.regionType == 2) {
            year = thisYear - 18
        }
        // otherwise only the current year is offered
        years.add(resources.getString(R.string.ageGate_Year))
        while (year <= thisYear) {
            //add year to the spinner text values
            years.add(year.toString())
            year++
        }

        val adapter = AgeSpinnerAdapter(requireContext(), years)
        mBinding.secondSpinner.adapter = adapter

        mBinding.secondSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val item = parent!!.getItemAtPosition(position) as String
                // Same placeholder rule as the month spinner: position 0 keeps the previous year.
                if (position > 0) {
                    mViewModel.birthYear = item
                }
                updateContinueEnabled()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun observeState() {
        // Bound to the view lifecycle so events stop arriving once the view is destroyed.
        mViewModel.navigationEvent.observe(viewLifecycleOwner, Observer(::onStateChanged))
    }

    /**
     * Only 1 and 2 trigger navigation; null or any other value is ignored.
     */
    private fun onStateChanged(integer: Int?) {
        when (integer) {
            1 -> {
                navigateToTerms()
            }
            2 -> {
                // termsLoading holds the isFromPersonSharing argument copied in populateViewModel,
                // so that flag alone chooses between the two screens.
                if (mViewModel.termsLoading.get()) {
                    navigateToDefault()
                } else {
                    navigateToDeviceDetail()
                }
            }
        }
    }

    /**
     * Valid only when both stored values are non-blank and differ from the placeholder labels;
     * locale here holds the chosen month's text.
     */
    private fun updateContinueEnabled() {
        val locale = mViewModel.locale
        val birthYear = mViewModel.birthYear
        if (locale.trim().isNotEmpty() && locale != resources.getString(R.string.ageGate_Month) && birthYear.trim()
                .isNotEmpty() && birthYear != resources.getString(R.string.ageGate_Year)
        ) {
            mViewModel.birthDateValid.set(true)
        } else {
            mViewModel.birthDateValid.set(false)
        }
        // Any selection change clears a previously shown error, whether or not the date is now
        // valid.
        mViewModel.birthDateError.set(false)
    }

    override fun onInviteCancelled() {
        mViewModel.validateAndFetch()
    }

    override fun onInviteConfirmed() {
        mViewModel.onPrivacyClicked()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_enter_age,
            container,
            false
        )
        // The view model is scoped to this fragment, so it is shared by the binding, the observer
        // and the spinner listeners.
        mViewModel = ViewModelProvider(this, viewModelFactory).get(BirthDateViewModel::class.java)
        populateViewModel()
        observeState()
        return with(mBinding) {
            // The layout gets both the view model and this fragment, so bound views can read state
            // and call fragment methods.
            setFormViewModel(mViewModel)
            setFormFragment(this@EnterAgeFragment)
            lifecycleOwner = viewLifecycleOwner
            root
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Handles the up button itself and reports it consumed; other items go to the
            // superclass.
            mainActivity?.clearSelection()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Depends on populateViewModel having run in onCreateView; this is null when no tag detail
        // was passed.
        screenName = mViewModel.tagDetail.get()?.hardwareId
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.setCheckable(true)
        mainActivity?.setError(true,requireContext().getString(R.string.share_tracker_toolbar_title))
        // Built here rather than in onCreateView, after regionType is already known.
        setupMonthSpinner()
        setupYearSpinner()
    }

    override fun getInstabugName(): String {
        return "com.valsaro.syncuptag.fragment.EnterAgeFragment"
    }

}
