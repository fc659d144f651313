package app.view;

import android.content.Context;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The device parameters of a video request, as a URL query without the leading "?".
 */
public class DeviceParams {

    public static String getQueryString(Context context) {
        String query = "";
        try {
            query += "app_package=" + URLEncoder.encode(context.getPackageName(), "UTF-8");
            query += "&device_make=" + URLEncoder.encode(Build.MANUFACTURER, "UTF-8");
            query += "&device_model=" + URLEncoder.encode(Build.MODEL, "UTF-8");
            query += "&os_version=" + URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return query;
    }
}
