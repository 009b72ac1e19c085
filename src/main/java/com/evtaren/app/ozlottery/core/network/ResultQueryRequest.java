/*
 * GET request returning a page body as a string, with caching chosen by the caller. Each request
 * asks for gzip and sends a User-Agent taken in turn from a fixed list through a static counter
 * shared by all instances. parseNetworkResponse gunzips marked bodies and turns a decompression
 * failure into a ParseError, while plain bodies are decoded with the header charset.
 */
package com.evtaren.app.ozlottery.core.network;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

public class ResultQueryRequest extends StringRequest {
	private static final String TAG = ResultQueryRequest.class.getSimpleName();

	/**
	 * Static and atomic, so requests built on any thread share one rotation.
	 */
	private static final AtomicInteger requestCounter = new AtomicInteger(0);
	private static String[] userAgents = {
			"Mozilla/5.0 (Windows; U; MSIE 9.0; Windows NT 9.0; en-US)",
			"Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/32.0.1700.76",
			"Mozilla/5.0 (Windows NT 6.1; Trident/7.0; rv:11.0) like Gecko",
			"Mozilla/5.0 (Windows NT 6.1; rv:26.0) Gecko/20100101 Firefox/26.0" };

	public ResultQueryRequest(String url, Listener<String> listener, ErrorListener errorListener,boolean shouldCache) {
		super(Method.GET, url, listener, errorListener);

		// When true, Volley may cache the response using the headers from parseNetworkResponse.
		setShouldCache(shouldCache);
	}

    @Override
    public Map<String, String> getHeaders() {
		// rotate through the user agents, one per request
		int index = requestCounter.getAndIncrement();
		HashMap<String,String> headers = new HashMap<String,String>();
		// Example: a counter value of 5 gives 5 % 4 = 1, the second user agent.
		headers.put("User-Agent",userAgents[index % userAgents.length]);
		headers.put("Accept-Encoding","gzip");
		return headers;
    }

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String parsed;
		String charset = HttpHeaderParser.parseCharset(response.headers);
		if (isGzipEncoded(response.headers)) {
			parsed = parseGZippedResponseData(response,charset);
			// null arises only from the IOException path of parseGZippedResponseData.
			if (parsed == null) return Response.error(new ParseError(response));
		} else {
			parsed = decodeBody(response,charset);
		}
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

	/**
	 * Any IOException yields null, which parseNetworkResponse delivers as a ParseError.
	 */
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
			while (len != -1) {
				// Reads 1024-byte chunks until -1, writing only the bytes read.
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
			return null;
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
