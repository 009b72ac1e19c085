/*
 * Names each new thread with a counter that starts at 1, so the third thread made is
 * AbstractAsyncTask #3. The AtomicInteger keeps the numbers unique when several threads call at
 * once.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskThreadFactory implements ThreadFactory {

    private final AtomicInteger threadCounter;

    public TaskThreadFactory() {
        threadCounter = new AtomicInteger(1);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AbstractAsyncTask #" + threadCounter.getAndIncrement());
    }
}
