package app.dialog;

import com.galmenia.aio.MainActivity;

import java.util.List;

/**
 * Moves secondBannerPager one page forward each run, going back to page 0 after the last item.
 */
public class MainActivityPositionRunnable implements Runnable {
    public final MainActivity activity;
    public final List items;

    public MainActivityPositionRunnable(MainActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        // Wrap around to the first page after the last one
        if (activity.clickCounter == items.size()) {
            activity.clickCounter = 0;
        }
        activity.secondBannerPager.setCurrentItem(MainActivity.incrementClickCounter(activity), true);
    }
}
