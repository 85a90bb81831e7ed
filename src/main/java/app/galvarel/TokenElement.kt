/*
 * Immutable name and value pair with value-based equality from the data class.
 */
package app.galvarel

data class TokenElement(val name: String, val value: String)
