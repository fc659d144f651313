package app.ads;

/**
 * Implementations are added and removed through AdManager's offer wall callback methods.
 */
public interface OfferWallListener
{
	//Called when state is changed:
	void onOfferWallStateChanged(int state);

	//When user earns a reward:
	void onOfferWallReward(int rewardedCurrency);

	//When ad is closed:
	void onOfferWallClosed();
}
