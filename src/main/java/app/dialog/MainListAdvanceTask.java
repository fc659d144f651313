/*
 * Smoothly advances MainActivity's fourth banner pager, driven by the activity's shared click
 * counter.
 */
package app.dialog;

import com.galmenia.aio.MainActivity;

import java.util.List;

public class MainListAdvanceTask implements Runnable {
	public final MainActivity activity;
	public final List list;
	
	public MainListAdvanceTask(MainActivity activity,List list) {
		this.activity = activity;
		this.list=list;
	}
	
	@Override
	public void run() {
		// Only an exact match with the list size wraps, e.g. with 3 items a counter of 3 becomes 0
		// before the increment.
		if (activity.clickCounter == list.size()) {
			activity.clickCounter = 0;
		}

		activity.fourthBannerPager.setCurrentItem(MainActivity.incrementClickCounter(activity), true);
	}
}
