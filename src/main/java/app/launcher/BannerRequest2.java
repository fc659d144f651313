package app.launcher;

import com.galmenia.aio.Everycash.WatchVideoActivity;

import java.util.HashMap;
import java.util.Map;

import t1.c.b.q;
import t1.c.b.x.l;

public class BannerRequest2 extends l {
    public final WatchVideoActivity videoActivity;

    public BannerRequest2(WatchVideoActivity videoActivity, int method, String uri, q.b response, q.a errorResponse) {
        super(method, uri, response, errorResponse);
        this.videoActivity = videoActivity;
    }

    @Override
    public Map<String, String> t()
    {
        Map<String,String> params = new HashMap<>();
        params.put("banner", "7");
        return params;
    }
}
