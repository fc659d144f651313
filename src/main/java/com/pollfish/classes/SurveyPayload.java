package com.pollfish.classes;

/**
 * A survey received from the server: its id and the page that shows it.
 */
public class SurveyPayload {

	public int surveyId;
	public String content;

	public SurveyPayload(int surveyId, String content){
		this.surveyId = surveyId;
		this.content = content;
	}
}
