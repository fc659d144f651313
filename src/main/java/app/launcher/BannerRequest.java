/*
 * Volley string request whose form parameters are one "banner" entry with value "6". The response
 * and any error go to the listeners given to the constructor.
 */
package app.launcher;

import com.galmenia.aio.Everycash.WatchVideoActivity;

import java.util.Map;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class BannerRequest extends StringRequest{
        public final WatchVideoActivity activity;

        public BannerRequest(WatchVideoActivity activity,int method, String url,
                      Response.Listener<String> listener,
                      Response.ErrorListener errorListener){
            super(method,url,listener,errorListener);
            this.activity=activity;
        }


            /**
             * Volley calls this while building the request body, so the parameter is sent only for
             * methods that carry a body, such as POST.
             */
            @Override
            public Map<String, String> getParams(){
                Map<String, String> params=AppUtils.singletonMap("banner","6");
                return params;
            }
    }
