// Stand-in for the Facebook Audience Network SDK (not served): why an ad failed. The stand-in's
// ads never fail, so none is made; listeners only read its message.
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
