package com.pollfish.tasks;

import android.os.AsyncTask;

/**
 * Base of the survey tasks; executeTask runs a task beside the others instead of after them.
 */
public abstract class ServerRequest2<A, B, C> extends AsyncTask<A, B, C> {

	@SafeVarargs
	public final AsyncTask<A, B, C> executeTask(A... params){
		return executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
	}
}
