/*
 * Maps each AbstractAsyncTask.Status ordinal to a small case number: RUNNING gives 1, FINISHED
 * gives 2 and every other status stays 0.
 */
package unnamed;

import com.evtaren.app.commons.AbstractAsyncTask;

public class StatusSwitchMap {
	public static final int[] $SwitchMap$com$evtaren$app$commons$AbstractAsyncTask$Status;

	static {
		$SwitchMap$com$evtaren$app$commons$AbstractAsyncTask$Status =
				new int[AbstractAsyncTask.Status.values().length];
		// A NoSuchFieldError is swallowed, so if a constant is missing its slot simply stays 0.
		try {
			$SwitchMap$com$evtaren$app$commons$AbstractAsyncTask$Status[AbstractAsyncTask.Status.RUNNING.ordinal()] =
					1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$evtaren$app$commons$AbstractAsyncTask$Status[AbstractAsyncTask.Status.FINISHED.ordinal()] =
					2;
		} catch (NoSuchFieldError e) {
		}
	}
}
