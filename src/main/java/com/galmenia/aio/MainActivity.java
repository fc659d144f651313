/*
 * Builds the main screen from Firebase Realtime Database paths: eight banner sliders, a notice
 * dialog, and two handlers that ask the launcher to pin home-screen shortcuts. onCreate first
 * finds every view, points each database reference at its path and sets the callback fields to
 * this activity. Only then does it start the eight banner loaders and the notice listener, because
 * those listeners read the fields when data arrives. Each banner delivery rebuilds the shared
 * adapter field and replaces its pager's slider timer through a map keyed by pager, so at most one
 * timer runs per pager. onDestroy removes every listener this class registered and cancels all
 * slider timers.
 */
package com.galmenia.aio;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galmenia.everykart.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import app.dialog.MainActivityHandlerTask;
import app.dialog.HandlerPostTask;
import app.dialog.MainActivityIndexRunnable;
import app.dialog.MainActivityPositionTask;
import app.dialog.MainActivityPrimaryRotateTask;
import app.dialog.MainActivityRefreshTask;
import app.dialog.MainActivitySecondaryRotateTask;
import app.dialog.MainActivityTimerTask;
import app.dialog.MainActivityCycleRunnable;
import app.dialog.MainActivityPositionRunnable;
import app.dialog.MainDelayedPostTask;
import app.dialog.MainDelayedPostTaskAlt;
import app.dialog.MainListAdvanceTask;
import app.dialog.PlaylistAdvanceTask;
import app.dialog.PostTimerTask;
import app.dialog.CarouselTask;
import app.dialog.adapter.BannerPagerAdapter;
import app.dialog.adapter.ItemListAdapter;

import app.tag.Flagged;
import app.tag.Keyed;
import app.tag.Named;
import app.tag.Ranked;
import app.tag.Scored;
import app.tag.Sized;
import app.tag.Tagged;
import app.tag.Timed;
import app.tag.Indexed;

/**
 * Implements the nine tag interfaces so that the activity itself can be stored in each callback
 * field below, and the banner listeners cast those fields back to MainActivity. As a
 * ValueEventListener it is also registered on nine paths in onResume, but its own callbacks are
 * empty, so the values delivered there are dropped.
 */
public class MainActivity extends AppCompatActivity implements Flagged, ValueEventListener, Sized, Keyed, Timed, Named, Tagged, Scored, Ranked, Indexed {
    /**
     * One pager per banner slot, assigned in onCreate; each one receives a fresh adapter and a
     * fresh timer on every delivery from its database path.
     */
    public ViewPager firstBannerPager, secondBannerPager, thirdBannerPager, fourthBannerPager, fifthBannerPager, sixthBannerPager, seventhBannerPager, eighthBannerPager;
    /**
     * Advanced only through incrementClickCounter.
     */
    public int clickCounter = 0;
    /**
     * Holds the activity as a Context so the anonymous listeners, where this means the listener,
     * can still pass the activity to Toast.
     */
    public final Context activityContext = this;
    public boolean statusFlag = false;
    /**
     * One container per slot; a slot's layout and pager are made visible only once its path
     * delivers at least one child.
     */
    public RelativeLayout topBannerLayout, secondBannerLayout, thirdBannerLayout, fourthBannerLayout, fifthBannerLayout, sixthBannerLayout, seventhBannerLayout, eighthBannerLayout;
    /**
     * Shared by all eight sliders: every banner delivery overwrites it, so it refers to whichever
     * slot's adapter was built last, not to one fixed slider.
     */
    public BannerPagerAdapter bannerAdapter;
    public ItemListAdapter itemAdapter;
    public RecyclerView recyclerView;
    /**
     * The timer most recently made by newSliderTimer, for whichever pager that was; the per-pager
     * timers are tracked in sliderTimers, and that map is what onDestroy cancels.
     */
    public Timer sliderTimer;
    public String linkOne, linkTwo, linkThree, linkFour, linkFive;
    public String urlOne, urlTwo, urlThree, urlFour, urlFive, urlSix, urlSeven, urlEight, urlNine, urlTen, urlEleven, urlTwelve;
    public String sliderTitle, promoTextOne, promoTextTwo, promoTextThree, promoTextFour, noticeMessage;
    /**
     * The eight callback fields are typed by different tag interfaces, but onCreate sets every one
     * of them to this activity. Each loader reads its own field and casts it back, so they must be
     * assigned before the loaders run.
     */
    public Flagged topBannerCallback;
    public Sized secondBannerCallback;
    public Keyed thirdBannerCallback;
    public Timed fourthBannerCallback;
    public Named fifthBannerCallback;
    public Tagged sixthBannerCallback;
    public Scored seventhBannerCallback;
    public Ranked eighthBannerCallback;
    public Indexed homeListener;

    public Uri imageUriOne, imageUriTwo, imageUriThree, imageUriFour, imageUriFive, imageUriSix, imageUriSeven, imageUriEight, imageUriNine, imageUriTen;
    public Uri imageUriEleven, imageUriTwelve, imageUriThirteen, imageUriFourteen, imageUriFifteen, imageUriSixteen, imageUriSeventeen;
    public DatabaseReference primaryReference, secondaryReference;
    public DatabaseReference firstBannerRef, secondBannerRef, thirdBannerRef, fourthBannerRef, fifthBannerRef, sixthBannerRef, seventhBannerRef, eighthBannerRef;
    public DatabaseReference linkReferenceOne, linkReferenceTwo, linkReferenceThree, linkReferenceFour, linkReferenceFive, linkReferenceSix, linkReferenceSeven, linkReferenceEight, linkReferenceNine;
    public DatabaseReference linkReferenceTen, linkReferenceEleven, linkReferenceTwelve, linkReferenceThirteen, linkReferenceFourteen, linkReferenceFifteen, linkReferenceSixteen, linkReferenceSeventeen;
    public DatabaseReference noticeReference, updateReference, popupReference;
    /**
     * Looked up again inside the notice dialog each time a notice arrives, because the dialog's
     * content view is replaced first.
     */
    public TextView noticeText, messageText;
    /**
     * onCreate creates dismissibleDialog, exitDialog and progressDialog; onDestroy dismisses the
     * exit and progress dialogs.
     */
    public Dialog dismissibleDialog, exitDialog, secondaryDialog, progressDialog;
    public CardView noticeCard;
    public SharedPreferences preferences;

    /**
     * True only when the external storage state string equals MEDIA_MOUNTED; any other state, such
     * as removed or mounted read-only, gives false.
     */
    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Returns the counter value from before the increment: with clickCounter at 0 the call returns
     * 0 and leaves the field at 1.
     */
    public static int incrementClickCounter(MainActivity mainActivity) {
        return mainActivity.clickCounter++;
    }

    /**
     * Both dismiss handlers close the same notice dialog; showNotice binds this one to the text
     * button and the next one to the card.
     */
    public void onFirstDialogDismissed(View view) {
        dismissibleDialog.dismiss();
    }

    public void onSecondDialogDismissed(View view) {
        dismissibleDialog.dismiss();
    }

    /**
     * Asks the launcher to pin a shortcut whose intent opens the activity class set on the intent
     * below. When pinning is not supported it only shows a toast. Returns true on both branches;
     * the two throws are the only other way out.
     */
    public boolean createAliExpressShortcut(View shortcutButton) {
        boolean supported = ShortcutManagerCompat.isRequestPinShortcutSupported(getApplicationContext());
        if (supported) {
            Context applicationContext = getApplicationContext();
            // The second argument is the shortcut id, which must be distinct among this app's
            // shortcuts; the other shortcut handler uses a different id.
            ShortcutInfoCompat.Builder shortcutInfo = new ShortcutInfoCompat.Builder(applicationContext, "#25");

            Intent shortcutInfoIntent = new Intent(getApplicationContext(), AliExpressActivity.class);
            shortcutInfoIntent.setAction(Intent.ACTION_MAIN);
            // FLAG_ACTIVITY_CLEAR_TASK asks that the target activity's existing task be cleared
            // when the shortcut starts it.
            shortcutInfoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // A shortcut needs a short label and at least one intent; both are set here, before
            // any build call.
            shortcutInfo.setIntents(new Intent[]{shortcutInfoIntent});
            shortcutInfo.setShortLabel("AliExpress");
            shortcutInfo.setIcon(IconCompat.createWithResource(getApplicationContext(), R.mipmap.aliexpress));

            // Each check calls build again and throws IllegalArgumentException if the label is
            // empty or there are no intents. With the label and the single intent set above,
            // neither check throws.
            if (TextUtils.isEmpty(shortcutInfo.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            } else {
                Intent[] intents = shortcutInfo.build().getIntents();
                if (intents != null && intents.length != 0) {
                    // The third argument is the callback sender for a successful pin; null means
                    // the app is not told about the result.
                    ShortcutManagerCompat.requestPinShortcut(getApplicationContext(), shortcutInfo.build(), null);
                    Toast.makeText(this, "AliExpress Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
                } else {
                    throw new IllegalArgumentException("Shortcut must have an intent");
                }
            }
        } else {
            // Reached when isRequestPinShortcutSupported returned false for the current launcher.
            Toast.makeText(this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        return true;
    }


    /**
     * Same steps as the handler above, with its own shortcut id, label, icon and target activity.
     */
    public boolean createWynkShortcut(View shortcutButton) {
        boolean supported = ShortcutManagerCompat.isRequestPinShortcutSupported(getApplicationContext());
        if (supported) {
            Context applicationContext = getApplicationContext();
            ShortcutInfoCompat.Builder shortcutInfo = new ShortcutInfoCompat.Builder(applicationContext, "#96");

            Intent shortcutInfoIntent = new Intent(getApplicationContext(), WynkActivity.class);
            shortcutInfoIntent.setAction(Intent.ACTION_MAIN);
            shortcutInfoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            shortcutInfo.setIntents(new Intent[]{shortcutInfoIntent});
            shortcutInfo.setShortLabel("Wynk");
            shortcutInfo.setIcon(IconCompat.createWithResource(getApplicationContext(), R.mipmap.wynks));

            if (TextUtils.isEmpty(shortcutInfo.build().getShortLabel())) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            } else {
                Intent[] intents = shortcutInfo.build().getIntents();
                if (intents != null && intents.length != 0) {
                    ShortcutManagerCompat.requestPinShortcut(getApplicationContext(), shortcutInfo.build(), null);
                    Toast.makeText(this, "Wynk Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
                } else {
                    throw new IllegalArgumentException("Shortcut must have an intent");
                }
            }
        } else {
            Toast.makeText(this, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    // Each banner loader fills its slider from the database and advances it every 3.5 seconds.
    public final void loadTopBanner() {
        // Registers a one-shot style listener on the banner reference; the results arrive in
        // onDataChange, failures in onCancelled.
        addBannerListener(firstBannerRef, new ValueEventListener() {
            // Items are kept in this list for the whole callback instance; it is emptied at the
            // start of each delivery, so a second delivery replaces the earlier items rather than
            // appending to them.
            public final List<com.galmenia.aio.Model.ViewPager> banners = new ArrayList<>();

            // A cancellation, such as a denied read, only shows a fixed toast; the slider is left
            // as it was.
            @Override
            public void onCancelled(DatabaseError result) {
                Toast.makeText(activityContext, "Error", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataChange(DataSnapshot result) {
                banners.clear();
                // Every child of the banner path becomes one model through Firebase's class
                // mapping, in the snapshot's key order.
                for (DataSnapshot prodNode1 : result.getChildren()) {
                    com.galmenia.aio.Model.ViewPager bModel = prodNode1.getValue(com.galmenia.aio.Model.ViewPager.class);
                    banners.add(bModel);
                    // Visibility is set inside the loop, so a path with no children leaves both
                    // views as the layout declared them, while the adapter below still receives
                    // the empty list.
                    topBannerLayout.setVisibility(View.VISIBLE);
                    firstBannerPager.setVisibility(View.VISIBLE);

                }
                Flagged flagged = topBannerCallback;
                List<com.galmenia.aio.Model.ViewPager> bModels = banners;
                // The field holds this activity, so the cast succeeds once onCreate has assigned
                // it.
                MainActivity mainActivity = (MainActivity) flagged;
                // throw null raises a NullPointerException, so a delivery that finds the field
                // unset stops here.
                if (mainActivity == null) {
                    throw null;
                }
                // A new adapter is built on every delivery over the list object this listener
                // keeps. It is also stored in the shared bannerAdapter field.
                mainActivity.bannerAdapter = new BannerPagerAdapter(mainActivity, bModels);
                mainActivity.firstBannerPager.setAdapter(mainActivity.bannerAdapter);
                // The no-argument Handler binds to the calling thread's looper. Firebase delivers
                // these callbacks on the main thread, so work posted through it runs on the UI
                // thread rather than on the timer's own thread.
                final Handler handler = new Handler();
                MainActivityIndexRunnable runnable = new MainActivityIndexRunnable(mainActivity, bModels);

                // Cancels any timer already running for this pager before making a new one, so a
                // second delivery does not leave two timers advancing the same slider.
                mainActivity.sliderTimer = mainActivity.newSliderTimer(mainActivity.firstBannerPager);
                // Delay and period are both 3500 ms: a delivery at t = 0 gives ticks at 3.5 s, 7
                // s, 10.5 s and so on until the timer is cancelled. Each tick runs the task built
                // from the handler and the runnable.
                mainActivity.sliderTimer.schedule(new MainActivityRefreshTask(mainActivity, handler, runnable), 3500L, 3500L);
            }
        });
    }

    public final void loadSecondBanner() {
        // Same flow as the top banner on the second path, with its own pager, layout, runnable and
        // task classes.
        addBannerListener(secondBannerRef, new ValueEventListener() {
            public final List<com.galmenia.aio.Model.ViewPager> banners = new ArrayList<>();

            @Override
            public void onCancelled(final DatabaseError result) {
                // The database error message is appended straight after the fixed prefix; the
                // toast goes through the activity reached via the callback field.
                Sized sized = secondBannerCallback;
                final String error = result.getMessage();
                MainActivity mainActivity = (MainActivity) sized;
                Toast.makeText(mainActivity.activityContext, "Errro" + error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataChange(DataSnapshot result) {
                banners.clear();
                for (DataSnapshot prodNode1 : result.getChildren()) {
                    com.galmenia.aio.Model.ViewPager bModel = prodNode1.getValue(com.galmenia.aio.Model.ViewPager.class);
                    banners.add(bModel);
                    // Shown only when the path has at least one child, as in the top banner.
                    secondBannerPager.setVisibility(View.VISIBLE);
                    secondBannerLayout.setVisibility(View.VISIBLE);
                }
                Sized sized = secondBannerCallback;
                List<com.galmenia.aio.Model.ViewPager> bModels = banners;
                MainActivity mainActivity = (MainActivity) sized;
                if (mainActivity == null) {
                    throw null;
                }
                mainActivity.bannerAdapter = new BannerPagerAdapter(mainActivity, bModels);
                mainActivity.secondBannerPager.setAdapter(mainActivity.bannerAdapter);
                final Handler handler = new Handler();
                MainActivityPositionRunnable runnable = new MainActivityPositionRunnable(mainActivity, bModels);
                // Replaces only this pager's earlier timer; the timers of the other slots keep
                // running.
                mainActivity.sliderTimer = mainActivity.newSliderTimer(mainActivity.secondBannerPager);

                mainActivity.sliderTimer.schedule(new MainActivityPositionTask(mainActivity, handler, runnable), 3500L, 3500L);
            }
        });
    }

    public final void loadThirdBanner() {
        // Same flow again on the third path; on cancel it toasts the prefix followed by the error
        // message.
        addBannerListener(thirdBannerRef, new ValueEventListener() {
            public final List<com.galmenia.aio.Model.ViewPager> banners = new ArrayList<>();

            @Override
            public void onCancelled(final DatabaseError result) {
                Keyed keyed = thirdBannerCallback;
                final String error = result.getMessage();
                MainActivity mainActivity = (MainActivity) keyed;
                Toast.makeText(mainActivity.activityContext, "Error" + error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataChange(DataSnapshot result) {
                banners.clear();
                for (DataSnapshot prodNode1 : result.getChildren()) {
                    com.galmenia.aio.Model.ViewPager bModel = prodNode1.getValue(com.galmenia.aio.Model.ViewPager.class);
                    banners.add(bModel);
                    thirdBannerLayout.setVisibility(View.VISIBLE);
                    thirdBannerPager.setVisibility(View.VISIBLE);
                }
                Keyed keyed = thirdBannerCallback;
                List<com.galmenia.aio.Model.ViewPager> bModels = banners;
                MainActivity mainActivity = (MainActivity) keyed;
                if (mainActivity == null) {
                    throw null;
                }
                mainActivity.bannerAdapter = new BannerPagerAdapter(mainActivity, bModels);
                mainActivity.thirdBannerPager.setAdapter(mainActivity.bannerAdapter);
                final Handler handler = new Handler();
                final PlaylistAdvanceTask runnable = new PlaylistAdvanceTask(mainActivity, bModels);
                // Keyed by the third pager in sliderTimers, so a redelivery cancels only the third
                // slot's previous timer.
                mainActivity.sliderTimer = mainActivity.newSliderTimer(mainActivity.thirdBannerPager);

                mainActivity.sliderTimer.schedule(new MainDelayedPostTask(mainActivity, handler, runnable), 3500L, 3500L);
            }
        });
    }

    public final void loadFourthBanner() {
        // The same reference is also aliased as fourthBannerLoader, so between onResume and onStop
        // this path additionally carries the activity's own empty listener.
        addBannerListener(fourthBannerRef, new ValueEventListener() {
            public final List<com.galmenia.aio.Model.ViewPager> banners = new ArrayList<>();

            @Override
            public void onCancelled(DatabaseError result) {
                Timed timed = fourthBannerCallback;
                // Shows a fixed text only; the error's message is not read here.
                Toast.makeText(((MainActivity) timed).activityContext, "Error", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataChange(DataSnapshot result) {
                banners.clear();
                for (DataSnapshot prodNode1 : result.getChildren()) {
                    com.galmenia.aio.Model.ViewPager bModel = prodNode1.getValue(com.galmenia.aio.Model.ViewPager.class);
                    banners.add(bModel);
                    fourthBannerPager.setVisibility(View.VISIBLE);
                    fourthBannerLayout.setVisibility(View.VISIBLE);
                }
                Timed timed = fourthBannerCallback;
                List<com.galmenia.aio.Model.ViewPager> bModels = banners;
                MainActivity mainActivity = (MainActivity) timed;
                if (mainActivity == null) {
                    throw null;
                }
                mainActivity.bannerAdapter = new BannerPagerAdapter(mainActivity, bModels);
                mainActivity.fourthBannerPager.setAdapter(mainActivity.bannerAdapter);
                final Handler handler = new Handler();
                final MainListAdvanceTask runnable = new MainListAdvanceTask(mainActivity, bModels);
                mainActivity.sliderTimer = mainActivity.newSliderTimer(mainActivity.fourthBannerPager);

                mainActivity.sliderTimer.schedule(new MainDelayedPostTaskAlt(mainActivity, handler, runnable), 3500L, 3500L);
            }
        });
    }

    public final void loadFifthBanner() {
        // Same flow on the fifth path; this slot's pager and layout become visible only when
        // children arrive.
        addBannerListener(fifthBannerRef, new ValueEventListener() {
            public final List<com.galmenia.aio.Model.ViewPager> banners = new ArrayList<>();

            @Override
            public void onCancelled(DatabaseError result) {
                Named named = fifthBannerCallback;
                Toast.makeText(((MainActivity) named).activityContext, "Error", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataChange(DataSnapshot result) {
                banners.clear();
                for (DataSnapshot prodNode1 : result.getChildren()) {
                    com.galmenia.aio.Model.ViewPager bModel = prodNode1.getValue(com.galmenia.aio.Model.ViewPager.class);
                    banners.add(bModel);
                    fifthBannerPager.setVisibility(View.VISIBLE);
                    fifthBannerLayout.setVisibility(View.VISIBLE);
                }
                Named named = fifthBannerCallback;
                List<com.galmenia.aio.Model.ViewPager> bModels = banners;
                MainActivity mainActivity = (MainActivity) named;
                if (mainActivity == null) {
                    throw null;
                }
                mainActivity.bannerAdapter = new BannerPagerAdapter(mainActivity, bModels);
                mainActivity.fifthBannerPager.setAdapter(mainActivity.bannerAdapter);
                final Handler handler = new Handler();
                // Built over the same list the listener keeps, so it sees the cleared and refilled
                // contents of each later delivery only through the new adapter and timer made
                // below.
                final MainActivityPrimaryRotateTask runnable = new MainActivityPrimaryRotateTask(mainActivity, bModels);
                mainActivity.sliderTimer = mainActivity.newSliderTimer(mainActivity.fifthBannerPager);

                mainActivity.sliderTimer.schedule(new MainActivityTimerTask(mainActivity, handler, runnable), 3500L, 3500L);
            }
        });
    }

    public final void loadSixthBanner() {
        addBannerListener(sixthBannerRef, new ValueEventListener() {
            public final List<com.galmenia.aio.Model.ViewPager> banners = new ArrayList<>();

            // Cancellation here reads the message and checks the callback field, throwing
            // NullPointerException if the field is unset; nothing is shown to the user.
            @Override
            public void onCancelled(DatabaseError result) {
                Tagged tagged = sixthBannerCallback;
                String error = result.getMessage();

                MainActivity mainActivity = (MainActivity) tagged;
                if (mainActivity == null) {
                    throw null;
                }
            }

            @Override
            public void onDataChange(DataSnapshot result) {
                banners.clear();
                for (DataSnapshot prodNode1 : result.getChildren()) {
                    com.galmenia.aio.Model.ViewPager bModel = prodNode1.getValue(com.galmenia.aio.Model.ViewPager.class);
                    banners.add(bModel);
                    sixthBannerPager.setVisibility(View.VISIBLE);
                    sixthBannerLayout.setVisibility(View.VISIBLE);
                }
                Tagged tagged = sixthBannerCallback;
                List<com.galmenia.aio.Model.ViewPager> bModels = banners;
                MainActivity mainActivity = (MainActivity) tagged;
                if (mainActivity == null) {
                    throw null;
                }
                mainActivity.bannerAdapter = new BannerPagerAdapter(mainActivity, bModels);
                mainActivity.sixthBannerPager.setAdapter(mainActivity.bannerAdapter);
                final Handler handler = new Handler();
                final MainActivitySecondaryRotateTask runnable = new MainActivitySecondaryRotateTask(mainActivity, bModels);
                // Each delivery on the sixth path cancels the timer made by the previous delivery
                // before scheduling the new one.
                mainActivity.sliderTimer = mainActivity.newSliderTimer(mainActivity.sixthBannerPager);

                mainActivity.sliderTimer.schedule(new PostTimerTask(mainActivity, handler, runnable), 3500L, 3500L);
            }
        });
    }

    public final void loadSeventhBanner() {
        // Same flow on the seventh path; on cancel it shows a fixed toast.
        addBannerListener(seventhBannerRef, new ValueEventListener() {
            public final List<com.galmenia.aio.Model.ViewPager> banners = new ArrayList<>();

            @Override
            public void onCancelled(DatabaseError result) {
                Scored scored = seventhBannerCallback;
                Toast.makeText(((MainActivity) scored).activityContext, "Error", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataChange(DataSnapshot result) {
                banners.clear();
                for (DataSnapshot prodNode1 : result.getChildren()) {
                    com.galmenia.aio.Model.ViewPager bModel = prodNode1.getValue(com.galmenia.aio.Model.ViewPager.class);
                    banners.add(bModel);
                    seventhBannerPager.setVisibility(View.VISIBLE);
                    seventhBannerLayout.setVisibility(View.VISIBLE);
                }
                Scored scored = seventhBannerCallback;
                List<com.galmenia.aio.Model.ViewPager> bModels = banners;

                MainActivity mainActivity = (MainActivity) scored;
                if (mainActivity == null) {
                    throw null;
                }
                mainActivity.bannerAdapter = new BannerPagerAdapter(mainActivity, bModels);
                mainActivity.seventhBannerPager.setAdapter(mainActivity.bannerAdapter);
                final Handler handler = new Handler();
                final MainActivityCycleRunnable runnable = new MainActivityCycleRunnable(mainActivity, bModels);
                // Stored both in the map under the seventh pager and in the shared sliderTimer
                // field.
                mainActivity.sliderTimer = mainActivity.newSliderTimer(mainActivity.seventhBannerPager);

                mainActivity.sliderTimer.schedule(new MainActivityHandlerTask(mainActivity, handler, runnable), 3500L, 3500L);
            }
        });
    }

    public final void loadEighthBanner() {
        // The same reference is aliased as eighthBannerLoader, so this path also carries the
        // activity's own empty listener between onResume and onStop.
        addBannerListener(eighthBannerRef, new ValueEventListener() {
            public final List<com.galmenia.aio.Model.ViewPager> banners = new ArrayList<>();

            @Override
            public void onCancelled(DatabaseError result) {
                Ranked ranked = eighthBannerCallback;
                Toast.makeText(((MainActivity) ranked).activityContext, "Error", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataChange(DataSnapshot result) {
                banners.clear();
                for (DataSnapshot prodNode1 : result.getChildren()) {
                    com.galmenia.aio.Model.ViewPager bModel = prodNode1.getValue(com.galmenia.aio.Model.ViewPager.class);
                    banners.add(bModel);
                    eighthBannerPager.setVisibility(View.VISIBLE);
                    eighthBannerLayout.setVisibility(View.VISIBLE);
                }
                Ranked ranked = eighthBannerCallback;
                List<com.galmenia.aio.Model.ViewPager> bModels = banners;

                MainActivity mainActivity = (MainActivity) ranked;
                if (mainActivity == null) {
                    throw null;
                }
                mainActivity.bannerAdapter = new BannerPagerAdapter(mainActivity, bModels);
                mainActivity.eighthBannerPager.setAdapter(mainActivity.bannerAdapter);
                final Handler handler = new Handler();
                final CarouselTask runnable = new CarouselTask(mainActivity, bModels);
                mainActivity.sliderTimer = mainActivity.newSliderTimer(mainActivity.eighthBannerPager);

                // The eighth slider follows the same 3.5 s schedule as the other seven.
                mainActivity.sliderTimer.schedule(new HandlerPostTask(mainActivity, handler, runnable), 3500L, 3500L);
            }
        });
    }

    public RelativeLayout layoutX;
    public Timed timed;
    public RelativeLayout layoutW;
    /**
     * onCreate sets these; they receive the activity's own listener between onResume and onStop.
     */
    public DatabaseReference ordersSource,historySource,productsSource;
    /**
     * fourthBannerLoader and eighthBannerLoader are the same objects as fourthBannerRef and
     * eighthBannerRef, so those two banner paths also get the activity's empty listener.
     */
    public DatabaseReference addressSource,eighthBannerLoader,couponSource,cartSource,fourthBannerLoader,noticeSource;
    public DatabaseReference labelFour;

    /**
     * Parallel lists: the listener at index i was added to the reference at index i, which is how
     * onDestroy pairs them for removal. Only addBannerListener appends to them, so both lists
     * always have the same length.
     */
    private final List<DatabaseReference> bannerRefs = new ArrayList<>();
    private final List<ValueEventListener> bannerListeners = new ArrayList<>();
    /**
     * One live timer per pager; newSliderTimer replaces the entry and onDestroy cancels them all.
     */
    private final Map<ViewPager, Timer> sliderTimers = new HashMap<>();
    /**
     * Kept so onDestroy can remove the notice listener; null until showNotice runs.
     */
    private ValueEventListener noticeListener;

    /**
     * addValueEventListener returns the listener passed in, and that is what gets recorded. The
     * listener fires once with the path's current value and then on every change until it is
     * removed.
     */
    private void addBannerListener(DatabaseReference ref, ValueEventListener listener) {
        bannerRefs.add(ref);
        bannerListeners.add(ref.addValueEventListener(listener));
    }

    /**
     * A cancelled Timer cannot be scheduled again, so a new one is made each time. First call for
     * a pager: no entry, so nothing is cancelled and the new timer is stored. Second call: the
     * first timer is removed and cancelled, and the new one takes its place.
     */
    private Timer newSliderTimer(ViewPager pager) {
        Timer old = sliderTimers.remove(pager);
        if (old != null) {
            old.cancel();
        }
        Timer timer = new Timer();
        sliderTimers.put(pager, timer);
        return timer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be found before the loaders start, because their listeners set visibility and
        // adapters on these fields.
        setContentView(R.layout.activity_main);
        firstBannerPager = (ViewPager) findViewById(R.id.firstBannerPager);
        topBannerLayout = (RelativeLayout) findViewById(R.id.topBannerLayout);
        secondBannerPager = (ViewPager) findViewById(R.id.secondBannerPager);
        secondBannerLayout = (RelativeLayout) findViewById(R.id.secondBannerLayout);
        thirdBannerPager = (ViewPager) findViewById(R.id.thirdBannerPager);
        thirdBannerLayout = (RelativeLayout) findViewById(R.id.thirdBannerLayout);
        fourthBannerPager = (ViewPager) findViewById(R.id.fourthBannerPager);
        fourthBannerLayout = (RelativeLayout) findViewById(R.id.fourthBannerLayout);
        fifthBannerPager = (ViewPager) findViewById(R.id.fifthBannerPager);
        fifthBannerLayout = (RelativeLayout) findViewById(R.id.fifthBannerLayout);
        sixthBannerPager = (ViewPager) findViewById(R.id.sixthBannerPager);
        sixthBannerLayout = (RelativeLayout) findViewById(R.id.sixthBannerLayout);
        seventhBannerPager = (ViewPager) findViewById(R.id.seventhBannerPager);
        seventhBannerLayout = (RelativeLayout) findViewById(R.id.seventhBannerLayout);
        eighthBannerPager = (ViewPager) findViewById(R.id.eighthBannerPager);
        eighthBannerLayout = (RelativeLayout) findViewById(R.id.eighthBannerLayout);
        // The notice listener reuses dismissibleDialog for every notice it shows.
        dismissibleDialog = new Dialog(this);
        exitDialog = new Dialog(this);
        progressDialog = new Dialog(this);
        // Each getReference below names a top-level path of the default database.
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        firstBannerRef = database.getReference("firstBanner");
        secondBannerRef = database.getReference("secondBanner");
        thirdBannerRef = database.getReference("thirdBanner");
        fourthBannerRef = database.getReference("fourthBanner");
        fifthBannerRef = database.getReference("fifthBanner");
        sixthBannerRef = database.getReference("sixthBanner");
        seventhBannerRef = database.getReference("seventhBanner");
        eighthBannerRef = database.getReference("eighthBanner");
        productsSource = database.getReference("products");
        ordersSource = database.getReference("orders");
        cartSource = database.getReference("cart");
        addressSource = database.getReference("address");
        couponSource = database.getReference("coupon");
        historySource = database.getReference("history");
        noticeSource = database.getReference("notice");
        // Aliases rather than new references, so onResume and onStop add and remove the activity
        // on the fourth and eighth banner paths as well.
        fourthBannerLoader = fourthBannerRef;
        eighthBannerLoader = eighthBannerRef;
        // All eight callback fields must point at this activity before any loader runs, since the
        // listeners dereference them on delivery.
        topBannerCallback = this;
        secondBannerCallback = this;
        thirdBannerCallback = this;
        fourthBannerCallback = this;
        fifthBannerCallback = this;
        sixthBannerCallback = this;
        seventhBannerCallback = this;
        eighthBannerCallback = this;
        // Each loader registers one listener and records it through addBannerListener for
        // onDestroy.
        loadTopBanner();
        loadSecondBanner();
        loadThirdBanner();
        loadFourthBanner();
        loadFifthBanner();
        loadSixthBanner();
        loadSeventhBanner();
        loadEighthBanner();
        // Registers the notice listener once per activity instance; it stays attached until
        // onDestroy.
        showNotice();
    }

    @Override
    public void onDestroy() {
        // unregister yourself from the source
        productsSource.removeEventListener(this);
        ordersSource.removeEventListener(this);
        cartSource.removeEventListener(this);
        fourthBannerLoader.removeEventListener(this);
        addressSource.removeEventListener(this);
        couponSource.removeEventListener(this);
        historySource.removeEventListener(this);
        eighthBannerLoader.removeEventListener(this);
        noticeSource.removeEventListener(this);
        // showNotice's listener is held separately from the banner lists, so it is removed on its
        // own, and only if it was created.
        if (noticeListener != null) {
            noticeSource.removeEventListener(noticeListener);
        }
        // Index i pairs each banner reference with the listener registered on it; the eight loader
        // calls in onCreate make this eight removals.
        for (int i = 0; i < bannerRefs.size(); i++) {
            bannerRefs.get(i).removeEventListener(bannerListeners.get(i));
        }
        // Timer threads keep running after the activity is gone unless cancelled, so every
        // per-pager timer is cancelled and the map is emptied.
        for (Timer timer : sliderTimers.values()) {
            timer.cancel();
        }
        sliderTimers.clear();
        // Only the progress and exit dialogs are dismissed here.
        progressDialog.dismiss();
        exitDialog.dismiss();

        super.onDestroy();
    }


    /**
     * Registers the activity on nine paths each time it comes to the foreground, and onStop
     * removes the same nine, so each resume-and-stop cycle leaves no extra registration behind.
     */
    @Override
    public void onResume() {
        super.onResume();

        productsSource.addValueEventListener(this);
        ordersSource.addValueEventListener(this);
        cartSource.addValueEventListener(this);
        fourthBannerLoader.addValueEventListener(this);
        addressSource.addValueEventListener(this);
        couponSource.addValueEventListener(this);
        historySource.addValueEventListener(this);
        eighthBannerLoader.addValueEventListener(this);
        // The notice path also carries showNotice's own listener, which is separate from this
        // registration.
        noticeSource.addValueEventListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Mirrors onResume by removing the activity from the same nine references. The banner and
     * notice listeners stay attached until onDestroy, so their callbacks can still run while the
     * activity is stopped.
     */
    @Override
    public void onStop() {

        productsSource.removeEventListener(this);
        ordersSource.removeEventListener(this);
        cartSource.removeEventListener(this);
        fourthBannerLoader.removeEventListener(this);
        addressSource.removeEventListener(this);
        couponSource.removeEventListener(this);
        historySource.removeEventListener(this);
        eighthBannerLoader.removeEventListener(this);
        noticeSource.removeEventListener(this);

        super.onStop();

    }


    /**
     * Registers the listener that fills and shows the notice dialog on every delivery from the
     * notice path; the listener is stored so onDestroy can remove it.
     */
    public final void showNotice() {

        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot result) {
                // each child holds a notice text shown in the notice dialog
                for (DataSnapshot dataNode : result.getChildren()) {

                    // With several children, the dialog is set up once per child and the last
                    // child's text is what stays: children a = "x" and b = "y" leave "y" on
                    // screen. Every later change to the path shows the dialog again.
                    noticeMessage = dataNode.getValue(String.class);

                    // setContentView replaces the dialog's views, so the text views and the card
                    // are looked up again after it.
                    dismissibleDialog.setContentView(R.layout.noticelayout);
                    // A transparent window background means only the layout's own views are drawn,
                    // not the default dialog frame.
                    dismissibleDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    noticeText = (TextView) dismissibleDialog.findViewById(R.id.noticeText);
                    messageText = (TextView) dismissibleDialog.findViewById(R.id.buttonId);
                    noticeCard = (CardView) dismissibleDialog.findViewById(R.id.cafrdView);
                    noticeText.setText(noticeMessage);
                    // Tapping either the button text or the card dismisses the same dialog.
                    messageText.setOnClickListener(v -> onFirstDialogDismissed(v));
                    noticeCard.setOnClickListener(v -> onSecondDialogDismissed(v));

                    dismissibleDialog.show();

                }

            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Concatenating with "" turns a null message into the text "null" rather than
                // passing null to the toast.
                Toast.makeText(activityContext, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };

        // Like the banner listeners, this fires once with the current notices and again on each
        // change.
        noticeSource.addValueEventListener(listener);
        noticeListener = listener;

    }

    /**
     * Sets the font scale on the given configuration and applies it to the base context's
     * resources. With density 2.0 and fontScale 1.15, scaledDensity becomes 2.3, so 10sp text is
     * drawn at 23 px.
     */
    public void applyFontScale(Configuration configuration, float fontScale) {
        configuration.fontScale = fontScale;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (wm != null) {
            // Refreshes the metrics from the default display when the window service is available;
            // otherwise the resources' current metrics are used.
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * Empty: the values delivered to the registrations made in onResume are not used.
     */
    @Override
    public void onDataChange(DataSnapshot result) {

    }

    /**
     * Empty, so a cancellation on those nine paths produces no message.
     */
    @Override
    public void onCancelled(DatabaseError error) {
    }
}
