/*
 * Pairs a task with a varargs data array so both can travel in a single Handler message.
 */
package unnamed;

import com.evtaren.app.commons.AbstractAsyncTask;

public class AsyncTaskMessage<Data> {

    final AbstractAsyncTask task;
    final Data[] data;

    public AsyncTaskMessage(AbstractAsyncTask task, Data... data) {
        this.task = task;
        this.data = data;
    }
}
