// 课程网站的替身：JDK 的 HttpServer 在本机回环端口上做应用所调地址的真实工作
package stub;

import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.util.*;

import org.json.*;

public class StubSite {
	public final String url;
	// loginId -> {密码的 MD5, uid, 昵称, 性别}
	public final Map<String, String[]> users = new HashMap<>();
	// {id, 名称, 选了它的 uid…}
	public final List<String[]> courses = new ArrayList<>();
	public final Map<String, byte[]> files = new HashMap<>();
	private final Map<String, String[]> sessions = new HashMap<>();
	private final HttpServer server;

	public StubSite(String siteCode) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			byte[] answer = files.get(exchange.getRequestURI().getPath());
			try {
				if (exchange.getRequestURI().getPath().startsWith("/mobile/")) {
					answer = answer(exchange, siteCode).toString().getBytes("utf-8");
				}
			} catch (JSONException e) {
				throw new IOException(e);
			}
			exchange.sendResponseHeaders(answer == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, answer == null ? -1 : answer.length);
			exchange.getResponseBody().write(answer == null ? new byte[0] : answer);
			exchange.close();
		});
		server.start();
		url = "http://localhost:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized JSONObject answer(HttpExchange exchange, String siteCode) throws IOException, JSONException {
		byte[] body = exchange.getRequestBody().readAllBytes();
		String text = new String(body, "ISO-8859-1");
		Map<String, String> params = new HashMap<>();
		String action = exchange.getRequestURI().getPath();
		for (String pair : action.contains("Photo") ? new String[0] : text.split("&")) {
			String[] keyValue = pair.split("=", 2);
			params.put(keyValue[0], URLDecoder.decode(keyValue[keyValue.length - 1], "utf-8"));
		}
		String cookie = exchange.getRequestHeaders().getFirst("Cookie");
		String[] user = sessions.get(cookie == null ? "" : cookie.replaceAll(".*sid=([^;]*).*", "$1"));
		JSONObject data = new JSONObject();
		if (action.contains("login")) {
			user = users.get(params.get("loginId"));
			if (user == null || !user[0].equals(params.get("passwd"))) {
				return fail("账号或密码错误");
			}
			String sid = UUID.randomUUID().toString();
			sessions.put(sid, user);
			exchange.getResponseHeaders().add("Set-Cookie", "sid=" + sid);
			data.put("id", user[1]);
		} else if (user == null && !action.contains("first")) {
			return fail("请先登录");
		} else if (!siteCode.equals(params.getOrDefault("siteCode", siteCode))) {
			return fail("站点代码有误");
		} else if (action.contains("course")) {
			List<JSONObject> list = new ArrayList<>();
			for (String[] course : courses) {
				if (action.contains("first") || Arrays.asList(course).subList(2, course.length).contains(user[1])) {
					list.add(new JSONObject().put("id", course[0]).put("name", course[1]).put("link", url + "/course/" + course[0]));
				}
			}
			int start = Math.min(Integer.parseInt(params.get("startIndex")), list.size());
			int end = Math.min(start + Integer.parseInt(params.get("pageSize")), list.size());
			return new JSONObject().put("success", true).put("data", new JSONArray(list.subList(start, end)));
		} else if (action.contains("infoDetail")) {
			data.put("nickname", user[2]).put("sex", user[3]);
		} else if (action.contains("updateInfo")) {
			user[2] = params.get("nickName");
			user[3] = params.get("gender");
		} else if (action.contains("Photo")) {
			int start = text.indexOf("\r\n\r\n", text.indexOf("filename=")) + 4;
			files.put("/photo/" + user[1], Arrays.copyOfRange(body, start, text.indexOf("\r\n--", start)));
			data.put("photoUrl", url + "/photo/" + user[1]);
		}
		return new JSONObject().put("success", true).put("data", data);
	}

	private static JSONObject fail(String message) throws JSONException {
		return new JSONObject().put("success", false).put("message", message);
	}
}
