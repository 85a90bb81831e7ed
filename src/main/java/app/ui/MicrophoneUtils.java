/*
 * Static helpers that mute or unmute the device microphone through AudioManager and check
 * record-audio permission against the currently tracked activity.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import androidx.core.content.ContextCompat;

import com.instabug.library.tracking.ActivityTracker;

public abstract class MicrophoneUtils {
    public static void muteMicrophone(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Both toggles first reset the audio mode to normal, then change the mute flag only when
        // it differs from the wanted state, so a repeat call changes nothing.
        audioManager.setMode(AudioManager.MODE_NORMAL);

        if (!audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(true);
        }
    }

    public static boolean isMicrophonePermissionGranted() {
        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();

        // Without a tracked current activity the check answers false rather than consulting any
        // other context.
        return currentActivity != null && ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public static void unmuteMicrophone(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);

        if (audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(false);
        }
    }
}
