/*
 * Dialog button handler that does nothing, so pressing the button just closes the dialog through
 * the platform's default behaviour.
 */
package unnamed;

import android.content.DialogInterface;

import com.evtaren.app.ozlottery.OzLottoActivity;

public class OzLottoNoOpDialogListener
    implements DialogInterface.OnClickListener {

  final OzLottoActivity activity;


  public OzLottoNoOpDialogListener(OzLottoActivity activity) {

    this.activity = activity;

  }


  @Override
  public void onClick(DialogInterface dialogInterface, int which) {

    // Nothing to do.

  }

}
