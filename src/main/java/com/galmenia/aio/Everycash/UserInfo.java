/*
 * Shows one user's details, taken from the launching intent's string extras, in a screen with its
 * action bar hidden. Tapping the back image closes the activity. Tapping either the ttc text or
 * the ll layout copies the displayed uid to the clipboard as plain text labelled "ReferLink" and
 * shows a short toast.
 */
package com.galmenia.aio.Everycash;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galmenia.everykart.R;

import androidx.appcompat.app.AppCompatActivity;

public class UserInfo extends AppCompatActivity {

    public TextView uidText;
    /**
     * Set once in onCreate before any click listener is registered, so both copy handlers can use
     * it without a null check.
     */
    public ClipboardManager clipboardManager;
    /**
     * Replaced on every copy tap and holds only the most recent clip.
     */
    public ClipData clipData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info);

        //Toolbar
        if (getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }

        clipboardManager = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);

        Intent i = getIntent();
        // Any extra that the intent lacks comes back as null.
        String uid = i.getStringExtra("uid");
        String name = i.getStringExtra("name");
        String email = i.getStringExtra("email");
        String date_time = i.getStringExtra("date_time");

        uidText = findViewById(R.id.uid);
        TextView userName = findViewById(R.id.name);
        TextView userEmail = findViewById(R.id.email);
        TextView userDateTime = findViewById(R.id.date_time);

        uidText.setText(uid);
        userName.setText(name);
        userEmail.setText(email);
        userDateTime.setText(date_time);

        ImageView goBack = findViewById(R.id.back);
        goBack.setOnClickListener ( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        } );

        TextView ttc = findViewById(R.id.ttc);
        ttc.setOnClickListener ( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the uid from the view rather than the extra, so it copies exactly what is
                // displayed; a missing uid copies an empty string.
                String uidString = uidText.getText().toString();
                clipData = ClipData.newPlainText("ReferLink", uidString);
                clipboardManager.setPrimaryClip(clipData);

                Toast.makeText( UserInfo.this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
            }
        } );

        RelativeLayout ll = findViewById(R.id.ll);
        // Repeats the ttc handler, so tapping anywhere in this layout also copies the uid.
        ll.setOnClickListener ( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uidString = uidText.getText().toString();
                clipData = ClipData.newPlainText("ReferLink", uidString);
                clipboardManager.setPrimaryClip(clipData);

                Toast.makeText( UserInfo.this, "Copied to clipboard", Toast.LENGTH_SHORT).show();

            }
        } );


    }
}
