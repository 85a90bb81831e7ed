/*
 * Turns BiometricPrompt callbacks into one RESULT and an optional signature, written into a shared
 * result holder. It then releases the holder's completion so that a waiting caller can read them.
 * A 60-second CountDownTimer starts in the constructor, and each rejected attempt restarts it. If
 * the timer finishes first, it cancels the current CancellationSignal while locked on the
 * completion object. Both the timer and the error path set the signal to null after cancelling it,
 * so a later path skips it.
 */
package com.dorrotro.android.client.asm.authui.fps;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;
import android.os.CountDownTimer;

import com.dorrotro.android.client.asm.sdk.IMatcher.RESULT;
import com.dorrotro.android.client.utils.Logger;

public class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    private final static String TAG = BiometricAuthCallback.class.getSimpleName();
    private final CountDownTimer timeoutTimer;
    private final BiometricMatcher.BiometricResultHolder resultHolder;
    private CancellationSignal cancellationSignal;

    BiometricAuthCallback(BiometricMatcher.BiometricResultHolder result) {
        super();
        this.resultHolder = result;
        cancellationSignal = new CancellationSignal();
        // The interval equals the full duration, and onTick is left empty, so only onFinish acts,
        // 60000 ms after the latest start.
        timeoutTimer = new CountDownTimer(60000L, 60000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Locking on the holder's completion object serialises this cancel-and-null step
                // with other code that locks the same object.
                synchronized (resultHolder.completion) {
                    if (cancellationSignal != null) {
                        cancellationSignal.cancel();
                        cancellationSignal = null;
                    }
                    Logger.d("Timer", "Time out: Biometric dialog is closed");
                }
            }
        };
        timeoutTimer.start();
    }

    /**
     * Returns null once the timer or an error has cancelled the signal, so callers must handle
     * null.
     */
    CancellationSignal getCancellationSignal() {
        return cancellationSignal;
    }


    /***
     *
     * @param errorCode An integer identifying the error message
     * @param errString A human-readable error string that can be shown in UI
     */
    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        // Stopping the timer first keeps onFinish from firing after the error has already been
        // reported.
        timeoutTimer.cancel();
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
        // The signature is cleared so that an error never carries a crypto result.
        resultHolder.signature = null;
        // Maps platform codes to RESULT. For example, BIOMETRIC_ERROR_LOCKOUT and
        // BIOMETRIC_ERROR_LOCKOUT_PERMANENT both become USER_LOCKOUT, and any unlisted code
        // becomes ERRORAUTH.
        switch (errorCode) {
            case BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT:
            case BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT:
                resultHolder.result = RESULT.USER_LOCKOUT;
                break;
            case BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED:
                resultHolder.result = RESULT.CANCEL;
                break;
            case BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS:
                resultHolder.result = RESULT.USER_NOT_ENROLLED;
                break;
            case BiometricPrompt.BIOMETRIC_ERROR_CANCELED:
                resultHolder.result = RESULT.SYSTEM_CANCELED;
                break;
            case BiometricPrompt.BIOMETRIC_ERROR_TIMEOUT:
                resultHolder.result = RESULT.TIMEOUT;
                break;
            default:
                resultHolder.result = RESULT.ERRORAUTH;
                break;
        }
        // Release comes last, after result and signature are written, so a waiter woken by it sees
        // the final values.
        resultHolder.completion.release();

    }

    /***
     * Called when a biometric is recognized but not accepted; restarts the timeout.
     */
    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        // Cancel then start resets the countdown to the full 60 s. The timeout therefore counts
        // from the latest rejected attempt, not from when the prompt opened.
        timeoutTimer.cancel();
        timeoutTimer.start();
        Logger.d(TAG, "timeout is restarted");
    }


    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        super.onAuthenticationHelp(helpCode, helpString);
    }

    /***
     *
     * @param typedResult Encapsulates the cryptographic object and authentication type associated
     *                    with the current and successful authentication attempt.
     */
    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult typedResult) {
        super.onAuthenticationSucceeded(typedResult);
        timeoutTimer.cancel();
        // Without a CryptoObject the signature is left as it was, and the result is SUCCESS either
        // way.
        if (typedResult.getCryptoObject() != null) {
            resultHolder.signature = typedResult.getCryptoObject().getSignature();
        }
        resultHolder.result = RESULT.SUCCESS;
        resultHolder.completion.release();
    }
}
