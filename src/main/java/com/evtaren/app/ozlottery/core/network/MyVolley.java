/*
 * Holds the process-wide Volley request queue and a fixed pool of five threads for background
 * work. init must run first, since addRequestToQueue throws IllegalStateException until the queue
 * exists. Both submit methods share the one pool, so at most five tasks run at once and the rest
 * wait.
 */
package com.evtaren.app.ozlottery.core.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyVolley {
	public static final String SITE_ROOT_SETTING = "ozlottery.siteRoot";
	private static final String SITE_ROOT = "https://www.ozlotteries.com/";
	private static RequestQueue requestQueue;
	private static ExecutorService executor = Executors.newFixedThreadPool(5);

	private MyVolley() {
		// No instances.
	}

	public static void init(Context context) {
		// Must run before addRequestToQueue. Calling it again replaces the queue. The setting
		// ozlottery.siteRoot (a system property) points the site's URLs at another site root.
		final String siteRoot = System.getProperty(SITE_ROOT_SETTING);
		requestQueue = siteRoot == null ? Volley.newRequestQueue(context)
				: Volley.newRequestQueue(context, new HurlStack(url -> url.replace(SITE_ROOT, siteRoot)));
	}

	private static RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			throw new IllegalStateException("RequestQueue not initialized");
		}

		return requestQueue;
	}

	public static void addRequestToQueue(Request req) {
		getRequestQueue().add(req);
	}

	/**
	 * Uses the same pool as parseUrl, so the two kinds of task compete for its threads.
	 */
	public static void parse4dResult(Runnable worker) {
		executor.submit(worker);
	}

	public static void parseUrl(Runnable worker) {
		executor.submit(worker);
	}
}
