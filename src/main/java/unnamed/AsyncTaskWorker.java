package unnamed;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} implementation for {@link AbstractAsyncTask}.
 */
public abstract class AsyncTaskWorker<Params, Result> implements Callable<Result> {
	/**
	 * Read by AsyncTaskCallable.call and passed to doInBackground.
	 */
	public Params params[];

	AsyncTaskWorker() {}
}
