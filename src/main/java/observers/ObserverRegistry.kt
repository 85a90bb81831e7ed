/*
 * Keeps a set of java.util.Observer instances that callers add and remove.
 */
package observers

import java.util.Observer
import java.util.concurrent.ScheduledExecutorService

class ObserverRegistry(
    notificationExecutor: ScheduledExecutorService,
) {
    /**
     * LinkedHashSet keeps insertion order and ignores adding the same observer twice.
     */
    private val observers: MutableSet<Observer> = LinkedHashSet()

    fun addObserver(observer: Observer) {
        observers.add(observer)
    }

    fun removeObserver(observer: Observer) {
        observers.remove(observer)
    }

    companion object
}
