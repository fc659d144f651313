package app.vendor.core;

import android.util.Log;

import org.json.JSONObject;

// Sends a report with its parameters to the log.
public class ReportSender {

    private JSONObject params;

    public ReportSender prepare(JSONObject params) {
        this.params = params;
        return this;
    }

    public void send() {
        Log.i("ReportSender", String.valueOf(params));
    }
}
