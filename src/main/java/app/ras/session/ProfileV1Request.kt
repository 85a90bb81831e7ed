/*
 * Profile v1 request pairing the transaction id with an ID token.
 */
package app.ras.session

data class ProfileV1Request(val trans_id: String, val id_token: String)
