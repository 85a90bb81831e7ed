/*
 * Model holding a server public key string that may be null.
 */
package com.valsaro.datsdk.dat.model

import androidx.annotation.Keep

@Keep
data class Security(val serverPublicKey: String?)
