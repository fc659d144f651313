package app.launcher;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galmenia.aio.Everycash.ReedemUpiActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley string request that posts a user's email, coin balance and lifetime earnings as form
 * fields. The three values are passed as strings at construction and sent unchanged. The
 * ReedemUpiActivity is only kept in a public field.
 */
public class ProfileUpdateRequest2 extends StringRequest
{
    public final ReedemUpiActivity activity;
    public final String coins;
    public final String lifeTimeEarning;
    public final String email;
    public ProfileUpdateRequest2(ReedemUpiActivity activity, int method,
                                String url, Response.Listener<String> listener,
                                Response.ErrorListener errorListener,
                                String email, String coins, String lifeTimeEarning)
    {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.email = email;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }
    /**
     * Volley calls this when it builds a POST or PUT body and form-encodes the map. A null value
     * here would fail during that encoding, so callers must pass all three strings.
     */
    @Override
    public Map<String, String> getParams()
    {
        final Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("coins", coins);
        map.put("lifeTimeEarning", lifeTimeEarning);
        return map;
    }
}
