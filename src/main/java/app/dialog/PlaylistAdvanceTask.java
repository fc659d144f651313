/*
 * Runnable that moves the activity's third banner pager to the next page with a smooth scroll.
 */
package app.dialog;

import com.galmenia.aio.MainActivity;

import java.util.List;

public class PlaylistAdvanceTask implements Runnable {

    public final MainActivity activity;
    public final List playlist;

    public PlaylistAdvanceTask(MainActivity activity, List playlist) {
        this.activity = activity;
        this.playlist = playlist;
    }

    public void run() {
        // Only an exact match wraps; for example, with 3 items a counter of 3 becomes 0 before the
        // next page is chosen.
        if (this.activity.clickCounter == playlist.size()) {
            this.activity.clickCounter = 0;
        }
        this.activity.thirdBannerPager.setCurrentItem(MainActivity.incrementClickCounter(activity), true);
    }

}
