package com.adgem.android.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdCallback;
import app.ads.AdError;
import app.ads.AdManager;
import app.ads.OfferWallListener;
import app.ads.PlayerMetaData;

/**
 * Stand-in for AdGem's internal ad manager (the AdGem SDK is not served): the one instance that
 * AdManager.get() hands out. Its ads are always ready; its offer wall is ready once the player is
 * known, and showing it reports the wall as closed to the registered listeners.
 */
public final class g extends AdManager
{
	private static g instance;

	private final List<AdCallback> callbacks = new ArrayList<>();
	private final List<OfferWallListener> offerWallListeners = new ArrayList<>();
	private PlayerMetaData playerMetaData;

	public static synchronized AdManager get()
	{
		if (instance == null) {
			instance = new g();
		}
		return instance;
	}

	@Override
	public int getRewardedAdState() { return STATE_READY; }

	@Override
	public int getInterstitialAdState() { return STATE_READY; }

	@Override
	public boolean isOfferWallReady() { return playerMetaData != null; }

	@Override
	public AdError getError() { return null; }

	@Override
	public void showRewardedAd(Context context) { }

	@Override
	public void showInterstitialAd(Context context) { }

	@Override
	public void registerCallback(AdCallback callback) { callbacks.add(callback); }

	@Override
	public void unregisterCallback(AdCallback callback) { callbacks.remove(callback); }

	@Override
	public void showOfferWall(Context context)
	{
		for (OfferWallListener listener : new ArrayList<>(offerWallListeners)) {
			listener.onOfferWallStateChanged(STATE_READY);
			listener.onOfferWallClosed();
		}
	}

	@Override
	public void registerOfferWallCallback(OfferWallListener callback) { offerWallListeners.add(callback); }

	@Override
	public void unregisterOfferWallCallback(OfferWallListener callback) { offerWallListeners.remove(callback); }

	@Override
	public void setPlayerMetaData(PlayerMetaData playerMetaData) { this.playerMetaData = playerMetaData; }
}
