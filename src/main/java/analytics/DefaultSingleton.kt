/*
 * Exposes one shared EventBus instance as a Kotlin object singleton.
 */
package analytics

import org.greenrobot.eventbus.EventBus

object DefaultSingleton : EventBus()
