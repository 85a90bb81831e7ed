/*
 * Runs the caller's request function with one fixed cache mode and returns the resulting
 * Completable or Observable.
 */
package apioptions

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

class CacheModeResponseStrategy(private val cacheMode: CacheMode) : ResponseStrategy {
    override fun toCompletable(fn: (CacheMode) -> Completable): Completable = fn(cacheMode)
    /**
     * The Single's one value or its error becomes what the Observable emits.
     */
    override fun <T> toObservable(fn: (CacheMode) -> Single<T>): Observable<T> =
        fn(cacheMode).toObservable()
}
