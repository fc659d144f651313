package com.pollfish.classes;

/**
 * The reply to a ServerRequest: code, body and address, the queue entry it was sent from, and the
 * two extras the server hands back.
 */
public class ServerResponse {

	public int responseCode;
	public String body;
	public String url;
	public boolean queued;
	public String queueEntry;
	public boolean failed;
	public boolean hasExtras;
	public String firstExtra;
	public String secondExtra;
	public boolean timedOut;

	public ServerResponse(int responseCode, String body, String url, boolean queued, String queueEntry, boolean failed, boolean hasExtras, String firstExtra, String secondExtra, boolean timedOut){
		this.responseCode = responseCode;
		this.body = body;
		this.url = url;
		this.queued = queued;
		this.queueEntry = queueEntry;
		this.failed = failed;
		this.hasExtras = hasExtras;
		this.firstExtra = firstExtra;
		this.secondExtra = secondExtra;
		this.timedOut = timedOut;
	}

	public boolean isFailed(){
		return failed;
	}

	public boolean hasExtras(){
		return hasExtras;
	}

	public int getResponseCode(){
		return responseCode;
	}

	public String getUrl(){
		return url;
	}

	public String getFirstExtra(){
		return firstExtra;
	}

	public String getSecondExtra(){
		return secondExtra;
	}

	public String getBody(){
		return body;
	}

	public boolean isQueued(){
		return queued;
	}

	public String getQueueEntry(){
		return queueEntry;
	}
}
