/*
 * Runnable that moves fifthBannerPager, with animation, to the page index returned by
 * MainActivity.incrementClickCounter, working on the activity's clickCounter field.
 */
package app.dialog;

import com.galmenia.aio.MainActivity;

import java.util.List;

public class MainActivityPrimaryRotateTask implements Runnable {
    final public MainActivity activity;
    public final List list;

    public MainActivityPrimaryRotateTask(MainActivity mainActivity, List list){
        activity = mainActivity;
        this.list = list;
    }

    @Override
    public void run() {
        // Wraps the counter back to 0 once it equals the list size, e.g. size 4 and counter 4
        // gives 0.
        if (activity.clickCounter == list.size()) {
            activity.clickCounter = 0;
        }
        activity.fifthBannerPager.setCurrentItem(MainActivity.incrementClickCounter(activity), true);
    }
}
