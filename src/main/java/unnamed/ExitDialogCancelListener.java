/*
 * Dialog button handler that dismisses the exit dialog and, if the helper has a listener, tells it
 * the exit was cancelled.
 */
package unnamed;

import android.content.DialogInterface;

import com.evtaren.app.commons.ExitDialogHelper;

public class ExitDialogCancelListener
    implements DialogInterface.OnClickListener {

  final ExitDialogHelper helper;


  public ExitDialogCancelListener(ExitDialogHelper helper) {

    this.helper = helper;

  }


  @Override
  public void onClick(DialogInterface dialogInterface, int i) {

    dialogInterface.dismiss();

    // The listener is optional; when it is null, the dialog only closes.
    if (ExitDialogHelper.getListener(helper) != null) {

      ExitDialogHelper.getListener(helper).exitCancelled();

    }

  }

}
