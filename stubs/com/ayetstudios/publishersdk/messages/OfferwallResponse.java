package com.ayetstudios.publishersdk.messages;

/**
 * Stand-in for the ayeT studios SDK's offerwall reply (the SDK is not served): the offerwall page,
 * base64 encoded.
 */
public class OfferwallResponse {

    private final String html;

    public OfferwallResponse(String html) {
        this.html = html;
    }

    public String getHtml() {
        return html;
    }
}
