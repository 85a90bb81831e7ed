/*
 * Shows a bottom sheet for choosing between a street and a satellite map view and reports the
 * choice to a listener supplied by the caller. onCreateView inflates the layout, gets a
 * fragment-scoped AlertLevelViewModel, seeds it from the selectedMapType argument and observes its
 * actionEvents. onMapTypeChanged routes each event code: 29 and 28 restyle the two options, 27
 * dismisses, and 26 and 25 pass 1 or 0 to the listener. The view model's enabled flag decides
 * whether a restyle also calls an emit method on it.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.AlertLevelViewModel
import dagger.android.AndroidInjection
import app.databinding.GuidedButtonsBinding
import timber.log.Timber
import kotlin.Function1

class MapViewSelectionDialogFragment : BottomSheetDialogFragment(), DialogCallbacks {
  /**
   * Set only in onCreateView, so onRefresh and onShowDialog must not run before the view exists.
   */
  private lateinit var mBinding: GuidedButtonsBinding

  private lateinit var mViewModel: AlertLevelViewModel

  /**
   * Stays null until setEventListener is called. While it is null, events 26 and 25 only write a
   * debug log.
   */
  private var mapTypeListener: Function1<Int, Unit>? = null

  override fun getTheme(): Int = R.style.Widget_AppTheme_BottomSheet

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    mBinding = DataBindingUtil.inflate(inflater,
        R.layout.map_type_view, container, false)
    // Injection targets the host activity, not this fragment, and runs before the view model is
    // fetched.
    AndroidInjection.inject(activity)
    mViewModel = ViewModelProvider(this).get(AlertLevelViewModel::class.java)
    // setLevel must be applied before initViewModelState calls emitLevelResult, and both run
    // before observation starts.
    setMapTypeFromArguments()
    initViewModelState()
    observeMapType()
    mBinding.setViewModel(mViewModel)
    mBinding.setFragment(this)
    return mBinding.root
  }

  fun getInstabugName(): String? =
      "com.valsaro.syncuptag.fragment.MapViewSelectionDialogFragment"

  private fun setMapTypeFromArguments() {
    arguments?.run {
      // getInt returns 0 when the key is absent, so a missing argument acts as level 0.
      val alertLevel = getInt("selectedMapType")
      mViewModel.setLevel(alertLevel)
    }
  }

  private fun initViewModelState() {
    mViewModel.emitLevelResult()
    mViewModel.setEnabled(true)
  }

  private fun observeMapType() {
    mViewModel.actionEvents.observe(viewLifecycleOwner, Observer { event ->
      onMapTypeChanged(event)
    })
  }

  /**
   * Null and any code outside 25 to 29 fall through the when and do nothing.
   */
  private fun onMapTypeChanged(event: Int?) {
    when (event) {
      29->{onRefresh()}
      28->{onShowDialog()}
      27->{dismiss()}
      // Code 26 reports 1 to the listener.
      26->
      if (mapTypeListener != null)
        mapTypeListener!!.invoke(1)
      else{
        Timber.d(activity?.resources?.getString(R.string.timber_exception_on_map_type))
      }
      // Code 25 reports 0 to the listener.
      25->{if (mapTypeListener != null)
        mapTypeListener!!.invoke(0)
      else{
        Timber.d(activity?.resources?.getString(R.string.timber_exception_on_map_type))
      }}

    }
  }

  override fun onRefresh() {
    mBinding.firstImage.background = activity?.resources?.getDrawable(R.drawable.street_unselected,
        null)
    mBinding.secondImage.background = activity?.resources?.getDrawable(R.drawable.satellite_selected,
        null)
    mBinding.negativeButton.setTextColor(ContextCompat.getColor(requireContext(),
        R.color.dimGrey))
    mBinding.positiveButton.setTextColor(ContextCompat.getColor(requireContext(),
        R.color.magenta))

    // The flag is only true after initViewModelState. The first restyle then just updates the
    // views and clears the flag. Every later restyle also calls emitTwentySix.
    if(!mViewModel.isEnabled){
      mViewModel.emitTwentySix()
    }
    mViewModel.setEnabled(false)
  }

  override fun onShowDialog() {
    mBinding.firstImage.background = activity?.resources?.getDrawable(R.drawable.street_selected,
        null)
    mBinding.secondImage.background = activity?.resources?.getDrawable(R.drawable.satellite_unselected,
        null)
    mBinding.negativeButton.setTextColor(ContextCompat.getColor(requireContext(),
        R.color.magenta))
    mBinding.positiveButton.setTextColor(ContextCompat.getColor(requireContext(),
        R.color.dimGrey))
    // This works like onRefresh: emitTwentyFive is called only when the flag is already false.
    if(!mViewModel.isEnabled){
      mViewModel.emitTwentyFive()
    }
    mViewModel.setEnabled(false)
  }

  /**
   * This does not dismiss directly. The only dismiss call is in the code 27 branch of
   * onMapTypeChanged.
   */
  override fun onHideDialog() {
    mViewModel.emitTwentySeven()
  }

  companion object

  /**
   * Only one listener is kept, so a second call replaces the first.
   */
  fun setEventListener(eventListener: Function1<Int, Unit>) {
    this.mapTypeListener = eventListener
  }

}
