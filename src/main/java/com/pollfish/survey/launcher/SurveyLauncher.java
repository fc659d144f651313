package com.pollfish.survey.launcher;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.pollfish.classes.SurveyConfig;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishCompletedSurveyListener;
import com.pollfish.interfaces.PollfishOpenedListener;
import com.pollfish.interfaces.PollfishReceivedSurveyListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishUserNotEligibleListener;
import com.pollfish.interfaces.PollfishUserRejectedSurveyListener;
import com.pollfish.interfaces.SurveyCallbacks;
import com.pollfish.views.SurveyWebView;

/**
 * Puts survey views into an activity's content (or a given container) and takes them out again.
 */
public class SurveyLauncher {

	public static SurveyWebView findSurveyView(Activity activity){
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		for(int i = 0; i < content.getChildCount(); i++){
			if(content.getChildAt(i) instanceof SurveyWebView){
				return (SurveyWebView) content.getChildAt(i);
			}
		}
		return null;
	}

	public static void removeSurveyView(SurveyWebView surveyView){
		((ViewGroup) surveyView.getParent()).removeView(surveyView);
	}

	public static void removeSurveyViews(Activity activity){
		SurveyWebView surveyView;
		while((surveyView = findSurveyView(activity)) != null){
			removeSurveyView(surveyView);
		}
	}

	/**
	 * Without startImmediately the view stays hidden until a survey is loaded into it.
	 */
	public static SurveyWebView createSurveyView(Activity activity, SurveyConfig survey, boolean startImmediately, SurveyCallbacks.RequestListener requestListener, SurveyCallbacks.CacheCallback cacheCallback, PollfishReceivedSurveyListener receivedListener, PollfishCompletedSurveyListener completedListener, PollfishOpenedListener openedListener, PollfishClosedListener closedListener, PollfishSurveyNotAvailableListener notAvailableListener, PollfishUserNotEligibleListener notEligibleListener, PollfishUserRejectedSurveyListener rejectedListener, String apiBaseUrl, int apiVersion, String deviceId, ViewGroup container, int rewardValue, boolean testMode, boolean debugDialog, boolean isDebug){
		SurveyWebView surveyView = new SurveyWebView(activity);
		surveyView.setVisibility(startImmediately ? View.VISIBLE : View.GONE);
		ViewGroup parent = container != null ? container : (ViewGroup) activity.findViewById(android.R.id.content);
		parent.addView(surveyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return surveyView;
	}
}
