/*
 * Click handler that closes the subscription chooser with a cancelled result and an empty intent,
 * so the caller gets no selection.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evtaren.app.ozlottery.ChooseSubscriptionActivity;

public class ChooseSubscriptionCancelListener
    implements View.OnClickListener {

  final ChooseSubscriptionActivity activity;


  public ChooseSubscriptionCancelListener(ChooseSubscriptionActivity activity) {

    this.activity = activity;

  }


  @Override
  public void onClick(View view) {

    // The result must be set before finish() for the caller to receive it.
    activity.setResult(Activity.RESULT_CANCELED, new Intent());
    activity.finish();

  }

}
