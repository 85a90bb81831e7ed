/*
 * Adapts a no-argument lambda into an animator listener that runs it when the animation ends,
 * after the adapter's own one-argument end handler.
 */
package com.valsaro.syncuptag.util.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class EndCallbackListener(
    private val callback: () -> Unit
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        super.onAnimationEnd(animation)
        callback()
    }

    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
        super.onAnimationStart(animation)
    }
}
