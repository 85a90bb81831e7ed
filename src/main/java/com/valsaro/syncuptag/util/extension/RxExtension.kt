/*
 * Helpers that tie RxJava subscriptions to how long they should live, and that turn an Observable
 * into LiveData. A Disposable can be gathered into a CompositeDisposable, or disposed of when a
 * lifecycle owner is destroyed.
 */
package com.valsaro.syncuptag.util.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import io.reactivex.Observable

/**
 * Adds subscription to [CompositeDisposable]
 */
internal fun Disposable.addToContainer(container: CompositeDisposable) = container.add(this)

/**
 * Disposes subscription on the destroy of the [lifecycleOwner]
 */
internal fun Disposable.disposeOnDestroy(lifecycleOwner: LifecycleOwner) {
    // The anonymous observer gets ON_DESTROY through its annotated method and then disposes of
    // this subscription.
    lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            dispose()
       }
    })
}

fun <T> Observable<T>.toLiveData(): LiveData<T> {
    // LATEST keeps only the newest unconsumed item when the LiveData side falls behind.
    return LiveDataReactiveStreams.fromPublisher(toFlowable(BackpressureStrategy.LATEST))
}
