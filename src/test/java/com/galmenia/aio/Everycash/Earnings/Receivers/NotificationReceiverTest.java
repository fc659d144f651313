package com.galmenia.aio.Everycash.Earnings.Receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.galmenia.aio.Everycash.HomeActivity;
import com.galmenia.aio.Everycash.NotificationFallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {

    @Test
    public void dailyQuizNotificationOpensTheQuizAndBackGoesHome() throws PendingIntent.CanceledException {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        Context context = RuntimeEnvironment.getApplication();
        // The launcher sets the daily alarm; firing it posts the notification
        Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(NotificationReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertTrue(shadowOf(notification).getContentTitle().length() > 0);
        assertTrue(shadowOf(notification).getContentText().length() > 0);
        assertEquals("com.galmenia.everykart", notification.getChannelId());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationFallback.class.getName(), tap.getComponent().getClassName());
        ActivityController<NotificationFallback> controller = Robolectric.buildActivity(NotificationFallback.class, tap).setup();
        Intent quiz = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, quiz.getAction());
        assertEquals("https://327.win.qureka.com", quiz.getDataString());

        controller.pause();
        SharedPreferences visit = context.getSharedPreferences("QurekaQuizTime", Context.MODE_PRIVATE);
        visit.edit().putLong("time", visit.getLong("time", 0) - 100_000).commit();
        controller.resume();
        controller.get().onBackPressed();
        Intent home = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());

        // HomeActivity counts the 100 s spent in the quiz: a signed-out user is asked to log in
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        assertEquals("Login to earn", ShadowToast.getTextOfLatestToast());
    }
}
