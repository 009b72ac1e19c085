package com.evtaren.app.commons.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import unnamed.WebChromeProgressClient;
import unnamed.WebViewSupportClient;
import unnamed.WebViewToastRunnable;

/**
 * A WebView that reports loading progress, warns when offline and hands videos, mail and other
 * non-web links to other apps.
 */
public class WebViewSupport extends WebView {

	/**
	 * Told the page's loading progress, 0 to 100.
	 */
	public interface ProgressListener {
		void onProgressChanged(int progress);
	}

	/**
	 * Told when a link is followed while offline.
	 */
	public interface WebViewListener {
		void onNoNetwork();
	}

	private final Context context;
	private ProgressListener progressListener;
	private WebViewListener webViewListener;

	public WebViewSupport(Context context) {
		this(context, null);
	}

	public WebViewSupport(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setWebViewClient(new WebViewSupportClient(this));
		setWebChromeClient(new WebChromeProgressClient(this));
	}

	public void setProgressListener(ProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	public void setWebViewListener(WebViewListener webViewListener) {
		this.webViewListener = webViewListener;
	}

	/**
	 * Opens the video URL in whatever app handles it.
	 */
	public void playVideo(String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static ProgressListener getProgressListener(WebViewSupport support) {
		return support.progressListener;
	}

	public static WebViewListener getWebViewListener(WebViewSupport support) {
		return support.webViewListener;
	}

	/**
	 * Shows the message as a toast; callable from any thread.
	 */
	public static void postOnMainThread(WebViewSupport support, String message) {
		new Handler(Looper.getMainLooper()).post(new WebViewToastRunnable(support, message));
	}

	/**
	 * Opens a mail app for the mailto: URL.
	 */
	public static void sendEmail(WebViewSupport support, String mailtoUrl) {
		support.context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(mailtoUrl)));
	}

	public static Context getHostContext(WebViewSupport support) {
		return support.context;
	}
}
