/*
 * Null-safe blank check and fixed-size splitting: chunked("abcde", 2) gives ab, cd, e, with the
 * last chunk shorter.
 */
package text

import kotlin.math.min

object StringUtils {
    @JvmStatic
    fun isBlank(text: String?): Boolean {
        return text?.trim { it <= ' ' }?.isEmpty() ?: true
    }

    @JvmStatic
    fun chunked(text: String, chunkSize: Int): List<String> {
        return (text.indices step chunkSize).map { i ->
            text.substring(i, min(text.length, i + chunkSize))
        }
    }
}
