/*
 * Deletes one named event file from the cache's pollfish_queue folder and calls the
 * QueueListener's onEmpty if no entries remain afterwards. The folder path is fixed in the
 * constructor from the weakly held activity. If the activity was already gone, queueDir is null
 * and doInBackground does nothing.
 */
package com.pollfish.tasks;

import android.app.Activity;

import java.io.File;
import java.lang.ref.WeakReference;

import com.pollfish.interfaces.SurveyCallbacks.QueueListener;

public class QueueCleaner extends ServerRequest2<Void, Void, Void>{
	
	public WeakReference<Activity> activityRef;
	public String fileName = "";
	public QueueListener listener = null;
	public String queueDir = null;
	
	private Activity getActivity(){
		if(activityRef != null){
			return activityRef.get();
		}else{
			return null;
		}
	}
	
	public QueueCleaner(String fileName, Activity activity, QueueListener listener){
		this.fileName = fileName;
		this.activityRef = new WeakReference<Activity>(activity);
		this.listener = listener;
		if(getActivity() != null){
			try {
				queueDir = getActivity().getApplicationContext().getCacheDir().getAbsolutePath() + "/pollfish_queue";
			} catch (Exception e) {
			}
		}
	}
	
	@Override
	public Void doInBackground(Void... params) {
		try {
			if(queueDir != null){
				File queueDirFile = new File(queueDir);
				// The folder must exist and be listable, otherwise nothing is deleted and onEmpty
				// is not called.
				if(queueDirFile.exists() && queueDirFile.listFiles() != null){

					File currFile = new File(queueDir + "/" + this.fileName);
					if(currFile.exists()){
						currFile.delete();
					}
					
					// Listed after the delete, so removing the last file triggers onEmpty; a
					// swallowed exception skips it.
					File[] files = queueDirFile.listFiles();
					if(files != null){
						if(listener != null && files.length == 0){
							listener.onEmpty();
						}
						for(int i = 0; i < files.length; i++){
						}
					}
				}
			}
		} catch (Exception e) {
		}
		return null;
	}
	
	@Override
	public void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	public void onPostExecute(Void result) {
		
		super.onPostExecute(result);
	}
}
