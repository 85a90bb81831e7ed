/*
 * Builds the foreground notification for screen recording. startScreenRecording gets a builder
 * from getNotificationBuilder, which first makes sure the channel exists. It then passes the
 * builder the logo resource and localized text and promotes the given service to the foreground
 * with the result. cancelNotification later removes a notification by id.
 */
package app.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.instabug.library.R;

import core.CoreFacade;

public abstract class ScreenRecordingNotifications {
    public static NotificationCompat.Builder getNotificationBuilder(Context context, String channelId, int importance) {
        // Channel setup runs first; if no NotificationManager is available, the builder is still
        // returned without a channel being created.
        ensureNotificationChannel(context, channelId, importance);
        return new NotificationCompat.Builder(context, channelId);
    }

    public static void startScreenRecording(Service service, int notificationTextId, int notificationId) {
        NotificationCompat.Builder notificationBuilder =
                getNotificationBuilder(
                        service,
                        "ibg-screen-recording",
                        NotificationManager.IMPORTANCE_LOW
                );
        // The text comes from notificationTextId, resolved with the application context's locale.
        notificationBuilder
                .t(false)
                .g(true)
                .w(R.drawable.ibg_core_ic_instabug_logo)
                .k(
                        LocalizedStrings.getString(
                                CoreFacade.getLocale(service.getApplicationContext()),
                                notificationTextId,
                                service.getApplicationContext()
                        )
                );
        service.startForeground(notificationId, notificationBuilder.c());
    }

    public static void cancelNotification(Context context, int notificationId) {
        NotificationManager notificationManager = (NotificationManager)
                context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    private static void ensureNotificationChannel(Context context, String channelId, int importance) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        // An existing channel with this id is left untouched, so a later call with a different
        // importance keeps the original.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(
                            channelId,
                            "Screen Recording Service",
                            importance
                    )
            );
        }
    }
}
