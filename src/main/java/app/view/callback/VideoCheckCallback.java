package app.view.callback;

import com.ayetstudios.publishersdk.messages.VideoCheckResponseMessage;

/**
 * Result of the check whether a video was watched.
 */
public interface VideoCheckCallback {

    void onDone(boolean success, VideoCheckResponseMessage response);
}
