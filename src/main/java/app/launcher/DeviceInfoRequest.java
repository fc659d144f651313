package app.launcher;

import android.os.Build;

import com.galmenia.aio.Everycash.HomeActivity;

import java.util.HashMap;
import java.util.Map;

import t1.c.b.q;
import t1.c.b.x.l;

public class DeviceInfoRequest extends l {

    public final HomeActivity homeActivity;
    public final String time;
    public final String id;
    public final String date;
    public final String country;

    public DeviceInfoRequest(HomeActivity homeActivity, int method, String url, q.b listener, q.a errorListener, String time, String id, String date, String country) {
        super(method, url, listener, errorListener);
        this.homeActivity = homeActivity;
        this.time = time;
        this.id = id;
        this.date = date;
        this.country = country;
    }

    @Override
    public Map<String, String> t() {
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
