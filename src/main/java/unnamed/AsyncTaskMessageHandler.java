/*
 * Handler that delivers AbstractAsyncTask results and progress updates.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.evtaren.app.commons.AbstractAsyncTask;

/**
 * A {@link Handler} implementation for {@link AbstractAsyncTask}.
 */
public class AsyncTaskMessageHandler extends Handler {
	private AsyncTaskMessageHandler() {
	}

	public AsyncTaskMessageHandler(AsyncTaskThreadFactory factory) {
		// The factory argument is not used. The no-arg Handler constructor binds to the looper of
		// the constructing thread.
		this();
	}

	@Override
	@SuppressWarnings({"rawtypes", "unchecked"})
	public void handleMessage(Message msg) {
		AsyncTaskResult result = (AsyncTaskResult) msg.obj;
		// Code 1 finishes the task with the single result and code 2 hands over the whole data
		// array as progress; any other code is ignored.
		switch (msg.what) {
			case 1:
				// There is only one result
				AbstractAsyncTask.finish(result.task, result.data[0]);
				break;
			case 2:
				result.task.onProgressUpdate(result.data);
				break;
		}
	}
}
