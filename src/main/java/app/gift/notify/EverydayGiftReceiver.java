/*
 * Turns each incoming broadcast into a reminder to collect rewards. It plays a bundled clip and,
 * on Android 8.0 and later, registers the channel that all these receivers share. It then posts an
 * auto-cancelling notification that opens EverydayGift when tapped. Every call builds its own
 * intent, channel and notification, so nothing is shared between broadcasts except the channel id.
 */
package app.gift.notify;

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

import com.galmenia.aio.Everycash.Earnings.EverydayGift;
import com.galmenia.everykart.R;

import java.util.Random;

import androidx.core.app.NotificationCompat;

public class EverydayGiftReceiver extends BroadcastReceiver {

    /**
     * Kept public with no arguments so the system can instantiate the receiver.
     */
    public EverydayGiftReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Starts the raw sound right away, independent of the notification sound set further down.
        MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.cc);
        mediaPlayer.start();

        NotificationManager notificationManager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent resultIntent=new Intent(context, EverydayGift.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The activity class differs from the sibling receivers, so the intents don't match
        // despite the shared request code 100. With FLAG_UPDATE_CURRENT, repeated broadcasts reuse
        // and refresh the same PendingIntent.
        PendingIntent p=PendingIntent.getActivity(context,100,resultIntent,PendingIntent.FLAG_UPDATE_CURRENT);

        // Channels exist only from API 26; older versions ignore the channel id passed to the
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            CharSequence name = "Notification";
            String description = "Rewardapp";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // On later broadcasts this call finds the channel already present, and the original
            // importance and vibration settings stay as they were.
            NotificationChannel mChannel = new NotificationChannel("net.sample.rewardapp", name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setLightColor(Color.BLUE);
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableLights(true);
            notificationManager.createNotificationChannel(mChannel);
        }

        // build the reward reminder notification
        NotificationCompat.Builder b=new NotificationCompat.Builder(context,"net.sample.rewardapp");
        Uri notificationsound= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        b.setAutoCancel(true);
        // -1 is DEFAULT_ALL, which asks for the default sound, vibration and lights.
        b.setDefaults(-1);
        b.setWhen(System.currentTimeMillis());
        b.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimaryDarksUpper));
        b.setSmallIcon(R.mipmap.everycashlogo);

        b.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.everycashlogo));
        b.setContentTitle("Collect Your Coins.");
        b.setContentText("You have Pending Rewards! Collect Now.");
        b.setPriority(1);
        // Waits 500 ms and then vibrates for 1000 ms.
        b.setVibrate(new long[]{500,1000});
        b.setContentIntent(p);
        b.setSound(notificationsound);
        b.setContentInfo("Info");
        // The id is not stored, so this notification can't later be updated or cancelled by id.
        notificationManager.notify(new Random().nextInt(), b.build());
    }
}
