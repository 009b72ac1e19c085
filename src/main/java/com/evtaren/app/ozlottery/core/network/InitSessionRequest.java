/*
 * Opens a site session by requesting the site root, with session freshness kept in static state
 * shared by every caller. init records the calling activity and queues a request only when
 * hasValidSession fails, judging lastSessionTime against the fifteen-minute window from
 * CheckSessionHelper; setLastSessionTime updates that time. The success and error listeners are
 * created here and receive the outcome. Response bodies are decoded here, gunzipped when the
 * server marks them gzip, and a failed decompression yields an empty string rather than an error.
 */
package com.evtaren.app.ozlottery.core.network;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.evtaren.app.ozlottery.OzLottoActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import unnamed.SessionErrorListener;
import unnamed.SessionInitListener;

public class InitSessionRequest extends StringRequest {
	private static final String TAG = InitSessionRequest.class.getSimpleName();

	/**
	 * Zero means no session yet, which hasValidSession treats as invalid; volatile makes writes
	 * visible to other threads.
	 */
	private static volatile long lastSessionTime = 0L;
	private static volatile OzLottoActivity activeActivity;

	private static final String MY_URL = "https://www.ozlotteries.com/";

	private InitSessionRequest(CheckSessionListener listener) {
		super(MY_URL,createSuccessListener(listener),createMyReqErrorListener());
		// Caching is off, so each queued request goes to the network.
		setShouldCache(false);
	}

	/**
	 * Returns its argument unchanged.
	 */
	public static long setLastSessionTime(long lastSessionTime) {
		InitSessionRequest.lastSessionTime = lastSessionTime;
		return lastSessionTime;
	}

	public static String getLogTag() {
		return TAG;
	}

	public static OzLottoActivity getActiveActivity() {
		return activeActivity;
	}

	public static void init(OzLottoActivity activity) {
		init(activity,null);
	}

	/**
	 * The activity is stored even when nothing is queued; with a valid session the listener is not
	 * called here, which is why CheckSessionHelper calls it directly in that case.
	 */
	public static void init(OzLottoActivity activity,CheckSessionListener listener) {
		activeActivity = activity;
		if (!hasValidSession()) {
			MyVolley.addRequestToQueue(new InitSessionRequest(listener));
		}
	}

	public static boolean hasValidSession() {
		long curTime = System.currentTimeMillis();
		// Example: a session stamped 900000 ms ago equals the limit of 15 * 60 * 1000 and is still
		// valid; one millisecond later it is not.
		return lastSessionTime != 0l && (curTime - lastSessionTime) <= CheckSessionHelper.SESSION_ACTIVE_IN_MILLIS;
	}

    @Override
    public Map<String, String> getHeaders() {
		HashMap<String,String> headers = new HashMap<String,String>();
		// Requests gzip; parseNetworkResponse decompresses only when Content-Encoding says so.
		headers.put("Accept-Encoding","gzip");
		return headers;
    }

	public static ErrorListener createMyReqErrorListener(){
		return new SessionErrorListener();
	}

	private static Listener<String> createSuccessListener(CheckSessionListener listener) {
		return new SessionInitListener(listener);
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String parsed;
		String charset = HttpHeaderParser.parseCharset(response.headers);
		// Header checks are case-insensitive substring matches, so a value like x-gzip also
		// counts; a missing header means plain decoding.
		if (isGzipEncoded(response.headers)) {
			parsed = parseGZippedResponseData(response,charset);
		} else {
			parsed = decodeBody(response,charset);
		}
		// Cache headers are parsed even though this request never caches.
		return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
	}

	private static final boolean isGzipEncoded(Map<String,String> headers) {
		String contentEncoding = headers.get("Content-Encoding");
		return (contentEncoding != null ? contentEncoding.toLowerCase().contains("gzip") : false);
	}

	private String decodeBody(NetworkResponse response,String charset) {
		String parsed;
		try {
			parsed = new String(response.data,charset);
		} catch (UnsupportedEncodingException e) {
			// Falls back to the platform default charset when the named one is unsupported.
			parsed = new String(response.data);
		}
		return parsed;
	}

	protected String parseGZippedResponseData(NetworkResponse response,String charset) {
		int bufferSize = 1024;
		ByteArrayOutputStream baos = null;
		GZIPInputStream gzin = null;
		try {
			gzin = new GZIPInputStream(new ByteArrayInputStream(response.data),bufferSize);
			// available() only sizes the initial buffer; the output stream grows as needed.
			baos = new ByteArrayOutputStream(gzin.available());
			byte[] buffer = new byte[bufferSize];
			int len = 0;
			// Reads 1024-byte chunks until read returns -1, appending only real data.
			while (len != -1) {
				len = gzin.read(buffer,0,bufferSize);
				if (len != -1) baos.write(buffer,0,len);
			}

			byte[] uncompressedData = baos.toByteArray();
			String resString;
			try {
				resString = new String(uncompressedData,charset);
			} catch (UnsupportedEncodingException e) {
				resString = new String(uncompressedData);
			}
			return resString;
		} catch (IOException e) {
			Log.e(TAG,"unexpected error",e);
			// The empty string is delivered as a successful response.
			return "";
		} finally {

			// Both streams close in every case; close failures are only logged.
			closeQuietly(gzin);
			closeQuietly(baos);
		}

	}

	private static void closeQuietly(Closeable closeable) {
		try {
			if (closeable != null) closeable.close();
		} catch (IOException e) {
			Log.w(TAG,"",e);
		}
	}

}
