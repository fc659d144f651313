package app.launcher;

import com.galmenia.aio.Everycash.OfferActivity;

import java.util.HashMap;
import java.util.Map;

import t1.c.b.q;
import t1.c.b.x.l;

public class CodeRequest extends l {
    public final String code;

    public CodeRequest(OfferActivity.OfferAdapter offer, int post, String url, q.b response, q.a errorResponse, String code) {
        super(post, url, response, errorResponse);
        this.code = code;
    }
    @Override
    public Map<String, String> t()
    {
        Map<String,String> params = new HashMap<>();
        params.put("code", code);
        return params;
    }
}
