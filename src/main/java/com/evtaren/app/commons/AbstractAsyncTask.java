package com.evtaren.app.commons;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AsyncTaskCallable;
import unnamed.AsyncTaskMessageHandler;
import unnamed.AsyncTaskResult;
import unnamed.AsyncTaskThreadFactory;

/**
 * An AsyncTask-like base: doInBackground runs on a pool thread, while progress and the result
 * come back on the main thread.
 */
public abstract class AbstractAsyncTask<Params, Progress, Result> {

	/**
	 * A task runs once: PENDING, then RUNNING, then FINISHED.
	 */
	public enum Status {
		PENDING, RUNNING, FINISHED
	}

	private static final AsyncTaskThreadFactory THREAD_FACTORY = new AsyncTaskThreadFactory();
	// Tasks run one at a time, in the order they were executed.
	private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(THREAD_FACTORY);

	/**
	 * Created by the first execute, which runs on the main thread, so it is bound to the main
	 * looper.
	 */
	private static AsyncTaskMessageHandler handler;

	private final AsyncTaskCallable worker;
	private final FutureTask<Object> future;
	private final AtomicBoolean taskInvoked = new AtomicBoolean();
	private volatile Status status = Status.PENDING;

	@SuppressWarnings("unchecked")
	public AbstractAsyncTask() {
		worker = new AsyncTaskCallable(this);
		future = new FutureTask<Object>(worker);
	}

	/**
	 * Runs on the worker thread with the parameters given to execute.
	 */
	public abstract Result doInBackground(Params... params);

	/**
	 * Runs on the main thread before doInBackground.
	 */
	protected void onPreExecute() {
	}

	/**
	 * Runs on the main thread with doInBackground's result, unless the task was cancelled.
	 */
	protected void onPostExecute(Result result) {
	}

	/**
	 * Runs on the main thread instead of onPostExecute when the task was cancelled.
	 */
	protected void onCancelled() {
	}

	/**
	 * Runs on the main thread with the values given to publishProgress.
	 */
	public void onProgressUpdate(Progress... values) {
	}

	/**
	 * Starts the task; call it once, from the main thread.
	 */
	@SuppressWarnings("unchecked")
	public final AbstractAsyncTask<Params, Progress, Result> execute(Params... params) {
		switch (status) {
			case RUNNING:
				throw new IllegalStateException("Cannot execute task: the task is already running.");
			case FINISHED:
				throw new IllegalStateException("Cannot execute task: the task has already been executed "
						+ "(a task can be executed only once)");
		}
		synchronized (AbstractAsyncTask.class) {
			if (handler == null) {
				handler = new AsyncTaskMessageHandler(THREAD_FACTORY);
			}
		}
		status = Status.RUNNING;
		onPreExecute();
		worker.params = params;
		EXECUTOR.execute(future);
		return this;
	}

	/**
	 * Called from doInBackground to hand values to onProgressUpdate on the main thread.
	 */
	protected final void publishProgress(Progress... values) {
		if (!isCancelled()) {
			handler.obtainMessage(2, new AsyncTaskResult<Progress>(this, values)).sendToTarget();
		}
	}

	public final boolean cancel(boolean mayInterruptIfRunning) {
		return future.cancel(mayInterruptIfRunning);
	}

	public final boolean isCancelled() {
		return future.isCancelled();
	}

	public static AtomicBoolean getTaskInvoked(AbstractAsyncTask task) {
		return task.taskInvoked;
	}

	/**
	 * Sends the result to the main thread and returns it.
	 */
	public static Object postResult(AbstractAsyncTask task, Object result) {
		handler.obtainMessage(1, new AsyncTaskResult<Object>(task, new Object[] {result})).sendToTarget();
		return result;
	}

	/**
	 * Ends the task on the main thread with onCancelled or onPostExecute.
	 */
	@SuppressWarnings("unchecked")
	public static void finish(AbstractAsyncTask task, Object result) {
		if (task.isCancelled()) {
			task.onCancelled();
		} else {
			task.onPostExecute(result);
		}
		task.status = Status.FINISHED;
	}
}
