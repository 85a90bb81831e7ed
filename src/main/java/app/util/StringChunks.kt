package app.util

/**
 * Cuts the string into consecutive pieces of at most [size] characters, in order; an empty
 * string gives one empty piece.
 */
fun String.splitIntoChunks(size: Int): Array<String?> {
    if (isEmpty()) return arrayOf("")
    return chunked(size).toTypedArray<String?>()
}
