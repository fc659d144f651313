package com.pollfish.classes;

import android.app.Activity;

import com.pollfish.constants.Position;

/**
 * One survey session: the publisher's settings and, once registered, the device id and its flag.
 */
public class SurveyConfig {

	public String packageName;
	public String apiKey;
	public boolean isSandbox;
	public Position position;
	public int surveyId;
	public boolean allowRecruitment;
	public boolean isDebug;
	public String id;
	public boolean flag;

	public SurveyConfig(Activity activity, String apiKey, boolean isSandbox, Position position, int surveyId, boolean allowRecruitment, boolean isDebug){
		this.packageName = activity != null ? activity.getPackageName() : null;
		this.apiKey = apiKey;
		this.isSandbox = isSandbox;
		this.position = position;
		this.surveyId = surveyId;
		this.allowRecruitment = allowRecruitment;
		this.isDebug = isDebug;
	}

	public void setId(String id){
		this.id = id;
	}

	public void setFlag(boolean flag){
		this.flag = flag;
	}
}
