package com.evtaren.app.commons;

import android.app.AlertDialog;
import android.content.Context;

import unnamed.NagScreenUpgradeListener;

/**
 * A dialog that asks the user to upgrade the app; its upgrade button calls the
 * {@link UpgradeListener}, and its other button only closes it.
 */
public class NagScreen {

	private final Context context;
	private final UpgradeListener listener;

	public NagScreen(Context context, UpgradeListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public static UpgradeListener getListener(NagScreen screen) {
		return screen.listener;
	}

	public void show() {
		new AlertDialog.Builder(context)
				.setTitle("Upgrade")
				.setMessage("Upgrade the app to remove the ads.")
				.setPositiveButton("Upgrade", new NagScreenUpgradeListener(this))
				.setNegativeButton("Not now", null)
				.show();
	}
}
