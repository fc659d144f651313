package com.ayetstudios.publishersdk.models;

/**
 * Stand-in for the ayeT studios SDK's VAST tag request record (the SDK is not served): one VAST tag
 * request, its reply and whether that reply was already passed on.
 */
public class VastTagReqData {

    private final String vastProvider;
    private final String vastTagUrl;
    private final String vastTagContent;
    private final boolean requestDone;
    private final boolean requestSuccess;
    private boolean alreadySend;

    public VastTagReqData(String vastProvider, String vastTagUrl, String vastTagContent, boolean requestDone, boolean requestSuccess, boolean alreadySend) {
        this.vastProvider = vastProvider;
        this.vastTagUrl = vastTagUrl;
        this.vastTagContent = vastTagContent;
        this.requestDone = requestDone;
        this.requestSuccess = requestSuccess;
        this.alreadySend = alreadySend;
    }

    public String getVastProvider() {
        return vastProvider;
    }

    public String getVastTagUrl() {
        return vastTagUrl;
    }

    public String getVastTagContent() {
        return vastTagContent;
    }

    public boolean isRequestDone() {
        return requestDone;
    }

    public boolean isRequestSuccess() {
        return requestSuccess;
    }

    public boolean isAlreadySend() {
        return alreadySend;
    }

    public void setAlreadySend(boolean alreadySend) {
        this.alreadySend = alreadySend;
    }
}
