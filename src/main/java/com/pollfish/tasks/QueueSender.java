/*
 * Replays queued server events. Each file in the cache's pollfish_queue folder is read as JSON,
 * stripped of its serverUrl field and passed to a new ServerRequest aimed at that URL.
 * doInBackground keeps a count in the pollfish_pref_queue preference: it rises by one on each run
 * that finds files and is reset to zero when the folder is empty. onPostExecute calls the
 * QueueListener's onEmpty whenever the Boolean result is false.
 */
package com.pollfish.tasks;

import android.app.Activity;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

import com.pollfish.classes.SurveyConfig;
import com.pollfish.interfaces.SurveyCallbacks.QueueListener;
import com.pollfish.interfaces.SurveyCallbacks.RequestListener;
import com.pollfish.survey.PrefsHelper;

public class QueueSender extends ServerRequest2<Void, Boolean, Boolean>{
	
	public WeakReference<Activity> activityRef;
	public String queueDir;
	public SurveyConfig survey;
	public RequestListener listener;
	public QueueListener callback;
	
	private Activity getActivity(){
		if(activityRef != null){
			return activityRef.get();
		}else{
			return null;
		}
	}
	
	public QueueSender(SurveyConfig survey, RequestListener listener, QueueListener callback, Activity activity){
		this.survey = survey;
		this.listener = listener;
		this.activityRef = new WeakReference<Activity>(activity);
		this.callback = callback;
		if(getActivity() != null){
			try {
				queueDir = activity.getApplicationContext().getCacheDir().getAbsolutePath() + "/pollfish_queue";
			} catch (Exception e) {
			}
		}
	}
	
	@Override
	public Boolean doInBackground(Void... params) {
		if(getActivity() == null){
			return false;
		}
		try {
			if(queueDir != null){
				File queueDirFile = new File(queueDir);
				if(queueDirFile.exists()){
					File[] files = queueDirFile.listFiles();
					if(files != null && files.length > 0){
						// Example: a stored count of 2 with three files gives a count of 3, three
						// sendFile calls and a true result.
						int queued = PrefsHelper.getInt(getActivity(), "pollfish_pref_queue") + 1;
						PrefsHelper.putInt(getActivity(), "pollfish_pref_queue", queued);
						for(int i = 0; i < files.length; i++){
							File file = files[i];
							//there is at least one file,send every stored event and exit
							if(file != null){
								sendFile(file);
							}
						}
						// True means sends were attempted, not that they succeeded. A missing
						// activity, a missing or unlistable folder, an empty folder or an
						// exception all end in false.
						return true;
					}else if(files != null){
						PrefsHelper.putInt(getActivity(), "pollfish_pref_queue", 0);
					}
				}
			}
		} catch (Exception e) {
		}
		return false;
	}
	
	@Override
	public void onPreExecute() {
		super.onPreExecute();
	}
	
	public void sendFile(File file){
		
		try {
			if(getActivity() == null){
				return;
			}
			FileInputStream is = new FileInputStream(file.getAbsolutePath());
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			is.close();
			String fileContent = new String(buffer,"UTF-8");
			
			JSONObject obj = new JSONObject(fileContent);
			// getString throws when serverUrl is absent, so such entries also reach the catch and
			// are deleted. The field is removed so it is not carried along in obj.
			String url = obj.getString("serverUrl");
			if(url != null){
				obj.remove("serverUrl");
				new ServerRequest(survey, url, -1, null, obj, listener, getActivity(), false, file.getName(), null, null,null, -1, null).execute();
			}
			
		} catch (Exception e) {
			// unreadable or invalid queue entries are dropped
			try {
				File queueFile = new File(file.getAbsolutePath());
				if(queueFile.exists()){
					queueFile.delete();
				}
			} catch (Exception x) {
			}
		}
	}
	
	@Override
	public void onPostExecute(Boolean result) {
		
		if(callback != null){
			if(!result){
				callback.onEmpty();
			}
		}
		
		super.onPostExecute(result);
	}
}
