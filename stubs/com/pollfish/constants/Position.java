package com.pollfish.constants;

/**
 * Stand-in for the Pollfish SDK's survey position constants (the SDK is not served): the survey
 * code carries a Position but names none of its values.
 */
public enum Position {
}
