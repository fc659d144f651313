/*
 * Wipes the cache's pollfish_queue folder, including the folder itself, in a background task. The
 * constructor resolves the path while the activity is still reachable. doInBackground then deletes
 * children before their parent, since File.delete only removes empty directories.
 */
package com.pollfish.tasks;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.File;
import java.lang.ref.WeakReference;

public class QueueDirCleaner extends AsyncTask<Void, Void, Boolean>{
	
	public WeakReference<Activity> activityRef;
	public String queueDir;
	
	private Activity getActivity(){
		if(activityRef != null){
			return activityRef.get();
		}else{
			return null;
		}
	}
	
	public QueueDirCleaner(Activity activity){
		this.activityRef = new WeakReference<Activity>(activity);
		if(getActivity() != null){
			try {
				queueDir = activity.getApplicationContext().getCacheDir().getAbsolutePath() + "/pollfish_queue";
			} catch (Exception e) {
			}
		}
	}
	
	@Override
	public Boolean doInBackground( Void... params){
		try {
			if(queueDir != null){
				File file = new File(queueDir);
				if(file.exists()){
					deleteRecursively(file);
				}
			}
			// True even when single deletes fail, because their results are ignored; only an
			// exception, such as a null listing, gives false.
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	public void deleteRecursively(File fileOrDirectory) {
	    //check for files in subdirectories
		if (fileOrDirectory.isDirectory()){
	        File[] files = fileOrDirectory.listFiles();
	        for(int i = 0; i < files.length; i++){
	        	File f = files[i];
	            deleteRecursively(f);
	        }
	    }
	    fileOrDirectory.delete();
	}
	
	
	@Override
	public void onPostExecute(Boolean result) {
		
		super.onPostExecute(result);
	}
	
	@Override
	public void onPreExecute() {
		super.onPreExecute();
	}

}
