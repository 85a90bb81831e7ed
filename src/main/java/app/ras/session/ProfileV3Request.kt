/*
 * Profile v3 request with transaction id, access token and user id.
 */
package app.ras.session

data class ProfileV3Request(val trans_id: String, val access_token: String, val user_id: String)
