/*
 * Full-size WebView that shows offerwall HTML taken from an OfferwallResponse. The constructor
 * decodes the response's base64 HTML to a UTF-8 string. It then exposes a JsCommunicator to page
 * scripts under the name JsCommunicator and loads the string as data. With a null response it only
 * logs, leaving the view blank and jsCommunicator null.
 */
package app.view;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.nio.charset.StandardCharsets;

import com.ayetstudios.publishersdk.messages.OfferwallResponse;

import app.view.callback.OfferwallListener;
import unnamed.JsCommunicator;
import unnamed.JsCommunicatorHost;

public class OfferwallWebView extends WebView implements JsCommunicatorHost {
    public OfferwallResponse offerwallResponse;
    public OfferwallListener listener;
    public JsCommunicator jsCommunicator;

    public OfferwallWebView(Context context, OfferwallResponse offerwallResponse, OfferwallListener listener) {
        super(context);
        this.offerwallResponse = offerwallResponse;
        this.listener = listener;

        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        if(this.offerwallResponse != null)
        {
            // Remote debugging of the web contents follows the host app's debuggable flag.
            WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            Log.d("OfferwallWebView", "populateOfferwallWebView()    WEB OFFERWALL Offerwall");
            // Stays empty if decoding fails, so the page then loads an empty document instead of
            // the constructor throwing.
            String s = "";

            try
            {
                // the offerwall html is delivered base64 encoded
                byte[] im = Base64.decode(offerwallResponse.getHtml(), Base64.DEFAULT);
                Log.d("OfferwallWebView", "populateOfferwallWebView() SOURCE: " + offerwallResponse.getHtml());
                // im.toString() logs the array's identity, not its bytes.
                Log.d("OfferwallWebView", "populateOfferwallWebView() IM: " + im.toString());
                s = new String(im, "UTF-8");
                Log.d("OfferwallWebView", "populateOfferwallWebView() SOURCE: " + s);
            }
            catch (Exception e)
            {
                Log.d("OfferwallWebView", "Error  =>  Exception: " + e.toString());
            }

            // The bridge gets this view as its host and the listener, so page calls can reach the
            // app; it is added before loadData so the loaded page can see it.
            jsCommunicator = new JsCommunicator(getContext(), this, listener);
            this.getSettings().setJavaScriptEnabled(true);
            this.addJavascriptInterface(jsCommunicator, "JsCommunicator");
            // The decoded text is re-encoded as base64 for loadData, so characters such as # or %
            // in the HTML are not read as URL syntax.
            this.loadData(Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "text/html; charset=utf-8", "base64");
            setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        }
        else
        {

            Log.d("OfferwallWebView", "init()     =>  Error   =>  offerwallResponse == Null");
        }
    }

}
