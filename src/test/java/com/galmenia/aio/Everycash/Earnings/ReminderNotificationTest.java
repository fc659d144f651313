package com.galmenia.aio.Everycash.Earnings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.gift.notify.DailyBonusReceiver;
import app.gift.notify.EverydayGiftReceiver;
import app.gift.notify.OpenRewardReceiver;
import app.gift.notify.SpinToWheelReceiver;
import app.gift.notify.SuperCashReceiver;
import app.gift.notify.SupriseGiftReceiver;
import app.gift.notify.TopCoinsReceiver;
import app.gift.notify.WatchVideoReceiver;
import app.gift.notify.WinnerCashReceiver;

/** a bonus reminder, sent as its alarm sends it, posts a notification that opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class ReminderNotificationTest {

    @Test
    public void eachReminderNotificationOpensItsScreen() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Class<?>[][] reminders = {
                {OpenRewardReceiver.class, OpenReward.class}, {EverydayGiftReceiver.class, EverydayGift.class},
                {DailyBonusReceiver.class, DailyBonus.class}, {SuperCashReceiver.class, SuperCash.class},
                {TopCoinsReceiver.class, TopCoins.class}, {WatchVideoReceiver.class, WatchVideo.class},
                {SupriseGiftReceiver.class, SupriseGift.class}, {WinnerCashReceiver.class, WinnerCash.class},
                {SpinToWheelReceiver.class, SpinToWheel.class}};
        for (Class<?>[] reminder : reminders) {
            notificationManager.cancelAll();
            context.sendBroadcast(new Intent(context, reminder[0]));
            shadowOf(Looper.getMainLooper()).idle();

            Notification notification = shadowOf(notificationManager).getAllNotifications().get(0);
            assertEquals("Collect Your Coins.", notification.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("You have Pending Rewards! Collect Now.", notification.extras.getString(Notification.EXTRA_TEXT));
            Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(reminder[1].getName(), opens.getComponent().getClassName());
        }
    }
}
