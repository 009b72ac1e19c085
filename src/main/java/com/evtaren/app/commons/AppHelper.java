package com.evtaren.app.commons;

import android.app.Activity;
import android.os.Process;

/**
 * Application-wide helpers.
 */
public class AppHelper {

	private AppHelper() {
	}

	/**
	 * Finishes the activity and then kills this app's process, so nothing of the app stays alive.
	 */
	public static void finishActivityAndKillProcess(Activity activity) {
		activity.finish();
		Process.killProcess(Process.myPid());
	}
}
