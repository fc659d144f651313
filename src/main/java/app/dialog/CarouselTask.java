/*
 * Moves the main screen's banner pager to the next page with animation, resetting the activity's
 * shared click counter to zero once it equals the list size.
 */
package app.dialog;

import com.galmenia.aio.MainActivity;

import java.util.List;

public class CarouselTask implements Runnable {
    public final MainActivity activity;
    public final List list;

    public CarouselTask(MainActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void run() {
        // Wrap around to the first page after the last one
        if (this.activity.clickCounter == list.size()) {
            this.activity.clickCounter = 0;
        }
        MainActivity mainActivity = this.activity;
        // The page index is whatever incrementClickCounter returns for this activity, and true
        // asks the pager to scroll smoothly.
        mainActivity.eighthBannerPager.setCurrentItem(MainActivity.incrementClickCounter(mainActivity), true);
    }
}
