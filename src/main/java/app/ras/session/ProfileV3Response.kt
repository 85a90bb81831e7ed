/*
 * Profile v3 reply carrying only a nullable first name, null by default.
 */
package app.ras.session

data class ProfileV3Response(val firstName: String? = null)
