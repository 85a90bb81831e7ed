/*
 * Holds one app-wide PublishSubject for emitting and observing Scope events.
 */
package analytics

import com.pelvimex.sync_up_analytics_sdk.Scope
import io.reactivex.subjects.PublishSubject

object ScopeActionBus {
    @JvmStatic
    val subject: PublishSubject<Scope.Event<*, *>> = PublishSubject.create<Scope.Event<*, *>>()
}
