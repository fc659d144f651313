/*
 * Coordinates one survey session: it clears any earlier survey view, builds a session config and
 * web view, registers the device, and turns server responses into a survey payload that is handed
 * to the view. Control runs from start() to either DeviceCheckTask or a fixed test registration,
 * then into onRegistrationInfo, which either flushes queued requests through QueueSender or posts
 * the register request directly. Register responses reach responseCallback, which parses the body
 * into surveyData; showSurvey either delivers a payload at once or polls surveyData on a timer
 * until one appears. The cacheCallback keeps a string map plus a pending-request counter, and
 * getEntries hands the map out only once the controller is configured, ready and idle.
 */
package com.pollfish.survey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.ViewGroup;

import com.pollfish.classes.CacheEntry;
import com.pollfish.classes.RegistrationInfo;
import com.pollfish.classes.ServerResponse;
import com.pollfish.classes.SurveyConfig;
import com.pollfish.classes.SurveyPayload;
import com.pollfish.constants.Position;
import com.pollfish.constants.UserProperties;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishCompletedSurveyListener;
import com.pollfish.interfaces.PollfishOpenedListener;
import com.pollfish.interfaces.PollfishReceivedSurveyListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishUserNotEligibleListener;
import com.pollfish.interfaces.PollfishUserRejectedSurveyListener;
import com.pollfish.interfaces.SurveyCallbacks;
import com.pollfish.survey.launcher.SurveyLauncher;
import com.pollfish.tasks.DeviceCheckTask;
import com.pollfish.tasks.EventPostTask;
import com.pollfish.tasks.QueueCleaner;
import com.pollfish.tasks.QueueDirCleaner;
import com.pollfish.tasks.QueueSender;
import com.pollfish.tasks.ServerRequest;
import com.pollfish.views.SurveyWebView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class SurveyController {
    /**
     * Timer that polls surveyData every 50 ms while showSurvey waits for a payload; it is
     * cancelled and set to null whenever delivery happens or polling gives up.
     */
    public Timer pollTimer;
    /**
     * Static, so every controller shares it, and each new controller replaces the activity seen by
     * all of them; being weak, it yields null once the activity is collected.
     */
    public static WeakReference<Activity> activityRef;
    /**
     * Static default that createSurveyView receives through loadSurvey; nothing in this class
     * changes it from false.
     */
    public static boolean startImmediately = false;
    public SurveyCallbacks.RequestCallback requestCallback = null;
    public SurveyConfig surveySession = null;
    public SurveyPayload surveyData = null;

    public SurveyWebView surveyView = null;

    public String apiKey;
    public boolean isSandbox;
    public Position position = null;
    public int surveyId;
    public boolean allowRecruitment;

    /**
     * Count of cache-related requests still in flight; getEntries returns null while it is
     * positive, and onRequestDone never takes it below zero.
     */
    public int pendingRequests = 0;
    /**
     * Ticks the poll timer has run without finding a payload; reset to 0 whenever polling ends.
     */
    public int pollCount = 0;

    /**
     * Set by cacheCallback.onConfigured, or directly in test mode; getEntries returns null until
     * it is true.
     */
    public boolean isConfigured;
    /**
     * Set once registration info with an id arrives; it is the second gate in getEntries.
     */
    public boolean isReady;
    /**
     * Event cache whose entries posted through postEntry are stored under keys prefixed with a
     * dot.
     */
    public HashMap<String, String> cache;

    public PollfishSurveyNotAvailableListener notAvailableListener = null;
    public PollfishReceivedSurveyListener receivedListener = null;
    public PollfishCompletedSurveyListener completedListener = null;
    public PollfishOpenedListener openedListener = null;
    public PollfishClosedListener closedListener = null;
    public PollfishUserNotEligibleListener notEligibleListener = null;
    public PollfishUserRejectedSurveyListener rejectedListener = null;
    public boolean isDebug;

    public String apiBaseUrl = null;
    public int apiVersion;
    public String deviceId;
    public int rewardValue;
    public boolean isTestMode;
    public boolean showDebugDialog;
    public ViewGroup containerView;
    public UserProperties userProperties;

    /**
     * Only stores its arguments and starts with empty counters and false flags; no view or network
     * work happens until start() is called.
     */
    public SurveyController(Activity activity, String apiKey, boolean isSandbox, Position position, int surveyId, boolean allowRecruitment, SurveyCallbacks.RequestCallback requestCallback, PollfishReceivedSurveyListener receivedListener, PollfishSurveyNotAvailableListener notAvailableListener, PollfishCompletedSurveyListener completedListener, PollfishOpenedListener openedListener, PollfishClosedListener closedListener, PollfishUserNotEligibleListener notEligibleListener, PollfishUserRejectedSurveyListener rejectedListener, String apiBaseUrl, int apiVersion, ViewGroup container, String deviceId, int rewardValue, boolean testMode, boolean debugDialog, UserProperties userProperties, boolean isDebug) {
        this.notAvailableListener = notAvailableListener;
        this.openedListener = openedListener;
        this.closedListener = closedListener;
        this.notEligibleListener = notEligibleListener;
        this.rejectedListener = rejectedListener;
        this.receivedListener = receivedListener;
        this.completedListener = completedListener;
        this.isDebug = isDebug;
        pendingRequests = 0;
        activityRef = new WeakReference<>(activity);
        this.apiKey = apiKey;
        this.isSandbox = isSandbox;
        this.position = position;
        this.surveyId = surveyId;
        this.allowRecruitment = allowRecruitment;
        this.isConfigured = false;
        this.isReady = false;
        this.requestCallback = requestCallback;
        this.cache = new HashMap<>();
        this.apiBaseUrl = apiBaseUrl;
        this.apiVersion = apiVersion;
        this.rewardValue = rewardValue;
        this.deviceId = deviceId;
        this.isTestMode = testMode;
        this.showDebugDialog = debugDialog;
        this.containerView = container;
        this.userProperties = userProperties;
    }

    /**
     * Clears any earlier survey UI, then builds the session, creates the view and starts device
     * registration, in that order.
     */
    public void start() {
        if (containerView != null) {
            try {
                surveyView = SurveyLauncher.findSurveyView(getActivity());
            } catch (Exception ignored) {
                ;
            }

            // A failure while removing the old view ends start() early, so no new session or
            // registration is begun on top of a view that could not be removed.
            if (surveyView != null) {
                try {
                    SurveyLauncher.removeSurveyView(surveyView);
                } catch (Exception ignored) {
                    return;
                }
            }
        } else {
            try {
                SurveyLauncher.removeSurveyViews(getActivity());
            } catch (Exception ignored) {
                return;
            }
        }

        // Built before loadSurvey because createSurveyView passes this session to the launcher.
        surveySession = new SurveyConfig(getActivity(), apiKey, isSandbox, position, surveyId, allowRecruitment, isDebug);
        try {
            loadSurvey();
        } catch (Exception ignored) {
            ;
        }

        // Outside test mode, DeviceCheckTask reports back through clientCallback; test mode feeds
        // the same callback a fixed registration so the rest of the flow is shared.
        if (!isTestMode) {
            (new DeviceCheckTask(getActivity(), clientCallback, isSandbox)).execute();
        } else {
            // Passes a fixed id with the flag false, so onRegistrationInfo sees a non-null id and
            // takes its test branch.
            clientCallback.onInfoReceived(new RegistrationInfo("9369716a-f384-407b-407b-b41f-f4a985721179", false));
        }

    }

    /**
     * Any exception from view creation is swallowed here, so start() continues to registration
     * even without a view.
     */
    public void loadSurvey() {
        try {
            createSurveyView(startImmediately);
        } catch (Exception ignored) {
            ;
        }

    }

    /**
     * Returns null when no controller has been built yet or when the weakly held activity has been
     * collected; callers such as currentActivity() must check for null.
     */
    public static Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public static Activity currentActivity() {
        return getActivity();
    }

    /**
     * Hands the session, the callbacks and every listener to SurveyLauncher; when a view comes
     * back it is stored in surveyView and reported to requestCallback.
     */
    private void createSurveyView(boolean startImmediately) {
        try {
            surveyView = SurveyLauncher.createSurveyView(getActivity(), surveySession, startImmediately, responseCallback, cacheCallback, receivedListener, completedListener, openedListener, closedListener, notAvailableListener, notEligibleListener, rejectedListener, apiBaseUrl, apiVersion, deviceId, containerView, rewardValue, isTestMode, showDebugDialog, isDebug);
            if (surveyView != null) {
                // If requestCallback is null this throws, and the catch below silently drops the
                // error after surveyView is already set.
                requestCallback.onSurveyViewCreated(surveyView);
            }
        } catch (Exception ignored) {
            ;
        }

    }

    /**
     * Ignores null registration info, so a failed device check leaves the controller unready and
     * sends no register request.
     */
    public SurveyCallbacks.ClientCallback clientCallback = new SurveyCallbacks.ClientCallback() {
        @Override
        public void onInfoReceived(RegistrationInfo registrationInfo) {
            if (registrationInfo != null) {
                SurveyController.this.onRegistrationInfo(registrationInfo);
            }

        }
    };

    /**
     * Runs after the request queue has been processed and sends the register request, whose
     * response goes to responseCallback.
     */
    public SurveyCallbacks.QueueListener surveyStartCallback = new SurveyCallbacks.QueueListener() {
        @Override
        public void onQueueProcessed() {
            if (!isTestMode) {
                (new ServerRequest(surveySession,
                        apiBaseUrl + "/v2/device/register",
                        apiVersion,
                        deviceId,
                        PrefsHelper.buildRequestData(surveySession),
                        responseCallback,
                        currentActivity(),
                        false,
                        null,
                        null,
                        null,
                        null,
                        rewardValue,
                        userProperties)).executeTask(new Void[0]);
            } else {
                // Test mode answers with a canned survey response instead of contacting the server
                long currentTime = System.currentTimeMillis();
                // Receives the current time in milliseconds as text and is passed along with the
                // canned response.
                String timeStamp = "";
                try {
                    timeStamp = String.valueOf(currentTime);
                } catch (Exception ex) {
                }
                // The canned 200 response carries the register URL, so onResponse treats it
                // exactly like a real register reply and parses its body into a payload.
                ServerResponse r = new ServerResponse(200, "{\"response_type\":\"survey\",\"intrusion\":0,\"content\":\"<!DOCTYPE html>\\n<html><head><script>Native.webViewLoaded(); function clickHandler() { Native.setSurveyCompleted(); Native.close(); }; window.location.replace(\\\"http://survey.example/?device_id=test-device\\\");</script></head> <body bgcolor=\\\"#FFFFFF\\\"><img src=\\\"./assets/img/thankyou.gif\\\"><div onclick=\\\"clickHandler()\\\" style=\\\"color: #fff; background: #e44044; padding: 10px; width: 200px; margin: 100px auto; text-align: center; \\\">SET SURVEY COMPLETED</div><video id=\\\"video\\\" preload=\\\"auto\\\" style=\\\"background-image: url('https://s.aolcdn.com/hss/storage/midas/b386937631a1f03665c1d57289070898/203417456/simpsons.jpg')\\\" onclick=\\\"this.play()\\\" webkit-playsinline playsinline controlsList=\\\"nodownload\\\" class=\\\"q-w-media__video\\\" ><source src=\\\"https://media.example/survey-video.mp4\\\" type=\\\"video/mp4\\\"> Your device does not support HTML5 video.</video></body></html>\",\"s_id\":14,\"custom_indicator\":false,\"indicator_image_left\":\"\",\"indicator_image_right\":\"\",\"indicatorRight\":\"\",\"width_percentage\":90,\"height_percentage\":100,\"background_color\":\"#55000000\",\"mobile_data\":\"{},\\\"hasIncentive\\\":true,\\\"response_type\\\":\\\"survey\\\",\\\"lang\\\":\\\"en\\\",\\\"incentive\\\":false,\\\"allow_recruitment\\\":true,\\\"allow_call_to_action\\\":true,\\\"sdk_version\\\":10,\\\"has_email\\\":false}\",\"assets\":[],\"has_accepted_terms\":true,\"short_survey\":false,\"survey_price\":30,\"has_email\":false}\n",
                        apiBaseUrl + "/v2/device/register",
                        false,
                        timeStamp,
                        false,
                        false,
                        "0000",
                        "0000000000",
                        false
                );
                // responseCallback is an instance field declared later, so it could still be null
                // here if this ran during construction; the check keeps that case from throwing.
                if (responseCallback != null) {
                    responseCallback.onResponse(r);
                }
            }

        }
    };

    /**
     * Copies the id and flag into the session, then either flushes queued requests or registers
     * directly; data without an id is ignored.
     */
    public void onRegistrationInfo(RegistrationInfo regData) {
        if (regData != null && regData.getId() != null) {
            this.surveySession.setId(regData.getId());
            this.surveySession.setFlag(regData.getFlag());
            if (!isTestMode) {
                isReady = true;
                // With fewer than 10 queued requests, QueueSender sends them and then calls
                // surveyStartCallback; at 10 or more the queue is discarded and registration is
                // sent immediately.
                if (PrefsHelper.getInt(getActivity(), "pollfish_pref_queue") < 10) {
                    (new QueueSender(surveySession, responseCallback, surveyStartCallback, getActivity())).executeTask(new Void[0]);
                } else {
                    (new QueueDirCleaner(getActivity())).execute();
                    // Resets the stored queue count to match the queue directory being cleaned, so
                    // the next run takes the QueueSender path again.
                    PrefsHelper.putInt(getActivity(), "pollfish_pref_queue", 0);
                    (new ServerRequest(surveySession, apiBaseUrl + "/v2/device/register", apiVersion, deviceId, PrefsHelper.buildRequestData(surveySession), responseCallback, getActivity(), false, null, null, null, null, rewardValue, userProperties)).executeTask(new Void[0]);
                }
            } else {
                // Test mode sets both gates itself because no server configuration step will call
                // onConfigured.
                isConfigured = true;
                isReady = true;
                if (surveyStartCallback != null) {
                    surveyStartCallback.onQueueProcessed();
                }
            }

        }
    }

    /**
     * A non-null payload is delivered right away; null starts polling of surveyData, which
     * responseCallback fills once the register reply is parsed.
     */
    public void showSurvey(SurveyPayload payload) {
        if (payload != null) {
            try {
                scheduleDelivery(payload);
            } catch (Exception ignored) {
                if (pollTimer != null) {
                    pollTimer.cancel();
                    pollTimer = null;
                }

                pollCount = 0;
            }
        } else {
            // Any previous polling timer is cancelled before it is replaced.
            if (pollTimer != null) {
                pollTimer.cancel();
            }
            pollTimer = new Timer();
            // Runs immediately and then every 50 ms; without data, ticks raise pollCount from 0 to
            // 101, and the next tick (about 5 seconds in) sees 101 > 100 and stops the timer.
            pollTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        SurveyPayload pending = SurveyController.this.surveyData;
                        if (pending != null) {
                            SurveyController.deliverSurvey(SurveyController.this, pending);
                        } else if (getPollCount(SurveyController.this) > 100) {
                            if (getPollTimer(SurveyController.this) != null) {
                                getPollTimer(SurveyController.this).cancel();
                                setPollTimer(SurveyController.this, null);
                            }

                            setPollCount(SurveyController.this, 0);
                        } else {
                            incrementPollCount(SurveyController.this);
                        }

                    } catch (Exception ignored) {
                        // Any failure during a tick stops polling the same way as a timeout, so a
                        // broken delivery does not repeat every 50 ms.
                        if (getPollTimer(SurveyController.this) != null) {
                            getPollTimer(SurveyController.this).cancel();
                            setPollTimer(SurveyController.this, null);
                        }

                        setPollCount(SurveyController.this, 0);
                    }

                }
            }, 0L, 50L);
        }

    }

    /**
     * Storing a non-null value here is what lets a running poll timer pick it up on its next tick.
     */
    public void setSurveyData(SurveyPayload surveyData) {
        this.surveyData = surveyData;
    }

    /**
     * Posts the delivery to the UI thread and, on the calling thread, stops polling at once so the
     * timer cannot deliver the same payload again.
     */
    private void scheduleDelivery(final SurveyPayload payload) {
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                setSurveyData(payload);
                if (surveyView != null) {
                    surveyView.loadPayload(payload);
                }

            }
        };
        // The runnable stores the payload and loads it into surveyView on the UI thread with no
        // delay, as WebView calls must run there.
        PrefsHelper.runOnUiThread(getActivity(), deliver, 0);
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }

        pollCount = 0;
    }

    /**
     * Receives parsed payloads and routes them through showSurvey, so delivery always follows the
     * same timer and UI-thread path.
     */
    public SurveyCallbacks.SurveyResultCallback surveyResultCallback = new SurveyCallbacks.SurveyResultCallback() {
        @Override
        public void onSurveyReceived(SurveyPayload surveyPayload) {
            SurveyController.this.showSurvey(surveyPayload);
        }
    };

    /**
     * Every method here synchronizes on the same interned empty-string literal, so counter and map
     * updates run one at a time.
     */
    public SurveyCallbacks.CacheCallback cacheCallback = new SurveyCallbacks.CacheCallback() {
        @Override
        public void onRequestDone() {
            synchronized ("") {
                // Decrements only from 1 or more and otherwise clamps to 0, so more completions
                // than additions never leave a negative count here.
                if (SurveyController.this.pendingRequests >= 1) {
                    --SurveyController.this.pendingRequests;
                } else {
                    SurveyController.this.pendingRequests = 0;
                }

            }
        }

        @Override
        public void addPendingRequests(int requests) {
            synchronized ("") {
                SurveyController.this.pendingRequests += requests;
            }
        }

        @Override
        public HashMap<String, String> getEntries() {
            // Examples: not configured or not ready gives null; pendingRequests 2 gives null;
            // pendingRequests 0 with three entries returns the map untouched; an empty map is
            // cleared and returned empty.
            synchronized ("") {
                if (!SurveyController.this.isConfigured) {
                    return null;
                } else if (!SurveyController.this.isReady) {
                    return null;
                } else if (SurveyController.this.cache != null && (SurveyController.this.pendingRequests != 0 || SurveyController.this.cache.size() <= 0)) {
                    if (SurveyController.this.pendingRequests > 0) {
                        return null;
                    }
                    SurveyController.this.cache.clear();
                }
            }
            return SurveyController.this.cache;
        }

        @Override
        public void postEntry(CacheEntry entry) {
            // The dot prefix must match removeEntry, which removes the same "." + key; the post
            // task receives this callback so it can report back through it.
            synchronized ("") {
                putEntry("." + entry.getKey(), entry.getValue());
                (new EventPostTask(entry, currentActivity(), this)).executeTask(new Void[0]);
            }
        }

        @Override
        public void removeEntry(String key) {
            // Null keys and a null map are ignored, and any other error is swallowed so removal
            // never throws to the caller.
            synchronized ("") {
                try {
                    if (SurveyController.this.cache != null && key != null) {
                        SurveyController.this.cache.remove("." + key);
                    }
                } catch (Exception ignored) {
                    ;
                }

            }
        }

        public void putEntry(String key, String data) {
            synchronized ("") {
                if (SurveyController.this.cache != null && key != null) {
                    SurveyController.this.cache.put(key, data);
                }

            }
        }

        @Override
        public void onConfigured() {
            // Locks like the other methods so getEntries never reads the flag halfway through an
            // update.
            synchronized ("") {
                isConfigured = true;
            }
        }
    };

    /**
     * Handles every server reply: register replies may trigger a follow-up info request, a parsed
     * payload or a not-available notice, and queued replies clear their queue entry.
     */
    public SurveyCallbacks.RequestListener responseCallback = new SurveyCallbacks.RequestListener() {
        @Override
        public void onResponse(ServerResponse s) {
            if (s != null && !s.isFailed()) {
                boolean previousState;
                // Recorded before any branch and passed to parsePayload so the parser knows
                // whether the reply carried extras.
                previousState = s.hasExtras();
                int response = s.getResponseCode();
                // URL match is case-insensitive; a 200 or 204 register reply with at least one
                // non-empty extra triggers the follow-up info request.
                if (s.getUrl().equalsIgnoreCase(apiBaseUrl + "/v2/device/register") && (response == 200 || response == 204) && s.hasExtras() && (s.getFirstExtra() != null && s.getFirstExtra().length() >= 1 || s.getSecondExtra() != null && s.getSecondExtra().length() >= 1)) {
                    String ce = s.getFirstExtra();
                    String se = s.getSecondExtra();
                    // Each extra is passed only when longer than one character, so a one-character
                    // extra qualifies the request but is sent as null.
                    if (!isTestMode) {
                        (new ServerRequest(surveySession, apiBaseUrl + "/v2/device/info", apiVersion, deviceId, null, responseCallback, currentActivity(), false, null, null, ce != null && ce.length() > 1 ? ce : null, se != null && se.length() > 1 ? se : null, rewardValue, null)).executeTask(new Void[0]);
                    }
                }

                if (response == 200) {
                    if (s.getUrl().equalsIgnoreCase(apiBaseUrl + "/v2/device/register")) {
                        try {
                            // Only when enabled and an activity is alive, the raw register body is
                            // shown in a cancelable dialog; dialog errors are swallowed so parsing
                            // still runs.
                            if (showDebugDialog && currentActivity() != null) {
                                AlertDialog.Builder alt_bld2 = new AlertDialog.Builder(currentActivity());
                                alt_bld2.setCancelable(true);
                                alt_bld2.setTitle("Server Response : " + s.getResponseCode());
                                alt_bld2.setMessage(s.getBody());
                                alt_bld2.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                AlertDialog alert = alt_bld2.create();
                                alert.show();
                            }
                        } catch (Exception ignored) {
                            ;
                        }

                        // The parsed payload becomes surveyData, which an active poll timer
                        // delivers on its next tick.
                        setSurveyData(PrefsHelper.parsePayload(s.getBody(), surveySession, surveyResultCallback, cacheCallback, currentActivity(), previousState));
                    }
                } else if (response == 204) {
                    ;
                } else if (response == 400) {
                    ;
                } else if (response == 401) {
                    ;
                } else if (response == 406) {
                    // 406 only logs a warning and, unlike other non-200 codes, does not notify the
                    // not-available listener.
                    Log.w("Pollfish", "Wrong Pollfish API Key");
                }

                // Any other register status, such as 204, 400 or 401, tells the listener that no
                // survey is available.
                if (response != 200 && response != 406 && s.getUrl().equalsIgnoreCase(apiBaseUrl + "/v2/device/register")) {
                    try {
                        PollfishSurveyNotAvailableListener listener;
                        // An activity implementing the listener interface takes precedence over
                        // the listener passed to the constructor; only one of them is called.
                        if (currentActivity() != null && currentActivity() instanceof PollfishSurveyNotAvailableListener) {
                            listener = (PollfishSurveyNotAvailableListener) currentActivity();
                            listener.onPollfishSurveyNotAvailable();
                        } else if (SurveyController.this.notAvailableListener != null) {
                            listener = SurveyController.this.notAvailableListener;
                            listener.onPollfishSurveyNotAvailable();
                        }
                    } catch (Exception ignored) {
                        ;
                    }
                }

                // Only non-register queued replies with 200 or 204 remove their queue entry;
                // QueueCleaner then calls surveyStartCallback, which sends the register request.
                if (s.isQueued() && (response == 200 || response == 204) && !s.getUrl().equalsIgnoreCase(apiBaseUrl + "/v2/device/register")) {
                    (new QueueCleaner(s.getQueueEntry(), currentActivity(), surveyStartCallback)).executeTask(new Void[0]);
                    return;
                } else {
                    return;
                }
            } else if (s != null && s.isFailed()) {
                // Failed replies notify the same listener chosen in the same order, whatever URL
                // they were for.
                try {
                    PollfishSurveyNotAvailableListener listener;
                    if (currentActivity() != null && currentActivity() instanceof PollfishSurveyNotAvailableListener) {
                        listener = (PollfishSurveyNotAvailableListener) currentActivity();
                    } else {
                        // With no activity listener and no stored listener, the failure is dropped
                        // without notice.
                        if (SurveyController.this.notAvailableListener == null) {
                            return;
                        }

                        listener = SurveyController.this.notAvailableListener;
                    }

                    listener.onPollfishSurveyNotAvailable();
                    return;
                } catch (Exception ignored) {
                    ;
                }
            }

        }
    };

    /**
     * Static accessors that let code outside this instance, such as the poll timer task, read and
     * change its fields.
     */
    public static void deliverSurvey(SurveyController calling, SurveyPayload surveyPayload) {
        calling.scheduleDelivery(surveyPayload);
    }

    public static int getPendingRequests(SurveyController calling) {
        return calling.pendingRequests;
    }

    public static int setPendingRequests(SurveyController calling, int counter) {
        return calling.pendingRequests = counter;
    }

    /**
     * Post-decrement returns the value before the change; with pendingRequests at 2 it returns 2
     * and leaves 1, and unlike onRequestDone it can go below zero.
     */
    public static int decrementPendingRequests(SurveyController calling) {
        return calling.pendingRequests--;
    }

    public static boolean isConfigured(SurveyController calling) {
        return calling.isConfigured;
    }

    public static boolean setConfigured(SurveyController calling, boolean config) {
        return calling.isConfigured = config;
    }

    public static boolean isReady(SurveyController calling) {
        return calling.isReady;
    }

    public static HashMap getCache(SurveyController calling) {
        return calling.cache;
    }

    public static boolean isTestMode(SurveyController calling) {
        return calling.isTestMode;
    }

    public static SurveyConfig getSurveySession(SurveyController calling) {
        return calling.surveySession;
    }

    public static String getApiBaseUrl(SurveyController calling) {
        return calling.apiBaseUrl;
    }

    public static int getApiVersion(SurveyController calling) {
        return calling.apiVersion;
    }

    public static String getDeviceId(SurveyController calling) {
        return calling.deviceId;
    }

    public static SurveyCallbacks.RequestListener getResponseCallback(SurveyController calling) {
        return calling.responseCallback;
    }

    public static int getRewardValue(SurveyController calling) {
        return calling.rewardValue;
    }

    public static UserProperties getUserProperties(SurveyController calling) {
        return calling.userProperties;
    }

    public static boolean shouldShowDebugDialog(SurveyController calling) {
        return calling.showDebugDialog;
    }

    public static SurveyCallbacks.SurveyResultCallback getSurveyResultCallback(SurveyController calling) {
        return calling.surveyResultCallback;
    }

    public static SurveyCallbacks.CacheCallback getCacheCallback(SurveyController calling) {
        return calling.cacheCallback;
    }

    public static SurveyCallbacks.QueueListener getSurveyStartCallback(SurveyController calling) {
        return calling.surveyStartCallback;
    }

    public static SurveyWebView getSurveyView(SurveyController calling) {
        return calling.surveyView;
    }

    public static PollfishSurveyNotAvailableListener getNotAvailableListener(SurveyController calling) {
        return calling.notAvailableListener;
    }

    public static int getPollCount(SurveyController calling) {
        return calling.pollCount;
    }

    public static Timer getPollTimer(SurveyController calling) {
        return calling.pollTimer;
    }

    /**
     * Returns the count before incrementing, so the poll task's decision rests on the value it
     * read, not on this result.
     */
    public static int incrementPollCount(SurveyController calling) {
        return calling.pollCount++;
    }

    public static int setPollCount(SurveyController calling, int counter) {
        return calling.pollCount = counter;
    }

    /**
     * Returns the assigned timer; the poll task passes null after cancelling so the next
     * showSurvey starts clean.
     */
    public static Timer setPollTimer(SurveyController calling, Timer timer) {
        return calling.pollTimer = timer;
    }
}
