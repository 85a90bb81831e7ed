package logtrees

import timber.log.Timber

/**
 * The app's log tree: every line logged through Timber goes to logcat, tagged with the calling
 * class when no tag was given.
 */
class AppLogTree : Timber.DebugTree()
