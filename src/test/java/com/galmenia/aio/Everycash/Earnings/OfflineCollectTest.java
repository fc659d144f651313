package com.galmenia.aio.Everycash.Earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.galmenia.everykart.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import backend.BackendServer;

/** without a network a bonus is not collected; the no-connection dialog closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCollectTest {

    @Test
    public void offlineCollectPaysNothingAndOkClosesTheScreen() {
        BackendServer.start();
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        DailyBonus bonus = Robolectric.buildActivity(DailyBonus.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        bonus.findViewById(R.id.collectButton).performClick();

        Dialog noConnection = ShadowDialog.getLatestDialog();
        assertTrue(noConnection.isShowing());
        assertEquals(0, context.getSharedPreferences("hold", Context.MODE_PRIVATE).getInt("coins", 0));
        noConnection.findViewById(R.id.ok).performClick();
        assertTrue(bonus.isFinishing());
    }
}
