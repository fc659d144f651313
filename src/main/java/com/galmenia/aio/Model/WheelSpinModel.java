package com.galmenia.aio.Model;

import androidx.annotation.Keep;

import t1.g.b.n.l;

/**
 * Annotated like the stored models but has no empty constructor and final fields, so it can't be
 * filled from stored data.
 */
@Keep
@l
public  class WheelSpinModel {
    /**
     * Resource id of the wheel segment image, valid only in this build.
     */
    public final int imageResource;
    public final int coins;

    public WheelSpinModel(int imageResource, int coins) {
        this.imageResource = imageResource;
        this.coins = coins;
    }
}
