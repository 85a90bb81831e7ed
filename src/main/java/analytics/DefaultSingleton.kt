package analytics

import events.EventBus

/**
 * One shared EventBus instance for the whole process.
 */
object DefaultSingleton : EventBus()
