package com.pollfish.interfaces;

/**
 * Stand-in for the Pollfish SDK's listener interface of the same name (the SDK is not served): a
 * type the survey code carries; it calls none of its methods.
 */
public interface PollfishReceivedSurveyListener {
}
