/*
 * Background body of an AbstractAsyncTask. It marks the task as invoked, lowers the thread
 * priority, runs doInBackground on the inherited params and posts the result.
 */
package unnamed;

import android.os.Process;

import com.evtaren.app.commons.AbstractAsyncTask;

/**
 * A {@link Callable} implementation for {@link AbstractAsyncTask}.
 */
public class AsyncTaskCallable extends AsyncTaskWorker {
	/**
	 * Shadows the parent's task field. The parent's implicit no-arg constructor leaves that field
	 * null.
	 */
	final AbstractAsyncTask task;

	public AsyncTaskCallable(AbstractAsyncTask task) {
		this.task = task;
	}

	@Override
	public Object call() {
		AbstractAsyncTask.getTaskInvoked(task).set(true);
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		return AbstractAsyncTask.postResult(task, task.doInBackground(params));
	}
}
