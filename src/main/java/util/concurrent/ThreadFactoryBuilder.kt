/*
 * Builds ThreadFactory instances that create threads with the JDK default factory. Each thread
 * then gets an optional numbered name, a priority, and an optional uncaught exception handler.
 */
package util.concurrent

import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicLong

class ThreadFactoryBuilder {

    private var nameFormat: String? = null
    private var priority = Thread.NORM_PRIORITY
    private var uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null

    fun setNameFormat(nameFormat: String): ThreadFactoryBuilder {
        this.nameFormat = nameFormat
        return this
    }

    fun setPriority(priority: Int): ThreadFactoryBuilder {
        this.priority = priority
        return this
    }

    fun build(): ThreadFactory {
        return newThreadFactory(this)
    }

    companion object {

        private fun newThreadFactory(b: ThreadFactoryBuilder): ThreadFactory {
            // Settings are copied into locals here, so changing the builder after build() does not
            // affect factories already built.
            val nameFormat = b.nameFormat
            val priority = b.priority
            val uncaughtExceptionHandler = b.uncaughtExceptionHandler
            val backingFactory = Executors.defaultThreadFactory()
            // Each built factory has its own counter starting at 0. getAndIncrement is atomic, so
            // threads created at the same time still get distinct numbers: format "worker-%d"
            // yields worker-0, then worker-1.
            val count = if (nameFormat != null) AtomicLong(0) else null
            return ThreadFactory { runnable ->
                newThread(backingFactory, nameFormat, count, priority, uncaughtExceptionHandler, runnable)
            }
        }

        private fun newThread(backingFactory: ThreadFactory, nameFormat: String?,
                              count: AtomicLong?, priority: Int,
                              uncaughtExceptionHandler: Thread.UncaughtExceptionHandler?,
                              runnable: Runnable): Thread {
            val thread = backingFactory.newThread(runnable)
            if (nameFormat != null) {
                thread.name = formatName(nameFormat, count!!.getAndIncrement())
            }
            // Set on every thread, using NORM_PRIORITY unless setPriority was called.
            thread.priority = priority
            if (uncaughtExceptionHandler != null) {
                thread.uncaughtExceptionHandler = uncaughtExceptionHandler
            }
            return thread
        }

        private fun formatName(format: String, vararg args: Any): String {
            // Locale.US keeps digits ASCII whatever the device locale. A malformed format throws
            // only when a thread is created, not in setNameFormat.
            return String.format(Locale.US, format, *args)
        }
    }
}
