/*
 * Runs task callbacks on the handler's thread from messages that carry an AsyncTaskMessage in obj:
 * what 1 finishes the task and what 2 reports progress.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.evtaren.app.commons.AbstractAsyncTask;

public class TaskMessageHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        @SuppressWarnings("unchecked") AsyncTaskMessage<?> result = (AsyncTaskMessage<?>) msg.obj;

        switch (msg.what) {
            case 1:
                // There is only one result
                AbstractAsyncTask.finish(result.task, result.data[0]);
                break;
            // Progress passes the whole data array, and any other what value is ignored.
            case 2:
                result.task.onProgressUpdate(result.data);
                break;
        }
    }
}
