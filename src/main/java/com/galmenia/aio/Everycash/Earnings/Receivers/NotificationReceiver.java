/*
 * Posts one promotional notification each time a broadcast arrives. It picks a random title and a
 * random message from two fixed lists, plays a bundled sound clip, and makes sure a notification
 * channel exists on Android 8.0 and later. It then builds and posts a notification whose tap opens
 * NotificationFallback. Nothing is kept between broadcasts, so the lists, the channel and the
 * pending intent are rebuilt on every call. The notification id is random, so a new post usually
 * adds an entry rather than replacing an earlier one.
 */
package com.galmenia.aio.Everycash.Earnings.Receivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.galmenia.aio.Everycash.NotificationFallback;
import com.galmenia.everykart.R;

import java.util.ArrayList;
import java.util.Random;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

//      Random notification titles.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("Play & Win Coins Daily.");
        titles.add("Play Quiz & Win upto 50,000 Coins.");
        titles.add("Quiz for 15,000 coins Calling You!");
        titles.add("Pool Prize is 50,000 Coins.");
        titles.add("Tap Here & Grab Your Share of 15,000 Coins Now.");
        titles.add("Aaj Math Quiz Khela Kya?");
        titles.add("Who was the first president of India?");
        titles.add("Time to Win Now!");
        titles.add("Innings for 50,000 Coins.");
        titles.add("Prize Pool : 50,000 Coins! No Install Required.");
        titles.add("Jeeto 10,000 Coins.");
        titles.add("Tech Quiz For 50,000 Coins Open.");
        titles.add("Mega Quiz for 5,00,000 Coins Live.");
        titles.add("Mega Quiz for 5,00,000 Coins Open.");
        titles.add("Jeeto 10,000 Coins Abhi!");

        // nextInt(size) yields 0 to size minus 1, so with 15 titles the index runs 0 to 14 and
        // stays in bounds as entries are added or removed. A separate Random draws the message, so
        // the two picks are independent; for example, title 3 may pair with message 11.
        int rand_title = new Random().nextInt(titles.size());
        String title = titles.get(rand_title);

//      Random notification messages.

        ArrayList<String> messages = new ArrayList<>();
        messages.add("Come Play Cricket Contests running for 50,000 Coins daily.");
        messages.add("No Install Required. Play Now.");
        messages.add("Play Qureka G.K. Quiz to Win Now!");
        messages.add("Sharpen Your Cricket Knowledge & Win Now.");
        messages.add("Play G.K Quiz, increase your knowledge & win.");
        messages.add("Play & Win Coins Now.");
        messages.add("Play History Quiz & Win Coins Now.");
        messages.add("Play Bollywood Quiz & Win Coins Daily.");
        messages.add("IPL Quiz Khelo Aur Jeeto Coins. No Insatll Required.");
        messages.add("Play IPL Contest! Khelo Aur Jeeto.");
        messages.add("Share your Math Knowledge & Win Now.");
        messages.add("Test your Tech Skill & Win Now.");
        messages.add("Play Now & Win Some Coins. No Install Required.");
        messages.add("Your Chance of Winning is Here! Play Now.");
        messages.add("Play G.K, Math & Other Quizzes & Win Now.");

        // The same draw over the 15 messages gives an index of 0 to 14.
        int rand_msg = new Random().nextInt(messages.size());
        String message = messages.get(rand_msg);

        // The raw clip starts at once, apart from any sound the notification itself makes.
        MediaPlayer mp = MediaPlayer.create(context, R.raw.cc);
        mp.start();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent i = new Intent(context, NotificationFallback.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The fixed request code 100 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent that is updated in place. CLEAR_TOP closes any activities above an
        // existing NotificationFallback in the task.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, i, PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = "com.galmenia.everykart";
        // Channels exist only from API 26. Creating a channel whose id already exists does not
        // reapply its importance, lights or vibration, so edits to those settings reach only
        // devices where the channel has not been created yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String description = "Everykart";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Notification", importance);
            notificationChannel.setDescription(description);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setLightColor(Color.BLUE);
            // The pattern is a 0 ms delay, 1000 ms of vibration, a 500 ms pause, then 1000 ms of
            // vibration.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableLights(true);
            manager.createNotificationChannel(notificationChannel);
        }

        // On API 26 and later, the channel's importance, sound and vibration govern the
        // notification; the builder's priority, sound and vibrate pattern below apply on older
        // versions.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setAutoCancel(true);
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        builder.setWhen(System.currentTimeMillis());
        builder.setColor(ContextCompat.getColor(context, R.color.colorPrimaryDarksUpper));
        builder.setSmallIcon(R.mipmap.everycashlogo);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.everycashlogo));
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // The pattern is a 500 ms delay, then 1000 ms of vibration.
        builder.setVibrate(new long[]{500, 1000});
        builder.setContentIntent(pendingIntent);
        builder.setSound(defaultSoundUri);
        builder.setContentInfo("Info");

        // nextInt() spans the whole int range, negatives included, and notify accepts any of them
        // as an id. Two posts share an id only on a rare collision, and then the later one
        // replaces the earlier.
        int m = new Random().nextInt();
        manager.notify(m, builder.build());

    }


}
