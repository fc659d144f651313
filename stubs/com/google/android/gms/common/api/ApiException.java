// Stand-in for Google Play services (not served): the failure of a Google API call such as
// sign-in. The sign-in stand-in never fails, so nothing throws it here.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
}
