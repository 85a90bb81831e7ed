/*
 * Task that returns a stored DAT string of the requested type, but only while it is still valid
 * for this device. For LDat and EDat, both the current DH and RSA public keys must equal the
 * stored ones. For AKADat, only the RSA key must match. On a key mismatch or an expired token the
 * stored data is deleted, so a later run finds nothing. The result is Success with the token
 * string, or an ExceptionError naming the type.
 */
package app.galvarel

import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.Task
import com.valsaro.datsdk.dat.model.DATType
import com.valsaro.popsigning.DHKeyPairHelper
import com.valsaro.popsigning.RsaKeyPairHelper

class SavedDatTask(
    val runTimeData: RunTimeData,
    val datType: DATType
) : Task() {
    /**
     * Ignores the task data and the previous result; the outcome depends only on runTimeData and
     * datType.
     */
    override suspend fun runTask(taskData: HashMap<String, Any?>, previousTaskResult: Result<*>?): Result<Any> = loadSavedDat(this)

    companion object {
        // A saved DAT is only used while the stored device public keys still match the current ones
        fun loadSavedDat(cls: SavedDatTask): Result<Any> {
            // Stays null unless a matching, unexpired token is found, which selects the error
            // result.
            var datStr: String? = null
            when (cls.datType) {
                DATType.LDat -> {
                    // A stored key that is missing reads as null and so counts as a mismatch. A
                    // change in either key clears the server public key and both EDAT and LDAT,
                    // even when only one of the two was requested.
                    if (DHKeyPairHelper.encodeDHPublicKey("NODE_JS_COMPATIBLE") != cls.runTimeData.datPrefs.readString(
                            "com.valsaro.datsdk_device_pub_key_dh",
                            null
                        ) || RsaKeyPairHelper.getEncodedRSAPublicKey() != cls.runTimeData.datPrefs.readString(
                            "com.valsaro.datsdk_device_pub_key_rsa",
                            null
                        )
                    ) {
                        cls.runTimeData.datPrefs.removeServerPublicKey()
                        cls.runTimeData.datPrefs.removeEDAT()
                        cls.runTimeData.datPrefs.removeLDAT()
                    } else {
                        // With no stored LDAT nothing is removed and datStr stays null.
                        cls.runTimeData.datPrefs.LDAT?.let {
                            if (it.isNotExpiredUntil()) {
                                datStr = it.datStr
                            } else {
                                cls.runTimeData.datPrefs.removeServerPublicKey()
                                cls.runTimeData.datPrefs.removeEDAT()
                                cls.runTimeData.datPrefs.removeLDAT()
                            }
                        }
                    }
                }
                DATType.EDat -> {
                    if (DHKeyPairHelper.encodeDHPublicKey("NODE_JS_COMPATIBLE") != cls.runTimeData.datPrefs.readString(
                            "com.valsaro.datsdk_device_pub_key_dh",
                            null
                        ) || RsaKeyPairHelper.getEncodedRSAPublicKey() != cls.runTimeData.datPrefs.readString(
                            "com.valsaro.datsdk_device_pub_key_rsa",
                            null
                        )
                    ) {
                        cls.runTimeData.datPrefs.removeServerPublicKey()
                        cls.runTimeData.datPrefs.removeEDAT()
                        cls.runTimeData.datPrefs.removeLDAT()
                    } else {
                        cls.runTimeData.datPrefs.EDAT?.let {
                            if (it.isNotExpiredUntil()) {
                                datStr = it.datStr
                            } else {
                                cls.runTimeData.datPrefs.removeServerPublicKey()
                                cls.runTimeData.datPrefs.removeEDAT()
                                cls.runTimeData.datPrefs.removeLDAT()
                            }
                        }
                    }
                }
                DATType.AKADat -> {
                    // The AKA branch compares only the RSA key and removes only AKADAT, leaving
                    // the other tokens and the server key in place.
                    if (RsaKeyPairHelper.getEncodedRSAPublicKey() != cls.runTimeData.datPrefs.readString(
                            "com.valsaro.datsdk_device_pub_key_rsa",
                            null
                        )
                    ) {
                        cls.runTimeData.datPrefs.removeAKADAT()
                    } else {
                        cls.runTimeData.datPrefs.AKADAT?.let {
                            if (it.isNotExpiredUntil()) {
                                datStr = it.datStr
                            } else {
                                cls.runTimeData.datPrefs.removeAKADAT()
                            }
                        }
                    }
                }
                // Unknown never yields a token, so it always ends in the error result.
                DATType.Unknown -> {}
            }

            // The return@let exits only the lambda; a null datStr falls through to the
            // ExceptionError.
            return datStr?.let {
                return@let Result.Success(it)
            } ?: Result.ExceptionError(RuntimeException("There is no saved ${cls.datType.name}"))
        }
    }
}
