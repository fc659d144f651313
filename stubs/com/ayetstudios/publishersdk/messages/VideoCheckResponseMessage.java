package com.ayetstudios.publishersdk.messages;

/**
 * Stand-in for the ayeT studios SDK's video check reply (the SDK is not served): whether the video
 * was watched to the end and the amount it earns.
 */
public class VideoCheckResponseMessage {

    private final boolean completed;
    private final int amount;

    public VideoCheckResponseMessage(boolean completed, int amount) {
        this.completed = completed;
        this.amount = amount;
    }

    public boolean isCompleted() {
        return completed;
    }

    public int getAmount() {
        return amount;
    }
}
