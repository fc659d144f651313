/*
 * Holds one Firebase Realtime Database record under the keys v, about, url and vn.
 * @IgnoreExtraProperties makes Firebase skip stored keys that have no matching field, and @Keep
 * stops code shrinking from renaming members whose names must match those keys.
 */
package com.galmenia.aio.Everycash.Models;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class UpdateModel {
    public String v;
    public String about;
    public String url;
    public int vn;

    /**
     * Firebase needs this empty constructor to create the object before it fills in the fields.
     */
    public UpdateModel() {}

    public String getAbout() {
        return about;
    }

    public String getUrl() {
        return url;
    }

    public String getV() {
        return v;
    }

    public int getVn() {
        return vn;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setVn(int vn) {
        this.vn = vn;
    }

    /**
     * Arguments are positional in the order v, about, url, vn.
     */
    public UpdateModel(String v, String about, String url, int vn) {
        this.v = v;
        this.about = about;
        this.url = url;
        this.vn = vn;
    }
}
