/*
 * Chrome client that forwards a page's load progress to the support object's progress listener,
 * when one is set.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.evtaren.app.commons.view.WebViewSupport;

public class WebChromeProgressClient
    extends WebChromeClient {

  final WebViewSupport support;


  public WebChromeProgressClient(WebViewSupport support) {

    this.support = support;

  }


  @Override
  public void onProgressChanged(WebView view, int newProgress) {

    // newProgress runs from 0 to 100; with no listener, the update is dropped.
    if (WebViewSupport.getProgressListener(support) != null) {

      WebViewSupport.getProgressListener(support).onProgressChanged(newProgress);

    }

  }

}
