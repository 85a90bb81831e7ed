package logging

import timber.log.Timber

/**
 * The app's log facade over Timber. Messages with arguments are formatted as Timber formats them.
 * [tag] (or [withTag]) gives the same calls under a tag for the next line; the names callers use
 * for each level (d/debug/log/logd, e/error/logError/logException/exception/report, w/warn, i/info)
 * all land on that Timber level (v/verbose too).
 */
open class TaggedLogger internal constructor(private val tagName: String?) {

    private fun tree(): Timber.Tree = if (tagName != null) Timber.tag(tagName) else Timber.asTree()

    fun v(message: String?, vararg args: Any?) = tree().v(message, *args)
    fun verbose(message: String?, vararg args: Any?) = tree().v(message, *args)
    fun d(message: String?, vararg args: Any?) = tree().d(message, *args)
    fun d(t: Throwable?, message: String?, vararg args: Any?) = tree().d(t, message, *args)
    fun d(t: Throwable?) = tree().d(t)
    fun debug(message: String?, vararg args: Any?) = tree().d(message, *args)
    fun log(message: String?, vararg args: Any?) = tree().d(message, *args)
    fun log(t: Throwable?, message: String?, vararg args: Any?) = tree().d(t, message, *args)
    fun logd(message: String?, vararg args: Any?) = tree().d(message, *args)
    fun i(message: String?, vararg args: Any?) = tree().i(message, *args)
    fun info(message: String?, vararg args: Any?) = tree().i(message, *args)
    fun w(message: String?, vararg args: Any?) = tree().w(message, *args)
    fun w(t: Throwable?, message: String?, vararg args: Any?) = tree().w(t, message, *args)
    fun warn(message: String?, vararg args: Any?) = tree().w(message, *args)
    fun e(message: String?, vararg args: Any?) = tree().e(message, *args)
    fun e(t: Throwable?, message: String?, vararg args: Any?) = tree().e(t, message, *args)
    fun e(t: Throwable?) = tree().e(t)
    fun error(message: String?, vararg args: Any?) = tree().e(message, *args)
    fun error(t: Throwable?, message: String?, vararg args: Any?) = tree().e(t, message, *args)
    fun error(t: Throwable?) = tree().e(t)
    fun logError(t: Throwable?, message: String?, vararg args: Any?) = tree().e(t, message, *args)
    fun logError(t: Throwable?) = tree().e(t)
    fun logError(message: String?, vararg args: Any?) = tree().e(message, *args)
    fun logException(t: Throwable?) = tree().e(t)
    fun exception(t: Throwable?) = tree().e(t)
    fun report(t: Throwable?) = tree().e(t)
}

object Logger : TaggedLogger(null) {
    /** Timber itself, as one tree. */
    @JvmStatic
    val logger: Timber.Tree get() = Timber.asTree()

    @JvmStatic
    fun plant(tree: Timber.Tree) = Timber.plant(tree)

    @JvmStatic
    fun tag(tag: String): TaggedLogger = TaggedLogger(tag)

    @JvmStatic
    fun withTag(tag: String): TaggedLogger = TaggedLogger(tag)
}

/** Other names the code uses for [Logger]. */
typealias Logger2 = Logger
typealias AppLogger = Logger
typealias AppLog = Logger
