package unnamed;

import com.evtaren.app.ozlottery.util.AbstractAsyncTask;

public class AsyncTaskWorker extends TaskCallable {

    final AbstractAsyncTask task;

    public AsyncTaskWorker(AbstractAsyncTask task) {
        this.task = task;
    }

    /**
     * Marks the task invoked before running it, then sets default priority and passes the result
     * to postResult.
     */
    @Override
    public Object call() {
        AbstractAsyncTask.getTaskInvoked(task).set(true);

        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
        return AbstractAsyncTask.postResult(task, task.doInBackground(params));
    }
}
