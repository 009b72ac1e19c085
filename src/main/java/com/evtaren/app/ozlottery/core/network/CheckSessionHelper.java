package com.evtaren.app.ozlottery.core.network;

import com.evtaren.app.ozlottery.OzLottoActivity;

public class CheckSessionHelper {
	/**
	 * A session stays valid for 15 * 60 * 1000 = 900000 ms after it is recorded.
	 */
	protected static final long SESSION_ACTIVE_IN_MILLIS = 15 * 60 * 1000L;

	/**
	 * The listener is called at once when a session is already valid, else once the new session
	 * is open.
	 */
	public void ensureSessionReady(OzLottoActivity activity, CheckSessionListener listener) {
		if (InitSessionRequest.hasValidSession()) {
			listener.sessionReady();
		} else {
			InitSessionRequest.init(activity, listener);
		}
	}


}
