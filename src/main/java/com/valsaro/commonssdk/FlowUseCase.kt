/*
 * Base for use cases that build a Result flow. Subclasses supply createFlow, and invoke wraps that
 * flow so upstream exceptions become ExceptionError and upstream work runs on the given
 * dispatcher.
 */
package com.valsaro.commonssdk

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Executes business logic asynchronously using Flow.
 */
abstract class FlowUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    /**
     * catch handles only upstream failures, and a Throwable that is not an Exception makes the
     * cast throw.
     */
    operator fun invoke(parameters: P): Flow<Result<R>> = createFlow(parameters)
        .catch { e ->
            emit(Result.ExceptionError(exception = e as Exception))
        }
        .flowOn(coroutineDispatcher)

    abstract fun createFlow(parameters: P): Flow<Result<R>>

}
