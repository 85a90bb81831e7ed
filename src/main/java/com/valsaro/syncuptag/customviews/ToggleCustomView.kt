/*
 * Shows a label that slides between left and right to mark a boolean state, with the
 * temperature_degree_celsius text on the right and temperature_degree_far on the left. A click
 * animates the move, flips the state and then notifies the registered listeners. Setting checked
 * from code updates the label without animation or notification.
 */
package com.valsaro.syncuptag.customviews

import android.content.Context
import android.content.ContextWrapper
import android.transition.ArcMotion
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.valsaro.syncuptag.R
import listener.OnToggleListener
import app.databinding.ToggleCustomViewBinding

class ToggleCustomView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    // A click changes this directly; the public setter also refreshes the label
    private var checkedState = false
    var checked: Boolean
        get() = checkedState
        set(value) {
            checkedState = value
            updateLabel()
            invalidate()
        }

    private val boundsTransition = ChangeBounds()
    /**
     * The label's own LayoutParams instance, captured in init; both label updates change its
     * gravity in place.
     */
    private lateinit var params: FrameLayout.LayoutParams
    lateinit var binding: ToggleCustomViewBinding
    private val listeners: MutableList<OnToggleListener> = mutableListOf()

    init {
        binding = ToggleCustomViewBinding.inflate(LayoutInflater.from(context), this, true)
        findLifecycleOwner(this)?.let { binding.lifecycleOwner = it }
        params = binding.labelText.layoutParams as FrameLayout.LayoutParams
        // The state is flipped after the animation starts and before the listeners run, so an
        // onToggle that reads checked sees the new value.
        setOnClickListener {
            animateToggle(!checkedState)
            checkedState = !checkedState
            listeners.forEach { it.onToggle() }
        }
    }

    /**
     * Walks the ContextWrapper chain through baseContext until it finds a LifecycleOwner; if none
     * is found, the binding keeps no lifecycle owner.
     */
    private fun findLifecycleOwner(view: View): LifecycleOwner? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is LifecycleOwner)
                return context
            context = context.baseContext
        }
        return null
    }

    private fun updateLabel() {
        if (checked) {
            params.gravity = Gravity.RIGHT
            binding.labelText.text = resources.getString(R.string.temperature_degree_celsius)
        } else {
            params.gravity = Gravity.LEFT
            binding.labelText.text = resources.getString(R.string.temperature_degree_far)
        }
    }

    private fun animateToggle(checked: Boolean) {
        boundsTransition.setPathMotion(ArcMotion())
        boundsTransition.setDuration(200L)
        // Starts a 200 ms bounds transition along an arc, then reassigns the layout params so the
        // gravity change is laid out and animated.
        TransitionManager.beginDelayedTransition(this, boundsTransition)
        params.gravity = if (checked) Gravity.RIGHT else Gravity.LEFT
        binding.labelText.layoutParams = params
        binding.labelText.text = resources.getString(
            if (checked)
                R.string.temperature_degree_celsius
            else
                R.string.temperature_degree_far
        )
    }

    fun addOnToggleListener(listener: OnToggleListener) {
        listeners.add(listener)
    }
}
