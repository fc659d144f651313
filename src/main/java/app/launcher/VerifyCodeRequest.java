package app.launcher;

import java.util.HashMap;
import java.util.Map;

import t1.c.b.q;
import t1.c.b.x.l;

public class VerifyCodeRequest extends l {
    public final RegisterResponseListener4 owner;

    public VerifyCodeRequest(RegisterResponseListener4 owner, int i, String str, q.b responseListener, q.a errorListener) {
        super(i, str, responseListener, errorListener);
        this.owner = owner;
    }

    @Override
    public Map<String, String> t() {
        HashMap hashMap = new HashMap();
        hashMap.put("code", this.owner.owner.code);
        return hashMap;
    }
}
