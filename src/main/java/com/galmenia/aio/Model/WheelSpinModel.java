/*
 * Immutable pair of an int image resource and a coin amount, both fixed by the constructor and
 * read through the public final fields.
 */
package com.galmenia.aio.Model;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@Keep
@IgnoreExtraProperties
public  class WheelSpinModel {
    public final int imageResource;
    public final int coins;

    public WheelSpinModel(int imageResource, int coins) {
        this.imageResource = imageResource;
        this.coins = coins;
    }
}
