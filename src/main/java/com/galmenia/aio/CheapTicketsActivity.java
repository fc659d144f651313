package com.galmenia.aio;

import android.content.DialogInterface;

import app.dialog.CheapTicketsCancelListener;
import app.dialog.CheapTicketsDownloadListener;

/**
 * CheapTicket, in the shared site screen.
 */
public class CheapTicketsActivity extends SiteActivity {
    @Override
    public String startUrl() {
        return "https://www.cheaptickets.com/";
    }

    @Override
    public DialogInterface.OnClickListener downloadListener(String url, String userAgent, String fileName) {
        return new CheapTicketsDownloadListener(this, url, userAgent, fileName);
    }

    @Override
    public DialogInterface.OnClickListener cancelListener() {
        return new CheapTicketsCancelListener(this);
    }
}
