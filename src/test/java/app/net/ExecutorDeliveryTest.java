package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExecutorDeliveryTest {

    @Test
    public void postsResponseAndErrorToTheRequestListenersOnTheMainThread() {
        List<String> responses = new ArrayList<>();
        List<VolleyError> errors = new ArrayList<>();
        StringRequest ok = new StringRequest(Request.Method.GET, "http://127.0.0.1/ok", responses::add, errors::add);
        StringRequest failing = new StringRequest(Request.Method.GET, "http://127.0.0.1/fail", responses::add, errors::add);
        StringRequest canceled = new StringRequest(Request.Method.GET, "http://127.0.0.1/canceled", responses::add, errors::add);
        canceled.cancel();
        ExecutorDelivery delivery = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
        ServerError error = new ServerError(new NetworkResponse(404, new byte[0], false, 0, new ArrayList<>()));

        delivery.postResponse(ok, Response.success("hello", null), null);
        delivery.postError(failing, error);
        delivery.postResponse(canceled, Response.success("late", null), null);

        for (int i = 0; i < 200 && (responses.isEmpty() || errors.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(List.of("hello"), responses);
        assertEquals(1, errors.size());
        assertSame(error, errors.get(0));
        assertTrue(ok.hasHadResponseDelivered());
    }
}
