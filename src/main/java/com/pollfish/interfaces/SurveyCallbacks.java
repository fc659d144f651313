package com.pollfish.interfaces;

import com.pollfish.classes.CacheEntry;
import com.pollfish.classes.RegistrationInfo;
import com.pollfish.classes.ServerResponse;
import com.pollfish.classes.SurveyPayload;
import com.pollfish.views.SurveyWebView;

import java.util.HashMap;

/**
 * The callbacks between the survey controller, its tasks and its views.
 */
public interface SurveyCallbacks {

	public static interface CacheCallback {
		public void onRequestDone();

		public void addPendingRequests(int requests);

		public HashMap<String, String> getEntries();

		public void postEntry(CacheEntry entry);

		public void removeEntry(String key);

		public void putEntry(String key, String data);

		public void onConfigured();
	}

	public static interface ClientCallback {
		public void onInfoReceived(RegistrationInfo registrationInfo);
	}

	public static interface QueueListener {
		public void onQueueProcessed();

		// An empty queue has nothing left to send, so it counts as processed.
		public default void onEmpty(){
			onQueueProcessed();
		}
	}

	public static interface RequestCallback {
		public void onSurveyViewCreated(SurveyWebView surveyView);
	}

	public static interface RequestListener {
		public void onResponse(ServerResponse response);
	}

	public static interface SurveyResultCallback {
		public void onSurveyReceived(SurveyPayload surveyPayload);
	}
}
