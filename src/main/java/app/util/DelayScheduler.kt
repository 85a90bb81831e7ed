package app.util

import java.util.concurrent.TimeUnit
import io.reactivex.Completable

object DelayScheduler : DelayListener {
    // Blocks the calling thread until the delay has passed
    override fun onDelay(millis: Long) {
        // Keep off the main thread; this holds the caller for the full millis.
        Completable.timer(millis, TimeUnit.MILLISECONDS).blockingAwait()
    }
}
