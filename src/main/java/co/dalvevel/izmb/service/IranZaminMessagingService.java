/*
 * Turns incoming Firebase push messages into system notifications. onMessageReceived takes only
 * the body of a message's notification payload and passes it to showNotification. That method
 * builds a notification that opens NotificationsActivity when tapped, and on Android 8.0 and later
 * it creates the notification channel first. Each notification gets a fresh id from IdGenerator,
 * which serves both as the PendingIntent request code and as the notify id.
 */
package co.dalvevel.izmb.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.helpers.IdGenerator;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.more.NotificationsActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class IranZaminMessagingService extends FirebaseMessagingService {

    private void showNotification(String messageText) {
        Intent intent = new Intent(this, NotificationsActivity.class);
        // CLEAR_TOP finishes any activities stacked above an existing NotificationsActivity in the
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Every message uses its own notification id as request code and the same intent, so every
        // notification opens NotificationsActivity. FLAG_IMMUTABLE is required when targeting Android 12 or later.
        int notificationId = IdGenerator.nextId();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the app name string, and the builder below uses the same string;
            // if the two differed, Android 8.0 and later would post to a missing channel and show
            // nothing.
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), "Push",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, getString(R.string.app_name))
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(this, R.color.colorSecondary))
                .setContentText(messageText)
                .setContentTitle(getString(R.string.app_name))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setShowWhen(true)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageText))
                .setTicker(messageText)
                .setContentIntent(pendingIntent)
                .build();

        // A distinct id per message means each push adds a new notification instead of replacing
        // the previous one.
        notificationManager.notify(notificationId, notification);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Check if message contains a notification payload.
        if (message.getNotification() != null) {
            // Messages without a notification payload, such as data-only messages, are ignored.
            String msgText = message.getNotification().getBody();
            showNotification(msgText);
        }
    }
}
