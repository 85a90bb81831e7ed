package apioptions

import com.pelvimex.sync_up_mobile_sdk.platformprovider.network.control.CacheMode

import io.reactivex.Completable as ApiCall
import io.reactivex.Single as ValueCall
import io.reactivex.Observable as ValueStream

/**
 * Supplies the CacheMode passed to fn when building a call or stream.
 */
interface ResponseStrategy {
    fun toCompletable(fn: (CacheMode) -> ApiCall): ApiCall
    fun <T> toObservable(fn: (CacheMode) -> ValueCall<T>): ValueStream<T>
}
