package com.pollfish.tasks;

import android.app.Activity;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.json.JSONObject;

import com.pollfish.classes.ServerResponse;
import com.pollfish.classes.SurveyConfig;
import com.pollfish.constants.UserProperties;
import com.pollfish.interfaces.SurveyCallbacks.RequestListener;

/**
 * Posts one JSON request to the survey server and hands the reply to the listener. The two extras
 * go out and come back in the "ce" and "se" headers; a request sent from the queue carries its
 * queue entry into the reply.
 */
public class ServerRequest extends ServerRequest2<Void, Void, ServerResponse>{

	public SurveyConfig survey;
	public String url;
	public int apiVersion;
	public String deviceId;
	public JSONObject data;
	public RequestListener listener;
	public WeakReference<Activity> activityRef;
	public boolean flag;
	public String queueEntry;
	public String tag;
	public String firstExtra;
	public String secondExtra;
	public int rewardValue;
	public UserProperties userProperties;

	public ServerRequest(SurveyConfig survey, String url, int apiVersion, String deviceId, JSONObject data, RequestListener listener, Activity activity, boolean flag, String queueEntry, String tag, String firstExtra, String secondExtra, int rewardValue, UserProperties userProperties){
		this.survey = survey;
		this.url = url;
		this.apiVersion = apiVersion;
		this.deviceId = deviceId;
		this.data = data;
		this.listener = listener;
		this.activityRef = new WeakReference<Activity>(activity);
		this.flag = flag;
		this.queueEntry = queueEntry;
		this.tag = tag;
		this.firstExtra = firstExtra;
		this.secondExtra = secondExtra;
		this.rewardValue = rewardValue;
		this.userProperties = userProperties;
	}

	@Override
	public ServerResponse doInBackground(Void... params) {
		HttpURLConnection connection = null;
		try {
			JSONObject body = data != null ? data : new JSONObject();
			// -1 and null mean "not given", as a queued request sends only what it stored.
			if(apiVersion >= 0){
				body.put("api_version", apiVersion);
			}
			if(deviceId != null){
				body.put("device_id", deviceId);
			}
			if(rewardValue >= 0){
				body.put("reward", rewardValue);
			}
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			if(firstExtra != null){
				connection.setRequestProperty("ce", firstExtra);
			}
			if(secondExtra != null){
				connection.setRequestProperty("se", secondExtra);
			}
			OutputStream os = connection.getOutputStream();
			os.write(body.toString().getBytes("UTF-8"));
			os.close();
			int code = connection.getResponseCode();
			InputStream is = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			String reply = "";
			if(is != null){
				reply = new String(is.readAllBytes(), "UTF-8");
				is.close();
			}
			String ce = connection.getHeaderField("ce");
			String se = connection.getHeaderField("se");
			return new ServerResponse(code, reply, url, queueEntry != null, queueEntry, false, ce != null || se != null, ce, se, false);
		} catch (SocketTimeoutException e) {
			return new ServerResponse(0, null, url, queueEntry != null, queueEntry, true, false, null, null, true);
		} catch (Exception e) {
			return new ServerResponse(0, null, url, queueEntry != null, queueEntry, true, false, null, null, false);
		} finally {
			if(connection != null){
				connection.disconnect();
			}
		}
	}

	@Override
	public void onPostExecute(ServerResponse result) {
		if(listener != null){
			listener.onResponse(result);
		}
		super.onPostExecute(result);
	}
}
