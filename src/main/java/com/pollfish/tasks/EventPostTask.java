package com.pollfish.tasks;

import android.app.Activity;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import com.pollfish.classes.CacheEntry;
import com.pollfish.interfaces.SurveyCallbacks.CacheCallback;

/**
 * Posts one event (its data to its address) and takes it out of the cache once the server took it.
 */
public class EventPostTask extends ServerRequest2<Void, Void, Boolean>{

	public CacheEntry entry;
	public WeakReference<Activity> activityRef;
	public CacheCallback callback;

	public EventPostTask(CacheEntry entry, Activity activity, CacheCallback callback){
		this.entry = entry;
		this.activityRef = new WeakReference<Activity>(activity);
		this.callback = callback;
	}

	@Override
	public Boolean doInBackground(Void... params) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(entry.getKey()).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream os = connection.getOutputStream();
			os.write(entry.getValue().getBytes("UTF-8"));
			os.close();
			int code = connection.getResponseCode();
			return code == 200 || code == 204;
		} catch (Exception e) {
			return false;
		} finally {
			if(connection != null){
				connection.disconnect();
			}
		}
	}

	@Override
	public void onPostExecute(Boolean result) {
		// An event the server didn't take stays in the cache.
		if(result && callback != null){
			callback.removeEntry(entry.getKey());
		}
		super.onPostExecute(result);
	}
}
