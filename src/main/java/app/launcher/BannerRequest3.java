/*
 * Volley string request whose form body carries one fixed field, banner=3, so the server returns
 * the data for that banner; the FlipCardActivity passed in is only kept in a public field.
 */
package app.launcher;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galmenia.aio.Everycash.FlipCardActivity;

import java.util.HashMap;
import java.util.Map;

public class BannerRequest3 extends StringRequest
{
    public final FlipCardActivity activity;

    public BannerRequest3(FlipCardActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Volley reads these params only to build a POST or PUT body, so with GET the banner field is
     * not sent.
     */
    @Override
    public Map<String, String> getParams()
    {
        final Map<String, String> map = new HashMap<>();
        map.put("banner", "3");
        return map;
    }
}
