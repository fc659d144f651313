/*
 * Holds a user record exchanged with the Firebase Realtime Database under the keys name, email,
 * coins, uid and lifeTimeEarning. It uses the same empty constructor, getters, setters and
 * annotations as the other models, so records that carry extra keys still load.
 */
package com.galmenia.aio.Everycash.Models;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class UserModel {
    public String name;
    public String email;
    /**
     * coins and lifeTimeEarning are int, so a record that lacks either key leaves that field at 0.
     */
    public int coins;
    public String uid;
    public int lifeTimeEarning;

    /**
     * Firebase calls this constructor first and then sets each matching key.
     */
    public UserModel() {}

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

    /**
     * The positional order is name, email, coins, uid, lifeTimeEarning, so coins comes before uid.
     */
    public UserModel(String name, String email, int coins, String uid, int lifeTimeEarning) {
        this.name = name;
        this.email = email;
        this.coins = coins;
        this.uid = uid;
        this.lifeTimeEarning = lifeTimeEarning;
    }
}
