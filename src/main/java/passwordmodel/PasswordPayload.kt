package passwordmodel

import androidx.annotation.Keep

/** What a password change is about: the transaction, the user, the flow it comes from and the passwords. */
@Keep
data class PasswordPayload(
    val transactionId: String?,
    val email: String,
    val type: String,
    val password: PasswordEncryptor
)
