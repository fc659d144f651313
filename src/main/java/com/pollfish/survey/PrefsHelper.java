package com.pollfish.survey;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.pollfish.classes.SurveyConfig;
import com.pollfish.classes.SurveyPayload;
import com.pollfish.interfaces.SurveyCallbacks;

import org.json.JSONObject;

/**
 * Helpers of the survey controller: its preferences, the register request body, the parsing of
 * the register reply and posting work to the UI thread.
 */
public class PrefsHelper {

	public static JSONObject buildRequestData(SurveyConfig survey){
		JSONObject data = new JSONObject();
		try {
			data.put("api_key", survey.apiKey);
			data.put("device_id", survey.id);
			data.put("flag", survey.flag);
			data.put("app_package", survey.packageName);
			data.put("sandbox", survey.isSandbox);
			data.put("survey_id", survey.surveyId);
			data.put("allow_recruitment", survey.allowRecruitment);
			data.put("debug", survey.isDebug);
			if(survey.position != null){
				data.put("position", survey.position.name());
			}
		} catch (Exception e) {
		}
		return data;
	}

	public static int getInt(Activity activity, String key){
		return activity.getSharedPreferences("pollfish", Context.MODE_PRIVATE).getInt(key, 0);
	}

	public static void putInt(Activity activity, String key, int value){
		activity.getSharedPreferences("pollfish", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
	}

	public static void runOnUiThread(Activity activity, Runnable runnable, int delay){
		new Handler(activity.getMainLooper()).postDelayed(runnable, delay);
	}

	/**
	 * A survey reply is handed to the result callback and returned; the session counts as
	 * configured once its reply is read. Any other reply gives null.
	 */
	public static SurveyPayload parsePayload(String body, SurveyConfig survey, SurveyCallbacks.SurveyResultCallback resultCallback, SurveyCallbacks.CacheCallback cacheCallback, Activity activity, boolean hasExtras){
		SurveyPayload payload = null;
		try {
			JSONObject obj = new JSONObject(body);
			if("survey".equals(obj.optString("response_type"))){
				payload = new SurveyPayload(obj.optInt("s_id"), obj.getString("content"));
			}
		} catch (Exception e) {
		}
		cacheCallback.onConfigured();
		if(payload != null){
			resultCallback.onSurveyReceived(payload);
		}
		return payload;
	}
}
