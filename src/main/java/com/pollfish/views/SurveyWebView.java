package com.pollfish.views;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.pollfish.classes.SurveyPayload;

/**
 * The web view a survey is shown in; it shows itself once a survey is loaded.
 */
public class SurveyWebView extends WebView {

	public SurveyWebView(Context context){
		super(context);
		getSettings().setJavaScriptEnabled(true);
	}

	public void loadPayload(SurveyPayload payload){
		loadDataWithBaseURL(null, payload.content, "text/html", "UTF-8", null);
		setVisibility(View.VISIBLE);
	}
}
