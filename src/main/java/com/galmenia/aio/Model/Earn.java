/*
 * Plain record of one user's name, email, uid and coin totals, shaped for Firebase Realtime
 * Database mapping with public fields, getter/setter pairs and a no-argument constructor.
 * @IgnoreExtraProperties makes the mapper skip stored keys with no matching member instead of
 * warning. @Keep stops code shrinking from removing or renaming the members that the mapping looks
 * up by name.
 */
package com.galmenia.aio.Model;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@Keep
@IgnoreExtraProperties
public class Earn {
    public String name;
    public String email;
    public int coins;
    public String uid;
    public int lifeTimeEarning;

    /**
     * The database mapper needs this constructor: it creates the object empty and then fills the
     * fields, so absent int keys stay 0.
     */
    public Earn() {
    }

    public int getCoins() {
        return coins;
    }

    public String getEmail() {
        return email;
    }

    public int getLifeTimeEarning() {
        return lifeTimeEarning;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLifeTimeEarning(int lifeTimeEarning) {
        this.lifeTimeEarning = lifeTimeEarning;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }



    public Earn(String name, String email, int coins, String uid, int lifeTimeEarning) {
        this.name = name;
        this.email = email;
        this.coins = coins;
        this.uid = uid;
        this.lifeTimeEarning = lifeTimeEarning;
    }


}
