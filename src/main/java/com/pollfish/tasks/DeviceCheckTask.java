package com.pollfish.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.provider.Settings;

import java.lang.ref.WeakReference;

import com.pollfish.classes.RegistrationInfo;
import com.pollfish.interfaces.SurveyCallbacks.ClientCallback;

/**
 * Reads the device id in the background and reports it, with the sandbox flag, to the callback;
 * null when the activity is gone or the id can't be read.
 */
public class DeviceCheckTask extends AsyncTask<Void, Void, RegistrationInfo>{

	public WeakReference<Activity> activityRef;
	public ClientCallback callback;
	public boolean isSandbox;

	public DeviceCheckTask(Activity activity, ClientCallback callback, boolean isSandbox){
		this.activityRef = new WeakReference<Activity>(activity);
		this.callback = callback;
		this.isSandbox = isSandbox;
	}

	@Override
	public RegistrationInfo doInBackground(Void... params){
		Activity activity = activityRef.get();
		if(activity == null){
			return null;
		}
		String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id != null ? new RegistrationInfo(id, isSandbox) : null;
	}

	@Override
	public void onPostExecute(RegistrationInfo result) {
		if(callback != null){
			callback.onInfoReceived(result);
		}
		super.onPostExecute(result);
	}
}
