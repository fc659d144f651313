/*
 * Shows a referral screen that displays a link from the starting intent and the stored coin
 * balance, then wires click handlers around that link. Text scaling is pinned before the layout is
 * inflated. Two views copy the shown link to the clipboard. Four share rows each send one fixed
 * plain-text invitation to a single named package when that package has a launcher entry, and
 * otherwise show a white snackbar. A fifth row lets the system chooser pick the target, and the
 * remaining rows open ReferralEarnings or close the screen.
 */
package com.galmenia.aio.Everycash;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galmenia.everykart.R;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

public class InviteFriendsActivity extends AppCompatActivity {
    /**
     * Holds the link on screen; both copy handlers read its current text rather than the referLink
     * field.
     */
    public TextView referralLinkView;
    /**
     * Taken from the application context in onCreate before any listener is attached, so it is set
     * before the first copy click can happen.
     */
    public ClipboardManager clipboardManager;
    /**
     * Rebuilt on every copy click from the label's text at that moment.
     */
    public ClipData clipData;
    /**
     * Set once from the starting intent's referLink extra and read by every share handler. When
     * the extra is absent it is null: the label then shows nothing, and string concatenation puts
     * the four letters null into the messages.
     */
    public String referLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keep text size fixed regardless of the system font scale
        Configuration configuration = getResources().getConfiguration();
        // Changes the shared Configuration object in place so that the updateConfiguration call
        // below applies a scale of 1.0 whatever the user's system setting.
        configuration.fontScale = (float) 1.0;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // Refreshes the metrics from the default display; if the window service is
            // unavailable, the resource metrics are kept as they are.
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        // scaledDensity converts sp to pixels. With fontScale fixed at 1.0 it equals density, so
        // sp behaves like dp: at density 2.75, 16sp draws as 44 px even if the system font scale
        // is 1.3.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        // This runs before setContentView so that the layout inflated next measures its text with
        // the pinned scale.
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

        // Every findViewById below depends on this layout, so all view lookups must come after
        // this call.
        setContentView(R.layout.invite_friends);

        if(getSupportActionBar()!=null)
            getSupportActionBar().hide();

        clipboardManager = (ClipboardManager)
                getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);

        FirebaseApp.initializeApp(this);

        // getStringExtra returns null when the key is missing; nothing below checks for that.
        referLink = getIntent().getStringExtra("referLink");

        referralLinkView = findViewById(R.id.referral_link);
        referralLinkView.setText(referLink);

        referralLinkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = referralLinkView.getText().toString();
                // "ReferLink" is only the clip's description label; the text placed on the
                // clipboard is the label's current content.
                clipData = ClipData.newPlainText("ReferLink", text);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(InviteFriendsActivity.this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
            }
        });

        // The view with id t3 repeats exactly the copy performed by tapping the link itself.
        TextView copy = findViewById(R.id.t3);

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = referralLinkView.getText().toString();
                clipData = ClipData.newPlainText("ReferLink", text);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(InviteFriendsActivity.this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
            }
        });

        TextView coinHeading = findViewById(R.id.totalCoins);
        SharedPreferences userData = getSharedPreferences("hold", Context.MODE_PRIVATE);
        // getInt falls back to 0 when the coins key was never stored. The balance is read only
        // here, so it does not refresh when the user comes back from ReferralEarnings to the same
        // instance.
        coinHeading.setText(String.valueOf(userData.getInt("coins", 0)));

        LinearLayout whatsapp = findViewById(R.id.whatsapp);
        LinearLayout facebook = findViewById(R.id.facebook);
        LinearLayout instagram = findViewById(R.id.instagram);
        LinearLayout twitter = findViewById(R.id.twitter);

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PackageManager packManager = getApplicationContext().getPackageManager();
                // getLaunchIntentForPackage returns null when the package has no launcher
                // activity, and the code treats that as not installed. If the package is present
                // but cannot take a text/plain ACTION_SEND, startActivity throws
                // ActivityNotFoundException, because setPackage restricts the intent to that one
                // app.
                boolean isInstalled = packManager.getLaunchIntentForPackage("com.whatsapp") != null;

                if (isInstalled) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.setType("text/plain");
                    // The invitation puts referLink between fixed lines of text. The same string
                    // is built in all five share handlers, so a wording change has to be made in
                    // each copy.
                    String referMessage = "\t\nEverycash - Earn money unlimited - Free cash 2020 \n \nHi friend, install Everycash!, play quiz, games and earn real Cash \uD83D\uDCB8. \n" +
                            " \nRegister now & get 250 Bonus Coins by using my REFER CODE => " + referLink + "\n " +
                            "\nDownload Everycash Now \uD83D\uDC47 \n \n" +
                            "https://play.google.com/store/apps/details?id=" + "com.example.everycash";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, referMessage);
                    startActivity(sendIntent);
                } else {
                    // The white span covers index 0 to length, which is all 21 characters of "No
                    // Application Found.". INCLUSIVE_INCLUSIVE would also extend the span over any
                    // text added at either end.
                    int color = androidx.core.content.ContextCompat.getColor(InviteFriendsActivity.this, android.R.color.white);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                    String message = "No Application Found.";
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
                    spannableStringBuilder.setSpan(foregroundColorSpan, 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    // A duration of 0 is Snackbar.LENGTH_LONG. The view that was tapped serves
                    // only as the anchor from which Snackbar finds a parent to attach to.
                    Snackbar.make(view, spannableStringBuilder, 0).show();
                }
            }
        });

        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PackageManager packManager = getApplicationContext().getPackageManager();
                // Same flow as the first share row, checked and targeted at a different package
                // name.
                boolean isInstalled = packManager.getLaunchIntentForPackage("com.facebook.orca") != null;
                if (isInstalled) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setPackage("com.facebook.orca");
                    sendIntent.setType("text/plain");
                    String referMessage = "\t\nEverycash - Earn money unlimited - Free cash 2020 \n \nHi friend, install Everycash!, play quiz, games and earn real Cash \uD83D\uDCB8. \n" +
                            " \nRegister now & get 250 Bonus Coins by using my REFER CODE => " + referLink + "\n " +
                            "\nDownload Everycash Now \uD83D\uDC47 \n \n" +
                            "https://play.google.com/store/apps/details?id=" + "com.example.everycash";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, referMessage);
                    startActivity(sendIntent);
                } else {
                    int color = androidx.core.content.ContextCompat.getColor(InviteFriendsActivity.this, android.R.color.white);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                    String message = "No Application Found.";
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
                    spannableStringBuilder.setSpan(foregroundColorSpan, 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    Snackbar.make(view, spannableStringBuilder, 0).show();
                }
            }
        });

        instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PackageManager packManager = getApplicationContext().getPackageManager();
                // Same flow again with another package; the message text and the not-installed
                // snackbar are identical to the rows above.
                boolean isInstalled = packManager.getLaunchIntentForPackage("com.instagram.android") != null;
                if (isInstalled) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setPackage("com.instagram.android");
                    sendIntent.setType("text/plain");
                    String referMessage = "\t\nEverycash - Earn money unlimited - Free cash 2020 \n \nHi friend, install Everycash!, play quiz, games and earn real Cash \uD83D\uDCB8. \n" +
                            " \nRegister now & get 250 Bonus Coins by using my REFER CODE => " + referLink + "\n " +
                            "\nDownload Everycash Now \uD83D\uDC47 \n \n" +
                            "https://play.google.com/store/apps/details?id=" + "com.example.everycash";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, referMessage);
                    startActivity(sendIntent);
                } else {
                    int color = androidx.core.content.ContextCompat.getColor(InviteFriendsActivity.this, android.R.color.white);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                    String message = "No Application Found.";
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
                    spannableStringBuilder.setSpan(foregroundColorSpan, 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    Snackbar.make(view, spannableStringBuilder, 0).show();
                }
            }
        });

        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PackageManager packManager = getApplicationContext().getPackageManager();
                // Last of the four package-bound rows; like the others, it does not fall back to
                // the chooser when the package is missing.
                boolean isInstalled = packManager.getLaunchIntentForPackage("com.twitter.android") != null;
                if (isInstalled) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setPackage("com.twitter.android");
                    sendIntent.setType("text/plain");
                    String referMessage = "\t\nEverycash - Earn money unlimited - Free cash 2020 \n \nHi friend, install Everycash!, play quiz, games and earn real Cash \uD83D\uDCB8. \n" +
                            " \nRegister now & get 250 Bonus Coins by using my REFER CODE => " + referLink + "\n " +
                            "\nDownload Everycash Now \uD83D\uDC47 \n \n" +
                            "https://play.google.com/store/apps/details?id=" + "com.example.everycash";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, referMessage);
                    startActivity(sendIntent);
                } else {
                    int color = androidx.core.content.ContextCompat.getColor(InviteFriendsActivity.this, android.R.color.white);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                    String message = "No Application Found.";
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
                    spannableStringBuilder.setSpan(foregroundColorSpan, 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    Snackbar.make(view, spannableStringBuilder, 0).show();
                }
            }
        });

        LinearLayout others = findViewById(R.id.others);
        others.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No package is set here, so no installed-check is needed; any app that accepts
                // text/plain ACTION_SEND can receive the message.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String referMessage = "\t\nEverycash - Earn money unlimited - Free cash 2020 \n \nHi friend, install Everycash!, play quiz, games and earn real Cash \uD83D\uDCB8. \n" +
                        " \nRegister now & get 250 Bonus Coins by using my REFER CODE => " + referLink + "\n " +
                        "\nDownload Everycash Now \uD83D\uDC47 \n \n" +
                        "https://play.google.com/store/apps/details?id=" + "com.example.everycash";
                sendIntent.putExtra(Intent.EXTRA_TEXT, referMessage);
                // createChooser shows the picker on every tap, titled "Share Via", instead of
                // going straight to a remembered default app.
                startActivity(Intent.createChooser(sendIntent, "Share Via"));
            }
        });

        RelativeLayout commission = findViewById(R.id.friendsCommission);
        commission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts ReferralEarnings on top of this screen, which stays on the back stack so
                // that Back returns here.
                Intent intent=new Intent(InviteFriendsActivity.this,ReferralEarnings.class);
                startActivity(intent);
            }
        });

        ImageView moneyBack = findViewById(R.id.back);
        moneyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this activity, which returns the user to whatever screen started it.
                finish();
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
