package unnamed;

import android.content.Context;

import app.view.OfferwallWebView;
import app.view.callback.OfferwallListener;

/**
 * The "JsCommunicator" object of the offerwall page, tied to its web view and listener.
 */
public class JsCommunicator {

    public final Context context;
    public final OfferwallWebView webView;
    public final OfferwallListener listener;

    public JsCommunicator(Context context, OfferwallWebView webView, OfferwallListener listener) {
        this.context = context;
        this.webView = webView;
        this.listener = listener;
    }
}
