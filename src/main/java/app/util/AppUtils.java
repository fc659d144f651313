/*
 * Gathers static helpers that each do one small step for callers: building strings with
 * StringBuilder or concatenation, filling intents and bundles, configuring download requests,
 * writing to views and logs, and opening shared-preference editors. The class has no fields, so no
 * helper keeps state between calls. Helpers that return an editor only stage changes and leave
 * applying or committing to the caller, while putIntApplyString applies its own write. The methods
 * from newBuilder to the end forward unchanged to earlier helpers, so a change to an earlier
 * helper also changes every name that forwards to it.
 */
package app.util;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenia.aio.Everycash.CollectReward;
import com.galmenia.aio.Everycash.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import app.vendor.core.AppHelper;
import app.vendor.core.ReportSender;
import app.services.analytics.core.tracking.AdTracker;
import app.support.text.encoding.StringEncoder;

// Small shared helpers for strings, intents, views and preferences.
public class AppUtils {

    /**
     * Returns the open builder rather than a string so callers can keep appending; a null argument
     * is appended as the text null.
     */
    public static StringBuilder concatThree(String s1, String s2, String s3) {
        return new StringBuilder().append(s1).append(s2).append(s3);
    }

    /**
     * Like concatThree with five parts; the builder is returned unfinished.
     */
    public static StringBuilder concatFive(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder().append(s1).append(s2).append(s3).append(s4).append(s5);
    }

    /**
     * Returns a new mutable raw HashMap holding one entry, so callers may add more entries
     * afterwards.
     */
    public static HashMap singletonMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * Refreshes the helper's state first, then returns a new empty JSON object that carries
     * nothing from that refresh.
     */
    public static JSONObject emptyJsonAfterReport() {
        AppHelper.getInstance().getState().refresh();
        return new JSONObject();
    }

    /**
     * Width and height go straight into FrameLayout layout params, as pixel sizes or constants
     * such as MATCH_PARENT.
     */
    public static void addSizedView(int width, int height, FrameLayout layout, View view) {
        layout.addView(view, new FrameLayout.LayoutParams(width, height));
    }

    /**
     * size only presizes the builder and a negative size throws; the message is prefix then value
     * in decimal, so n= and 5 give n=5.
     */
    public static void sendFormattedMessage(int size, String prefix, int value, boolean flag) {
        AppHelper.sendMessage(flag, new StringBuilder(size).append(prefix).append(value).toString());
    }

    /**
     * Logs part1 followed by part2 as one warning under tag; size only presizes the builder.
     */
    public static void logWarning(int size, String part1, String part2, String tag) {
        Log.w(tag, new StringBuilder(size).append(part1).append(part2).toString());
    }

    public static void logWarningFormatted(int size, String part1, String part2, String part3, String tag) {
        Log.w(tag, new StringBuilder(size).append(part1).append(part2).append(part3).toString());
    }

    /**
     * Builds a new intent carrying the action, one category and a MIME type, with no data URI set.
     */
    public static Intent createCategorizedIntent(String action, String category, String type) {
        Intent intent = new Intent(action);
        intent.addCategory(category);
        intent.setType(type);
        return intent;
    }

    /**
     * Adds one request header, marks the download for media scanning and sets notification
     * visibility, which takes one of DownloadManager.Request's VISIBILITY constants.
     */
    public static void configureDownloadRequest(DownloadManager.Request request, String header, String value, int visibility) {
        request.addRequestHeader(header, value);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(visibility);
    }

    /**
     * Appends the exception message to the caller's builder, which stays changed, then logs the
     * whole builder text at debug level; a null message appends null.
     */
    public static void logExceptionMessage(Exception exception, StringBuilder builder, String tag) {
        builder.append(exception.getMessage());
        Log.d(tag, builder.toString());
    }

    /**
     * Shows message followed by index in decimal, so Day and 3 give Day3.
     */
    public static void setTextWithIndex(String message, int index, TextView textView) {
        textView.setText(message + index);
    }

    /**
     * Wraps the binder in a new bundle and merges it into the intent's extras, replacing any extra
     * under the same key.
     */
    public static void putBinderExtra(String key, IBinder value, Intent intent) {
        Bundle bundle = new Bundle();
        bundle.putBinder(key, value);
        intent.putExtras(bundle);
    }

    /**
     * Stores both strings as a raw Pair at index, replacing whatever the array held there.
     */
    public static void putPairInArray(String s1, String s2, SparseArray array, int index) {
        array.put(index, new Pair(s1, s2));
    }

    /**
     * Joins the three strings in order and passes the result to the tracker's log under tag.
     */
    public static void logAppended(String s1, String s2, String s3, String tag) {
        AdTracker.log(tag, s1 + s2 + s3);
    }

    /**
     * Stores the encoded form of message under key; a null message throws on toString before
     * anything is stored.
     */
    public static void putEncodedInMap(String message, HashMap map, String key) {
        map.put(key, StringEncoder.encode(message.toString()));
    }

    /**
     * Appends value to the caller's builder and then shows its whole text, so reusing one builder
     * accumulates, e.g. Score: and 4 show Score:4.
     */
    public static void appendAndSetText(StringBuilder builder, int value, TextView textView) {
        builder.append(value);
        textView.setText(builder.toString());
    }

    /**
     * nextInt(range) yields 0 to range minus one, so range 10 and offset 1 show a number from 1 to
     * 10; range must be positive or nextInt throws.
     */
    public static void setRandomText(Random random, int range, int offset, TextView textView) {
        textView.setText(String.valueOf(random.nextInt(range) + offset));
    }

    /**
     * Sets the flag on data under reason first, then has the sender prepare params and send, in
     * that order on each call.
     */
    public static void reportAndSend(JSONObject data, String reason, boolean flag, ReportSender reportSender, JSONObject params) {


        AppHelper.putBoolean(data, reason, flag);
        reportSender.prepare(params).send();


    }

    /**
     * Dismisses the dialog before starting the reward video, then returns an editor for the named
     * preferences with nothing staged; the caller must apply or commit its changes.
     */
    public static SharedPreferences.Editor dismissAndEditPrefs(ProgressDialog dialog, CollectReward collectReward, String prefsName, int mode) {
        dialog.dismiss();
        collectReward.showUnityVideo();
        SharedPreferences prefs = collectReward.getSharedPreferences(prefsName, mode);
        return prefs.edit();
    }

    /**
     * Stages value under key in the named preferences; nothing is saved until the returned editor
     * is applied or committed.
     */
    public static SharedPreferences.Editor editPrefsInt(CollectReward collectReward, String prefsName, int mode, String key, int value) {
        SharedPreferences.Editor editor = collectReward.getSharedPreferences(prefsName, mode).edit();
        editor.putInt(key, value);
        return editor;
    }

    /**
     * Same staging as editPrefsInt, on the flip-card activity's preferences.
     */
    public static SharedPreferences.Editor editActivityPrefsInt(FlipCardActivity flipCardActivity, String prefsName, int mode, String key, int value) {
        SharedPreferences.Editor editor = flipCardActivity.getSharedPreferences(prefsName, mode).edit();
        editor.putInt(key, value);
        return editor;
    }

    /**
     * Sets whether the view may flip before opening the preferences, and returns an editor with no
     * changes staged.
     */
    public static SharedPreferences.Editor setFlipAndEditPrefs(EasyFlipView easyFlipView, boolean flipEnabled, FlipCardActivity flipCardActivity, String prefsName, int mode) {
        easyFlipView.setFlipEnabled(flipEnabled);
        SharedPreferences prefs = flipCardActivity.getSharedPreferences(prefsName, mode);
        return prefs.edit();
    }

    /**
     * Bundle extras go in first and the int extra second, so key overrides a same-named bundle
     * entry; the returned Uri is parsed from uriString and is not attached to the intent.
     */
    public static Uri buildUriIntent(Intent intent, Bundle bundle, String key, int value, String uriString) {
        intent.putExtras(bundle);
        intent.putExtra(key, value);
        return Uri.parse(uriString);
    }

    /**
     * Multiplies before dividing so precision survives integer truncation: base 7, numerator 3,
     * denominator 2, offset 1 give 21 / 2 = 10, plus 1 = 11. A zero denominator throws
     * ArithmeticException, and a product past int range wraps before the division.
     */
    public static int computeScaledOffset(int base, int numerator, int denominator, int offset) {
        return (base * numerator) / denominator + offset;
    }

    /**
     * String.valueOf turns null into the text null, so a null value with offset 2 gives 4 plus 2 =
     * 6 rather than throwing.
     */
    public static int lengthPlusOffset(String value, int offset) {
        return String.valueOf(value).length() + offset;
    }

    /**
     * Creates the bundle, then runs the platform check; an exception from the check propagates and
     * no bundle is returned, otherwise the bundle comes back empty.
     */
    public static Bundle createEmptyBundle() {
        Bundle bundle = new Bundle();
        app.services.base.PlatformCheck.verify();
        return bundle;
    }

    /**
     * Puts the flag on the intent and returns a new empty bundle that has no link to the intent.
     */
    public static Bundle putBooleanExtraBundle(Intent intent, String name, boolean flag) {
        intent.putExtra(name, flag);
        return new Bundle();
    }

    /**
     * Shows the dialog, then creates a Handler for the calling thread's Looper; the no-argument
     * Handler constructor throws on a thread without a Looper.
     */
    public static Handler showDialogAndCreateHandler(Dialog dialog) {
        dialog.show();
        return new Handler();
    }

    /**
     * Same as showDialogAndCreateHandler for a progress dialog, with the same Looper requirement.
     */
    public static Handler showProgressAndCreateHandler(ProgressDialog dialog) {
        dialog.show();
        return new Handler();
    }

    /**
     * size only presizes the builder; the three parts are joined in order.
     */
    public static String buildString(int size, String part1, String part2, String part3) {
        return new StringBuilder(size).append(part1).append(part2).append(part3).toString();
    }

    /**
     * apply saves the int asynchronously; the returned suffix joined with extra, such as coins and
     * 5 giving coins5, does not depend on that write.
     */
    public static String putIntApplyString(SharedPreferences.Editor editor, String key, int value, String suffix, int extra) {
        editor.putInt(key, value);
        editor.apply();
        return suffix + extra;
    }

    /**
     * Appends a space and the view, adapter, layout manager and context through their toString,
     * null ones showing as null, and returns the builder's whole text including what it held
     * before.
     */
    public static String appendRecyclerInfo(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    /**
     * Appends the absolute path, resolved against the current directory when the file is relative,
     * and returns all of the builder's text.
     */
    public static String appendFilePath(File file, StringBuilder builder) {
        builder.append(file.getAbsolutePath());
        return builder.toString();
    }

    /**
     * Writes the simple class name twice around separator, so Foo, a dash and ! give Foo-Foo!.
     */
    public static String buildClassNamePair(Class clazz, StringBuilder builder, String separator, String appendix) {
        builder.append(clazz.getSimpleName()).append(separator).append(clazz.getSimpleName()).append(appendix);
        return builder.toString();
    }

    /**
     * Returns the whole builder text, not just the appended method name.
     */
    public static String appendMethodName(StackTraceElement element, StringBuilder builder) {
        builder.append(element.getMethodName());
        return builder.toString();
    }

    /**
     * Reads wall-clock milliseconds since the epoch through a new Date, the same value
     * System.currentTimeMillis gives.
     */
    public static long currentTimeMillis() {
        Date date = new Date();
        return date.getTime();
    }

    public static String concatIntSuffix(String prefix, int value) {
        return prefix + value;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    /**
     * The fragment is joined through its toString, or as null when the fragment is null.
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatTwo(String s1, String s2) {
        return s1 + s2;
    }

    public static String concatThreeStrings(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    public static String concatFiveStrings(String s1, String s2, String s3, String s4, String s5) {
        return s1 + s2 + s3 + s4 + s5;
    }

    /**
     * The caller's builder keeps both appended strings; Header.toString closes its text with this
     * call.
     */
    public static String appendTwoAndBuild(StringBuilder builder, String s1, String s2) {
        builder.append(s1).append(s2);
        return builder.toString();
    }

    /**
     * Formats the current moment with the caller's formatter; SimpleDateFormat is not thread-safe,
     * so a formatter shared between threads needs outside locking.
     */
    public static String formatNow(SimpleDateFormat sdf) {
        Date date = new Date();
        return sdf.format(date);
    }

    /**
     * Appends the parser's position description, then extra, and returns the whole builder text.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String extra) {
        builder.append(parser.getPositionDescription()).append(extra);
        return builder.toString();
    }

    /**
     * Starts a new builder holding value; Header.toString keeps appending to what this returns.
     */
    public static StringBuilder newBuilderWith(String value) {
        return new StringBuilder().append(value);
    }

    /**
     * extra1 is an Intent stored as a Parcelable extra; if key1 equals key2, the second put
     * replaces the first.
     */
    public static Intent buildIntentWithExtras(String action, String key1, Intent extra1, String key2, String extra2) {
        Intent intent = new Intent(action);
        intent.putExtra(key1, extra1);
        intent.putExtra(key2, extra2);
        return intent;
    }

    /**
     * The number is appended in decimal between prefix and suffix, and the builder stays open.
     */
    public static StringBuilder buildStringBuilderWithInt(String prefix, int number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    public static StringBuilder newBuilderPair(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    // The names the callers use for the helpers above.
    public static StringBuilder newBuilder(String value) {
        return newBuilderWith(value);
    }

    public static void appendAndShow(StringBuilder builder, int value, TextView textView) {
        appendAndSetText(builder, value, textView);
    }

    /**
     * This and the next three names all end in configureDownloadRequest with the same arguments.
     */
    public static void configureRequest(DownloadManager.Request request, String header, String value, int visibility) {
        configureDownloadRequest(request, header, value, visibility);
    }

    public static void applyHeader(DownloadManager.Request request, String header, String value, int visibility) {
        configureDownloadRequest(request, header, value, visibility);
    }

    public static void addHeaderAndConfigure(DownloadManager.Request request, String header, String value, int visibility) {
        configureDownloadRequest(request, header, value, visibility);
    }

    public static void addHeader(DownloadManager.Request request, String header, String value, int visibility) {
        configureDownloadRequest(request, header, value, visibility);
    }

    /**
     * The map comes back mutable, exactly as from singletonMap.
     */
    public static HashMap paramsOf(String key, String value) {
        return singletonMap(key, value);
    }

    /**
     * Shows the dialog as well as creating the handler, with the same Looper requirement.
     */
    public static Handler handlerFor(Dialog dialog) {
        return showDialogAndCreateHandler(dialog);
    }

    public static SharedPreferences.Editor editPutInt(FlipCardActivity flipCardActivity, String prefsName, int mode, String key, int value) {
        return editActivityPrefsInt(flipCardActivity, prefsName, mode, key, value);
    }

    public static void showText(String message, int index, TextView textView) {
        setTextWithIndex(message, index, textView);
    }

    /**
     * Same text as showText: message followed by index.
     */
    public static void setNumberText(String message, int index, TextView textView) {
        setTextWithIndex(message, index, textView);
    }

    public static void setRandomNumberText(Random random, int range, int offset, TextView textView) {
        setRandomText(random, range, offset, textView);
    }

    public static String concat(String s1, String s2) {
        return concatTwo(s1, s2);
    }

    /**
     * The returned bundle is new and empty, not the intent's extras.
     */
    public static Bundle putBooleanExtra(Intent intent, String name, boolean flag) {
        return putBooleanExtraBundle(intent, name, flag);
    }

    public static Intent newIntentWithExtras(String action, String key1, Intent extra1, String key2, String extra2) {
        return buildIntentWithExtras(action, key1, extra1, key2, extra2);
    }

    public static void addViewWithSize(int width, int height, FrameLayout layout, View view) {
        addSizedView(width, height, layout, view);
    }
}
