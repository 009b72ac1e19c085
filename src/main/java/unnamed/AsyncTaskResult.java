/*
 * Message payload that pairs a task with its data, which is either one result or the progress
 * values.
 */
package unnamed;

import com.evtaren.app.commons.AbstractAsyncTask;

/**
 * The result class for {@link AbstractAsyncTask}.
 */
public class AsyncTaskResult<Data> {
	final AbstractAsyncTask task;
	final Data data[];

	@SuppressWarnings("unchecked")
	public AsyncTaskResult(AbstractAsyncTask task, Data... data) {
		this.task = task;
		this.data = data;
	}
}
