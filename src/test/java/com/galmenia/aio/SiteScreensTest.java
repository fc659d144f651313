package com.galmenia.aio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galmenia.everykart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SiteScreensTest {

    private static WebView webViewOf(android.app.Activity activity) {
        return (WebView) activity.findViewById(R.id.webview);
    }

    private static AlertDialog latestAlert() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (AlertDialog) dialog;
    }

    private static String textOf(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void existingAndSharedSiteScreensLoadTheirPage() {
        NetflixActivity netflix = Robolectric.buildActivity(NetflixActivity.class).setup().get();
        assertEquals("https://www.vidyakul.com/", shadowOf(webViewOf(netflix)).getLastLoadedUrl());
        ArataActivity arata = Robolectric.buildActivity(ArataActivity.class).setup().get();
        assertEquals("https://www.arata.in/", shadowOf(webViewOf(arata)).getLastLoadedUrl());
    }

    @Test
    public void downloadDialogYesEnqueuesTheFile() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        for (Class<? extends android.app.Activity> screen : java.util.Arrays.asList(NetflixActivity.class, ArataActivity.class, AdidasActivity.class)) {
            android.app.Activity activity = Robolectric.buildActivity(screen).setup().get();
            int before = shadowOf(manager).getRequestCount();
            shadowOf(webViewOf(activity)).getDownloadListener()
                    .onDownloadStart("https://example.com/file.pdf", "agent", null, "application/pdf", 10);
            AlertDialog dialog = latestAlert();
            assertEquals("Do you want to downloadfile.pdf", textOf(dialog, android.R.id.message));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(before + 1, shadowOf(manager).getRequestCount());
        }
    }

    // A camera that saved its photo to the given file may answer with an intent without data
    @Test
    public void cameraAnswerWithoutDataGivesThePageTheSavedPhoto() {
        ArataActivity arata = Robolectric.buildActivity(ArataActivity.class).setup().get();
        android.net.Uri[][] chosen = new android.net.Uri[1][];
        arata.filePathCallback = value -> chosen[0] = value;
        arata.cameraPhotoPath = "file:/photo.jpg";
        arata.onActivityResult(1, android.app.Activity.RESULT_OK, new Intent());
        assertEquals("file:/photo.jpg", chosen[0][0].toString());
    }

    // The camera gets a content link to the photo file: a file link is refused once it leaves the app
    @Test
    public void fileChooserHandsTheCameraAContentLink() {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // as on a device, the public pictures folder lies in the external storage
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        for (Class<? extends android.app.Activity> screen : java.util.Arrays.asList(FoodPandaActivity.class, FacebookActivity.class, ArataActivity.class)) {
            android.app.Activity activity = Robolectric.buildActivity(screen).setup().get();
            WebView webView = webViewOf(activity);
            shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, value -> { }, null);
            Intent chooser = null;
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                chooser = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : chooser;
            }
            Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
            Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertEquals("content", output.getScheme());
            assertEquals("com.galmenia.everykart.fileprovider", output.getAuthority());
        }
    }

    @Test
    public void loadErrorOkRestartsMainActivity() {
        for (Class<? extends android.app.Activity> screen : java.util.Arrays.asList(NetflixActivity.class, ArataActivity.class)) {
            android.app.Activity activity = Robolectric.buildActivity(screen).setup().get();
            WebView webView = webViewOf(activity);
            shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "offline", "https://example.com/");
            AlertDialog dialog = latestAlert();
            assertEquals("No network connection", textOf(dialog, androidx.appcompat.R.id.alertTitle));
            while (shadowOf(activity).getNextStartedActivity() != null) {
                // the location permission request started at onCreate
            }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
