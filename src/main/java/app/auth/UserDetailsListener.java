/*
 * Copies one Firebase user record's fields into a SignupForm when the snapshot arrives, then marks
 * the form loaded and logs the values.
 */
package app.auth;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

public class UserDetailsListener implements ValueEventListener {
    public final SignupForm target;

    public UserDetailsListener(SignupForm target) {
        this.target = target;
    }

    @Override
    public void onDataChange(DataSnapshot result) {

        // Concatenating with an empty string turns an absent child into the text null, not a null
        // reference.
        String name = "" + result.child("name").getValue();
        String email = "" + result.child("email").getValue();
        String uid = "" + result.child("uid").getValue();
        String date = "" + result.child("date").getValue();
        String time = "" + result.child("time").getValue();
        String coins = "" + result.child("coins").getValue();
        String lte = "" + result.child("lifeTimeEarning").getValue();
        String referredBy = "" + result.child("referredBy").getValue();

        target.name = name;
        target.email = email;
        target.uid = uid;
        target.date = date;
        target.time = time;
        // Coins and lifetime earning are parsed only when present, so absent ones keep the form's
        // earlier values. A value whose text is not a plain integer makes parseInt throw before
        // loaded is set.
        if (result.child("coins").getValue() != null) target.coins = Integer.parseInt(coins);
        if (result.child("lifeTimeEarning").getValue() != null) target.lifeTimeEarning = Integer.parseInt(lte);
        target.referredBy = referredBy;
        target.loaded = true;

        // 'deBug' the extracted data
        boolean deBug = true;
        if (deBug) {
            Log.d("Details", ""+" "+target.name+" "+target.email+" "+target.uid+" "+target.date+" "+target.time+" "+target.coins+" "+target.lifeTimeEarning + " " + target.referredBy);
        }
    }

    /**
     * Cancellation is ignored and leaves loaded unchanged.
     */
    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError error) {

    }
}
