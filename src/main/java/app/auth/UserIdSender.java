package app.auth;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import t1.c.b.u;

public class UserIdSender {

    public static Context context;

    public UserIdSender(Context context) {
        UserIdSender.context = context;
    }

    public void postUserId(final String userId) {
        t1.c.b.o request = new t1.c.b.x.l(1, ApiEndpoints.updateLikesUrl, new t1.c.b.q.b() {
            @Override
            public void a(Object result) {
                String response = (String) result;
            }
        }, new t1.c.b.q.a() {
            @Override
            public void a(u error) {
            }
        }) {
            @Override
            public Map<String, String> t() {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", userId);
                return params;
            }
        };
        t1.c.b.p queue = t1.a.a.m.z0(context);
        request.k = false;
        ((t1.c.b.x.d) queue.e).a();
        queue.a(request);
    }

}
