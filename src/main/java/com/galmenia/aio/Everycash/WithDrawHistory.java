/*
 * Shows the signed-in user's withdrawal history in a vertical list. onCreate hides the action bar,
 * pins the font scale, makes the back icon close the screen, and prepares an empty list. It then
 * attaches a WithdrawHistoryLoader, built with this activity, to a Firebase query over
 * "WithDrawHistory" entries whose userId matches the current user. onDestroy detaches that same
 * listener from the same query.
 */
package com.galmenia.aio.Everycash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenia.aio.Everycash.Models.WithdrawModel;
import com.galmenia.everykart.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.ArrayList;

import app.launcher.WithdrawHistoryLoader;
import app.core.ui.launcher.adapter.WithdrawHistoryAdapter;

public class WithDrawHistory extends AppCompatActivity
{
    public RecyclerView historyList;
    public WithdrawHistoryAdapter historyAdapter;
    public ArrayList<WithdrawModel> withdrawals;
    public String userId;
    /**
     * The query and loader are kept as fields so that onDestroy can remove the exact listener
     * instance from the exact query it was added to.
     */
    private Query historyQuery;
    private WithdrawHistoryLoader historyLoader;
    @Override
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_history_layout);
       
        if(getSupportActionBar()!=null){
            getSupportActionBar().hide();

        }
        // Font scale is forced to 1.0 and scaledDensity is recomputed as 1.0 times density, so
        // text ignores the system font setting; with density 2.75 and a user font scale of 1.3,
        // scaledDensity stays 2.75.
        final Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = (float) 1.0;
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) windowManager.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
        ImageView back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        SharedPreferences pref = getSharedPreferences("user", Context.MODE_PRIVATE);
        userId = FirebaseAuth.getInstance().getCurrentUser().getUid();

        //setting the recycler view
        historyList = findViewById(R.id.recyclerView);
        historyList.setHasFixedSize(true);
        historyList.setNestedScrollingEnabled(false);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal, not
        // reversed, order.
        historyList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.withdrawals=new ArrayList<>();
        //fetching the data from the database
        Query storeDatabaseReference= FirebaseDatabase
                .getInstance()
                .getReference("WithDrawHistory")
                .orderByChild("userId").equalTo(this.userId);


        historyQuery = storeDatabaseReference;
        historyLoader = new WithdrawHistoryLoader(this);
        // A value listener stays active, receiving the current snapshot and then every later
        // change until it is removed.
        storeDatabaseReference.addValueEventListener(historyLoader);

    }

    @Override
    protected void onDestroy()
    {
        // Both are null if onCreate stopped before assigning them, and then there is nothing to
        // detach.
        if (historyQuery != null && historyLoader != null) {
            historyQuery.removeEventListener(historyLoader);
        }
        super.onDestroy();
    }
}
