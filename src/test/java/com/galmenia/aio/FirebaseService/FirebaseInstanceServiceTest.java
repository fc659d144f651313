package com.galmenia.aio.FirebaseService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseInstanceServiceTest {

    @Test
    public void pushMessageIsShownFromItsNotificationOrItsData() {
        FirebaseInstanceService service = Robolectric.setupService(FirebaseInstanceService.class);
        Bundle notificationPart = new Bundle();
        notificationPart.putString("gcm.notification.title", "Bonus day");
        notificationPart.putString("gcm.notification.body", "Double coins today");
        service.onMessageReceived(new RemoteMessage(notificationPart));
        Bundle dataPart = new Bundle();
        dataPart.putString("title", "New quiz");
        dataPart.putString("body", "Play now");
        service.onMessageReceived(new RemoteMessage(dataPart));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(2, shown.size());
        assertEquals(1, shown.stream().filter(n -> "Bonus day".equals(shadowOf(n).getContentTitle().toString())
                && "Double coins today".equals(shadowOf(n).getContentText().toString())).count());
        assertEquals(1, shown.stream().filter(n -> "New quiz".equals(shadowOf(n).getContentTitle().toString())
                && "Play now".equals(shadowOf(n).getContentText().toString())).count());
    }
}
