package apioptions

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import io.reactivex.Completable as ApiCall
import io.reactivex.Single as ValueCall
import io.reactivex.Observable as ValueStream

/**
 * Calls fn once per method with the fixed cacheMode given at construction.
 */
class CacheModeResponseStrategy(private val cacheMode: CacheMode) : ResponseStrategy {
    override fun toCompletable(fn: (CacheMode) -> ApiCall): ApiCall = fn(cacheMode)
    override fun <T> toObservable(fn: (CacheMode) -> ValueCall<T>): ValueStream<T> =
        fn(cacheMode).toObservable()
}
