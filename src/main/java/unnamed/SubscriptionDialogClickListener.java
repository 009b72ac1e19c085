package unnamed;

import android.content.DialogInterface;

import com.evtaren.app.ozlottery.core.SubcriptionActivity;

/**
 * Calls back into the subscription activity when a dialog button is clicked.
 */
public class SubscriptionDialogClickListener implements DialogInterface.OnClickListener {

    final SubcriptionActivity activity;

    public SubscriptionDialogClickListener(SubcriptionActivity activity) {
        this.activity = activity;
    }

    /**
     * Every button, whatever which is, restarts the subscription activity; the dialog itself is
     * not dismissed here.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        SubcriptionActivity.restartActivity(activity);
    }
}
