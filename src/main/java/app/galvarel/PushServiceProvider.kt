package app.galvarel

/** Byte helpers of the carrier-token exchange's logging. */
object PushServiceProvider {
    /** The bytes as lower-case hex, two digits each. */
    @JvmStatic
    fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
