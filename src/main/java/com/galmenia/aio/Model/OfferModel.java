/*
 * Describes one offer as stored in Firebase Realtime Database: name, description, a link and an
 * image link, a coin reward, a key id, an extra time value, a hide flag and an extras string. The
 * two constructors fill disjoint sets of fields, so an object built with either one has the rest
 * at null, 0 or false until set.
 */
package com.galmenia.aio.Model;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@Keep
@IgnoreExtraProperties
public class OfferModel {
    public String name;
    public String desc;
    public String link;
    public String imageLink;
    public int coin;
    public String keyId;
    public long extraTime;
    /**
     * hide defaults to false, so a stored record without this key counts as not hidden.
     */
    public boolean hide;
    public String extras;


    public OfferModel() {
    }

    public int getCoin() {
        return coin;
    }

    public String getDesc() {
        return desc;
    }

    public long getExtraTime() {
        return extraTime;
    }

    public String getExtras() {
        return extras;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public boolean isHide() {
        return hide;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExtraTime(long extraTime) {
        this.extraTime = extraTime;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets only extraTime; for example, new OfferModel(30L) has null name and link, coin 0 and
     * hide false.
     */
    public OfferModel(long extraTime) {
        this.extraTime = extraTime;
    }

    /**
     * Fills every field except extraTime, which stays 0.
     */
    public OfferModel(String name, String desc, String link, String imageLink, int coin, String keyId, boolean hide, String extras) {
        this.name = name;
        this.desc = desc;
        this.link = link;
        this.imageLink = imageLink;
        this.coin = coin;
        this.keyId = keyId;
        this.hide = hide;
        this.extras = extras;
    }
}
