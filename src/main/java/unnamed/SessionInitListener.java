/*
 * On a successful session response, records the current time as InitSessionRequest's last session
 * time and then tells the waiting listener the session is ready. With a null listener, only the
 * time is recorded.
 */
package unnamed;

import com.android.volley.Response;
import com.evtaren.app.ozlottery.core.network.CheckSessionListener;
import com.evtaren.app.ozlottery.core.network.InitSessionRequest;

public final class SessionInitListener implements Response.Listener<String> {

    final CheckSessionListener listener;

    public SessionInitListener(CheckSessionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(String response) {
        handleSessionResponse(response);
    }

    public void handleSessionResponse(String response) {
        InitSessionRequest.setLastSessionTime(System.currentTimeMillis());
        if (listener != null) {
            listener.sessionReady();
        }
    }
}
