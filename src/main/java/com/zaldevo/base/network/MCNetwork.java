/*
 * Sends form posts or multipart uploads on a new thread per call, then hands the reply back on the
 * main thread. The body is built fully in memory before connecting, and any exception leaves the
 * reply null, which becomes FAILURE. Cookies from responses land in cookieManager, which HttpUtils
 * copies to the WebView and MCUserService clears.
 */
package com.zaldevo.base.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.model.MCCommonResult.MCResultCode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.*;
import java.nio.file.Files;
import java.util.Map;

import org.apache.http.NameValuePair;

public class MCNetwork {
	private static final String BOUNDARY = "----MCNetworkBoundary7d9f2a";
	// 网站的会话 cookie
	public static final CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

	static {
		// As the default handler, it makes HttpURLConnection keep and resend the session cookie,
		// so later requests stay logged in.
		CookieHandler.setDefault(cookieManager);
	}

	public static void post(MCBaseRequest request, Context context) {
		send(request, false);
	}

	public static void upload(MCBaseRequest request, Context context) {
		send(request, true);
	}

	private static void send(MCBaseRequest request, boolean multipart) {
		new Thread(() -> {
			String body = null;
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				for (Map.Entry<String, String> param : request.requestParams.entrySet()) {
					// Urlencoded pairs are joined by &, with out.size()==0 marking the first, e.g.
					// {a:"1 2"} gives a=1+2; multipart gives each parameter its own
					// boundary-delimited part.
					out.write((multipart ? "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
							+ "\"\r\n\r\n" + param.getValue() + "\r\n" : (out.size() == 0 ? "" : "&")
							+ URLEncoder.encode(param.getKey(), "utf-8") + "=" + URLEncoder.encode(param.getValue(), "utf-8")).getBytes("utf-8"));
				}
				if (multipart) {
					// fileParams must be non-null for uploads; each part names the file by its
					// path's last part and carries its raw bytes.
					for (NameValuePair file : request.fileParams) {
						out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + file.getName() + "\"; filename=\""
								+ new File(file.getValue()).getName() + "\"\r\n\r\n").getBytes("utf-8"));
						out.write(Files.readAllBytes(new File(file.getValue()).toPath()));
						out.write("\r\n".getBytes());
					}
					out.write(("--" + BOUNDARY + "--\r\n").getBytes());
				}
				HttpURLConnection connection = (HttpURLConnection) new URL(request.requestUrl).openConnection();
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", multipart ? "multipart/form-data; boundary=" + BOUNDARY
						: "application/x-www-form-urlencoded");
				connection.getOutputStream().write(out.toByteArray());
				// A status of 400 or above makes getInputStream throw, so it counts as failure
				// just like a lost connection.
				body = new String(connection.getInputStream().readAllBytes(), "utf-8");
			} catch (Exception e) {
			}
			MCCommonResult result = new MCCommonResult();
			result.resultCode = body == null ? MCResultCode.MC_RESULT_CODE_FAILURE : MCResultCode.MC_RESULT_CODE_SUCCESS;
			// Copied to an effectively final local so the lambda can capture it.
			String responseData = body;
			new Handler(Looper.getMainLooper()).post(() -> request.listener.onNetworkBackListener(result, responseData));
		}).start();
	}
}
