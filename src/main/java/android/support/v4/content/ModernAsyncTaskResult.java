package android.support.v4.content;

/**
 * A task and its payload, carried to ModernTaskHandler on the main thread.
 */
class ModernAsyncTaskResult<Data> {
	final ModernAsyncTask task;
	final Data[] data;

	@SafeVarargs
	ModernAsyncTaskResult(ModernAsyncTask task, Data... data) {
		this.task = task;
		this.data = data;
	}
}
