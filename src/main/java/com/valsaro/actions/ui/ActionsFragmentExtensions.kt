/*
 * Runs block each time the fragment's view lifecycle reaches minActiveState, cancels it when the
 * lifecycle falls below that state, and ends with the view.
 */
package com.valsaro.actions.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

inline fun BaseActionsFragment.launchAndRepeatWithViewLifecycle(
  minActiveState: Lifecycle.State,
  crossinline block: suspend CoroutineScope.() -> Unit
) {
  viewLifecycleOwner.lifecycleScope.launch {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
      block()
    }
  }
}
