package ym

import androidx.annotation.Keep

/** The device's RSA public key (PEM), sent with a change-password request so the server can check its signature. */
@Keep
data class PublicKeyInfo(val key: String)
