package app.geo

import io.reactivex.functions.BiFunction as c_2

/**
 * Combines two values into a Pair, keeping argument order.
 */
class PairCombiner<T, U> :
    c_2<T, U, Pair<T, U>> {
    override fun apply(t1: T & Any, t2: U & Any): Pair<T, U> {
        return Pair(t1, t2);
    }
}
