/*
 * Subscribes once to the InstabugState stream from IoScheduler.get() and calls
 * EnabledStateHandler.onEnabled whenever the state is ENABLED, while other states are ignored.
 */
package instabug

import com.instabug.library.InstabugState
import io.reactivexport.disposables.Disposable
import scheduling.IoScheduler
import sdkhooks.EnabledStateHandler

object InstabugStateTracker {

    private var subscription: Disposable? = null

    @JvmStatic
    fun subscribe() {
        // Repeated calls while subscribed do nothing, and unsubscribe clears the field so that a
        // later call subscribes again.
        if (subscription == null) {
            subscription = IoScheduler.get().subscribe(::onStateChanged)
        }
    }

    @JvmStatic
    fun unsubscribe() {
        subscription?.dispose()
        subscription = null
    }

    private fun onStateChanged(state: InstabugState) {
        applyState(state)
    }

    fun applyState(state: InstabugState) {
        when (state) {
            InstabugState.ENABLED -> {
                EnabledStateHandler.onEnabled()
            }
            else -> {
            }
        }
    }
}
