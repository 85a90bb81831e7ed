package com.valsaro.networkhandler

import androidx.annotation.Keep
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import networkqueue.OperationRegistry
import networkqueue.NetworkOperation
import io.reactivex.ObservableEmitter
import io.reactivex.Observable
import java.io.IOException
import java.util.concurrent.Callable

@Keep
interface TmoCallable<T> : Callable<Any> {

    object TmoCallableHelper {

        /**
         * Registers the callable and fails when it duplicates an operation that is already registered.
         */
        fun register(callable: TmoCallable<*>, emitter: ObservableEmitter<Any>){
            val operation = NetworkOperation()
            operation.callable = callable
            operation.preventDuplicates = callable.preventDuplicates
            operation.name = callable.name
            operation.emitter = emitter
            OperationRegistry.register(operation)
            // The registry decides on the operation, and its isAdded is copied back, so the callable
            // shows whether this registration was accepted.
            callable.isAdded = operation.isAdded
            if (!callable.isAdded) {
                // The operation's description is appended so the rejected operation can be
                // identified.
                throw CustomException.DuplicateNetworkOperationException(
                    ExceptionCode.DUPLICATE_NETWORK_OPERATION.errorCode,
                    ExceptionCode.DUPLICATE_NETWORK_OPERATION.errorDescription.plus(" ").plus(operation.describe())
                )
            }
        }

        fun <T> createObservable(callable: TmoCallable<T>): Observable<Any>{
            // Registration runs inside the create block, so it happens on each subscription rather
            // than when the observable is built.
            return Observable.create{emitter ->
                register(callable, emitter)
            }
        }

    }
    var name: String?
    var preventDuplicates: Boolean
    var isAdded: Boolean

    fun asObservable(): Observable<Any>
    @Throws(ASDKException::class, IOException::class)
    override fun call(): Any?

}
