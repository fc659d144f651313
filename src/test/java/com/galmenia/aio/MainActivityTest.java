package com.galmenia.aio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galmenia.everykart.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Map<String, Object> banner(String image, String link) {
        Map<String, Object> banner = new HashMap<>();
        banner.put("i", image);
        banner.put("u", link);
        return banner;
    }

    @Test
    public void showsTheBannersAndTheNotice() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference banners = database.getReference("firstBanner");
        banners.setValue(null);
        banners.push().setValue(banner("https://example.com/a.png", "https://example.com/a"));
        banners.push().setValue(banner("https://example.com/b.png", "https://example.com/b"));
        DatabaseReference notice = database.getReference("notice");
        notice.setValue(null);
        notice.push().setValue("Sale ends today");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.firstBannerPager.getVisibility());
        assertEquals(2, activity.firstBannerPager.getAdapter().getCount());
        // A change delivers the whole list again, which replaces the one shown
        banners.push().setValue(banner("https://example.com/c.png", "https://example.com/c"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.firstBannerPager.getAdapter().getCount());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Sale ends today", ((TextView) dialog.findViewById(R.id.noticeText)).getText().toString());
    }
}
