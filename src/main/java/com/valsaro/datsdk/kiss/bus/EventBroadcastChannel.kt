/*
 * Fans events out to subscribers through a BroadcastChannel, launching both sends and subscriber
 * loops in the given coroutine context. Each subscriber opens its own subscription, applies its
 * optional filter and runs its callback on the dispatcher it chose.
 */
package com.valsaro.datsdk.kiss.bus

import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class EventBroadcastChannel<T>(coroutineContext: CoroutineContext) : CoroutineScope {


    /**
     * Runs the channel on its own single-thread dispatcher; [i] is not used.
     */
    constructor(i: Int):this(Executors.newSingleThreadExecutor().asCoroutineDispatcher())

    override val coroutineContext: CoroutineContext = coroutineContext

    /**
     * With capacity 1, a send waits while any subscriber has not yet taken the previous event, and
     * a subscriber never sees events sent before it subscribed.
     */
    private val channel = BroadcastChannel<T>(1)

    fun send(event: T) {
        launch(coroutineContext) {
            channel.send(event)
        }
    }

    fun subscribe(subs: (T) -> Unit, scheduler: CoroutineDispatcher, filter: ((T) -> Boolean)?) : Job =
        launch {
            val subscription = channel.openSubscription()
            try {
                for (i in subscription) {
                if (filter == null || filter(i)) {
                    withContext(scheduler) {
                        subs(i)
                    }
                }
            }
            } finally {
                // Releases the subscription when the job is cancelled or the callback throws.
                subscription.cancel()
            }

        }

}
