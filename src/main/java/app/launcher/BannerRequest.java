package app.launcher;

import com.galmenia.aio.Everycash.WatchVideoActivity;

import java.util.Map;

import t1.c.a.a.a;
import t1.c.b.q;
import t1.c.b.x.l;

/**
 * Request that sends a single fixed banner parameter.
 */
public class BannerRequest extends l{
        public final WatchVideoActivity activity;

        public BannerRequest(WatchVideoActivity activity,int method, String url,
                      q.b listener,
                      q.a errorListener){
            super(method,url,listener,errorListener);
            this.activity=activity;
        }


            @Override
            public Map<String, String> t(){
                Map<String, String> params=a.C("banner","6");
                return params;
            }
    }
