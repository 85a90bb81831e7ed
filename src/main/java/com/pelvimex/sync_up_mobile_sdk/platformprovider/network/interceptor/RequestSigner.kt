/*
 * Contract for producing a signature string from a URL and body bytes.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.network.interceptor

interface RequestSigner {
  fun sign(url: String, byteArray: ByteArray): String
}
