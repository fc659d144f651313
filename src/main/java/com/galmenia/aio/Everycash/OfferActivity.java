/*
 * Builds an offers screen: a list of offers read live from the "Offer" node of the Firebase
 * Realtime Database, plus a promo banner whose image and link come from a POST to the banner
 * endpoint, with random bundled banners as the fallback. Every banner tap first posts a click
 * count, then opens the link in a Custom Tab or browser. The nested adapter binds each offer row
 * and checks, per user, whether that offer is already completed. It opens the offer link after a
 * bottom-sheet confirmation and, once a completed row is tapped, marks it done in Firebase,
 * credits coins on the server and in the "user" SharedPreferences, and may credit the referrer.
 */
package com.galmenia.aio.Everycash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenia.aio.Model.OfferModel;
import com.galmenia.everykart.R;
import com.unity3d.ads.UnityAds;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppHelper;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.auth.ApiEndpoints;
import app.auth.UserIdSender;
import app.launcher.OfferCountdownListener;
import app.launcher.ProfileUpdateRequest;
import app.launcher.CodeRequest;
import app.launcher.CoinsRequest;
import app.launcher.OfferCompletionListener;
import app.launcher.OfferCompletionListener2;
import app.launcher.NoOpErrorListener;
import app.launcher.NoOpErrorListener2;
import app.launcher.EmptyResponseListener;
import app.launcher.OfferListCallback;
import app.launcher.OfferBannerRequest;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Activity that owns the Firebase listener for the offer list and the banner view; the listener is
 * attached in onCreate and detached in onDestroy.
 */
public class OfferActivity extends AppCompatActivity {

    /**
     * Backing list created empty in onCreate; the list shown on screen is bound by
     * OfferListCallback.
     */
    public List<OfferModel> offers;
    public OfferAdapter offerAdapter;
    public GifImageView gifView;
    public ImageView bannerView;
    /**
     * The query and callback are kept in fields so onDestroy can remove the exact listener
     * instance that onCreate attached.
     */
    private com.google.firebase.database.Query offersQuery;
    private OfferListCallback offerListCallback;

    /**
     * Opens a fallback banner link for the "Banner"/"NO" case: it counts the click, then uses a
     * Custom Tab when AppHelper reports a supporting package, or else a plain VIEW intent.
     */
    public void openOfferUrl(String offerUrl, View v) {
        sendOfferRequest("5");
        // ORing in 0xFF000000 forces full alpha, so a colour resource such as 0x00336699 becomes
        // the opaque toolbar colour 0xFF336699.
        int toolColor = (0xFF000000 | (getResources().getColor(R.color.colorPrimaryDark)));
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem();
        builder.setToolbarColor(toolColor);
        builder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();
        // A null package means no Custom Tabs provider was found, so the URL goes through an
        // ordinary ACTION_VIEW intent aimed first at Chrome.
        String packageName = AppHelper.getCustomTabsPackage(this);
        if (packageName == null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(offerUrl));
            intent.setPackage("com.android.chrome");
            try {
                startActivity(intent);

            } catch (ActivityNotFoundException e) {
                // With the package cleared, the system may resolve the URL to any installed app
                // that handles it.
                intent.setPackage(null);
                startActivity(intent);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(this, Uri.parse(offerUrl));
        }

    }

    /**
     * Follows the same click-count-then-open steps as openOfferUrl; it is wired to the banner when
     * the server replies "No Banner".
     */
    public void openBannerUrl(String offerUrl, View v) {
        sendOfferRequest("5");
        int toolColor = (0xFF000000 | (getResources().getColor(R.color.colorPrimaryDark)));
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem();
        builder.setToolbarColor(toolColor);
        builder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();
        String packageName = AppHelper.getCustomTabsPackage(this);
        if (packageName == null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(offerUrl));
            intent.setPackage("com.android.chrome");
            try {
                startActivity(intent);

            } catch (ActivityNotFoundException e) {
                intent.setPackage(null);
                startActivity(intent);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(this, Uri.parse(offerUrl));
        }

    }

    /**
     * Posts the given id to the banner-click endpoint as a form parameter. Both success and error
     * callbacks are empty, so the outcome never reaches the UI.
     */
    public final void sendOfferRequest(final String id) {

        // method 1 is POST
        Request<String> stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.updateBannerClicksUrl, response -> {


        }, error -> {

        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", id);
                return params;
            }
        };

        RequestQueue requestQueue = AppHelper.newRequestQueue(this);
        ((com.android.volley.toolbox.DiskBasedCache) requestQueue.getCache()).clear();
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offer_activity);
        // Reports the user id with the tag "offer" on a background thread, so the network call
        // stays off the main thread during onCreate.
        Executors.newSingleThreadExecutor().execute(() -> new UserIdSender(this).postUserId("offer"));
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        offers = new ArrayList<>();
        gifView = findViewById(R.id.gif);
        ImageView close = findViewById(R.id.close);
        // The close icon just finishes the activity, and onDestroy then detaches the Firebase
        // listener.
        close.setOnClickListener(v -> finish());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(OfferActivity.this, RecyclerView.VERTICAL, false));
        // With nested scrolling off, the RecyclerView passes scroll gestures to its parent rather
        // than handling them itself.
        recyclerView.setNestedScrollingEnabled(false);
        offersQuery = FirebaseDatabase.getInstance().getReference("Offer");
        // The callback gets this activity and the RecyclerView, so it can fill the list each time
        // the "Offer" data changes.
        offerListCallback = new OfferListCallback(this, recyclerView);
        // keeps the offer list in sync with the "Offer" node
        offersQuery.addValueEventListener(offerListCallback);

        bannerView = (ImageView) findViewById(R.id.quiz_7);
        // The banner is visible from the start and is hidden only by the request's error listener.
        bannerView.setVisibility(View.VISIBLE);
        // Expects JSON with a "message" string and a "Data" array. A missing key throws
        // JSONException, which is only logged, so the banner keeps its current image and no click
        // handler.
        OfferBannerRequest offerRequest = new OfferBannerRequest(this, Request.Method.POST, ApiEndpoints.bannerUrl, (Response.Listener<String>) response -> {
            try {
                JSONObject object = new JSONObject(response);
                String message = object.getString("message");
                JSONArray jsonArray = object.getJSONArray("Data");
                int i;
                if (message.equals("Banner")) {
                    // Each entry in "Data" overwrites the image and click handler, so with several
                    // entries the last visible one decides what the banner shows and opens.
                    for (i = 0; i < jsonArray.length(); i++) {
                        JSONObject userData = jsonArray.getJSONObject(i);
                        String imageLink = userData.getString("imageLink");
                        final String link = userData.getString("link");
                        String isVisible = userData.getString("isVisible");
                        // "YES" loads the server image through Picasso, showing banner_g until it
                        // arrives, and the tap opens the server-provided link.
                        if (isVisible.equals("YES")) {
                            RequestCreator requestBuilder2 = Picasso.get().load(imageLink);
                            requestBuilder2.placeholder(R.mipmap.banner_g);
                            requestBuilder2.into(bannerView);
                            bannerView.setOnClickListener(v -> openBannerLink(link, v));
                        }
                        // "NO" swaps in a random bundled banner and picks the tap link from the
                        // chosen index; any other isVisible value leaves the banner untouched for
                        // that entry.
                        if (isVisible.equals("NO")) {
                            final int[] imageArray = {R.mipmap.banner_a, R.mipmap.banner_b, R.mipmap.banner_c, R.mipmap.banner_d, R.mipmap.banner_e, R.mipmap.banner_f, R.mipmap.banner_g, R.mipmap.banner_h, R.mipmap.banner_i, R.mipmap.banner_j, R.mipmap.banner_k, R.mipmap.banner_l, R.mipmap.banner_m};
                            // nextInt(13) returns 0 to 12, so every index is valid for the
                            // 13-element array.
                            int imageSelected = new Random().nextInt(imageArray.length);
                            bannerView.setImageResource(imageArray[imageSelected]);
                            String offerLink;
                            // the link depends on which fallback banner was picked
                            switch (imageSelected) {
                                case 0:
                                    offerLink = "https://YOUR_QUREKA_ID.win.qureka.com";
                                    break;
                                case 1:
                                    offerLink = "https://YOUR_QUREKA_ID.win.qureka.com";
                                    break;
                                case 2:
                                    offerLink = "https://YOUR_QUREKA_ID.win.qureka.com";
                                    break;
                                case 3:
                                    offerLink = "https://YOUR_QUREKA_ID.win.qureka.com";
                                    break;
                                case 4:
                                    offerLink = "https://YOUR_QUREKA_ID.win.qureka.com";
                                    break;
                                case 5:
                                    offerLink = "https://YOUR_QUREKA_ID.win.qureka.com";
                                    break;
                                case 6:
                                    offerLink = "https://YOUR_QUREKA_ID.win.qureka.com";
                                    break;
                                case 7:
                                    offerLink = "http://www.atmegame.com/?utm_source=Demoapp&utm_medium=Demoapp";
                                    break;
                                case 8:
                                    offerLink = "http://www.atmegame.com/?utm_source=Demoapp&utm_medium=Demoapp";
                                    break;
                                case 9:
                                    offerLink = "http://www.atmegame.com/?utm_source=Demoapp&utm_medium=Demoapp";
                                    break;
                                case 10:
                                    offerLink = "http://www.atmegame.com/?utm_source=Demoapp&utm_medium=Demoapp";
                                    break;
                                case 11:
                                    offerLink = "http://www.atmegame.com/?utm_source=Demoapp&utm_medium=Demoapp";
                                    break;
                                // Only index 12 (banner_m) reaches the default branch, since cases
                                // 0 to 11 cover the rest.
                                default:
                                    offerLink = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";
                                    break;
                            }
                            bannerView.setOnClickListener(v -> openOfferUrl(offerLink, v));
                        }
                    }
                }
                // Same random fallback as the "NO" case, but the tap handler goes through
                // openBannerUrl.
                if (message.equals("No Banner")) {
                    final int[] imageArray = {R.mipmap.banner_a, R.mipmap.banner_b, R.mipmap.banner_c, R.mipmap.banner_d, R.mipmap.banner_e, R.mipmap.banner_f, R.mipmap.banner_g, R.mipmap.banner_h, R.mipmap.banner_i, R.mipmap.banner_j, R.mipmap.banner_k, R.mipmap.banner_l, R.mipmap.banner_m};
                    String offerLink;
                    int imageSelected = new Random().nextInt(imageArray.length);
                    bannerView.setImageResource(imageArray[imageSelected]);

                    switch (imageSelected) {
                        case 0:
                            offerLink = "https://YOUR_QUREKA_ID.win.qureka.com";
                            break;
                        case 1:
                            offerLink = "https://YOUR_QUREKA_ID.win.qureka.com";
                            break;
                        case 2:
                            offerLink = "https://YOUR_QUREKA_ID.win.qureka.com";
                            break;
                        case 3:
                            offerLink = "https://YOUR_QUREKA_ID.win.qureka.com";
                            break;
                        case 4:
                            offerLink = "https://YOUR_QUREKA_ID.win.qureka.com";
                            break;
                        case 5:
                            offerLink = "https://YOUR_QUREKA_ID.win.qureka.com";
                            break;
                        case 6:
                            offerLink = "https://YOUR_QUREKA_ID.win.qureka.com";
                            break;
                        case 7:
                            offerLink = "http://www.atmegame.com/?utm_source=Demoapp&utm_medium=Demoapp";
                            break;
                        case 8:
                            offerLink = "http://www.atmegame.com/?utm_source=Demoapp&utm_medium=Demoapp";
                            break;
                        case 9:
                            offerLink = "http://www.atmegame.com/?utm_source=Demoapp&utm_medium=Demoapp";
                            break;
                        case 10:
                            offerLink = "http://www.atmegame.com/?utm_source=Demoapp&utm_medium=Demoapp";
                            break;
                        case 11:
                            offerLink = "http://www.atmegame.com/?utm_source=Demoapp&utm_medium=Demoapp";
                            break;
                        default:
                            offerLink = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";
                            break;
                    }
                    bannerView.setOnClickListener(v -> openBannerUrl(offerLink, v));
                }

            } catch (JSONException e) {
                // After a parse failure the banner stays visible with whatever it showed before.
                e.printStackTrace();
            }
        }, error -> {
            // On a network or server error the banner is hidden, so no empty banner area is left
            // on screen.
            bannerView.setVisibility(View.GONE);

        });
        // The request goes on a newly created queue rather than a shared one.
        AppHelper.newRequestQueue(this).add(offerRequest);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the persistent value listener from calling back into a destroyed
        // activity; the null checks cover a destroy that happens before onCreate assigned both
        // fields.
        if (offersQuery != null && offerListCallback != null) {
            offersQuery.removeEventListener(offerListCallback);
        }
    }

    /**
     * Opens a server-supplied banner link, with the same click-count and Custom Tab or browser
     * fallback as openOfferUrl.
     */
    public void openBannerLink(String offerUrl, View v) {
        sendOfferRequest("5");
        int toolColor = (0xFF000000 | (getResources().getColor(R.color.colorPrimaryDark)));
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem();
        builder.setToolbarColor(toolColor);
        builder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();
        String packageName = AppHelper.getCustomTabsPackage(this);
        if (packageName == null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(offerUrl));
            intent.setPackage("com.android.chrome");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                intent.setPackage(null);
                startActivity(intent);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(this, Uri.parse(offerUrl));
        }
    }

    /**
     * Adapter over OfferModel items. It binds each row, keeps per-row progress flags in
     * OfferViewHolder, and runs the Firebase and server writes for completing an offer.
     */
    public static class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final Context context;
        public final List<OfferModel> offers;
        /**
         * The Activity is needed only to show the Unity Ads video in grantReward; context serves
         * inflation, preferences and intents.
         */
        public final Activity activity;

        public OfferAdapter(Context context, List<OfferModel> offers, Activity activity) {

            this.context = context;

            this.offers = offers;

            this.activity = activity;

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final
        @SuppressLint("RecyclerView") int position) {
            // The cast holds because onCreateViewHolder creates only OfferViewHolder instances.
            final OfferViewHolder offerViewHolder = (OfferViewHolder) holder;
            // add Unity Ads Initialization
            UnityAds.initialize(context, "YOUR_UNITY_GAME_ID", false);


            // User identity and counters are read from the "user" preferences on every bind;
            // missing keys give "" or 0, so an absent uid yields an empty child key for the
            // Firebase path.
            SharedPreferences sharedPreferences = context.getSharedPreferences("user", MODE_PRIVATE);
            String referralCode = sharedPreferences.getString("referralCode", "");
            int coins = sharedPreferences.getInt("coins", 0);
            String uid = sharedPreferences.getString("uid", "");
            final String email = sharedPreferences.getString("email", "");
            final int referred = sharedPreferences.getInt("referred", 0);
            final String referredBy = sharedPreferences.getString("referredBy", "");


            // Hidden offers keep their adapter position but collapse to zero height instead of
            // being removed from the list.
            offerViewHolder.hidden = offers.get(position).isHide();
            if (offerViewHolder.hidden) {

                ViewGroup.LayoutParams holderParams = offerViewHolder.itemView.getLayoutParams();
                holderParams.height = 0;
                offerViewHolder.itemView.setLayoutParams(holderParams);


            } else {
                ViewGroup.LayoutParams holderParams = offerViewHolder.itemView.getLayoutParams();
                // Because holders are recycled, the original height must be restored here, or a
                // row that once held a hidden offer would stay collapsed.
                holderParams.height = offerViewHolder.defaultHeight;
                offerViewHolder.itemView.setLayoutParams(holderParams);
            }

            // A one-time read of this user's entry under the offer's completedUsers node;
            // OfferCountdownListener gets both the adapter and this holder to act on the result.
            FirebaseDatabase.getInstance().getReference("Offer").child(offers.get(position).getKeyId()).child("completedUsers").child(uid).addListenerForSingleValueEvent(new OfferCountdownListener(this, offerViewHolder));


            offerViewHolder.nameView.setText(offers.get(position).getName());
            offerViewHolder.descView.setText(offers.get(position).getDesc());
            Picasso.get().load(offers.get(position).getImageLink()).into(offerViewHolder.logoView, null);
            offerViewHolder.coinText.setText("+" + offers.get(position).getCoin());
            // The card tap goes through onOfferClick, which decides between claiming a reward and
            // showing the steps sheet; the same uid is passed for both uid parameters.
            offerViewHolder.cardView.setOnClickListener(view -> onOfferClick(offerViewHolder, position, uid, referred, referredBy, email, uid, view));


            // A tap on the row outside the card always shows the steps sheet unless the offer is
            // in progress; unlike onOfferClick it does not check the completed flag.
            offerViewHolder.itemView.setOnClickListener(v1 -> {
                if (!offerViewHolder.inProgress) {
                    final BottomSheetDialog dialog;
                    dialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);


                    @SuppressLint("InflateParams") View bottomSheetLayout = LayoutInflater.from(context)
                            .inflate(R.layout.steps_to_prevail, (ScrollView) v1.findViewById(R.id.b));

                    TextView extras = bottomSheetLayout.findViewById(R.id.extras);

                    extras.setText(offers.get(position).getExtras());

                    View clickExtrasView = bottomSheetLayout.findViewById(R.id.click);

                    clickExtrasView.setOnClickListener(v -> {
                        long startTime = System.currentTimeMillis();


                        // The deadline is the offer's extra time added to the current time, e.g.
                        // an extra time of 30000 at time 1000000 gives 1030000.
                        long endTime = offers.get(position).getExtraTime() + startTime;


                        dialog.dismiss();
                        // The row shows "Verifying" and a grey card until a listener changes it.
                        offerViewHolder.coinText.setText("Verifying");
                        offerViewHolder.cardView.setCardBackgroundColor(Color.parseColor("#B8BAB9"));

                        String offerUrl = offers.get(position).getLink();
                        String urlProtocol = "http://";
                        if (!offerUrl.startsWith("https://") && !offerUrl.startsWith(urlProtocol)) {
                            offerUrl = urlProtocol + offerUrl;
                        }

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(offerUrl));
                        // The link opens in whatever app handles a VIEW intent for it, not in a
                        // Custom Tab.
                        context.startActivity(intent);


                        DatabaseReference offersQuery = FirebaseDatabase.getInstance().getReference("Offer");
                        // A single read of the whole "Offer" node; OfferCompletionListener2 gets
                        // the uid, the deadline, the reference and the row position to judge
                        // completion.
                        offersQuery.addListenerForSingleValueEvent(new OfferCompletionListener2(this, uid, endTime, offersQuery, position));


                    });


                    dialog.setContentView(bottomSheetLayout);


                    dialog.show();
                }
            });


        }

        @Override
        public int getItemCount() {
            return offers.size();
        }


        /**
         * Holds a row's views and the mutable state that the Firebase listeners and the click
         * paths share for that row.
         */
        public class OfferViewHolder extends RecyclerView.ViewHolder {

            public final CircleImageView logoView;

            public final TextView coinText;

            public final TextView nameView;

            public final TextView descView;

            public final CardView cardView;

            /**
             * While true, the row ignores taps that would open the steps sheet.
             */
            public boolean inProgress;

            /**
             * When true, the next card tap claims the reward instead of opening the offer again.
             */
            public boolean completed;

            public boolean hidden;

            public CountDownTimer timer;

            public long endTime;

            /**
             * The height from the inflated layout, saved so a collapsed hidden row can be restored
             * on rebind.
             */
            private final int defaultHeight;

            public OfferViewHolder(@NonNull View itemView) {
                super(itemView);
                // Layout params are present here because onCreateViewHolder inflates with the
                // parent passed in.
                defaultHeight = itemView.getLayoutParams().height;
                logoView = itemView.findViewById(R.id.logo);
                coinText = itemView.findViewById(R.id.coin);
                nameView = itemView.findViewById(R.id.name);
                descView = itemView.findViewById(R.id.desc);
                cardView = itemView.findViewById(R.id.click);
            }
        }

        @NonNull

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing the parent with attachToRoot false gives the row layout params suited to the
            // RecyclerView without adding it to the parent yet.
            return new OfferViewHolder(LayoutInflater.from(context).inflate(R.layout.offer_list, parent, false));
        }

        /**
         * Card-tap handler. A completed offer is claimed and its row hidden; an idle, uncompleted
         * offer shows the steps sheet; an offer in progress and not completed does nothing.
         */
        public void onOfferClick(final OfferViewHolder offerViewHolder, final int position, String uid, final int referred, final String referredBy, final String email, String uid1, View v) {
            if (offerViewHolder.completed) {
                // The row is hidden right away, before the Firebase write finishes.
                offerViewHolder.itemView.setVisibility(View.GONE);

                final HashMap<String, Object> completed = new HashMap<>();
                completed.put("enabled", true);

                // updateChildren merges enabled=true into this user's completedUsers entry without
                // replacing its other children.
                com.google.android.gms.tasks.Task<Void> completedFlagResult = FirebaseDatabase.getInstance().getReference("Offer").child(offers.get(position).getKeyId()).child("completedUsers").child(uid).updateChildren(completed);
                // The success callback runs on the main thread, so grantReward can touch the
                // adapter and views directly; if the write fails, no reward is granted.
                completedFlagResult.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
                    public void onSuccess(Void aVoid) {
                        grantReward(position, referred, referredBy, email, aVoid);
                    }


                });


            }


            // Because this also tests completed, at most one of the two branches runs for a single
            // tap.
            if (!offerViewHolder.inProgress && !offerViewHolder.completed) {
                final BottomSheetDialog dialog;
                dialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);


                @SuppressLint("InflateParams") View bottomSheetLayout = LayoutInflater.from(context)
                        .inflate(R.layout.steps_to_prevail, (ScrollView) v.findViewById(R.id.b));

                TextView extras = bottomSheetLayout.findViewById(R.id.extras);

                extras.setText(offers.get(position).getExtras());

                View clickExtrasView = bottomSheetLayout.findViewById(R.id.click);

                clickExtrasView.setOnClickListener(v2 -> {
                    long startTime = System.currentTimeMillis();


                    // The deadline is computed the same way as in the row-tap sheet: extra time
                    // plus the current time in milliseconds.
                    long endTime = offers.get(position).getExtraTime() + startTime;


                    dialog.dismiss();
                        offerViewHolder.coinText.setText("Verifying");
                        offerViewHolder.cardView.setCardBackgroundColor(Color.parseColor("#B8BAB9"));

                        String offerUrl = offers.get(position).getLink();
                        String urlProtocol = "http://";
                        if (!offerUrl.startsWith("https://") && !offerUrl.startsWith(urlProtocol)) {
                            offerUrl = urlProtocol + offerUrl;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(offerUrl));
                        context.startActivity(intent);

                    DatabaseReference offersQuery = FirebaseDatabase.getInstance().getReference("Offer");
                    // This path uses OfferCompletionListener, while the row-tap path uses
                    // OfferCompletionListener2, with the same argument layout.
                    offersQuery.addListenerForSingleValueEvent(new OfferCompletionListener(this, uid1, endTime, offersQuery, position));


                });


                dialog.setContentView(bottomSheetLayout);


                dialog.show();
            }
        }

        /**
         * Credits the offer's coins: it plays a video ad when the SDK is initialized, refreshes
         * the list, posts the new totals to the server, and on confirmation stores them locally
         * and may credit the referrer.
         */
        public void grantReward(final int position, final int referred, final String referredBy, final String email, Void aVoid) {


            UnityAds.load("video");
            // The video is shown only once the SDK reports it is initialized; otherwise the reward
            // goes ahead without an ad.
            if (UnityAds.isInitialized()) {
                UnityAds.show(activity, "video");

            }

            // Rebinding every row reruns each row's completed-status read from Firebase.
            notifyDataSetChanged();
            SharedPreferences sharedPreferences = context.getSharedPreferences("user", MODE_PRIVATE);
            int coinStored = sharedPreferences.getInt("coins", 0);
            int lteStored = sharedPreferences.getInt("lte", 0);
            // Both totals grow by the offer's coin value, e.g. 120 stored coins plus an offer
            // worth 50 gives 170; "lte" grows by the same amount.
            final int updatedCoins = coinStored + offers.get(position).getCoin();
            final int updatedLte = lteStored + offers.get(position).getCoin();
            final String updatedCoinsString = String.valueOf(updatedCoins);
            final String updatedLteString = String.valueOf(updatedLte);


            // Sends the email and the new totals as strings; the local totals change only inside
            // this success callback, so a failed request leaves the stored values as they were.
            ProfileUpdateRequest coinUpdateRequest = new ProfileUpdateRequest(this, Request.Method.POST, ApiEndpoints.updateCoinsUrl, (Response.Listener<String>) response -> {
                try {
                    JSONObject object = new JSONObject(response);
                    String message = object.getString("message");
                    // Only this exact message counts as success; any other reply leaves the
                    // preferences and the referrer untouched.
                    if (message.equals("Updated Successfully")) {
                        SharedPreferences sharedPreferences1 = context.getSharedPreferences("user", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences1.edit();
                        editor.putInt("coins", updatedCoins);
                        editor.putInt("lte", updatedLte);
                        editor.apply();
                        // A referrer is credited only when the stored "referred" flag is exactly
                        // 1, looked up by the referredBy code.
                        if (referred == 1) {
                            CodeRequest codeRequest = new CodeRequest(OfferActivity.OfferAdapter.this, Request.Method.POST, ApiEndpoints.fetchReferralDataUrl, (Response.Listener<String>) response1 -> {
                                try {
                                    JSONObject object1 = new JSONObject(response1);
                                    String message1 = object1.getString("message");
                                    JSONArray jsonArray = object1.getJSONArray("Data");
                                    // For each referrer record found, the referrer's current coins
                                    // and lifetime earnings go to CoinsRequest together with the
                                    // offer position and referredBy code, which send the update;
                                    // its reply and errors are ignored.
                                    if (message1.equals("Found")) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject userData = jsonArray.getJSONObject(i);
                                            int coins1 = userData.getInt("coins");
                                            int lte = userData.getInt("lifeTimeEarning");
                                            CoinsRequest coinsRequest = new CoinsRequest(OfferActivity.OfferAdapter.this, Request.Method.POST, ApiEndpoints.updateCoinsReferUrl, EmptyResponseListener.INSTANCE, NoOpErrorListener2.INSTANCE, position, coins1, lte, referredBy);
                                            AppHelper.newRequestQueue(context).add(coinsRequest);

                                        }
                                    }

                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                            }, NoOpErrorListener.INSTANCE, referredBy);
                            AppHelper.newRequestQueue(context).add(codeRequest);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }, error -> Toast.makeText(context, "+error" + error, Toast.LENGTH_SHORT).show(), email, updatedCoinsString, updatedLteString);
            // The coin update goes on a newly created queue; a failure shows a short toast that
            // starts with "+error".
            AppHelper.newRequestQueue(context).add(coinUpdateRequest);
        }
    }


}
