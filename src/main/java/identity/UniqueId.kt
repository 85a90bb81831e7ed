/*
 * Wraps a string identifier. The constructor is private, so instances come from UniqueIdFactory,
 * whose create defaults to a random UUID string.
 */
package identity

import java.util.UUID

class UniqueId private constructor(
        val value: String
) {
    object UniqueIdFactory {
        @JvmStatic
        fun createRandom(): UniqueId = create()
        @JvmStatic
        fun create(value: String = UUID.randomUUID().toString()) = UniqueId(
                value = value
        )
    }
}
