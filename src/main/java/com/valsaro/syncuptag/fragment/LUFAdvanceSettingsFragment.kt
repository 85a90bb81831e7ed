/*
 * Shows a bottom sheet where a seek bar picks a frequency step for a tracker. The choice is
 * written into a view model shared across the device_profile_nav graph, and a pair of connector
 * lines animates toward the chosen step. On view creation the navigation arguments seed the view
 * model first, and only then do the seek bar, switches and closing callbacks drive it. Each
 * control that dismisses the sheet first sets luggageState to false. Each ConnectorLines object
 * pairs a width animator with a height animator: a drag start reverses the current pair, and
 * releasing the bar draws a new pair.
 */
package com.valsaro.syncuptag.fragment

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.LUFAdvanceSettingsViewModel
import app.databinding.AdvanceSettingsBinding
import injection.Injector
import logging.Logger

/**
 * The binding receives this object both as fragment and as callbacks, so the layout's controls
 * reach the overrides below directly.
 */
class LUFAdvanceSettingsFragment : BaseBottomSheetDialogFragment(), SeekBar.OnSeekBarChangeListener,
    LocationPermissionCallbacks {

    companion object

    private lateinit var mBinding: AdvanceSettingsBinding
    private lateinit var mViewModel: LUFAdvanceSettingsViewModel
    /**
     * Holds the last drawn pair so a new drag can shrink it. It is null before any pair is drawn
     * and after a cancel.
     */
    private var connectorLines: ConnectorLines? = null
    private val navArgs by navArgs<LUFAdvanceSettingsFragmentArgs>()
    private val navController by lazy { NavHostFragment.findNavController(this) }
    private fun injectDependencies() {
        Injector.inject(this)
    }

    override fun getInstabugName(): String {
        return this.javaClass.name
    }

    override fun onAccept() {
        // In custom mode, accepting forces frequencyIndex to 5, the highest step
        // connectLinesForPoint draws. It then notifies the profile and clears the selection, in
        // that order.
        if (mViewModel.customModeState.get()) {
            mViewModel.frequencyIndex.set(5)
            mViewModel.onDeviceProfileClicked()
            mViewModel.clearFrequencySelection()
        }
        mViewModel.luggageState.set(false)
        dismiss()
    }

    override fun onDecline() {
        mViewModel.onDeviceProfileClicked()
        mViewModel.luggageState.set(false)
        dismiss()
    }

    override fun onRefresh() {
        mViewModel.luggageState.set(true)
    }

    override fun onEdit() {
        mViewModel.automaticMode.set(true)
    }

    override fun onDelete() {
        mViewModel.automaticMode.set(false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment view's parent is the sheet container, so making it transparent lets the
        // layout's own background and shape show through.
        val bottomSheet = requireView().parent as View
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before onCreateView
        // needs it.
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.luf_advance_settings_layout, container, false
        )
        // Scoping the view model to the device_profile_nav graph's store means every screen in
        // that graph gets the same instance, and it outlives this sheet.
        val favoritesViewModelProvider = ViewModelProvider(
            navController.getViewModelStoreOwner(R.id.device_profile_nav), viewModelFactory
        )
        mViewModel = favoritesViewModelProvider.get(LUFAdvanceSettingsViewModel::class.java)
        // The state is seeded before the bindings are attached, so the first
        // executePendingBindings already shows the argument values.
        initViewModelState()
        mBinding.seekBar.setOnSeekBarChangeListener(this)
        mBinding.setFragment(this)
        mBinding.setCallbacks(this)
        mBinding.setViewModel(mViewModel)
        mBinding.executePendingBindings()

        return mBinding.root
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The fromUser filter ignores programmatic progress changes, such as binding restoring
        // frequencyIndex, so they neither set luggageState nor re-send the index.
        if (fromUser) {
            mViewModel.luggageState.set(true)
            mViewModel.frequencyIndex.set(progress)
            mViewModel.setFrequencyIndex(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // When a drag begins, the lines drawn for the previous step shrink back to zero.
        cancelConnectorAnimations()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // The selection is committed only on release. For example, releasing at 2 selects option 2
        // and grows divider9 and divider3.
        seekBar?.progress?.let { index ->
            mViewModel.selectFrequencyOption(index)
            connectLinesForPoint(index)
        }
    }

    private fun cancelConnectorAnimations() {
        // This reverses rather than cancels, so the shrink animation still plays after the
        // reference is dropped.
        connectorLines?.cancel()
        connectorLines = null
    }

    private fun initViewModelState() {

        mViewModel.setKeyType(navArgs.trackerType)
        mViewModel.updateLuggageState()
        val frequencyIndex = navArgs.lufValue

        mViewModel.selectFrequencyOption(frequencyIndex)
        connectLinesForPoint(frequencyIndex)
        mViewModel.frequencyIndex.set(frequencyIndex)
        mViewModel.setFrequencyIndex(frequencyIndex)


        mViewModel.deviceDetail.set(navArgs.selectedTagDetail)

        Logger.d("### ${mViewModel.deviceDetail.get()?.isFavorite}")
        // The switch is on only when the detail exists and isFavorite is true. A null detail gives
        // false.
        mViewModel.switchState.set(mViewModel.deviceDetail.get()?.isFavorite == true)
    }

    private fun connectLinesForPoint(index: Int) {
        // Each index from 0 to 5 pairs a width-animated divider (7 to 12) with a height-animated
        // divider (1 to 6). Any other index draws nothing and leaves connectorLines as it was.
        when (index) {
            0 -> drawConnector(mBinding.divider7, mBinding.divider1)
            1 -> drawConnector(mBinding.divider8, mBinding.divider2)
            2 -> drawConnector(mBinding.divider9, mBinding.divider3)
            3 -> drawConnector(mBinding.divider10, mBinding.divider4)
            4 -> drawConnector(mBinding.divider11, mBinding.divider5)
            5 -> drawConnector(mBinding.divider12, mBinding.divider6)
            else -> {

            }
        }
    }

    private fun drawConnector(start: View, end: View) {
        // This replaces the reference without reversing the old pair. The drag path cancels before
        // it gets here.
        val connector = ConnectorLines(start, end)
        connector.show()
        connectorLines = connector
    }

    private class ConnectorLines(
        private val viewHorizontalLine: View,
        private val viewVerticalLine: View
    ) {

        private var horizontalAnimator: ResizeAnimator? = null
        private var verticalAnimator: ResizeAnimator? = null

        // Grows each line to its parent's size, waiting for the parent's layout if needed.
        fun show() {
            val widthParent = viewHorizontalLine.parent as View
            // Animating before the parent has a valid layout would read a width of 0 and grow the
            // line to nothing. In that case the code waits for the parent's next layout instead.
            if (widthParent.isLaidOut && !widthParent.isLayoutRequested) {
                WidthAnimator(widthParent, viewHorizontalLine).apply { start() }.also {
                    horizontalAnimator = it
                }
            } else {
                widthParent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first makes it fire only once, so one layout pass
                        // starts exactly one animator.
                        view.removeOnLayoutChangeListener(this)
                        WidthAnimator(view, viewHorizontalLine).apply { start() }.also {
                            horizontalAnimator = it
                        }
                    }
                })
            }

            val heightParent = viewVerticalLine.parent as View
            if (heightParent.isLaidOut && !heightParent.isLayoutRequested) {
                HeightAnimator(heightParent, viewVerticalLine).apply { start() }.also {
                    verticalAnimator = it
                }
            } else {
                heightParent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        HeightAnimator(view, viewVerticalLine).apply { start() }.also {
                            verticalAnimator = it
                        }
                    }
                })
            }
        }

        fun cancel() {
            // A side still waiting for its parent's layout has no animator yet, so only the sides
            // already started are reversed.
            horizontalAnimator?.reverse()
            verticalAnimator?.reverse()
        }

    }

    private class WidthAnimator(parent: View, private val view: View) :
        ResizeAnimator(parent.width) {
        var currentWidth = 0

        override fun applySize(value: Int) {
            currentWidth = value
            view.layoutParams.width = value
            view.requestLayout()
        }
    }

    private class HeightAnimator(parent: View, private val view: View) :
        ResizeAnimator(parent.height) {
        var currentHeight = 0

        override fun applySize(value: Int) {
            currentHeight = value
            view.layoutParams.height = value
            view.requestLayout()
        }
    }

    private abstract class ResizeAnimator(
        finalValue: Int
    ) {
        /**
         * The animation runs from 0 to the parent's size in 100 ms, calling applySize on each
         * frame. For a parent 300 px wide, the line's width climbs from 0 to 300.
         */
        private val animator = ValueAnimator.ofInt(0, finalValue).apply {
            addUpdateListener { animator -> applySize(animator.animatedValue as Int) }
            duration = 100
        }

        fun reverse() {
            // On a running animator this plays backward from the current value. On a finished one
            // it runs from finalValue back to 0.
            animator.reverse()
        }

        fun start() {
            animator.start()
        }

        protected abstract fun applySize(value: Int)
    }

    /**
     * Done, enabled once a mode was chosen: hands the chosen mode to the profile, as the sheet's
     * other closing controls do, and closes.
     */
    override fun onSelect() {
        mViewModel.onDeviceProfileClicked()
        mViewModel.luggageState.set(false)
        dismiss()
    }

    override fun onClose() {
        // Unlike the other closing controls, this calls onBackClicked rather than
        // onDeviceProfileClicked.
        mViewModel.onBackClicked()
        mViewModel.luggageState.set(false)
        dismiss()
    }

}
