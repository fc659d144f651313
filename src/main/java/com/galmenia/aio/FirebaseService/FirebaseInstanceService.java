/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification, and logs each
 * new registration token. onMessageReceived chooses where the text comes from by checking whether
 * the message has a data payload. With an empty data map it reads title and body from the
 * notification part; otherwise it reads the "title" and "body" data keys. Both branches then
 * create the same channel on Android 8.0 and later, build a notification with the same icons,
 * sound, vibration and priority, and post it under a random id.
 */
package com.galmenia.aio.FirebaseService;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.galmenia.everykart.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

import androidx.core.app.NotificationCompat;

@SuppressLint("Registered")
public class FirebaseInstanceService extends FirebaseMessagingService {

    /**
     * Runs for every data message, but a notification-only message reaches this method only while
     * the app is in the foreground; in the background the system tray shows it without calling
     * here.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Example: a message with data {"title": "Hi", "body": "Sale"} has a non-empty map and
        // takes the else branch, while one with only a notification block takes this branch.
        if (remoteMessage.getData().isEmpty()) {
            // Both title and body come from the same notification part read through getNotification(); a message
            // without one is not handled here.
            String title = remoteMessage.getNotification().getTitle();
            String message = remoteMessage.getNotification().getBody();
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Channels exist from API 26; below that the notification is posted without one, and
            // the builder's own sound, vibration and priority apply.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel channel = new NotificationChannel("com.galmenia.everykart", "Notification", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("Everykart");
                channel.enableLights(true);
                channel.enableVibration(true);
                channel.setLightColor(Color.BLUE);
                // The pattern alternates wait and vibrate times in milliseconds: start at once,
                // vibrate 1000, pause 500, vibrate 1000.
                channel.setVibrationPattern(new long[]{
                        0, 1000, 500, 1000});
                channel.enableLights(true);

                manager.createNotificationChannel(channel);
            }

            // The channel id must match the one created above; on API 26 and later a notification
            // whose channel does not exist is not shown.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(FirebaseInstanceService.this, "com.galmenia.everykart");

            Uri s = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The set order of builder calls does not matter; each sets an independent field
            // before build() builds the notification.
            builder.setAutoCancel(true);

            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(R.mipmap.real_logo_again_round);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.real_logo_again_round));
            // Priority 1 is PRIORITY_HIGH.
            builder.setPriority(1);
            builder.setSound(s);
            // Wait 500 ms, then vibrate 1000 ms; on API 26 and later the channel's pattern is used
            // instead.
            builder.setVibrate(new long[]{500, 1000});
            builder.setContentTitle(title);
            builder.setContentText(message);
            builder.setContentInfo("Info");

            // notify replaces a shown notification that has the same id, so a fresh random id
            // keeps each message as its own entry.
            manager.notify(new Random().nextInt(), builder.build());
        } else {

            Map<String, String> data = remoteMessage.getData();

            // Map.get returns null for a missing key, so a data message without "title" or "body"
            // gives a notification with no title or text.
            String title = data.get("title");
            String message = data.get("body");


            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel channel = new NotificationChannel("com.galmenia.everykart", "Notification", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("Everykart");
                channel.enableLights(true);
                channel.enableVibration(true);
                channel.setLightColor(Color.BLUE);
                channel.setVibrationPattern(new long[]{
                        0, 1000, 500, 1000});
                channel.enableLights(true);

                manager.createNotificationChannel(channel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(FirebaseInstanceService.this, "com.galmenia.everykart");

            Uri s = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            builder.setAutoCancel(true);

            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(R.mipmap.real_logo_again_round);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.real_logo_again_round));
            builder.setContentTitle(title);
            builder.setContentText(message);
            builder.setPriority(1);
            builder.setVibrate(new long[]{500, 1000});
            builder.setSound(s);
            builder.setContentInfo("Info");

            manager.notify(new Random().nextInt(), builder.build());
        }


    }


    @Override
    public void onNewToken(String s) {
        // The token is only logged; nothing in this class stores it or sends it on.
        Log.d("TOKENFIREBASE", s);
    }

}
