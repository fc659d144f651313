package com.galmenia.aio.Everycash;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galmenia.everykart.R;

/**
 * Shown when a redeem went through: the "success" extra ("<method> Successful").
 */
public class ReedemSuccessful extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reedem_successful);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        TextView successText = findViewById(R.id.success);
        successText.setText(getIntent().getStringExtra("success"));
    }
}
