/*
 * Runs the app's main screen. A bottom navigation bar either swaps an earnings fragment into the
 * frame container, opens quiz and games sites in a Custom Tab or a browser, or shows an offer
 * wall. onCreate sets up ads, a listener on the Firebase "Updates/EverycashUpdate" node, offer
 * wall player metadata, a daily notification alarm and a background session report. A five-minute
 * hold timer syncs coins each time it runs out; its state is saved to the "prefs" file in onStop
 * and onDestroy and restored in onStart. onPause timestamps a trip to an external tab, and
 * onResume turns the time away into coins in the "hold" file.
 */
package com.galmenia.aio.Everycash;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.galmenia.aio.Everycash.Earnings.Receivers.NotificationReceiver;
import com.galmenia.everykart.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executors;

import app.util.AppHelper;
import app.util.AppUtils;
import app.ads.AdManager;
import app.ads.OfferWallListener;
import app.ads.PlayerMetaData;
import app.dialog.RateAppPrompt;
import app.auth.ActivityHolder;
import app.auth.ApiEndpoints;
import app.auth.CrashReportRequest;
import app.auth.CrashResetErrorListener;
import app.auth.CrashResetResponseListener;
import app.auth.ReferralSync;
import app.auth.SignupForm;
import app.auth.UserIdSender;
import app.launcher.DeviceInfoRequest;
import app.launcher.HomeAdListener;
import app.launcher.RegisterFragment2;
import app.launcher.UpdateCheckCallback;

public class HomeActivity extends AppCompatActivity {

    /**
     * Played when onResume grants a tab reward; it is created in onCreate, which always runs
     * before onResume.
     */
    public MediaPlayer mp;

    /**
     * Length of the current hold period in milliseconds; 300000 is five minutes. onStart replaces
     * it with the saved or remaining value before a timer starts.
     */
    public long holdMillis=300000;
    /**
     * Wall-clock time in milliseconds when the running hold period ends, set by startHoldTimer and
     * saved so onStart can work out how much time is left after the activity was stopped.
     */
    public long holdEnd;
    /**
     * True once a hold timer has started; saved with holdEnd so onStart knows whether a saved end
     * time applies.
     */
    public boolean holdTime;

    public AdManager offerWallManagerObject;
    public OfferWallListener offerWallListener;

    /**
     * Set when the quiz or games tab opens an external page; onPause records a leave time only
     * while it is set, and onResume clears it.
     */
    public boolean oChangeTab=false;
    /**
     * onResume adds coins only when this is true, otherwise it shows a toast.
     */
    public boolean loggedIn =false;

    private CountDownTimer holdTimer;
    private DatabaseReference updateRef;
    private UpdateCheckCallback updateListener;


    /**
     * Quiz and games post the user id on a new single-thread executor and open an external page.
     * Tasks shows the offer wall or a toast. Earn builds a fragment. Only earn leaves the fragment
     * non-null, so only it returns true. Returning false tells BottomNavigationView not to mark
     * the other items as selected.
     */
    public boolean onBottomNavItemSelected(@NonNull MenuItem item) {

        Fragment fragment = null;
        switch(item.getItemId()) {

            case R.id.quiz: {
                Executors.newSingleThreadExecutor().execute(() -> {
                    new UserIdSender(HomeActivity.this).postUserId("quiz");
                });
                            // Marks that the user is leaving for an external page, so onPause
                            // timestamps the departure and onResume can reward the time away.
                            oChangeTab = true;

                            // Custom Tabs intent built by hand
                            Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                            customTabsIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
                            // ORing with 0xff000000 sets the alpha byte to fully opaque, so the
                            // toolbar color has no transparency.
                            Integer color = 0xff000000 | getResources().getColor(R.color.colorPrimaryDarksUpper);
                            customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                            // The session extra is what marks the intent as a Custom Tabs request.
                            // It is added with a null binder when absent, and a freshly built
                            // intent never has it.
                            if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                AppUtils.putBinderExtra("android.support.customtabs.extra.SESSION", null,customTabsIntent);
                            }
                            Bundle b = AppUtils.putBooleanExtraBundle(customTabsIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            if (color != null) {
                                // The toolbar color goes into the bundle returned by
                                // putBooleanExtraBundle, which buildUriIntent then receives.
                                b.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color.intValue());
                            }
                            Uri uri = AppUtils.buildUriIntent(customTabsIntent, b, "androidx.browser.customtabs.extra.SHARE_STATE", 1, "https://YOUR_PUBLISHER_ID.win.qureka.com");
                            // A null package means AppHelper found no Custom Tabs provider. The
                            // code then falls back to a plain view intent aimed at Chrome, and if
                            // Chrome is not installed the catch clears the package so any app that
                            // handles the URL can open it.
                            String packageName = AppHelper.getCustomTabsPackage(this);
                            if (packageName == null) {
                                Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://YOUR_PUBLISHER_ID.win.qureka.com/"));
                                view.setPackage("com.android.chrome");
                                try {
                                    startActivity(view);
                                } catch (ActivityNotFoundException unused) {
                                    view.setPackage(null);
                                    startActivity(view);
                                }
                            } else {
                                // When a provider is found, the intent is tied to that package and
                                // given the URI from buildUriIntent before it is launched.
                                customTabsIntent.setPackage(packageName);
                                customTabsIntent.setData(uri);
                                ActivityCompat.startActivity(this,customTabsIntent,null);
                            }
                break;
            }
            // Same flow as the quiz case, except for the tracking tag "game", the primary-dark
            // toolbar color and the target URL.
            case R.id.games: {
                Executors.newSingleThreadExecutor().execute(() -> {
                    new UserIdSender(HomeActivity.this).postUserId("game");
                });
                oChangeTab = true;

                Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                customTabsIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
                Integer color = 0xff000000 | getResources().getColor(R.color.colorPrimaryDark);
                customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    AppUtils.putBinderExtra("android.support.customtabs.extra.SESSION", null,customTabsIntent);
                }
                Bundle b = AppUtils.putBooleanExtraBundle(customTabsIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                if (color != null) {
                    b.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color.intValue());
                }
                Uri uri = AppUtils.buildUriIntent(customTabsIntent, b, "androidx.browser.customtabs.extra.SHARE_STATE", 1, "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID");
                String packageName = AppHelper.getCustomTabsPackage(this);
                if (packageName == null) {
                    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"));
                    view.setPackage("com.android.chrome");
                    try {
                        startActivity(view);
                    } catch (ActivityNotFoundException unused) {
                        view.setPackage(null);
                        startActivity(view);
                    }
                } else {
                    customTabsIntent.setPackage(packageName);
                    customTabsIntent.setData(uri);
                    ActivityCompat.startActivity(this,customTabsIntent,null);
                }
                break;
            }

            // The only case that yields a fragment, so it is the only one that changes the frame
            // container.
            case R.id.earn:
                fragment = new RegisterFragment2();
                break;
            case R.id.tasks:
                // Nothing is queued when the offer wall is not ready; the user only sees a toast.
                if(offerWallManagerObject.isOfferWallReady()) {
                    offerWallManagerObject.showOfferWall(this);
                }
                else{
                    Toast.makeText(this,"Not Available",Toast.LENGTH_SHORT).show();
                }
                break;


        }

        return showFragment(fragment);

    }

    /**
     * Replaces the content of frame_container with the given fragment and commits. For null it
     * starts no transaction and returns false, which onBottomNavItemSelected passes back as "item
     * not selected".
     */
    public final boolean showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.frame_container, fragment);
            ft.commit();
            return true;
        }
        return false;
    }

    // Syncs coins every time the hold period runs out, then starts a new period
    public final void startHoldTimer(){
        // The duration is copied before holdEnd is set, so the countdown runs for the same span
        // used to compute holdEnd. For example, holdMillis 120000 at time T gives holdEnd T+120000
        // and a two-minute countdown.
        long temp=holdMillis;
        holdEnd = System.currentTimeMillis() + holdMillis;
        holdTimer = new CountDownTimer(temp, 1000) {

            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
            }

            // When the timer runs out, coins are synced through ReferralSync, the period resets to
            // five minutes and a new timer starts. The sync therefore repeats every five minutes
            // while the activity stays started, and holdTimer always points to the newest timer
            // for onStop to cancel.
            @SuppressLint("SetTextI18n")
            public void onFinish() {
                ReferralSync rc = new ReferralSync(HomeActivity.this);
                rc.syncCoins();
                holdMillis = 300000;
                startHoldTimer();
            }
        }.start();
        // Set after the start so onStop and onDestroy save that a period is running.
        holdTime=true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Unity Ads is set up here with this activity and a listener whose callbacks do nothing.
        // Later in onCreate it is initialized again with the application context, and
        // HomeAdListener replaces this listener.
        UnityAds.initialize(HomeActivity.this,getString(R.string.UnityGameID),false);

        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        });
        UnityAds.load("video");

        if(getSupportActionBar()!=null) getSupportActionBar().hide();

        final Dialog dialog = new Dialog(this, R.style.Dialog);

        String v = "4.6";

        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Updates").child("EverycashUpdate");

        UpdateCheckCallback updateCheckCallback=new UpdateCheckCallback(this,v,dialog);

        // addValueEventListener keeps listening for changes to the node. The reference and the
        // callback are stored so onDestroy can remove the listener.
        ref.addValueEventListener(updateCheckCallback);
        updateRef = ref;
        updateListener = updateCheckCallback;

        // A launch intent with "clicked" set to true opens the quiz page at once, using the same
        // Custom Tabs flow as the quiz tab but with the primary-dark color. oChangeTab is not set
        // here, so onPause records no leave time for this visit.
        if (getIntent().getBooleanExtra("clicked", false)) {
            Executors.newSingleThreadExecutor().execute(() -> {
                new UserIdSender(HomeActivity.this).postUserId("quiz");
            });

            Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
            customTabsIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
            Integer color = 0xff000000 | getResources().getColor(R.color.colorPrimaryDark);
            customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                AppUtils.putBinderExtra("android.support.customtabs.extra.SESSION", null,customTabsIntent);
            }
            Bundle b = AppUtils.putBooleanExtraBundle(customTabsIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            if (color != null) {
                b.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color.intValue());
            }
            Uri uri = AppUtils.buildUriIntent(customTabsIntent, b, "androidx.browser.customtabs.extra.SHARE_STATE", 1, "https://YOUR_PUBLISHER_ID.win.qureka.com");
            String packageName = AppHelper.getCustomTabsPackage(this);
            if (packageName == null) {
                Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://YOUR_PUBLISHER_ID.win.qureka.com/"));
                view.setPackage("com.android.chrome");
                try {
                    startActivity(view);
                } catch (ActivityNotFoundException unused) {
                    view.setPackage(null);
                    startActivity(view);
                }
            } else {
                customTabsIntent.setPackage(packageName);
                customTabsIntent.setData(uri);
                ActivityCompat.startActivity(this,customTabsIntent,null);
            }
        }

        SignupForm sf = SignupForm.getInstance(this);

        sf.execute();

        SharedPreferences sp = getSharedPreferences("user",MODE_PRIVATE);

        String uid = sp.getString("uid","");

        int coins = sp.getInt("coins",0);

        offerWallManagerObject = AdManager.get();

        HashMap<String,String> playerData = new HashMap<>();

        // A null id, or one longer than 65535 characters, throws and stops onCreate before any
        // offer wall metadata is built.
        if (uid == null) {
            throw new IllegalArgumentException("Player ID can not be null");
        }

        if (uid.length() > 65535) {
            throw new IllegalArgumentException("Player ID can not be more than 65535 characters");
        }

        playerData.put("playerid",uid);

        // The map holds the user id under "playerid" and goes to the offer wall manager as player
        // metadata, with null as the second argument.
        PlayerMetaData playerMetaData = new PlayerMetaData(playerData,null);

        offerWallManagerObject.setPlayerMetaData(playerMetaData);

        // These callbacks only log the reward amount; no coins are added here.
        offerWallListener = new OfferWallListener() {
            @Override
            public void onOfferWallStateChanged(int state) {
            }

            @Override
            public void onOfferWallReward(int reward) {
                Log.d("AdgemReward",""+reward);
            }

            @Override
            public void onOfferWallClosed() {
            }
        };

        offerWallManagerObject.registerOfferWallCallback(offerWallListener);

        loggedIn = getSharedPreferences("Check", MODE_PRIVATE).getBoolean("isLoggedIn", false);

        mp = MediaPlayer.create(this, R.raw.cc);

        UnityAds.initialize(getApplicationContext(),getString(R.string.UnityGameID),false);
        UnityAds.setListener(new HomeAdListener(this));
        UnityAds.load("video");
        UnityAds.load("rewardedVideo");

        // On each creation the "GameTime" and "QuizTime" files are reset to time zero and not
        // resumed. onPause and onResume use the separate "QurekaQuizTime" file.
        SharedPreferences sharedPrefs1 = getSharedPreferences("GameTime",MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedPrefs1.edit();
        editor1.putLong("time",0);
        editor1.putBoolean("isResumed",false);
        editor1.apply();

        SharedPreferences sharedPrefs = getSharedPreferences("QuizTime",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putLong("time",0);
        editor.putBoolean("backPress",false);
        editor.putBoolean("isResumed",false);
        editor.apply();

        // The daily quiz notification
        Intent quizIntent = new Intent(HomeActivity.this, NotificationReceiver.class);
        // Request code 100 with FLAG_UPDATE_CURRENT gives a matching PendingIntent on every
        // creation, so AlarmManager replaces the earlier alarm rather than adding another. The
        // first broadcast fires one day (86400000 ms) after this onCreate and then repeats daily.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100, quizIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 86400000L, 86400000L, pendingIntent);

        // savedInstanceState is null only on a fresh start, so RateAppPrompt.onStart is not called
        // again when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            RateAppPrompt.onStart(this);
        }

// The earnings fragment is shown on every creation, including recreation from saved state.
Fragment fragment = new RegisterFragment2();
showFragment(fragment);
        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        navigation.setBackground(null);
        // A null tint list makes the bar draw menu icons in their own colors.
        navigation.setItemIconTintList(null);
        FloatingActionButton fabApps=(FloatingActionButton)findViewById(R.id.fab_apps);
        fabApps.setOnClickListener(view -> {
            startActivity(new Intent(HomeActivity.this,AppsActivity.class));
            overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up);
        });
        // With a reselect listener set, tapping the current item does nothing. Without one,
        // BottomNavigationView would call the selected listener again and reopen the external
        // page.
        navigation.setOnNavigationItemReselectedListener(item -> {});
        navigation.setOnNavigationItemSelectedListener(
                this::onBottomNavItemSelected);

        // Runs postSessionInfo off the main thread.
        new SessionReportTask().execute();
    }

    @Override
    public void onDestroy() {
        // The hold state is saved here as well as in onStop. The Firebase listener is removed
        // before super so UpdateCheckCallback stops getting data for a destroyed activity.
        SharedPreferences sharedPrefs = getSharedPreferences("prefs",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("holdTime",holdTime);
        editor.putLong("holdMillis",holdMillis);
        editor.putLong("holdEnd",holdEnd);
        editor.apply();
        if (updateRef != null && updateListener != null) {
            updateRef.removeEventListener(updateListener);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a departure through the quiz or games tab is timestamped; "isResumed" set to true
        // tells onResume there is a visit to check.
        if(oChangeTab) {
            SharedPreferences sharedPrefs = getSharedPreferences("QurekaQuizTime", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putBoolean("isResumed", true);
            long time = System.currentTimeMillis();
            editor.putLong("time", time);
            editor.apply();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        SharedPreferences sh = getSharedPreferences("QurekaQuizTime",MODE_PRIVATE);

        // Reward coins by how long the user stayed in the opened tab
        if(sh.getBoolean("isResumed",false)) {
            // If a "video" ad is ready, it is shown on return before any reward is checked.
            if (UnityAds.isReady("video")) {
                UnityAds.load("video", null);
                UnityAds.show(this, "video");
            }


            long timeresumed=sh.getLong("time",0);

            // Time spent away in milliseconds. For example, leaving at T and coming back at
            // T+200000 gives 200000, which falls in the 250-coin tier.
            long elapsedTime = System.currentTimeMillis() - timeresumed;

            // Tiers: 90000 to 180000 ms gives 100 coins, above that up to 300000 gives 250, and
            // above that gives 500. Because the branches are checked in order, exactly 180000 gets
            // 100 and exactly 300000 gets 250. Under 90000 no sound plays and no coins are added.
            if (elapsedTime >= 90000 && elapsedTime <= 180000) {
                mp.start();
                oChangeTab = false;
                if (loggedIn) {
                    // "coins" and "lte" in the "hold" file both rise by the same amount, read from
                    // their current values or 0 if missing.
                    int old_coins = getSharedPreferences("hold", MODE_PRIVATE).getInt("coins", 0);
                    int old_lte = getSharedPreferences("hold", MODE_PRIVATE).getInt("lte", 0);
                    SharedPreferences.Editor editor = getSharedPreferences("hold", MODE_PRIVATE).edit();
                    editor.putInt("coins", old_coins + 100);
                    editor.putInt("lte", old_lte + 100);
                    editor.apply();
                } else {
                    Toast.makeText(this, "Login to earn", Toast.LENGTH_SHORT).show();
                }
            } else if (elapsedTime >= 180000 && elapsedTime <= 300000) {
                mp.start();
                oChangeTab = false;
                if (loggedIn) {
                    int old_coins = getSharedPreferences("hold", MODE_PRIVATE).getInt("coins", 0);
                    int old_lte = getSharedPreferences("hold", MODE_PRIVATE).getInt("lte", 0);
                    SharedPreferences.Editor editor = getSharedPreferences("hold", MODE_PRIVATE).edit();
                    editor.putInt("coins", old_coins + 250);
                    editor.putInt("lte", old_lte + 250);
                    editor.apply();
                } else {
                    Toast.makeText(this, "Login to earn", Toast.LENGTH_SHORT).show();
                }
            } else if (elapsedTime >= 300000) {
                mp.start();
                oChangeTab = false;
                if (loggedIn) {
                    int old_coins = getSharedPreferences("hold", MODE_PRIVATE).getInt("coins", 0);
                    int old_lte = getSharedPreferences("hold", MODE_PRIVATE).getInt("lte", 0);
                    SharedPreferences.Editor editor = getSharedPreferences("hold", MODE_PRIVATE).edit();
                    editor.putInt("coins", old_coins + 500);
                    editor.putInt("lte", old_lte + 500);
                    editor.apply();
                } else {
                    Toast.makeText(this, "Login to earn", Toast.LENGTH_SHORT).show();
                }
            }
            // The stored visit is cleared in every case, short visits included, so one departure
            // can be rewarded at most once.
            SharedPreferences sharedPrefs = getSharedPreferences("QurekaQuizTime", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putBoolean("isResumed", false);
            editor.putLong("time", 0);
            editor.apply();

            // Also cleared when no tier matched, so a later pause without a new tab visit records
            // nothing.
            oChangeTab = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        RateAppPrompt.showRateDialogIfNeeded(this);
        SharedPreferences sp1 = PreferenceManager.getDefaultSharedPreferences(this);



        // When the "isCrashed" flag is set in the default preferences, the saved "message" log is
        // POSTed to the crash report endpoint, and the CrashReset listeners handle the response
        // and any error. The new queue's cache is cleared before the request is added.
        if (sp1.getBoolean("isCrashed",false)) {

            ActivityHolder h = new ActivityHolder(this);

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(h.activity);

            String reportLog = sp.getString("message", "");

            CrashReportRequest crr = new CrashReportRequest(h, Request.Method.POST, ApiEndpoints.reportCrashUrl, new CrashResetResponseListener(h), new CrashResetErrorListener(h), reportLog);

            RequestQueue queue = Volley.newRequestQueue(h.activity);

            Cache mCache = queue.getCache();

            mCache.clear();

            queue.add(crr);
        }

        SharedPreferences sharedPrefs = getSharedPreferences("prefs",MODE_PRIVATE);

        // Falls back to the current field value when nothing is saved.
        holdMillis = sharedPrefs.getLong("holdMillis",holdMillis);

        holdTime = sharedPrefs.getBoolean("holdTime",false);

        // Remaining time is the saved end minus now. For example, a saved holdEnd of T+300000 read
        // at T+120000 leaves 180000 ms, and a timer starts for that. If the end has already
        // passed, coins are synced once for the missed expiry, holdTime becomes false, and the
        // block below starts a fresh five-minute period.
        if(holdTime){
            holdEnd = sharedPrefs.getLong("holdEnd",holdEnd);
            holdMillis = holdEnd - System.currentTimeMillis();
            if(holdMillis<0){
                holdTime=false;
                holdMillis=0;
                ReferralSync rc = new ReferralSync(this);
                rc.syncCoins();
            }
            else{
                startHoldTimer();
            }
        }

        // Covers both a first start with no saved period and a period that ran out while stopped.
        if(!holdTime){
            holdMillis = 300000;
            startHoldTimer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelled so onFinish cannot fire while the activity is stopped; onStart rebuilds the
        // timer from holdEnd, and null shows that none is running.
        if (holdTimer != null) {
            holdTimer.cancel();
            holdTimer = null;
        }
        SharedPreferences sharedPrefs = getSharedPreferences("prefs",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("holdTime",holdTime);
        editor.putLong("holdMillis",holdMillis);
        // holdEnd is kept as an absolute time, so time spent stopped still counts toward the
        // period.
        editor.putLong("holdEnd",holdEnd);
        editor.apply();
    }

    /**
     * Calls postSessionInfo on an AsyncTask background thread.
     */
    public class SessionReportTask extends AsyncTask<Void,Void,Void>{

        @Override
        public Void doInBackground(Void... voids) {
            postSessionInfo(HomeActivity.this);
            return null;
        }
    }

    /**
     * POSTs to the update endpoint the current time as HH:mm, the date as yyyy-MM-dd, the stored
     * uid (empty if none saved) and the display name of the network country. A success logs
     * "Response True"; errors are ignored.
     */
    public static void postSessionInfo(HomeActivity activity) {

        TelephonyManager tm = (TelephonyManager) activity.getSystemService(TELEPHONY_SERVICE);

        String countryCodeValue = tm.getNetworkCountryIso();

        Locale obj = null;

        // The country name stays null when no country code is returned.
        if (countryCodeValue != null) {
            obj = new Locale("", countryCodeValue);
        }

        String countryName = null;

        if (obj != null) {
            countryName = obj.getDisplayName();
        }

        final Calendar c = Calendar.getInstance();

        // Locale.US keeps the digits and separators the same whatever the device locale is.
        SimpleDateFormat sdfT = new SimpleDateFormat("HH:mm",Locale.US);
        SimpleDateFormat sdfD = new SimpleDateFormat("yyyy-MM-dd",Locale.US);

        String strDateT = sdfT.format(c.getTime());
        String strDateD = sdfD.format(c.getTime());

        final String uid = activity.getSharedPreferences("user", MODE_PRIVATE).getString("uid", "");

        DeviceInfoRequest deviceInfoRequest = new DeviceInfoRequest(activity, Request.Method.POST, ApiEndpoints.updateAllUrl, response -> Log.d("Response","True"), error -> {

        }, strDateT, uid, strDateD, countryName);


        RequestQueue queue = Volley.newRequestQueue(activity);

        // Caching is turned off and the new queue's cache is cleared, so the report is not
        // answered from a cached response.
        deviceInfoRequest.setShouldCache(false);

        Cache mCache = queue.getCache();

        mCache.clear();

        queue.add(deviceInfoRequest);
    }
}
