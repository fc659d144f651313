/*
 * Volley string request that posts device and session details as form fields. The caller supplies
 * the method, URL, listeners and the time, id, date and country values. The OS release, model and
 * brand are read from Build each time the body is built.
 */
package app.launcher;

import android.os.Build;

import com.galmenia.aio.Everycash.HomeActivity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class DeviceInfoRequest extends StringRequest {

    public final HomeActivity homeActivity;
    public final String time;
    public final String id;
    public final String date;
    public final String country;

    public DeviceInfoRequest(HomeActivity homeActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String time, String id, String date, String country) {
        super(method, url, listener, errorListener);
        this.homeActivity = homeActivity;
        this.time = time;
        this.id = id;
        this.date = date;
        this.country = country;
    }

    /**
     * Volley calls this while encoding the request body. The appVersion entry is a fixed literal
     * and is not read from the installed package, so it must be edited by hand.
     */
    @Override
    public Map<String, String> getParams() {
        String android_version = Build.VERSION.RELEASE;
        String info = Build.MODEL;
        String brand = Build.BRAND;

        Map<String, String> map = new HashMap<>();
        map.put("time", time);
        map.put("id", id);
        map.put("date", date);
        map.put("android", android_version);
        map.put("country", country);
        map.put("appVersion", "4.6");
        map.put("model", info);
        map.put("brand", brand);

        return map;
    }
}
