/*
 * Deletes files under a root directory in a background task, walking children before parents. It
 * spares paths on the keep list, directories, and files directly inside the cache's
 * pollfish_cache/pollfish_indicator folder, unless clearAll or forceDelete allows them. The
 * constructor resolves that folder from the weakly held activity, doInBackground starts the walk
 * at rootPath, and onPostExecute then notifies the Listener.
 */
package com.pollfish.tasks;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class IndicatorCleaner extends AsyncTask<Void, Void, Boolean>{
	
	public WeakReference<Activity> activityRef;
	public String rootPath;
	public String indicatorDir;
	public Listener callback = null;
	public ArrayList<String> keepPaths;
	public boolean clearAll = false;
	public boolean forceDelete = false;
	
	public IndicatorCleaner(Activity activity, Listener callback, ArrayList<String> keepCacheFiles, boolean clearAll, String rootPath, boolean forceDelete){
		this.activityRef = new WeakReference<Activity>(activity);
		this.callback = callback;
		this.keepPaths = keepCacheFiles;
		this.clearAll = clearAll;
		this.rootPath = rootPath;
		this.forceDelete = forceDelete;
		try {
			if(getActivity() != null){
				// If the activity is gone or this throws, indicatorDir stays null and indicator
				// files are treated like any other file.
				indicatorDir = getActivity().getApplicationContext().getCacheDir().getAbsolutePath() + "/pollfish_cache/pollfish_indicator";
			}
		} catch (Exception e) {
		}
	}
	
	private Activity getActivity(){
		if(activityRef != null){
			return activityRef.get();
		}else{
			return null;
		}
	}
	
	@Override
	public Boolean doInBackground( Void... params){
		try {
			if(rootPath != null){
				File file = new File(rootPath);
				if(file.exists()){
					deleteRecursively(file);
				}
			}
			// A null or missing root counts as success.
			return true;
		} catch (Exception e) {
			// Any exception stops the whole walk, for example a null listing of an unreadable
			// directory.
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
	    //directories, kept paths and indicator files are only deleted when forced
	    boolean canBeDeleted = true;
	    if(keepPaths != null && keepPaths.size() > 0 && keepPaths.contains(fileOrDirectory.getAbsolutePath())){
	    	canBeDeleted = false;
	    }else if(fileOrDirectory.isDirectory()){
	    	canBeDeleted = false;
	    }
	    String parentDir = fileOrDirectory.getParentFile().getAbsolutePath();
	    // Example: with clearAll false, .../pollfish_indicator/a.json is kept, while the
	    // pollfish_indicator folder itself falls to the directory rule.
	    if(!clearAll && indicatorDir != null && parentDir != null && indicatorDir.equalsIgnoreCase(parentDir)){
	    	canBeDeleted = false;
	    }
	    if(canBeDeleted || forceDelete){
	    	fileOrDirectory.delete();
	    }
	}
	
	
	@Override
	public void onPostExecute(Boolean result) {
		
		// Called for both true and false results, so onDone means finished, not succeeded.
		if(callback != null){
			callback.onDone();
		}
		
		super.onPostExecute(result);
	}
	
	@Override
	public void onPreExecute() {
		super.onPreExecute();
	}
	
	public static interface Listener{
		public void onDone();
	}

}
