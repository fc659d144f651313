/*
 * Shows a fixed reward screen that credits 100 coins at most once per hour and schedules an hourly
 * broadcast. onCreate builds the views, starts a background POST, loads ads and dialogs, and after
 * a one-second delay attaches collectListener to the collect button. A tap while a network is
 * active sets a repeating hourly alarm to OpenRewardReceiver, shows a rewarded ad if ready, starts
 * a 60-minute countdown and adds 100 to "coins" and "lte" in the "hold" preferences. The countdown
 * keeps the button inert until it finishes. onStop saves the timer under keys ending in
 * "OpenReward", and onStart resumes it from the saved end time.
 */
package com.galmenia.aio.Everycash.Earnings;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.transition.Fade;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmenia.everykart.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Calendar;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppHelper;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;
import app.auth.ApiEndpoints;
import app.gift.OpenRewardRequest;
import app.gift.notify.OpenRewardReceiver;

/**
 * Screen flow and timer handling match the 15-minute gift screen; the reward is fixed, the
 * cooldown is one hour, and collecting also schedules an alarm.
 */
public class OpenReward extends AppCompatActivity {


	/**
	 * Gets collectListener only after the one-second delay in onCreate, and only if no restored
	 * countdown is running.
	 */
	RelativeLayout  collectButton;
	TextView timerText, winCoinsText;

	/**
	 * Set by startCountdown and cleared by onFinish or by onStart when the saved end time has
	 * passed; it is saved across stops.
	 */
	boolean timerRunning;
	ProgressDialog progressDialog;
	Dialog noInternetDialog,exitDialog;;
	private ConnectivityManager connectivityManager;
	/**
	 * Wall-clock end of the running countdown, saved in onStop so onStart can compute the time
	 * left.
	 */
	long endTimeMillis;

	/**
	 * 3600000 ms is 60 minutes, which is both the full cooldown and the starting value before
	 * onStart restores a saved one.
	 */
	long durationMillis = 3600000;
	TextView collectText;
	private CountDownTimer countDownTimer;
	/**
	 * Held in a field so onFinish can reattach it once the cooldown ends.
	 */
	private View.OnClickListener collectListener;
	/**
	 * Set to a constant 10 in onCreate, so every collect credits and displays 10 * 10 = 100 coins.
	 */
	int winningCoins;






	@Override
	@SuppressLint("SetTextI18n")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pins font scale to 1.0 and sets scaledDensity to density before inflating, so text sizes
		// ignore the system font setting.
		Configuration configuration = getResources().getConfiguration();
		configuration.fontScale = (float) 1.0;

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		if (wm != null) {
			wm.getDefaultDisplay().getMetrics(metrics);
		}
		metrics.scaledDensity = configuration.fontScale * metrics.density;
		getBaseContext().getResources().updateConfiguration(configuration, metrics);
		setContentView(R.layout.open_reward);
		// Fires the POST in the background; its empty callbacks mean the screen does not wait for
		// or use the result.
		new RewardRequestTask().execute();

		if (getSupportActionBar() != null)
		{getSupportActionBar().hide();}



		UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);

		// Set up the UnityAds listener
		UnityAds.setListener(new IUnityAdsListener() {
			@Override
			public void onUnityAdsReady(String placementId) {
				// Ad is ready for display
			}

			@Override
			public void onUnityAdsStart(String placementId) {
				// Ad display started
			}

			@Override
			public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
				// Ad display finished
			}

			@Override
			public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
				// Ad encountered an error
			}
		});

		// Preloads the "rewardedVideo" placement for collecting and "video" for leaving through
		// the exit dialog.
		UnityAds.load("rewardedVideo");
		UnityAds.load("video");



		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Preparing.....");
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		// The progress dialog cannot be cancelled by the user and is closed by the handler after a
		// fixed 2500 ms.
		progressDialog.show();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				progressDialog.dismiss();
			}
		}, 2500);

		// Prepare for transition
		Fade fade = new Fade();
		// System bar and action bar views are excluded, so only the content fades during
		// transitions.
		fade.excludeTarget(getWindow().getDecorView().findViewById(R.id.action_bar_container), true);
		fade.excludeTarget(android.R.id.statusBarBackground, true);
		fade.excludeTarget(android.R.id.navigationBarBackground, true);

		getWindow().setEnterTransition(fade);
		getWindow().setExitTransition(fade);

		MediaPlayer.create(this, R.raw.cc);


		// The balance shown comes from "coins" in "hold", the same value the collect listener
		// increments.
		SharedPreferences checkSharedCoins = getSharedPreferences("hold", Context.MODE_PRIVATE);
		int totalCoins = checkSharedCoins.getInt("coins",0);
		TextView totalCoinsText = findViewById(R.id.totalCoins);
		totalCoinsText.setText(String.valueOf(totalCoins));


		Intent intent = getIntent();
		intent.getStringExtra("titleName");
		intent.getStringExtra("note1");
		intent.getStringExtra("note2");
		intent.getStringExtra("note3");
		intent.getStringExtra("note4");
		intent.getStringExtra("note5");

		winningCoins = 10;


		collectText = findViewById(R.id.collectText);
		winCoinsText = findViewById(R.id.winCoinsText);
		// The displayed amount is always "You have won 100 coins", since winningCoins is fixed
		// just above.
		winCoinsText.setText("You have won " + (winningCoins * 10) +" coins");
		timerText = findViewById(R.id.timer);

		ImageView imageView = findViewById(R.id.trophy);
		Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		fadeInAnimation.reset();
		imageView.clearAnimation();
		imageView.startAnimation(fadeInAnimation);



		//Check Internet Connectivity using connectivityManager
		connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		//Internet error dialog

		noInternetDialog = new Dialog(OpenReward.this);
		// Its ok button calls finish, so without a network the dialog's only way out is leaving
		// the screen.
		noInternetDialog.setContentView(R.layout.nc);
		noInternetDialog.setCancelable(false);
		noInternetDialog.setCanceledOnTouchOutside(false);
		if (noInternetDialog.getWindow() != null) {
			noInternetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		}
		RelativeLayout ok = noInternetDialog.findViewById(R.id.ok);
		ok.setOnClickListener(view -> finish());

		//Exit dialog
		exitDialog = new Dialog(OpenReward.this);
		exitDialog.setContentView(R.layout.exit);
		exitDialog.setCancelable(false);
		exitDialog.setCanceledOnTouchOutside(false);
		// Exit and cancel listeners are attached in showExitDialog each time it opens.
		exitDialog.getWindow();

		collectButton = findViewById(R.id.collectButton);
		ImageView backButton = findViewById(R.id.back);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showExitDialog();
			}});




		// One second after onCreate the button gets its style and, if no restored countdown is
		// running, collectListener; onStart has already run by then.
		Handler handler2 = new Handler();
		handler2.postDelayed(() -> {
			collectButton.setBackgroundResource(R.drawable.collect_button);

			collectListener = v -> {

				// A null active network means no connection, so the null check must come before
				// isConnected.
				if (connectivityManager.getActiveNetworkInfo() != null &&   connectivityManager.getActiveNetworkInfo().isConnected()) {

					// Set up the alarm to trigger every hour

					Calendar calendar = Calendar.getInstance();
					// The first alarm fires one hour after the tap, e.g. a tap at 1000000000 ms
					// sets triggerAtMillis to 1003600000, then repeats every 3600000 ms.
					calendar.setTimeInMillis(System.currentTimeMillis());
					// Set the interval for 1 hour in milliseconds
					long intervalMillis = AlarmManager.INTERVAL_HOUR ;

					// Calculate the first trigger time by adding the interval to the start time

					long triggerAtMillis = calendar.getTimeInMillis() + intervalMillis;
					Intent alarmIntent = new Intent(this, OpenRewardReceiver.class);
					// Request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so
					// collecting again replaces the existing repeating alarm instead of adding a
					// second.
					PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
					// RTC_WAKEUP uses wall-clock time and wakes the device when the alarm fires.
					alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis, intervalMillis, pendingIntent);
					UnityAds.load("rewardedVideo");
					// The rewarded ad plays only if ready; the coins below are credited either
					// way, since the ad listener ignores finish states.
					if (UnityAds.isReady("rewardedVideo")) {
						UnityAds.show(this, "rewardedVideo");
					}




					// to count down the timer from 60 mins
					durationMillis = 3600000;
					// durationMillis is reset to a full hour first, because onStart may have left
					// it at a shorter remaining value or at 0.
					startCountdown();


					SharedPreferences sharedPreferences = getSharedPreferences("hold", MODE_PRIVATE);
					int coins = sharedPreferences.getInt("coins",0);
					int lte = sharedPreferences.getInt("lte",0);

					// Adds 100 to both counters; e.g. coins 340 becomes 440, and "lte" also rises
					// by 100.
					coins = coins + (winningCoins * 10);
					lte = lte + (winningCoins * 10);

					SharedPreferences.Editor editor = getSharedPreferences("hold", MODE_PRIVATE).edit();
					editor.putInt("coins", coins);
					editor.putInt("lte", lte);
					editor.apply();

					// Refreshes the balance view captured in onCreate with the value just saved.
					totalCoinsText.setText(String.valueOf(coins));


				} else {
					noInternetDialog.show();
				}
			};
			// A countdown restored by onStart keeps the button without collectListener until
			// onFinish attaches it.
			if (!timerRunning)
				collectButton.setOnClickListener(collectListener);

		}, 1000);

	}

	//handle back click
	private void showExitDialog() {

		// Listeners are attached one second after the dialog shows, so its buttons ignore taps
		// until then.
		RelativeLayout exitButton = exitDialog.findViewById(R.id.exit);
		RelativeLayout cancelButton = exitDialog.findViewById(R.id.cancel);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				exitButton.setBackgroundResource(R.drawable.collect_button);
				cancelButton.setBackgroundResource(R.drawable.collect_button);
				exitButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// Tries the interstitial before closing; finish runs whether or not the ad
						// was ready.
						showVideoAd();
						finish(); // close the activity
					}
				});

				cancelButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						exitDialog.dismiss(); // dismiss the dialog
					}
				});




			}
		}, 1000);
		exitDialog.show();

	}

	/**
	 * Shows the "video" placement only when it reports ready, and otherwise does nothing.
	 */
	private void showVideoAd() {
		if(UnityAds.isReady("video")){
			UnityAds.show(this,"video");
		}

	}

	private void startCountdown() {
		// The end time comes from the current durationMillis, so a restored timer keeps its
		// original end time and a fresh one ends an hour from now.
		endTimeMillis = System.currentTimeMillis() + durationMillis;
		// Cancelling any older timer keeps a single countdown driving the label and listener.
		if (countDownTimer != null)
			countDownTimer.cancel();
		countDownTimer = new CountDownTimer(durationMillis, 1000) {
			@SuppressLint("SetTextI18n")
			@Override
			public void onTick(long millisUntilFinished) {

				// Converts the remaining time to h:m:s; e.g. 3599000 ms is 3599 s, giving 59 s, 59
				// min and 0 h, shown as "00 : 59 : 59".
				long x = millisUntilFinished / 1000;
				long seconds = x % 60;
				x /= 60;
				long minutes = x % 60;
				x /= 60;
				long hours = x % 60;

				String secondsStr = String.valueOf(seconds);
				String minutesStr = String.valueOf(minutes);
				String hoursStr = String.valueOf(hours);

				if (seconds < 10) {
					secondsStr = "0" + seconds;
				}
				if (minutes < 10) {
					minutesStr = "0" + minutes;
				}
				if (hours < 10) {
					hoursStr = "0" + hours;
				}
				String timeLeft = hoursStr + " : " + minutesStr + " : " + secondsStr;
				timerText.setText(timeLeft);
				// The label and no-op listener are reapplied on every tick, so collecting is
				// blocked for the whole hour.
				collectText.setText("Collected");
				collectText.setTextColor(getResources().getColor(R.color.white));
				collectButton.setBackgroundResource(R.drawable.collect_button);
				collectButton.setOnClickListener(v -> {

				});


			}

			@SuppressLint("SetTextI18n")
			@Override
			public void onFinish() {
				collectText.setText("Collect");
				// Clearing the flag means the next onStop saves a stopped timer and onStart will
				// not resume it.
				timerRunning = false;
				collectButton.setOnClickListener(collectListener);
			}
		}.start();
		timerRunning = true;


	}


	@Override
	public void onBackPressed() {

		// Routes back presses through the exit dialog, whose exit button tries an ad before
		// finishing.
		showExitDialog();
	}

	@Override
	protected void onDestroy() {
		progressDialog.dismiss();
		// Stops timer callbacks from updating views after the activity is destroyed.
		if (countDownTimer != null)
			countDownTimer.cancel();
		if(exitDialog != null || exitDialog.isShowing()){
			exitDialog.cancel();
			exitDialog.dismiss();
		}

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Each resume rechecks the network and shows or hides the no-internet dialog.
		if (connectivityManager.getActiveNetworkInfo() != null &&
				connectivityManager.getActiveNetworkInfo().isConnected()) {
			noInternetDialog.dismiss();
			noInternetDialog.cancel();
		}else {

			noInternetDialog.show();
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
		// Keys ending in "OpenReward" keep this screen's timer apart from the other screens that
		// use "prefs".
		durationMillis = prefs.getLong("millisLeftOpenReward", durationMillis);
		timerRunning = prefs.getBoolean("isTimeRunningOpenReward", false);
		if (timerRunning) {
			endTimeMillis = prefs.getLong("endTimeOpenReward", endTimeMillis);
			// Time left is the saved end minus now; e.g. end 1003600000 and now 1001800000 give
			// 1800000 ms, so the countdown resumes at 30 minutes.
			durationMillis = endTimeMillis - System.currentTimeMillis();
			// The hour already passed, so the timer is cleared and the delayed runnable in
			// onCreate attaches collectListener.
			if (durationMillis < 0) {
				durationMillis = 0;
				timerRunning = false;

			} else {
				startCountdown();

			}
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Written on every stop; while a timer runs, onStart relies on the end time, since
		// durationMillis is not updated per tick.
		SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
		editor.putBoolean("isTimeRunningOpenReward", timerRunning);
		editor.putLong("millisLeftOpenReward", durationMillis);
		editor.putLong("endTimeOpenReward", endTimeMillis);
		editor.apply();
	}

	/**
	 * Creates an OpenRewardRequest and queues it on a fresh queue; the task finishes as soon as
	 * the request is queued.
	 */
	public class RewardRequestTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... voids) {

			// method 1 is POST
			Request<String> stringRequest = new OpenRewardRequest(this, Request.Method.POST, ApiEndpoints.updateLikesUrl, response -> {
			}, error -> {
			});

			RequestQueue requestQueue = AppHelper.newRequestQueue(OpenReward.this);
			stringRequest.setShouldCache(false);
			// Needs a queue backed by a DiskBasedCache or the cast throws ClassCastException; the
			// cache is cleared before the request is added.
			DiskBasedCache cache = (DiskBasedCache) requestQueue.getCache();
			cache.clear();
			requestQueue.add(stringRequest);
			return null;
		}

	}

}
