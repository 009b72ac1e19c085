/*
 * Callable that runs an AbstractAsyncTask's background work. It reads the public params array,
 * which must be set before call(), and hands the doInBackground result to postResult.
 */
package unnamed;

import com.evtaren.app.commons.AbstractAsyncTask;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} implementation for {@link AbstractAsyncTask}.
 */
public abstract class AsyncTaskWorker<Params, Result> implements Callable<Result> {
	public Params params[];

    final AbstractAsyncTask task;

	AsyncTaskWorker() {
		// Leaves task null, so subclasses using this constructor keep their own task reference.
		this(null);
	}

    public AsyncTaskWorker(AbstractAsyncTask task) {
        this.task = task;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Result call() {
        AbstractAsyncTask.getTaskInvoked(task).set(true);

        // Unlike AsyncTaskCallable, this runs at default priority, not background priority.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
        return (Result) AbstractAsyncTask.postResult(task, task.doInBackground(params));
    }
}
