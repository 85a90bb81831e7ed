/*
 * Runnable that calls onDetach with its fragment and nullable event on each registered listener,
 * holding the listeners lock so the list can't change mid-loop.
 */
package fragment.callbacks

import androidx.fragment.app.Fragment
import events.FragmentEvent

class DispatchDetach(private val fragment: Fragment, private val event: FragmentEvent?) : Runnable {

    override fun run() {
        FragmentCallbacks.registry.apply {
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.onDetach(fragment = fragment, event = event)
                }
            }
        }
    }
}
