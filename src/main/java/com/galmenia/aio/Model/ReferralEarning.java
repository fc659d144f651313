/*
 * Wraps a single int total of referral earnings for Firebase Realtime Database mapping; a stored
 * record without the key loads as 0.
 */
package com.galmenia.aio.Model;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@Keep
@IgnoreExtraProperties
public class ReferralEarning {
    public int totalReferralEarning;

    public ReferralEarning() {
    }

    public int getTotalReferralEarning() {
        return totalReferralEarning;
    }

    public void setTotalReferralEarning(int totalReferralEarning) {
        this.totalReferralEarning = totalReferralEarning;
    }

    /**
     * Sets the total when writing a new record.
     */
    public ReferralEarning(int totalReferralEarning) {
        this.totalReferralEarning = totalReferralEarning;
    }
}
