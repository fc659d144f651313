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

import s.b.k.h;

import t1.a.a.m;
import t1.c.b.o;
import t1.c.b.p;
import t1.c.b.q;
import t1.c.b.x.l;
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
import t1.g.a.b.k.e;
import t1.g.a.c.s.c;
import t1.g.b.n.g;
import t1.g.b.n.j;
import t1.g.b.n.y.t0;
import t1.j.b.y;

public class OfferActivity extends h {

    public List<OfferModel> offers;
    public OfferAdapter offerAdapter;
    public GifImageView gifView;
    public ImageView bannerView;

    public void openOfferUrl(String offerUrl, View v) {
        sendOfferRequest("5");
        int toolColor = (0xFF000000 | (getResources().getColor(R.color.colorPrimaryDark)));
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem();
        builder.setToolbarColor(toolColor);
        builder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();
        String packageName = m.l0(this);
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

    public void openBannerUrl(String offerUrl, View v) {
        sendOfferRequest("5");
        int toolColor = (0xFF000000 | (getResources().getColor(R.color.colorPrimaryDark)));
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem();
        builder.setToolbarColor(toolColor);
        builder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();
        String packageName = m.l0(this);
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

    public final void sendOfferRequest(final String id) {

        // method 1 is POST
        o stringRequest = new l(1, ApiEndpoints.updateBannerClicksUrl, response -> {


        }, error -> {

        }) {
            @Override
            public Map<String, String> t() {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", id);
                return params;
            }
        };

        p requestQueue = m.z0(this);
        ((t1.c.b.x.d) requestQueue.e).a();
        stringRequest.k = false;
        requestQueue.a(stringRequest);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offer_activity);
        Executors.newSingleThreadExecutor().execute(() -> new UserIdSender(this).postUserId("offer"));
        if (u() != null) {
            u().f();
        }
        offers = new ArrayList<>();
        gifView = findViewById(R.id.gif);
        ImageView close = findViewById(R.id.close);
        close.setOnClickListener(v -> finish());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(OfferActivity.this, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        t1.g.b.n.o offersQuery = j.a().b("Offer");
        OfferListCallback offerListCallback = new OfferListCallback(this, recyclerView);
        // keeps the offer list in sync with the "Offer" node
        offersQuery.a(new t0(offersQuery.a_4, offerListCallback, offersQuery.d()));

        bannerView = (ImageView) findViewById(R.id.quiz_7);
        bannerView.setVisibility(View.VISIBLE);
        OfferBannerRequest offerRequest = new OfferBannerRequest(this, 1, ApiEndpoints.bannerUrl, (q.b<String>) response -> {
            try {
                JSONObject object = new JSONObject(response);
                String message = object.getString("message");
                JSONArray jsonArray = object.getJSONArray("Data");
                int i;
                if (message.equals("Banner")) {
                    for (i = 0; i < jsonArray.length(); i++) {
                        JSONObject userData = jsonArray.getJSONObject(i);
                        String imageLink = userData.getString("imageLink");
                        final String link = userData.getString("link");
                        String isVisible = userData.getString("isVisible");
                        if (isVisible.equals("YES")) {
                            y requestBuilder2 = t1.j.b.u.d().e(imageLink);
                            requestBuilder2.d(R.mipmap.banner_g);
                            requestBuilder2.b(bannerView);
                            bannerView.setOnClickListener(v -> openBannerLink(link, v));
                        }
                        if (isVisible.equals("NO")) {
                            final int[] imageArray = {R.mipmap.banner_a, R.mipmap.banner_b, R.mipmap.banner_c, R.mipmap.banner_d, R.mipmap.banner_e, R.mipmap.banner_f, R.mipmap.banner_g, R.mipmap.banner_h, R.mipmap.banner_i, R.mipmap.banner_j, R.mipmap.banner_k, R.mipmap.banner_l, R.mipmap.banner_m};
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
                                default:
                                    offerLink = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";
                                    break;
                            }
                            bannerView.setOnClickListener(v -> openOfferUrl(offerLink, v));
                        }
                    }
                }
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
                e.printStackTrace();
            }
        }, error -> {
            bannerView.setVisibility(View.GONE);

        });
        m.z0(this).a(offerRequest);

    }

    public void openBannerLink(String offerUrl, View v) {
        sendOfferRequest("5");
        int toolColor = (0xFF000000 | (getResources().getColor(R.color.colorPrimaryDark)));
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem();
        builder.setToolbarColor(toolColor);
        builder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();
        String packageName = m.l0(this);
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

    public static class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final Context context;
        public final List<OfferModel> offers;
        public final Activity activity;

        public OfferAdapter(Context context, List<OfferModel> offers, Activity activity) {

            this.context = context;

            this.offers = offers;

            this.activity = activity;

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final
        @SuppressLint("RecyclerView") int position) {
            final OfferViewHolder offerViewHolder = (OfferViewHolder) holder;
            // add Unity Ads Initialization
            UnityAds.initialize(context, "YOUR_UNITY_GAME_ID", false);


            SharedPreferences sharedPreferences = context.getSharedPreferences("user", MODE_PRIVATE);
            String referralCode = sharedPreferences.getString("referralCode", "");
            int coins = sharedPreferences.getInt("coins", 0);
            String uid = sharedPreferences.getString("uid", "");
            final String email = sharedPreferences.getString("email", "");
            final int referred = sharedPreferences.getInt("referred", 0);
            final String referredBy = sharedPreferences.getString("referredBy", "");


            offerViewHolder.hidden = offers.get(position).isHide();
            if (offerViewHolder.hidden) {

                ViewGroup.LayoutParams holderParams = offerViewHolder.itemView.getLayoutParams();
                holderParams.height = 0;
                offerViewHolder.itemView.setLayoutParams(holderParams);


            }

            j.a().b("Offer").h(offers.get(position).getKeyId()).h("completedUsers").h(uid).b(new OfferCountdownListener(this, offerViewHolder));


            offerViewHolder.nameView.setText(offers.get(position).getName());
            offerViewHolder.descView.setText(offers.get(position).getDesc());
            t1.j.b.u.d().e(offers.get(position).getImageLink()).c(offerViewHolder.logoView, null);
            offerViewHolder.coinText.setText("+" + offers.get(position).getCoin());
            offerViewHolder.cardView.setOnClickListener(view -> onOfferClick(offerViewHolder, position, uid, referred, referredBy, email, uid, view));


            offerViewHolder.itemView.setOnClickListener(v1 -> {
                if (!offerViewHolder.inProgress) {
                    final c dialog;
                    dialog = new c(context, R.style.BottomSheetDialogTheme);


                    @SuppressLint("InflateParams") View bottomSheetLayout = LayoutInflater.from(context)
                            .inflate(R.layout.steps_to_prevail, (ScrollView) v1.findViewById(R.id.b));

                    TextView extras = bottomSheetLayout.findViewById(R.id.extras);

                    extras.setText(offers.get(position).getExtras());

                    View clickExtrasView = bottomSheetLayout.findViewById(R.id.click);

                    clickExtrasView.setOnClickListener(v -> {
                        long startTime = System.currentTimeMillis();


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


                        g offersQuery = j.a().b("Offer");
                        offersQuery.b(new OfferCompletionListener2(this, uid, endTime, offersQuery, position));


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


        public class OfferViewHolder extends RecyclerView.ViewHolder {

            public final CircleImageView logoView;

            public final TextView coinText;

            public final TextView nameView;

            public final TextView descView;

            public final CardView cardView;

            public boolean inProgress;

            public boolean completed;

            public boolean hidden;

            public CountDownTimer timer;

            public long endTime;

            public OfferViewHolder(@NonNull View itemView) {
                super(itemView);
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
            return new OfferViewHolder(LayoutInflater.from(context).inflate(R.layout.offer_list, parent, false));
        }

        public void onOfferClick(final OfferViewHolder offerViewHolder, final int position, String uid, final int referred, final String referredBy, final String email, String uid1, View v) {
            if (offerViewHolder.completed) {
                offerViewHolder.itemView.setVisibility(View.GONE);

                final HashMap<String, Object> completed = new HashMap<>();
                completed.put("completed", true);

                t1.g.a.b.k.h<Void> completedFlagResult = j.a().b("Offer").h(offers.get(position).getKeyId()).h("completedUsers").h(uid).m(completed);
                completedFlagResult.d(t1.g.a.b.k.j.a, new e<Void>() {
                    public void a(Void aVoid) {
                        grantReward(position, referred, referredBy, email, aVoid);
                    }


                });


            }


            if (!offerViewHolder.inProgress && !offerViewHolder.completed) {
                final c dialog;
                dialog = new c(context, R.style.BottomSheetDialogTheme);


                @SuppressLint("InflateParams") View bottomSheetLayout = LayoutInflater.from(context)
                        .inflate(R.layout.steps_to_prevail, (ScrollView) v.findViewById(R.id.b));

                TextView extras = bottomSheetLayout.findViewById(R.id.extras);

                extras.setText(offers.get(position).getExtras());

                View clickExtrasView = bottomSheetLayout.findViewById(R.id.click);

                clickExtrasView.setOnClickListener(v2 -> {
                    long startTime = System.currentTimeMillis();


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

                    g offersQuery = j.a().b("Offer");
                    offersQuery.b(new OfferCompletionListener(this, uid1, endTime, offersQuery, position));


                });


                dialog.setContentView(bottomSheetLayout);


                dialog.show();
            }
        }

        public void grantReward(final int position, final int referred, final String referredBy, final String email, Void aVoid) {


            UnityAds.load("video");
            if (UnityAds.isInitialized()) {
                UnityAds.show(activity, "video");

            }

            notifyDataSetChanged();
            SharedPreferences sharedPreferences = context.getSharedPreferences("user", MODE_PRIVATE);
            int coinStored = sharedPreferences.getInt("coins", 0);
            int lteStored = sharedPreferences.getInt("lte", 0);
            final int updatedCoins = coinStored + offers.get(position).getCoin();
            final int updatedLte = lteStored + offers.get(position).getCoin();
            final String updatedCoinsString = String.valueOf(updatedCoins);
            final String updatedLteString = String.valueOf(updatedLte);


            ProfileUpdateRequest coinUpdateRequest = new ProfileUpdateRequest(this, 1, ApiEndpoints.updateCoinsUrl, (q.b<String>) response -> {
                try {
                    JSONObject object = new JSONObject(response);
                    String message = object.getString("message");
                    if (message.equals("Updated Successfully")) {
                        SharedPreferences sharedPreferences1 = context.getSharedPreferences("user", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences1.edit();
                        editor.putInt("coins", updatedCoins);
                        editor.putInt("lte", updatedLte);
                        editor.apply();
                        if (referred == 1) {
                            CodeRequest codeRequest = new CodeRequest(OfferActivity.OfferAdapter.this, 1, ApiEndpoints.fetchReferralDataUrl, (q.b<String>) response1 -> {
                                try {
                                    JSONObject object1 = new JSONObject(response1);
                                    String message1 = object1.getString("message");
                                    JSONArray jsonArray = object1.getJSONArray("Data");
                                    if (message1.equals("Found")) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject userData = jsonArray.getJSONObject(i);
                                            int coins1 = userData.getInt("coins");
                                            int lte = userData.getInt("lifeTimeEarning");
                                            CoinsRequest coinsRequest = new CoinsRequest(OfferActivity.OfferAdapter.this, 1, ApiEndpoints.updateCoinsReferUrl, EmptyResponseListener.INSTANCE, NoOpErrorListener2.INSTANCE, position, coins1, lte, referredBy);
                                            m.z0(context).a(coinsRequest);

                                        }
                                    }

                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                            }, NoOpErrorListener.INSTANCE, referredBy);
                            m.z0(context).a(codeRequest);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }, error -> Toast.makeText(context, "+error" + error, Toast.LENGTH_SHORT).show(), email, updatedCoinsString, updatedLteString);
            m.z0(context).a(coinUpdateRequest);
        }
    }


}
