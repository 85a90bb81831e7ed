/*
 * Declares a generic class whose two static companion functions unconditionally throw
 * NullPointerException.
 */
package androidx.paging.compose

class a_2<T> {
    companion object {
        @JvmStatic
        fun a(source: a_2<*>): HashSet<*> {
            throw NullPointerException()
        }

        @JvmStatic
        fun b(source: a_2<*>): b_2 {
            throw NullPointerException()
        }
    }

    class a_3<T> {

    }
}
