package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtaren.app.ozlottery.OzLottoActivity;
import com.evtaren.app.ozlottery.R;
import com.evtaren.app.ozlottery.core.network.InitSessionRequest;

public final class SessionErrorListener implements Response.ErrorListener {

    /**
     * Logs, with an empty message, and tells the user through the activity that asked for the
     * session; the progress bar is hidden.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(InitSessionRequest.getLogTag(), "", error);
        OzLottoActivity activity = InitSessionRequest.getActiveActivity();
        activity.hideProgressBar();
        activity.showErrorDialog(activity.getString(R.string.error_loading));
    }
}
