/*
 * Runnable that asks the input method service to show the soft keyboard for a given view, so the
 * step can be posted to a handler or a view and run later.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows the soft keyboard. */
public final class ShowKeyboardRunnable
    implements Runnable {

  final Context context;
  final View view;


  public ShowKeyboardRunnable(Context context, View view) {

    this.context = context;
    this.view = view;

  }

  @Override
  public void run() {

    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // SHOW_IMPLICIT marks the request as not explicitly asked for by the user, so the system may
    // hide the keyboard again on its own.
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);

  }

}
