/*
 * Runnable that shows a message as a short toast in the support object's host context, so the
 * toast is made on whatever thread runs it.
 */
package unnamed;

import android.widget.Toast;

import com.evtaren.app.commons.view.WebViewSupport;

public class WebViewToastRunnable
    implements Runnable {

  final WebViewSupport support;
  final String message;


  public WebViewToastRunnable(WebViewSupport support, String message) {

    this.support = support;
    this.message = message;

  }

  @Override
  public void run() {

    Toast.makeText(WebViewSupport.getHostContext(support), message, Toast.LENGTH_SHORT).show();

  }

}
