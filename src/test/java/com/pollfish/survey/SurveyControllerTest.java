package com.pollfish.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.pollfish.classes.ServerResponse;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.views.SurveyWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurveyControllerTest {

    private static final String BASE = "http://127.0.0.1:9";

    private final List<SurveyWebView> created = new ArrayList<>();
    private final List<String> notAvailable = new ArrayList<>();

    private SurveyController controller(Activity activity) {
        PollfishSurveyNotAvailableListener listener = () -> notAvailable.add("not available");
        return new SurveyController(activity, "key", false, null, 0, true, created::add, null, listener, null, null, null, null, null,
                BASE, 2, null, "device", 0, true, false, null, false);
    }

    @Test
    public void testModeStartShowsTheSurveyInTheActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SurveyController controller = controller(activity);

        controller.start();
        for (int i = 0; i < 200 && (created.isEmpty() || created.get(0).getVisibility() != View.VISIBLE); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        SurveyWebView view = created.get(0);
        assertSame(view, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("SET SURVEY COMPLETED"));
        assertNotNull(controller.surveyData);
        assertEquals(14, controller.surveyData.surveyId);
    }

    @Test
    public void registerReplyWithoutSurveyTellsTheNotAvailableListener() {
        SurveyController controller = controller(Robolectric.buildActivity(Activity.class).setup().get());

        controller.responseCallback.onResponse(new ServerResponse(204, "", BASE + "/v2/device/register", false, null, false, false, null, null, false));
        controller.responseCallback.onResponse(new ServerResponse(406, "", BASE + "/v2/device/register", false, null, false, false, null, null, false));

        assertEquals(List.of("not available"), notAvailable);
    }
}
