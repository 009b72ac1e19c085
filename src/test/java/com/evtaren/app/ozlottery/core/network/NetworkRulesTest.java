/*
 * Checks the fifteen-minute validity window of the static session time in InitSessionRequest. Also
 * checks how ResultQueryRequest turns a response body into text, depending on its Content-Encoding
 * header.
 */
package com.evtaren.app.ozlottery.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The session's validity window and the decoding of response bodies.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

	@Test
	public void sessionIsValidForFifteenMinutes() {
		InitSessionRequest.setLastSessionTime(0);
		assertFalse(InitSessionRequest.hasValidSession());
		// This timestamp is 895 seconds old, 5 seconds inside the 900-second window. The next one
		// is 905 seconds old, 5 seconds outside it, so the exact boundary is never tested.
		InitSessionRequest.setLastSessionTime(System.currentTimeMillis() - 15 * 60 * 1000L + 5000);
		assertTrue(InitSessionRequest.hasValidSession());
		InitSessionRequest.setLastSessionTime(System.currentTimeMillis() - 15 * 60 * 1000L - 5000);
		assertFalse(InitSessionRequest.hasValidSession());
		// The session time is static, so it is reset to 0 here to leave later tests with no
		// session.
		InitSessionRequest.setLastSessionTime(0);
	}

	@Test
	public void gzipBodiesAreUnpackedAndBrokenOnesGiveAnError() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
			gzip.write("<td>Division 1</td> $2".getBytes("UTF-8"));
		}
		Map<String, String> headers = new HashMap<>();
		headers.put("Content-Encoding", "gzip");
		headers.put("Content-Type", "text/html; charset=UTF-8");
		// The request is never queued; only parseNetworkResponse is called on it directly.
		ResultQueryRequest request = new ResultQueryRequest("http://localhost/", null, null, false);

		assertEquals("<td>Division 1</td> $2", request.parseNetworkResponse(new NetworkResponse(bytes.toByteArray(), headers)).result);
		// Plain bytes labelled as gzip cannot be unpacked. The test expects a failed response
		// rather than a thrown exception.
		assertFalse(request.parseNetworkResponse(new NetworkResponse("plain".getBytes("UTF-8"), headers)).isSuccess());
		headers.remove("Content-Encoding");
		// Without Content-Encoding, the same bytes are read directly as UTF-8 text.
		assertEquals("plain", request.parseNetworkResponse(new NetworkResponse("plain".getBytes("UTF-8"), headers)).result);
	}
}
