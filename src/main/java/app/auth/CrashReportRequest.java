/*
 * Volley request whose form body describes a crash: a random report id, the device model and
 * brand, SDK level, Android release, the app's version name and the given message. Volley calls
 * getParams when it encodes the body, so the id and version are produced at send time, not at
 * construction.
 */
package app.auth;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class CrashReportRequest extends com.android.volley.toolbox.StringRequest {
    public final ActivityHolder host;

    public final String message;
    // Request that reports a crash message with device details
    public CrashReportRequest(ActivityHolder host, int post, String reportCrashUrl, com.android.volley.Response.Listener<String> responseListener, com.android.volley.Response.ErrorListener errorListener, String message) {
        super(post, reportCrashUrl, responseListener, errorListener);
        this.host = host;
        this.message = message;
    }

    @Override
    public Map<String, String> getParams() {
        Log.d("message", message);
        // Creates a random id for the report
        int length = 11;
        String alphabet = "abcdefghijklmnopqrstuvwxyz" + ("abcdefghijklmnopqrstuvwxyz").toUpperCase() + "0123456789";
        char[] alphabet_array = alphabet.toCharArray();
        StringBuilder stringBuilder_1 = new StringBuilder();
        for (int i = 0; i < length; i++) {
            stringBuilder_1.append(alphabet_array[new Random().nextInt(alphabet_array.length)]);
        }
        // Upper-casing after picking from the mixed-case alphabet leaves only A to Z and 0 to 9 in
        // the 11-character id. Each letter therefore comes up twice as often as each digit.
        String uID = stringBuilder_1.toString().toUpperCase();
        // Extracts device/OS details
        String model = android.os.Build.MODEL;
        String brand = android.os.Build.BRAND;
        String sdk = String.valueOf(Build.VERSION.SDK_INT);
        String android = Build.VERSION.RELEASE;
        PackageManager manager = host.activity.getPackageManager();
        PackageInfo info;
        // Stays empty if the package lookup fails, so the report is still sent, with a blank
        // appVersion.
        String appVersion = "";
        try {
            info = manager.getPackageInfo(host.activity.getPackageName(), 0);
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("id", uID);
        hashMap.put("android", android);
        hashMap.put("model", model);
        hashMap.put("brand", brand);
        hashMap.put("sdk", sdk);
        hashMap.put("appVersion", appVersion);
        hashMap.put("message", message);
        return hashMap;
    }
}
