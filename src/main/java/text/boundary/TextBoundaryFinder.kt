/*
 * Finds the word boundary before or after an offset in a fixed text, using one WordIterator that
 * spans the whole text. Each method first steps the iterator from the offset. It then takes either
 * the separator edge or the segment edge, depending on where the iterator landed.
 */
package text.boundary

import java.util.Locale

class TextBoundaryFinder(locale: Locale, text: CharSequence) {

    private val iterator = WordIterator(text, 0, text.length, locale)

    fun previousBoundary(offset: Int): Int {

        var pos = iterator.preceding(offset)

        pos = if (iterator.isAtSeparator(pos)) {
            iterator.separatorStart(offset)
        } else {
            iterator.segmentStart(offset)
        }

        // A result of -1 means no boundary was found, so the offset itself is returned unchanged.
        return if (pos != -1) {
            pos
        } else {
            offset
        }
    }

    fun nextBoundary(offset: Int): Int {
        var pos: Int = iterator.following(offset)

        pos = if (iterator.isAfterSeparator(pos)) {
            iterator.separatorEnd(offset)
        } else {
            iterator.segmentEnd(offset)
        }

        // Same -1 fallback as previousBoundary.
        return if (pos != -1) {
            pos
        } else {
            offset
        }
    }

}
