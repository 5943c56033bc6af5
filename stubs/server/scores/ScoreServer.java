/*
 * Stand-in for the game's score server at scores.example, which is not rebuilt. It keeps the
 * scores it is sent in memory and answers from them, with only what the app calls:
 *   /app/create?NAME=n&SCORE=s     stores the player (OnlineSubmitTask)
 *   /app/info?SCORE=s              players, last score of the top 50, position of s (ScoreOnline)
 *   /app/ranking?COLOR=c&NUMS=n    an HTML page of the best n players, all for -1 (TopTask)
 * A lower score ranks higher. On its own: java stubs/server/scores/ScoreServer.java [port]
 * (port 80 by default, where the app's URLs point once scores.example is this machine).
 */
package scores;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {

	private final List<String> names = new ArrayList<String>();
	private final List<Long> scores = new ArrayList<Long>();

	public static HttpServer start(int port) throws IOException {
		final ScoreServer scores = new ScoreServer();
		final HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/app/", new com.sun.net.httpserver.HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				scores.answer(exchange);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
	}

	private synchronized void answer(HttpExchange exchange) throws IOException {
		final Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
		final String path = exchange.getRequestURI().getPath();
		String body = null;
		try {
			if (path.equals("/app/create")) {
				final long score = Long.parseLong(query.get("SCORE"));
				final String name = query.get("NAME");
				if (name != null) {
					final int position = position(score);
					names.add(position - 1, name);
					scores.add(position - 1, score);
					body = "OK";
				}
			} else if (path.equals("/app/info")) {
				final long score = Long.parseLong(query.get("SCORE"));
				final long last = scores.isEmpty() ? 0 : scores.get(Math.min(50, scores.size()) - 1);
				body = scores.size() + "\n" + last + "\n" + position(score) + "\n";
			} else if (path.equals("/app/ranking")) {
				body = ranking(query.get("COLOR"), Integer.parseInt(query.get("NUMS")));
			}
		} catch (NumberFormatException e) {
			body = null;
		}
		final byte[] bytes = (body == null ? "Bad request" : body).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type",
				path.equals("/app/ranking") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(body == null ? 400 : 200, bytes.length);
		final OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** The place a score takes: after every lower or equal score already kept. */
	private int position(long score) {
		int position = 1;
		while (position <= scores.size() && scores.get(position - 1) <= score)
			position++;
		return position;
	}

	private String ranking(String color, int nums) {
		final String hex = color != null && color.matches("[0-9A-Fa-f]{6}") ? color : "003399";
		final int count = nums < 0 ? scores.size() : Math.min(nums, scores.size());
		final StringBuilder html = new StringBuilder("<html><body style=\"color:#" + hex + "\"><table>\n");
		for (int i = 0; i < count; i++) {
			final long score = scores.get(i);
			html.append("<tr><td>").append(i + 1).append(".</td><td>").append(escape(names.get(i)))
					.append("</td><td>").append(String.format("%02d:%02d.%03d", score / 60000,
							score / 1000 % 60, score % 1000)).append("</td></tr>\n");
		}
		return html.append("</table></body></html>\n").toString();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static Map<String, String> parse(String rawQuery) {
		final Map<String, String> query = new HashMap<String, String>();
		if (rawQuery != null)
			for (String pair : rawQuery.split("&")) {
				final int equals = pair.indexOf('=');
				if (equals > 0)
					query.put(pair.substring(0, equals),
							URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
			}
		return query;
	}
}
