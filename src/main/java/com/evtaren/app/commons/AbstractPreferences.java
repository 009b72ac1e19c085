package com.evtaren.app.commons;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import unnamed.EditorAction;
import unnamed.EditorApplyAction;
import unnamed.EditorCommitAction;

/**
 * Base for an app's preferences: keeps the ad, VIP and interstitial settings in the default
 * shared preferences and saves every change through an {@link EditorAction}.
 */
public abstract class AbstractPreferences {
	private static final String KEY_SKIP_ADS = "skip_ads";
	private static final String KEY_VIP_MODE = "vip_mode";
	private static final String KEY_LAST_INTERSTITIAL_SHOWN_MS = "last_interstitial_shown_ms";

	private final SharedPreferences sharedPreferences;

	/**
	 * apply is only available from Gingerbread on; older platforms commit.
	 */
	private final EditorAction editorAction;

	public AbstractPreferences(Context context) {
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		editorAction = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD
				? new EditorApplyAction() : new EditorCommitAction();
	}

	protected SharedPreferences getSharedPreferences() {
		return sharedPreferences;
	}

	/**
	 * Writes out the editor's pending changes.
	 */
	protected void save(SharedPreferences.Editor editor) {
		editorAction.applyTo(editor);
	}

	public boolean skipAds() {
		return sharedPreferences.getBoolean(KEY_SKIP_ADS, false);
	}

	public void setSkipAds(boolean skipAds) {
		save(sharedPreferences.edit().putBoolean(KEY_SKIP_ADS, skipAds));
	}

	public boolean getVipMode() {
		return sharedPreferences.getBoolean(KEY_VIP_MODE, false);
	}

	public void saveVipMode(boolean vipMode) {
		save(sharedPreferences.edit().putBoolean(KEY_VIP_MODE, vipMode));
	}

	/**
	 * Records now as the time the last interstitial was shown.
	 */
	public void setLastInterstitialShownMs() {
		save(sharedPreferences.edit().putLong(KEY_LAST_INTERSTITIAL_SHOWN_MS, System.currentTimeMillis()));
	}

	/**
	 * 0 when no interstitial was shown yet.
	 */
	public long getLastInterstitialShownMs() {
		return sharedPreferences.getLong(KEY_LAST_INTERSTITIAL_SHOWN_MS, 0L);
	}
}
