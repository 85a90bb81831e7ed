package com.valsaro.commonssdk.utils

import androidx.biometric.BiometricManager
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import com.valsaro.commonssdk.models.ConfigService
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider

object BasUtils {

    enum class BiometryType {
        FaceId, FingerPrint
    }

    /** Use the getBiometryTypes function to retrieve available biometry types. **/
    @JvmStatic
    fun getBiometryTypes(): String {
        val context = AsdkContextProvider.getContext()
        // The result is comma-separated, e.g. "FingerPrint,FaceId", or empty when no feature is
        // present.
        var types = ""
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            // Fingerprint
            types = "${BiometryType.FingerPrint}"
        }
        // Iris is checked before face, and face only when iris is absent, so FaceId appears at
        // most once.
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_IRIS)) {
            // Iris
            if (types.isEmpty()) {
                types = "${BiometryType.FaceId}"
            } else {
                types += ",${BiometryType.FaceId}"
            }
        } else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)) {
            // Face
            if (types.isEmpty()) {
                types = "${BiometryType.FaceId}"
            } else {
                types += ",${BiometryType.FaceId}"
            }
        }
        return types
    }

    /** Use the getPrimaryBiometryType function to retrieve primary biometry type i.e. (FaceId or FingerPrint); otherwise, an empty string is returned if no biometry is available to the device. **/
    @JvmStatic
    fun getPrimaryBiometryType(): String {
        val type = getBiometryTypes()
        // A comma means both kinds are present, and fingerprint takes priority.
        if (type.contains(",")) {
            // multiple biometry types
            return BiometryType.FingerPrint.toString()
        }
        return type
    }

    /** Use the isBiometricCapable function to determine if the device supports biometric authentication. **/
    @JvmStatic
    fun isBiometricCapable(): Boolean {

        val status = BiometricManager.from(AsdkContextProvider.getContext()).canAuthenticate()
        // No enrolment is still counted as capable, so hardware support alone returns true.
        return status == BiometricManager.BIOMETRIC_SUCCESS
                || status == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
    }


    /** Use the hasBiometricEnrolled function to determine if biometric has been enrolled. **/
    @JvmStatic
    fun hasBiometricEnrolled(): Boolean {
        val context = AsdkContextProvider.getContext()
        val packageManager: PackageManager = context.packageManager
        // Iris and face features are consulted only on API 29 and above.
        val iGreaterThan29 = Build.VERSION.SDK_INT >= 29
        val isFingerPrint = packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
        val isIrisPrint = iGreaterThan29 && packageManager.hasSystemFeature(PackageManager.FEATURE_IRIS)
        val isFacePrint = iGreaterThan29 && packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)
        /**
         *  With fingerprint plus iris or face hardware, check enrolled fingerprints directly
         */
        return if (isFingerPrint && (isIrisPrint || isFacePrint)) {
            val fingerPrintManager = context.getSystemService(FingerprintManager::class.java)
            fingerPrintManager!!.hasEnrolledFingerprints()

        } else {
            // Otherwise the result is true only when canAuthenticate() reports BIOMETRIC_SUCCESS.
            androidx.biometric.BiometricManager.from(context).canAuthenticate() == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
        }
    }

    /** Use the isFingerprintLoginEnabled function to determine if Fingerprint based Biometric login is enabled. **/
    @JvmStatic
    fun isFingerprintLoginEnabled(): Boolean {
        val context = AsdkContextProvider.getContext()
        val isFingerPrint =
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
        val hasEnrolledFingerPrints =
            isFingerPrint && context.getSystemService(FingerprintManager::class.java)!!.hasEnrolledFingerprints()
        val isEnabled =
            RunTimeVariables.getInstance().configServiceEnabled(ConfigService.BIO_FINGER_PRINT)

        // This is true whenever face login is enabled, even if fingerprint login is disabled in
        // config.
        return (hasEnrolledFingerPrints && isEnabled) || isFaceLoginEnabled()
    }

    /** Use the isFaceLoginEnabled function to determine if Iris/Face based Biometric login is enabled instead of Fingerprint. **/
    fun isFaceLoginEnabled(): Boolean {
        val iGreaterThan29 = Build.VERSION.SDK_INT >= 29
        // Below API 29 this always returns false.
        if (iGreaterThan29) {
            val context = AsdkContextProvider.getContext()
            val isFingerPrint =
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
            val hasEnrolledFingerPrints =
                isFingerPrint && context.getSystemService(FingerprintManager::class.java)!!
                    .hasEnrolledFingerprints()
            // Face login is considered only with no enrolled fingerprints. Any enrolled
            // fingerprint makes this false.
            if (!hasEnrolledFingerPrints) {
                val packageManager: PackageManager = context.packageManager
                val isIrisPrint =
                    iGreaterThan29 && packageManager.hasSystemFeature(PackageManager.FEATURE_IRIS)
                val isFacePrint =
                    iGreaterThan29 && packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)
                val hasIrisEnrolled = (isIrisPrint || isFacePrint)
                        && androidx.biometric.BiometricManager.from(context)
                    .canAuthenticate() == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS

                val isEnabled = RunTimeVariables.getInstance()
                    .configServiceEnabled(ConfigService.BIO_FACE)

                // Requires both a face or iris feature reporting BIOMETRIC_SUCCESS and BIO_FACE
                // enabled in config.
                return hasIrisEnrolled && isEnabled
            }
        }
        return false
    }
}
