/*
 * Click handler that closes the subscription chooser by passing a selection to the activity.
 */
package unnamed;

import android.view.View;

import com.evtaren.app.ozlottery.ChooseSubscriptionActivity;

public class ChooseSubscriptionOkListener
    implements View.OnClickListener {

  final ChooseSubscriptionActivity activity;


  public ChooseSubscriptionOkListener(ChooseSubscriptionActivity activity) {

    this.activity = activity;

  }


  @Override
  public void onClick(View view) {

    // The selection is always the fixed value 11, whichever view was clicked.
    ChooseSubscriptionActivity.finishWithSelection(activity, 11);

  }

}
