package com.evtaren.app.ozlottery.core.network;

/**
 * Notified once a session is ready for further requests.
 */
public interface CheckSessionListener {
	public void sessionReady();
}
