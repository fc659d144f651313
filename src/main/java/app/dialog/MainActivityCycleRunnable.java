package app.dialog;

import com.galmenia.aio.MainActivity;

import java.util.List;

/**
 * Moves seventhBannerPager one page forward each run, going back to page 0 after the last item.
 */
public class MainActivityCycleRunnable implements Runnable {
    public final MainActivity activity;
    public final List items;

    public MainActivityCycleRunnable(MainActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        // Wrap around to the first page after the last one
        if (activity.clickCounter == items.size()) {
            activity.clickCounter = 0;
        }
        activity.seventhBannerPager.setCurrentItem(MainActivity.incrementClickCounter(activity), true);
    }
}
