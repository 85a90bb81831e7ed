/*
 * Wraps a list of token elements; equality compares list contents.
 */
package app.galvarel

data class Token(
    val token: ArrayList<TokenElement>
)
