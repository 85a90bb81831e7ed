/*
 * Runs one FingerprintManager authentication, shows its progress in an icon and a status text, and
 * forwards outcomes to a FingerprintResultListener. startListening begins a scan with a fresh
 * CancellationSignal, but only when hardware is detected and fingerprints are enrolled.
 * cancelListening stops the scan and sets a flag so the error that the cancellation produces is
 * not forwarded. Rejections and help messages show an error state, which reverts to the default
 * hint 1600 ms after the latest message.
 */
package com.dorrotro.android.client.asm.authui.fps;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A helper for handling access to Android Fingerprint APIs.
 */
public class FingerprintAuthenticator extends FingerprintManager.AuthenticationCallback {

    /**
     * Errors arrive as raw FingerprintManager error codes, and the implementer maps them.
     */
    public interface FingerprintResultListener {
        void onFingerprintSucceeded(FingerprintManager.AuthenticationResult result);
        void onFingerprintFailed();
        void onFingerprintError(int errCode);
    }

    private final FingerprintManager fingerprintManager;
    private final ImageView iconView;
    private final TextView statusText;
    private final FingerprintResultListener listener;
    private CancellationSignal cancellationSignal;
    private boolean cancelled;

    public FingerprintAuthenticator(ImageView iconView, TextView statusText, FingerprintResultListener listener) {
        // The manager is obtained from the icon view's context.
        fingerprintManager = iconView.getContext().getSystemService(FingerprintManager.class);
        this.iconView = iconView;
        this.statusText = statusText;
        this.listener = listener;
    }

    /**
     * Restores the default colour, the hint text and the fingerprint icon; showStatus posts it
     * with a delay.
     */
    private final Runnable resetHintRunnable = new Runnable() {
        @Override
        public void run() {
            statusText.setTextColor(statusText.getResources().getColor(FpColors.colorDefault, null));
            statusText.setText(statusText.getResources().getString(FpStrings.fingerprintHint));
            iconView.setImageResource(FpIcons.iconFingerprint);
        }
    };

    private void showStatus(CharSequence status) {
        iconView.setImageResource(FpIcons.iconError);
        statusText.setText(status);
        statusText.setTextColor(statusText.getResources().getColor(FpColors.colorError, null));

        // Removing the pending runnable first restarts the delay on each message. For example,
        // messages at 0 and 1000 ms revert at 2600 ms, not at 1600 ms.
        statusText.removeCallbacks(resetHintRunnable);
        statusText.postDelayed(resetHintRunnable, 1600);

        statusText.announceForAccessibility(status);
    }

    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        boolean fingerprintIsAvailable = fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
        // When fingerprint is unavailable this returns without any listener callback, so the
        // caller hears nothing from this helper.
        if (!fingerprintIsAvailable)
            return;
        cancellationSignal = new CancellationSignal();
        // Clearing the flag lets errors from this new scan reach the listener again.
        cancelled = false;
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0 /* flags */, this, null /* handler */);
        iconView.setImageResource(FpIcons.iconFingerprint);
    }

    public void cancelListening() {
        if (cancellationSignal != null) {
            // The flag is set before cancel, so the cancellation error that follows is swallowed
            // in onAuthenticationError.
            cancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // Only the code is forwarded; errString is dropped.
        if (!cancelled)
            listener.onFingerprintError(errMsgId);
    }

    @Override
    public void onAuthenticationFailed() {
        // A rejected finger shows the not-recognised message and notifies the listener; the scan
        // itself keeps running.
        showStatus(iconView.getResources().getString(FpStrings.fingerprintNotRecognized));
        listener.onFingerprintFailed();
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // Help messages only update the UI; the listener is not told.
        showStatus(helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        listener.onFingerprintSucceeded(result);
    }
}
