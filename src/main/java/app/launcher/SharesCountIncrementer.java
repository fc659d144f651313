/*
 * Runnable that raises the SharesCount's share count by one and stores the new value in its
 * private count preferences.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import com.galmenia.aio.Everycash.SharesCount;

public class SharesCountIncrementer implements Runnable {
    public final SharesCount counter;

    public SharesCountIncrementer(SharesCount counter) {
        this.counter = counter;
    }

    @Override
    public void run() {
        // The count is incremented before saving, so the stored wc matches memory: a count of 3
        // becomes 4, and 4 is written.
        counter.shareCount++;
        SharedPreferences.Editor editor = counter.getSharedPreferences("count", Context.MODE_PRIVATE).edit();
        editor.putInt("wc", counter.shareCount);
        editor.apply();
    }

}
