package app.launcher;

import android.widget.Toast;

import t1.c.b.q;
import t1.c.b.u;

/**
 * Error listener used with CoinLookupResponseListener; any network error ends in a "Try Again
 * Later" toast.
 */
public class TryAgainErrorListener implements q.a {

    public final CoinLookupResponseListener self;

    public TryAgainErrorListener(CoinLookupResponseListener coinLookupResponseListener) {
        this.self=coinLookupResponseListener;
    }

    @Override
    public void a(u error) {
        // The toast context comes through a chain of fields; a null link anywhere in it throws
        // here.
        Toast.makeText(self.host.referCheck.screen.dialogs.screen.l(),"Try Again Later", Toast.LENGTH_SHORT).show();
    }
}
