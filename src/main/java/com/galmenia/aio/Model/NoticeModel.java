/*
 * Holds a notice text and a flag, mapped to and from Firebase Realtime Database with unknown
 * stored keys ignored.
 */
package com.galmenia.aio.Model;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@Keep
@IgnoreExtraProperties
public class NoticeModel {
    public String text;
    public boolean isNoticed;

    /**
     * The mapper uses this constructor and then fills the fields.
     */
    public NoticeModel() {
    }

    public String getText() {
        return text;
    }

    public boolean isNoticed() {
        return isNoticed;
    }

    public void setNoticed(boolean noticed) {
        isNoticed = noticed;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Leaves isNoticed at false, the boolean default.
     */
    public NoticeModel(String text) {
        this.text = text;
    }

    public NoticeModel(String text, boolean isNoticed) {
        this.text = text;
        this.isNoticed = isNoticed;
    }
}
