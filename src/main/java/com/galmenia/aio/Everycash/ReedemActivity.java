package com.galmenia.aio.Everycash;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import app.launcher.ReedemReferLinkListener;

/**
 * The Paytm and PayPal redeem form: the same form and steps as the UPI one, the number typed in
 * the field labelled by the "transactionNo" extra; its invite link goes through
 * ReedemReferLinkListener.
 */
public class ReedemActivity extends ReedemUpiActivity {

    @Override
    public OnCompleteListener<ShortDynamicLink> referLinkListener() {
        return new ReedemReferLinkListener(this);
    }
}
