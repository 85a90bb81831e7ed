/*
 * Adapts a BiFunction so RxJava combining operators can emit both values as a Kotlin Pair.
 */
package app.geo

import io.reactivex.functions.BiFunction

class PairCombiner<T, U> :
    BiFunction<T, U, Pair<T, U>> {
    override fun apply(t1: T & Any, t2: U & Any): Pair<T, U> {
        return Pair(t1, t2);
    }
}
