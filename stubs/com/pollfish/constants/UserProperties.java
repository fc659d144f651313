package com.pollfish.constants;

/**
 * Stand-in for the Pollfish SDK's user properties (the SDK is not served): the survey code hands
 * them on with its requests but reads none of them.
 */
public class UserProperties {
}
