/*
 * Runs a request function that takes a cache mode and adapts its result to Completable or
 * Observable; implementations decide which cache mode is passed.
 */
package apioptions

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

interface ResponseStrategy {
    fun toCompletable(fn: (CacheMode) -> Completable): Completable
    fun <T> toObservable(fn: (CacheMode) -> Single<T>): Observable<T>
}
