package com.galmenia.aio;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.galmenia.everykart.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import app.tag.Flagged;
import app.tag.Indexed;
import app.tag.Keyed;
import app.tag.Named;
import app.tag.Ranked;
import app.tag.Scored;
import app.tag.Sized;
import app.tag.Tagged;
import app.tag.Timed;

public class MainActivity extends AppCompatActivity implements Flagged, ValueEventListener, Sized, Keyed, Timed, Named, Tagged, Scored, Ranked, Indexed {

    public Dialog exitDialog;
    public RelativeLayout layoutX;
    public Dialog progressDialog;
    public Dialog dismissibleDialog;
    public Timed timed;
    public CardView noticeCard;
    public TextView messageText;
    public String noticeMessage;
    public TextView noticeText;
    public Uri imageUriFifteen;
    public ViewPager secondPager;
    public RelativeLayout layoutW;
    public DatabaseReference ordersSource,historySource,productsSource;
    public DatabaseReference addressSource,eighthBannerLoader,couponSource,cartSource,fourthBannerLoader,noticeSource;
    public RelativeLayout fourthBannerLayout,eighthBannerLayout;
    public ViewPager thirdPager;
    /**
     * Holds the activity as a Context for anonymous classes, where this means something else.
     */
    public final Context activityContext = this;
    public ViewPager firstPager;
    public DatabaseReference labelFour;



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
        progressDialog.dismiss();
        exitDialog.dismiss();

        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();

        // The same listener is attached to all nine references. Every one of them reports to the
        // onDataChange and onCancelled methods below, which do nothing.
        productsSource.addValueEventListener(this);
        ordersSource.addValueEventListener(this);
        cartSource.addValueEventListener(this);
        fourthBannerLoader.addValueEventListener(this);
        addressSource.addValueEventListener(this);
        couponSource.addValueEventListener(this);
        historySource.addValueEventListener(this);
        eighthBannerLoader.addValueEventListener(this);
        noticeSource.addValueEventListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {

        // These removals mirror the registrations in onResume, so the activity gets no callbacks
        // while it is stopped.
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
     * Attaches a separate listener to noticeSource. That listener is a new object, so removing
     * this activity from noticeSource does not detach it.
     */
    public final void showNotice() {

        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot result) {
                // each child holds a notice text shown in the notice dialog
                for (DataSnapshot dataNode : result.getChildren()) {

                    noticeMessage = dataNode.getValue(String.class);

                    dismissibleDialog.setContentView(R.layout.noticelayout);
                    dismissibleDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    noticeText = (TextView) dismissibleDialog.findViewById(R.id.noticeText);
                    messageText = (TextView) dismissibleDialog.findViewById(R.id.buttonId);
                    noticeCard = (CardView) dismissibleDialog.findViewById(R.id.cafrdView);
                    noticeText.setText(noticeMessage);
                    // The button and the card each get their own dismiss handler.
                    messageText.setOnClickListener(v -> onFirstDialogDismissed(v));
                    noticeCard.setOnClickListener(v -> onSecondDialogDismissed(v));

                    dismissibleDialog.show();

                }

            }

            @Override
            public void onCancelled(DatabaseError error) {
                // activityContext is used here because inside the anonymous listener, this refers
                // to the listener rather than the activity. Prefixing with an empty string turns a
                // null message into the text "null".
                Toast.makeText(activityContext, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };

        noticeSource.addValueEventListener(listener);

    }

    /**
     * Sets the font scale on the given configuration and applies it to the base context's
     * resources, so text sizes change without recreating the configuration elsewhere.
     */
    public void applyFontScale(Configuration configuration, float fontScale) {
        configuration.fontScale = fontScale;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Metrics are refreshed from the default display only when the window service is
        // available; otherwise the existing resource metrics are kept.
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        // Text is sized by scaledDensity, so it must follow the new fontScale. For example, 1.3 ×
        // density 2.0 gives 2.6.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    @Override
    public void onDataChange(DataSnapshot result) {

    }

    @Override
    public void onCancelled(DatabaseError error) {
    }

}
