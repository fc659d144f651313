package com.galmenia.aio.Everycash.Earnings.Receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.galmenia.aio.Everycash.HomeActivity;
import com.galmenia.aio.Everycash.NotificationFallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {

    @Test
    public void quizNotificationOpensTheQuizAndBackGoesHome() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        Context context = RuntimeEnvironment.getApplication();
        new NotificationReceiver().onReceive(context, new Intent(context, NotificationReceiver.class));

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
        assertTrue(context.getSharedPreferences("QurekaQuizTime", Context.MODE_PRIVATE).getBoolean("isResumed", false));
        controller.resume();
        controller.get().onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
