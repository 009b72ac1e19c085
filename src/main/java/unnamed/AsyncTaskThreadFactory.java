package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A {@link ThreadFactory} implementation for {@link AbstractAsyncTask}.
 */
public final class AsyncTaskThreadFactory implements ThreadFactory {
	/**
	 * Starts at 1, and getAndIncrement gives each thread a distinct number even under concurrent
	 * calls.
	 */
	private final AtomicInteger threadNumber = new AtomicInteger(1);

	@Override
	public Thread newThread(Runnable r) {
		// Threads from one factory are named in order, such as "AbstractAsyncTask #1" then "#2".
		return new Thread(r, "AbstractAsyncTask #" + threadNumber.getAndIncrement());
	}
}
