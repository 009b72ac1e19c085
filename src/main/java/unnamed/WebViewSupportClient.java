/*
 * Browser client for the support object's web view. Resource requests to youtube.com go to the
 * support object's video player and are answered with an empty text response. Link clicks are
 * routed by scheme or file ending: only http and https pages load in the view, and other links
 * open outside apps or post an error message. When a page finishes, a script passes its HTML to a
 * JavaScript object named HTMLOUT, and load errors are logged and shown.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtaren.app.commons.NetworkHelper;
import com.evtaren.app.commons.R;
import com.evtaren.app.commons.view.WebViewSupport;

import java.io.ByteArrayInputStream;

/** Adds a few features to the browser. */
public class WebViewSupportClient
    extends WebViewClient {

  final WebViewSupport support;

  /**
	 * A tag to use for logging.
	 */
	private final String tag;


	public WebViewSupportClient(WebViewSupport support) {

		this.tag = WebViewSupportClient.class.getSimpleName();
    this.support = support;

	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public WebResourceResponse shouldInterceptRequest(
			WebView view, WebResourceRequest request) {

		// The request-object callback delegates to the string version, so both API paths share one
		// rule.
		return shouldInterceptRequest(view, request.getUrl().toString());

	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

		WebResourceResponse response = null;

		// Any URL containing youtube.com matches, even when the text sits in a query string; such
		// requests never reach the network.
		if (url.contains("youtube.com")) {

			support.playVideo(url);

			// An empty body answers the request inside the page while the video plays elsewhere;
			// returning null lets the view load the resource normally.
			ByteArrayInputStream bais = new ByteArrayInputStream("".getBytes());
			String mimeType = "text/plain";
			String encoding = "utf-8";
			response = new WebResourceResponse(mimeType, encoding, bais);

		}

		return response;

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// True means the view does not load the URL; only the http and https branch clears it.
			boolean shouldOverride = true;

			// With no connection, every URL is blocked, http included, and the current page stays.
			if (!NetworkHelper.hasInternetConnection(support.getContext())) {

				if (WebViewSupport.getWebViewListener(support) != null) {

					WebViewSupport.getWebViewListener(support).onNoNetwork();

				}

				// The message is posted even when no listener is set.
				WebViewSupport.postOnMainThread(support, "No Internet!");

			} else if (url.endsWith(".mp3")) {

				Intent intent = new Intent(Intent.ACTION_VIEW);
				// Links ending in .mp3 open in an audio app; the match is case sensitive, so .MP3
				// falls through to the later branches.
				intent.setDataAndType(Uri.parse(url), "audio/*");
				try {
					view.getContext().startActivity(intent);
				} catch (ActivityNotFoundException ex) {
					WebViewSupport.postOnMainThread(
							support, WebViewSupport.getHostContext(support).getString(R.string.err_url, url));
				}

			} else if (url.endsWith(".mp4")) {

				Intent intent = new Intent(Intent.ACTION_VIEW);
				// Links ending in .mp4 are handed to a video app in the same way.
				intent.setDataAndType(Uri.parse(url), "video/*");
				try {
					view.getContext().startActivity(intent);
				} catch (ActivityNotFoundException ex) {
					WebViewSupport.postOnMainThread(
							support, WebViewSupport.getHostContext(support).getString(R.string.err_url, url));
				}

			} else if (url.startsWith("http:") || url.startsWith("https:")) {

				// Only here does the web view load the page itself.
				shouldOverride = false;

			} else if (url.startsWith("mailto:")) {

				try {
					// A missing mail app turns into an error message naming the URL.
					WebViewSupport.sendEmail(support, url);
				} catch (ActivityNotFoundException ex) {
					WebViewSupport.postOnMainThread(
							support, WebViewSupport.getHostContext(support).getString(R.string.err_url, url));
				}

			} else if (url.startsWith("tel:")) {

				try {
					WebViewSupport.getHostContext(support).startActivity(new Intent(Intent.ACTION_DIAL,
							Uri.parse(url)));
				} catch (ActivityNotFoundException ex) {
					WebViewSupport.postOnMainThread(
							support, WebViewSupport.getHostContext(support).getString(R.string.err_url, url));
				}

			} else if (url.startsWith("geo:")) {

				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				try {
					WebViewSupport.getHostContext(support).startActivity(intent);
				} catch (ActivityNotFoundException ex) {
					WebViewSupport.postOnMainThread(
							support, WebViewSupport.getHostContext(support).getString(R.string.err_url, url));
				}

			} else if (!url.equals("about:blank")) {

				// Any other scheme except about:blank goes to the system; any exception, not only
				// a missing app, becomes the error message.
				try {

					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					WebViewSupport.getHostContext(support).startActivity(intent);

				} catch (Exception ex) {

					WebViewSupport.postOnMainThread(
							support, WebViewSupport.getHostContext(support).getString(R.string.err_url, url));

				}

			}

			return shouldOverride;

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {

      super.onPageFinished(view, url);
			// The script calls window.HTMLOUT.processHTML with the page's full markup; it works
			// only where that object is exposed to the page.
			support.loadUrl(
					"javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
        String failingUrl) {

      super.onReceivedError(view, errorCode, description, failingUrl);

			Log.e(tag, "Error: " + description);

			// Besides the log, the description is posted as a user-facing message.
			WebViewSupport.postOnMainThread(support, "Oh no! " + description);

    }


}
