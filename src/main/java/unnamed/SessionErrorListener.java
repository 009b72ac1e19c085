package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtaren.app.ozlottery.core.network.InitSessionRequest;

public final class SessionErrorListener implements Response.ErrorListener {

    /**
     * Only logs, with an empty message; no caller is notified of the failure.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(InitSessionRequest.getLogTag(), "", error);
    }
}
