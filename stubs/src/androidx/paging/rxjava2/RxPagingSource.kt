// Stand-in for androidx.paging.rxjava2.RxPagingSource (artifact androidx.paging:paging-rxjava2, which no registry
// serves): a PagingSource whose pages come from an RxJava 2 Single. load() subscribes to loadSingle and suspends
// until the Single answers; cancelling the load disposes the subscription.
package androidx.paging.rxjava2

import androidx.paging.PagingSource
import io.reactivex.Single
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {

    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> =
        suspendCancellableCoroutine { continuation ->
            val disposable = loadSingle(params).subscribe(
                { result -> continuation.resume(result) },
                { error -> continuation.resumeWithException(error) }
            )
            continuation.invokeOnCancellation { disposable.dispose() }
        }
}
