package com.galmenia.aio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galmenia.everykart.R;

/**
 * The "Privacy policy" screen of the settings: the policy text.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy_layout);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
