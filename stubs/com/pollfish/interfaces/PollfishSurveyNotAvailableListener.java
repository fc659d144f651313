package com.pollfish.interfaces;

/**
 * Stand-in for the Pollfish SDK's listener interface of the same name (the SDK is not served): told
 * when no survey is available for the user.
 */
public interface PollfishSurveyNotAvailableListener {

    void onPollfishSurveyNotAvailable();
}
