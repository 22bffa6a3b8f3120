/*
 * Builds the notification that opens an activity when tapped, optionally with action buttons. The
 * short overload fills in defaults through the mask overload, which swaps in a default for each
 * flagged argument and forwards to the full overload. That overload resolves the strings, the
 * launch PendingIntent and the large-icon bitmap. It then uses the NotificationCompat builder on
 * API 24 and up, or the framework builder below that. The compat path also creates a notification
 * channel on API 26 and up.
 */
package com.selbevik.customization.chargie.snackbar;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.selbevik.customization.charge.chargie.R;
import com.selbevik.customization.chargie.ui.mainactivity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsKt {
    public static final Notification buildNotification(Context context, int title_id, int content_id, int smallIcon, int bigIcon) {
        // Mask 96 is 32 plus 64, so only the actions (an empty array) and the launching activity
        // (MainActivity) take defaults; the null placeholders passed for them are replaced before
        // use.
        return buildNotification(context, title_id, content_id, smallIcon, bigIcon, null, null, 96, null);
    }

    public static final Notification buildNotification(Context context, int title_id, int content_id, int smallIcon, int bigIcon, NotificationButtonModel[] actions, Class<?> launchingActivity) {
        // These checks throw on a null context, actions array or activity class, so callers
        // wanting defaults must go through the mask overload.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(actions, "actions");
        Intrinsics.checkParameterIsNotNull(launchingActivity, "launchingActivity");
        PendingIntent openAppIntent = createLaunchIntent(context, launchingActivity);
        String title = context.getString(title_id);
        String contentText;
        // Passing the same id for title and content leaves the content text null, so the
        // notification shows the title alone.
        if (title_id == content_id) {
            contentText = null;
        } else {
            contentText = context.getString(content_id);
        }
        Bitmap bigIconBitmap = BitmapFactory.decodeResource(context.getResources(), bigIcon);
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intrinsics.checkExpressionValueIsNotNull(title, "title");
            notification = buildCompatNotification(context, title, contentText, smallIcon, bigIconBitmap, actions, openAppIntent);
        } else {
            Intrinsics.checkExpressionValueIsNotNull(title, "title");
            notification = buildLegacyNotification(context, title, contentText, smallIcon, bigIconBitmap, actions, openAppIntent);
        }
        return notification;
    }

    /**
     * Each set bit replaces one argument with a default: 2 the title, 4 the content, 8 the small
     * icon, 16 the big icon, 32 the actions, 64 the launching activity. Bit 1 is not read and
     * marker is ignored. For example, mask 6 gives the app name as both title and content, which
     * the full overload then shows as the title only.
     */
    public static Notification buildNotification(Context context, int title_id, int content_id, int smallIcon, int bigIcon, NotificationButtonModel[] actions, Class launchingActivity, int mask, Object marker) {
        if ((mask & 2) != 0) {
            title_id = R.string.app_name;
        }
        if ((mask & 4) != 0) {
            content_id = R.string.app_name;
        }
        if ((mask & 8) != 0) {
            smallIcon = R.drawable.ic_action_ic_comic_boom;
        }
        if ((mask & 16) != 0) {
            bigIcon = R.mipmap.ic_launcher;
        }
        if ((mask & 32) != 0) {
            actions = new NotificationButtonModel[0];
        }
        if ((mask & 64) != 0) {
            launchingActivity = MainActivity.class;
        }
        return buildNotification(context, title_id, content_id, smallIcon, bigIcon, actions, launchingActivity);
    }

    /**
     * The notification is ongoing, so the user cannot swipe it away. It has high priority and the
     * service category, and buttons are added in array order.
     */
    private static final Notification buildCompatNotification(Context context, String title, String contentText, int smallIcon, Bitmap bigIcon, NotificationButtonModel[] buttons, PendingIntent openAppIntent) {
        // Below API 26 no channel is created, and NotificationCompat does not use the channel id
        // there.
        String channel_id = "";
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel_id = createChannel(context);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel_id)
                .setOngoing(true)
                .setSmallIcon(smallIcon)
                .setLargeIcon(bigIcon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory("service")
                .setContentTitle(title)
                .setContentText(contentText)
                .setContentIntent(openAppIntent);

        boolean isEmpty = buttons.length == 0;
        if (!isEmpty) {
            for (NotificationButtonModel button : buttons) {
                builder.addAction(button.getIconId(), context.getString(button.getTitleId()), button.getActionIntent());
            }
        }
        Notification notification = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(notification, "builder.build()");
        return notification;
    }

    private static final PendingIntent createLaunchIntent(Context context, Class launchingActivity) {
        Intent intent = new Intent(context, launchingActivity);
        // An existing instance is brought forward instead of a new one being stacked on it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 and no flags mean a later call for an equal intent gets back a matching
        // PendingIntent rather than a separate one.
        PendingIntent launchIntent = PendingIntent.getActivity(context, 0, intent, 0);
        Intrinsics.checkExpressionValueIsNotNull(launchIntent, "PendingIntent.getActivit\u20260, notificationIntent, 0)");
        return launchIntent;
    }

    /**
     * Registers the channel under a fixed id and returns that id. Repeated calls reuse the
     * channel, since creating one whose id already exists does not add a second.
     */
    private static final String createChannel(Context context) {
        NotificationChannel notificationChannel =
                new NotificationChannel("notch_remover_service_id", "notch_remover_service",
                        NotificationManager.IMPORTANCE_NONE);
        notificationChannel.setLightColor(Color.BLUE);
        // VISIBILITY_PRIVATE shows the notification on a secure lock screen but hides its content.
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // If there is no NotificationManager, registration is skipped, but the id is still
        // returned.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return "notch_remover_service_id";
    }

    /**
     * Used below API 24. Action buttons are added only from API 16, so earlier versions get a
     * notification without buttons.
     */
    private static final Notification buildLegacyNotification(Context context, String title, String contentText, int smallIcon, Bitmap bigIcon, NotificationButtonModel[] buttons, PendingIntent openAppIntent) {
        Notification.Builder builder = new Notification.Builder(context)
                .setContentTitle(title)
                .setContentText(contentText)
                .setLargeIcon(bigIcon)
                .setContentIntent(openAppIntent)
                .setSmallIcon(smallIcon);
        boolean isEmpty = buttons.length == 0;
        if (!isEmpty) {
            for(NotificationButtonModel button : buttons) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    builder.addAction(button.getIconId(), context.getString(button.getTitleId()), button.getActionIntent());
                }
            }
        }
        Intrinsics.checkExpressionValueIsNotNull(builder, "builder");
        Notification notification = builder.getNotification();
        Intrinsics.checkExpressionValueIsNotNull(notification, "builder.notification");
        return notification;
    }
}
