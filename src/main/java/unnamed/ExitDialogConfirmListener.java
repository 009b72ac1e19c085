/*
 * Dialog button handler for confirming exit: it finishes the helper's activity and kills the
 * process through the app helper, whichever button index is passed.
 */
package unnamed;

import android.content.DialogInterface;

import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.commons.ExitDialogHelper;

public class ExitDialogConfirmListener
    implements DialogInterface.OnClickListener {

  final ExitDialogHelper helper;


  public ExitDialogConfirmListener(ExitDialogHelper helper) {

    this.helper = helper;

  }


  @Override
  public void onClick(DialogInterface dialogInterface, int i) {

    AppHelper.finishActivityAndKillProcess(helper.activity);

  }

}
