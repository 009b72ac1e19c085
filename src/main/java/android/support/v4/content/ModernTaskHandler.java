/*
 * Runs async task callbacks on the main thread. Each message carries a ModernAsyncTaskResult, and
 * its what code picks the callback to call.
 */
package android.support.v4.content;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread {@link Handler} for {@link ModernAsyncTask} messages.
 */
public class ModernTaskHandler extends Handler {
	public ModernTaskHandler() {
		// Binding to the main looper means messages run on the UI thread, whichever thread creates
		// the handler.
		super(Looper.getMainLooper());
	}

	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void handleMessage(Message msg) {
		ModernAsyncTaskResult result = (ModernAsyncTaskResult) msg.obj;
		// Code 1 passes the single result to onPostExecute and code 2 passes the whole data array
		// as progress; any other code is ignored.
		switch (msg.what) {
			case 1:
				// There is only one result
				result.task.onPostExecute(result.data[0]);
				break;
			case 2:
				result.task.onProgressUpdate(result.data);
				break;
		}
	}
}
