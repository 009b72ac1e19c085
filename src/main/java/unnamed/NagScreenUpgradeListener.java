/*
 * Dialog button handler that forwards the upgrade click to the listener held by the nag screen,
 * whichever button index is passed.
 */
package unnamed;

import android.content.DialogInterface;

import com.evtaren.app.commons.NagScreen;

public class NagScreenUpgradeListener
    implements DialogInterface.OnClickListener {

  final NagScreen screen;


  public NagScreenUpgradeListener(NagScreen screen) {

    this.screen = screen;

  }


  @Override
  public void onClick(DialogInterface dialogInterface, int i) {

    NagScreen.getListener(screen).onUpgradeAppButtonClicked();

  }

}
