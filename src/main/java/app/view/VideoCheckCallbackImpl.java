/*
 * Handles the result of a video completion check by reporting to the SDK-wide
 * AyetSdk.mVideoCallback. When that callback is set, it marks the ad view completed. It then calls
 * onCompleted with the response amount or onFailed, chosen by adType. adType "c" requires a
 * RewardCallback and "d" a VideoCallback; any other pairing reports nothing.
 */
package app.view;

import android.util.Log;

import com.ayetstudios.publishersdk.AyetSdk;
import com.ayetstudios.publishersdk.messages.VideoCheckResponseMessage;

import app.view.callback.RewardCallback;
import app.view.callback.VideoCallback;
import app.view.callback.VideoCheckCallback;

public class VideoCheckCallbackImpl implements VideoCheckCallback {

    public final VideoAdView videoAdView;

    public VideoCheckCallbackImpl(VideoAdView videoAdView) {
        this.videoAdView = videoAdView;
    }

    @Override
    public void onDone(boolean success, VideoCheckResponseMessage response) {
        Log.d("VideoAdView", "showEndCard::CheckVideoTask    onDone()    Success: " + Boolean.toString(success));

        if (AyetSdk.mVideoCallback != null) {
            // Set whenever a callback exists, even if the check failed or no branch below matches.
            videoAdView.completed = true;

            if (videoAdView.adType.equals("c") && AyetSdk.mVideoCallback instanceof RewardCallback) {
                // Success alone is not enough: the response must be non-null and report
                // completion, otherwise onFailed is called.
                if (success && response != null && response.isCompleted() ) {
                    ((RewardCallback) AyetSdk.mVideoCallback).onCompleted(response.getAmount());
                } else {
                    ((RewardCallback) AyetSdk.mVideoCallback).onFailed();
                }
            } else if (videoAdView.adType.equals("d") && AyetSdk.mVideoCallback instanceof VideoCallback) {
                if (success && response != null && response.isCompleted()) {
                    ((VideoCallback) AyetSdk.mVideoCallback).onCompleted(response.getAmount());
                } else {
                    ((VideoCallback) AyetSdk.mVideoCallback).onFailed();
                }
            }
        }
    }
}
