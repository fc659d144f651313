/*
 * Defines the ad manager's contract: int state codes for rewarded and interstitial ads, queries
 * for those states and the last error, methods to show ads and the offer wall, and callback
 * registration. get obtains the concrete manager through a static call into an internal package,
 * and that instance supplies every abstract method. The two readiness checks are built only on the
 * state getters.
 */
package app.ads;

import android.content.Context;

/**
 * This class provides methods to manage ads and event callbacks.
 */
public abstract class AdManager
{
	/**
	 * Negative codes mark the two states outside the normal progression.
	 */
	public static final int STATE_DISABLED = -1;
	public static final int STATE_ERROR = -2;

	/**
	 * Codes 0 to 6 run in order from needing initialization to ready.
	 */
	public static final int STATE_NEEDS_INITIALIZATION = 0;
	public static final int STATE_INITIALIZING = 1;
	public static final int STATE_NEEDS_CAMPAIGN_REFRESH = 2;
	public static final int STATE_REFRESHING_CAMPAIGN = 3;
	public static final int STATE_NEEDS_DOWNLOAD = 4;
	public static final int STATE_DOWNLOADING = 5;
	public static final int STATE_READY = 6;

	//Get ad manager:
	public static AdManager get()
	{
		return com.adgem.android.internal.g.get();
	}

	//Ad states:
	public abstract int getRewardedAdState();
	public abstract int getInterstitialAdState();
	public abstract boolean isOfferWallReady();

	//Last error:
	public abstract AdError getError();

	//Show ad:
	public abstract void showRewardedAd(Context context);
	public abstract void showInterstitialAd(Context context);

	//Callbacks:
	public abstract void registerCallback(AdCallback callback);
	public abstract void unregisterCallback(AdCallback callback);

	//Offer wall:
	public abstract void showOfferWall(Context context);
	public abstract void registerOfferWallCallback(OfferWallListener callback);
	public abstract void unregisterOfferWallCallback(OfferWallListener callback);
	/**
	 * True only for code 6; every other code, including a negative one, gives false.
	 */
	public boolean isRewardedAdReady() { return getRewardedAdState() == STATE_READY; }
	public boolean isInterstitialAdReady() { return getInterstitialAdState() == STATE_READY; }


	//Player metadata:
	public abstract void setPlayerMetaData(PlayerMetaData playerMetaData);
}
