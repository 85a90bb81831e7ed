/*
 * Public certificate reply; keys stays untyped and defaults to null.
 */
package app.ras.session

data class PublicCertResponse(val keys: Any? = null)
