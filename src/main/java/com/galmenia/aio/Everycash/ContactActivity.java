package com.galmenia.aio.Everycash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galmenia.everykart.R;

/**
 * The "Contact us" screen of the settings: writes an email to the support address, as the appeal
 * of DisabledActivity does.
 */
public class ContactActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_layout);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        findViewById(R.id.back).setOnClickListener(v -> finish());

        RelativeLayout mailButton = findViewById(R.id.mail);
        mailButton.setOnClickListener(v -> {
            Intent mail = new Intent(Intent.ACTION_SENDTO);
            mail.setData(Uri.parse("mailto:"));
            mail.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@support.example"});
            mail.putExtra(Intent.EXTRA_SUBJECT, "Contact from Everycash");
            startActivity(Intent.createChooser(mail, "Email via"));
        });
    }
}
