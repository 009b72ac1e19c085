/*
 * Runnable that hides the soft keyboard for a given window token, so the step can be posted to a
 * handler or a view and run later.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

/** Hides the soft keyboard. */
public final class HideKeyboardRunnable
    implements Runnable {

  final Context context;
  final IBinder windowToken;


  public HideKeyboardRunnable(Context context, IBinder windowToken) {

    this.context = context;
    this.windowToken = windowToken;

  }

  @Override
  public void run() {

    InputMethodManager inputManager = (InputMethodManager)
        context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Flags 0 hides the keyboard whether it was shown implicitly or explicitly.
    inputManager.hideSoftInputFromWindow(
        windowToken, 0);

  }

}
