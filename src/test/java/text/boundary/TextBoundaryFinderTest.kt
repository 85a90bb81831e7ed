/*
 * Checks TextBoundaryFinder from an offset inside a word: the next boundary should be the word's
 * end and the previous one its start.
 */
package text.boundary

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class TextBoundaryFinderTest {

  @Test
  fun fromInsideAWordTheNextBoundaryIsItsEndAndThePreviousItsStart() {
    val finder = TextBoundaryFinder(Locale.US, "hello world")
    // Offset 2 lies inside "hello" (0 to 4), so its end is 5, where the space begins.
    assertEquals(5, finder.nextBoundary(2))
    assertEquals(0, finder.previousBoundary(2))
  }
}
