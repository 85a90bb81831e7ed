/*
 * Holds nothing but an empty companion object.
 */
package crash

class AnrSupport {

    companion object
}
