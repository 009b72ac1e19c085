/*
 * Dialog button handler that restarts the subscription activity, whichever button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.evtaren.app.ozlottery.core.SubcriptionActivity;

public class SubscriptionDialogListener
		implements DialogInterface.OnClickListener {

	final SubcriptionActivity activity;


	public SubscriptionDialogListener(SubcriptionActivity activity) {

		this.activity = activity;

	}


	@Override
  public void onClick(DialogInterface dialogInterface, int i) {

		SubcriptionActivity.restartActivity(activity);

	}

}
