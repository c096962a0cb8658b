/*
 * Stand-in for the news site and the two JSON APIs that MainFinal names, which can't be reached
 * here. A plain JDK HTTP server meant to be used as the app's HTTP proxy (http.proxyHost=127.0.0.1,
 * http.proxyPort=PORT): it answers "GET http://host/path" for the site host and the API host. Every
 * answer is computed from news.tsv beside this file (section, title, abstract, date; an item's id is
 * its line number). Start it from the project root: java stubs/news/NewsServer.java 8089
 */
package news;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class NewsServer {
	public static final String SITE = "sztv.cutv.com", API = "apis.baidu.com";
	/** Items on one page of a site section. */
	public static final int PAGE_SIZE = 2;
	/** The list page name of each section: /media/SECTION/ is page 1, /media/SECTION/STERN N.shtml page N. */
	static final Map<String, String> STERNS = Map.of("guancha", "list_139_", "net", "list_140_",
			"commerce", "list_620_", "it", "list_141_", "news", "list_138_", "renwu", "list_142_");
	static final Pattern LIST = Pattern.compile("/media/(\\w+)/(?:(list_\\d+_)(\\d+)\\.shtml)?"),
			ARTICLE = Pattern.compile("/media/(\\w+)/(\\d+)\\.shtml"), IMAGE = Pattern.compile("/img/(\\d+)\\.png");

	/** section, title, abstract, date. */
	public final List<String[]> items = new ArrayList<>();
	/** Every address asked for, in order. */
	public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
	private final HttpServer server;

	public NewsServer(int port) throws IOException {
		for (String line : Files.readAllLines(Path.of("stubs/news/news.tsv"))) {
			items.add(line.split("\t"));
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		NewsServer s = new NewsServer(Integer.parseInt(args[0]));
		System.out.println("news stand-in: use 127.0.0.1:" + s.port() + " as the HTTP proxy");
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public String url(int id) {
		return "http://" + SITE + "/" + path(id);
	}

	public String img(int id) {
		return "http://" + SITE + "/img/" + id + ".png";
	}

	private String path(int id) {
		return "media/" + items.get(id)[0] + "/" + id + ".shtml";
	}

	private void handle(HttpExchange ex) throws IOException {
		String host = ex.getRequestHeaders().getFirst("Host"), path = ex.getRequestURI().getPath();
		requests.add("http://" + host + ex.getRequestURI().getRawPath()
				+ (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery()));
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		Matcher m;
		if (API.equals(host) && path.equals("/txapi/apple/apple")) {
			send(ex, 200, "application/json", newsJson(i -> items.get(i)[0].equals("apple"), q.get("num"), q.get("page"), true));
		} else if (API.equals(host) && path.equals("/songshuxiansheng/real_time/search_news")) {
			String k = q.get("keyword");
			send(ex, 200, "application/json", newsJson(i -> items.get(i)[1].contains(k) || items.get(i)[2].contains(k),
					q.get("count"), q.get("page"), false));
		} else if (!SITE.equals(host)) {
			// Unlike a real HTTP proxy, which forwards a request for any host to that host, this
			// server answers only the site host and the API host itself and sends every other host
			// a 404 without contacting it, so in the tests any other address the app fetches
			// fails.
			send(ex, 404, "text/plain", "no such host");
		} else if ((m = LIST.matcher(path)).matches() && STERNS.containsKey(m.group(1))
				&& (m.group(2) == null || m.group(2).equals(STERNS.get(m.group(1))))) {
			String section = m.group(1);
			List<Integer> page = page(i -> items.get(i)[0].equals(section), PAGE_SIZE,
					m.group(3) == null ? 1 : Integer.parseInt(m.group(3)));
			StringBuilder html = new StringBuilder("<html><body><div class=\"list-column clearfix\"><ul>");
			for (int i : page) {
				html.append("<li><div class=\"imgtxt\"><img src=\"").append(img(i)).append("\"><h1><a href=\"")
						.append(path(i)).append("\">").append(items.get(i)[1]).append("</a></h1><p>")
						.append(items.get(i)[2]).append("</p></div></li>");
			}
			send(ex, page.isEmpty() ? 404 : 200, "text/html", html.append("</ul></div></body></html>").toString());
		} else if ((m = ARTICLE.matcher(path)).matches() && Integer.parseInt(m.group(2)) < items.size()
				&& items.get(Integer.parseInt(m.group(2)))[0].equals(m.group(1))) {
			String[] item = items.get(Integer.parseInt(m.group(2)));
			send(ex, 200, "text/html", "<html><head><title>" + item[1] + "</title></head><body><h1>" + item[1]
					+ "</h1><p>" + item[3] + "</p><p>" + item[2] + "</p></body></html>");
		} else if ((m = IMAGE.matcher(path)).matches()) {
			BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();
			g.setColor(Color.getHSBColor(Integer.parseInt(m.group(1)) / 7f, .6f, .9f));
			g.fillRect(0, 0, 16, 12);
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(image, "png", png);
			send(ex, 200, "image/png", png.toByteArray());
		} else {
			send(ex, 404, "text/plain", "not found");
		}
	}

	/** The ids of page p (from 1) of the items that match, n a page. */
	private List<Integer> page(Predicate<Integer> match, int n, int p) {
		List<Integer> ids = new ArrayList<>();
		for (int i = 0; i < items.size(); i++) {
			if (match.test(i)) {
				ids.add(i);
			}
		}
		return ids.subList(Math.min(ids.size(), (p - 1) * n), Math.min(ids.size(), p * n));
	}

	/** The iOS API's answer (newslist) or the search API's (retData.data). */
	private String newsJson(Predicate<Integer> match, String n, String p, boolean apple) {
		List<String> list = new ArrayList<>();
		for (int i : page(match, Integer.parseInt(n), Integer.parseInt(p))) {
			String[] item = items.get(i);
			list.add(apple
					? "{\"title\":" + json(item[1]) + ",\"url\":" + json(url(i)) + ",\"picUrl\":" + json(img(i))
							+ ",\"description\":" + json(item[2]) + ",\"ctime\":" + json(item[3]) + "}"
					: "{\"title\":" + json(item[1]) + ",\"url\":" + json(url(i)) + ",\"img_url\":" + json(img(i))
							+ ",\"myabstract\":" + json(item[2]) + ",\"datetime\":" + json(item[3]) + "}");
		}
		String data = "[" + String.join(",", list) + "]";
		return apple ? "{\"code\":200,\"newslist\":" + data + "}" : "{\"errNum\":0,\"retData\":{\"data\":" + data + "}}";
	}

	private static String json(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return q;
	}

	private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
		send(ex, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}
}
