package com.evtaren.app.commons;

/**
 * Called when the user asks to upgrade the app, for example from a {@link NagScreen}.
 */
public interface UpgradeListener {

	void onUpgradeAppButtonClicked();
}
