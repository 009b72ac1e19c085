package com.evtaren.app.ozlottery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import unnamed.ChooseSubscriptionCancelListener;
import unnamed.ChooseSubscriptionOkListener;

/**
 * Asks the user to confirm the subscription. OK returns the chosen period under
 * "subscription_period"; Cancel returns nothing chosen.
 */
public class ChooseSubscriptionActivity extends AppCompatActivity {

	public static void finishWithSelection(ChooseSubscriptionActivity activity, int period) {
		Intent data = new Intent();
		data.putExtra("subscription_period", period);
		activity.setResult(RESULT_OK, data);
		activity.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_subscription);
		findViewById(R.id.okButton).setOnClickListener(new ChooseSubscriptionOkListener(this));
		findViewById(R.id.cancelButton).setOnClickListener(new ChooseSubscriptionCancelListener(this));
	}
}
