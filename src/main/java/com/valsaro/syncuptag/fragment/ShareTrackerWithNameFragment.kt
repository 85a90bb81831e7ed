/*
 * Asks for a first and last name when sharing a tracker, reusing the naming-code layout with
 * NamingCodeViewModel. onCreateView disallows an empty first name, stores the selected tag detail
 * from navigation arguments, starts observing navigation events and relabels the inputs and
 * buttons. The listener callbacks validate both inputs and enable or disable each field.
 * Navigation event 8 joins the names and opens the age-gate selection step with the device detail.
 * Event 4 and the toolbar home button both clear the activity's selection.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.NamingCodeViewModel
import app.databinding.PairingBinding

class ShareTrackerWithNameFragment : BaseFragment(), ShareNamingListener {


    private var param1: String? = null
    private var param2: String? = null

    private lateinit var binding: PairingBinding
    private lateinit var viewModel: NamingCodeViewModel
    private val navController by lazy { findNavController() }
    private val navArgs: ShareTrackerWithNameFragmentArgs by navArgs()

    companion object {

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        // Event 4 clears the activity's selection and event 8 moves on to the next step; other
        // values, including null, are ignored.
        private fun navigateByEvent(fragment: ShareTrackerWithNameFragment, integer: Int?) {

            when (integer) {
                4 -> {
                    fragment.mainActivity?.clearSelection()
                }

                8 -> {

                    val deviceDetail = fragment.viewModel.getDeviceDetail().get()
                    val firstName = fragment.viewModel.getFirstName().value
                    val lastName = fragment.viewModel.getLastName().value
                    // Joins the names with one space; for example, Ann and Lee give "Ann Lee", and
                    // a null value is written as the text null by the string template.
                    val name = "$firstName $lastName"
                    val n = ShareTrackerWithNameFragmentDirections
                        .actionToShareTrackerAgeGateSelectionFragment(
                            deviceDetail,
                            name)
                    fragment.navController.navigate(n)


                }

            }
        }

    }

    private fun applyNavArgs() {
        viewModel.getDeviceDetail().set(this.navArgs.selectedTagDetail)
    }

    private fun observeNavigation() {
        viewModel.getNavigationEvents().observe(
            viewLifecycleOwner,
            Observer { integer ->
                navigateByEvent(this, integer)
            }
        )

    }

    override fun onSucceed() {




        // Checks the raw text of each input; the second argument is false for the first name and
        // true for the last name.
        val t = viewModel.isValidName(binding.input1.text, false)
        val t2  = viewModel.isValidName(binding.input2.text, true)









        // The four conditions cover every combination of the two results, so exactly one block
        // runs, and only when both names are valid is showFirstNameView also called. For example,
        // an invalid first name with a valid last name disables the first field and enables the
        // last.
        if (t && t2) {
            viewModel.setFirstNameEnabled(true)
            viewModel.setLastNameEnabled(true)
            viewModel.showFirstNameView()
        }
        if (!t && t2) {
            viewModel.setFirstNameEnabled(false)
            viewModel.setLastNameEnabled(true)

        }
        if (!t2 && t) {
            viewModel.setLastNameEnabled(false)
            viewModel.setFirstNameEnabled(true)

        }

        if (!t && !t2) {
            viewModel.setFirstNameEnabled(false)
            viewModel.setLastNameEnabled(false)
        }





    }

    override fun onFailed() {
        viewModel.showEnterLastNameState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflates with the fragment's own layoutInflater rather than the inflater argument,
        // without attaching to container.
        val rootViewBinding =
            DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.fragment_share_naming_code,
                container,
                false
            )
        // Throws ClassCastException unless the naming-code layout generates PairingBinding.
        binding = rootViewBinding as PairingBinding
        viewModel = ViewModelProvider(this, viewModelFactory).get(NamingCodeViewModel::class.java)
        viewModel.setAllowEmptyFirstName(false)
        applyNavArgs()
        observeNavigation()


        binding.input1.hint = getString(R.string.person_tracker_sharing_name_hint)
        binding.input2.hint = getString(R.string.person_tracker_sharing_lastname_hint)


        // The shared layout's second button is hidden, leaving a single button labelled with the
        // next text.
        binding.button2.visibility = View.GONE
        binding.button1.setText(R.string.next_button)

        binding.setViewModel(viewModel)
        binding.setFragment(this)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up in the toolbar is consumed: it clears the activity's selection, as event 4 does, and
        // returns true.
        if (item.itemId == android.R.id.home) {
            mainActivity?.clearSelection()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.run {

            setError(
                true, requireContext().getString(
                    R.string.
                    share_tracker_toolbar_title
                )
            )

        }
    }

    override fun getInstabugName() = "com.valsaro.syncuptag.fragment.ShareTrackerWithNameFragment"
}
