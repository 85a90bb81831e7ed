package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.AgeSelectBinding
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.TagInfoViewModel

/**
 * Age gate of the person sharing flow (ShareTrackerWithNameFragment opens it with the tracker and
 * the person's name): the user picks the person's age range (1, 2 or 3, emitted by the layout's
 * rows through TagInfoViewModel.emitState). 1 and 2 go on to the birth date with that type; 3, an
 * adult, goes on to the invite by e-mail.
 */
class AgeGateSelectionFragment : BaseFragment() {

    private val navArgs: AgeGateSelectionFragmentArgs by navArgs()
    private lateinit var mBinding: AgeSelectBinding
    private lateinit var mViewModel: TagInfoViewModel

    override fun getInstabugName(): String = "com.valsaro.syncuptag.fragment.AgeGateSelectionFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_age_gate_selection, container, false)
        mViewModel = ViewModelProvider(this, viewModelFactory)[TagInfoViewModel::class.java]
        mViewModel.selectedTag.set(navArgs.selectedTagDetail)
        mViewModel.tagName.set(navArgs.personName)
        mViewModel.stateEvents.observe(viewLifecycleOwner) { onAgeSelected(it) }
        mBinding.setViewModel(mViewModel)
        return mBinding.root
    }

    private fun onAgeSelected(type: Int?) {
        when (type) {
            1, 2 -> findNavController().navigate(
                ShareTrackerFragmentDirections.actionAgeGateSelectionToAgeRangeValidation(
                    navArgs.selectedTagDetail, type, navArgs.personName ?: "", true
                )
            )
            3 -> findNavController().navigate(
                ShareTrackerFragmentDirections.actionShareTrackerToInviteEmail(navArgs.selectedTagDetail, navArgs.personName)
            )
        }
    }
}
