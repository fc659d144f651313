/*
 * Two-string record read from and written to Firebase Realtime Database through public fields and
 * one getter/setter pair per field, with unmatched stored keys ignored.
 */
package com.galmenia.aio.Model;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@Keep
@IgnoreExtraProperties
public class Sponser {
    // Field and accessor names are the stored property keys
    public String i;
    public String u;

    public Sponser() {
    }

    public String getI() {
        return i;
    }

    public String getU() {
        return u;
    }

    public void setI(String i) {
        this.i = i;
    }

    public void setU(String u) {
        this.u = u;
    }

    public Sponser(String i, String u) {
        this.i = i;
        this.u = u;
    }
}
