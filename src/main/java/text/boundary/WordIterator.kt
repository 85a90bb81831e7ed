package text.boundary

import java.text.BreakIterator
import java.util.Locale

/**
 * Word boundaries of text[start, end) for [TextBoundaryFinder]: segments are runs of letters or
 * digits, separators are runs of punctuation. Every method answers BreakIterator.DONE (-1) for
 * no boundary.
 */
internal class WordIterator(private val text: CharSequence, private val start: Int, private val end: Int, locale: Locale) {

    private val words = BreakIterator.getWordInstance(locale)

    init {
        words.setText(text.substring(start, end))
    }

    private fun before(offset: Int): Int = words.preceding(offset - start).let { if (it == BreakIterator.DONE) it else it + start }

    private fun after(offset: Int): Int = words.following(offset - start).let { if (it == BreakIterator.DONE) it else it + start }

    private fun isBoundary(offset: Int): Boolean = words.isBoundary(offset - start)

    private fun isLetterOrDigitAt(offset: Int): Boolean =
        offset in start until end && Character.isLetterOrDigit(Character.codePointAt(text, offset))

    private fun isLetterOrDigitBefore(offset: Int): Boolean =
        offset in start + 1..end && Character.isLetterOrDigit(Character.codePointBefore(text, offset))

    private fun isSeparator(codePoint: Int): Boolean = when (Character.getType(codePoint).toByte()) {
        Character.CONNECTOR_PUNCTUATION, Character.DASH_PUNCTUATION, Character.END_PUNCTUATION,
        Character.FINAL_QUOTE_PUNCTUATION, Character.INITIAL_QUOTE_PUNCTUATION,
        Character.OTHER_PUNCTUATION, Character.START_PUNCTUATION -> true
        else -> false
    }

    fun isAtSeparator(offset: Int): Boolean = offset in start until end && isSeparator(Character.codePointAt(text, offset))

    fun isAfterSeparator(offset: Int): Boolean = offset in start + 1..end && isSeparator(Character.codePointBefore(text, offset))

    /** The nearest segment start before offset. */
    fun preceding(offset: Int): Int {
        var pos = offset
        do pos = before(pos) while (pos != BreakIterator.DONE && !isLetterOrDigitAt(pos))
        return pos
    }

    /** The nearest segment end after offset. */
    fun following(offset: Int): Int {
        var pos = offset
        do pos = after(pos) while (pos != BreakIterator.DONE && !isLetterOrDigitBefore(pos))
        return pos
    }

    fun separatorStart(offset: Int): Int {
        var pos = offset
        while (pos != BreakIterator.DONE && !(isAtSeparator(pos) && !isAfterSeparator(pos))) pos = before(pos)
        return pos
    }

    fun separatorEnd(offset: Int): Int {
        var pos = offset
        while (pos != BreakIterator.DONE && !(!isAtSeparator(pos) && isAfterSeparator(pos))) pos = after(pos)
        return pos
    }

    /** Start of the segment at or before offset; between two segments, the earlier one's start. */
    fun segmentStart(offset: Int): Int = when {
        isLetterOrDigitAt(offset) && isBoundary(offset) && !isLetterOrDigitBefore(offset) -> offset
        isLetterOrDigitAt(offset) || isLetterOrDigitBefore(offset) -> before(offset)
        else -> BreakIterator.DONE
    }

    /** End of the segment at or after offset; between two segments, the later one's end. */
    fun segmentEnd(offset: Int): Int = when {
        isLetterOrDigitBefore(offset) && isBoundary(offset) && !isLetterOrDigitAt(offset) -> offset
        isLetterOrDigitBefore(offset) || isLetterOrDigitAt(offset) -> after(offset)
        else -> BreakIterator.DONE
    }
}
