/*
 * Stand-in for the music portal's HTTP server (not part of the app): it answers every request of
 * the MIDlet from catalogue.txt beside it, filtered and paged as the request asks. The MIDlet's
 * URLs name hosts of the portal; the JVM that runs the emulator sends them here through its
 * http.proxyHost and http.proxyPort settings.
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class PortalServer implements HttpHandler {
	static final String TASK = "http://music.example/MAS/DoTask?Task=";

	/** The catalogue's records by kind; songs and profiles also by id. */
	final Map<String, List<String[]>> records = new HashMap<String, List<String[]>>();
	final Map<String, String[]> songs = new LinkedHashMap<String, String[]>();
	final Map<String, String[]> profiles = new HashMap<String, String[]>();

	public PortalServer() throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(
				PortalServer.class.getResourceAsStream("catalogue.txt"), "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			if (line.trim().length() == 0 || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\\|", -1);
			if (!records.containsKey(f[0])) {
				records.put(f[0], new ArrayList<String[]>());
			}
			records.get(f[0]).add(f);
			if (f[0].equals("song")) {
				songs.put(f[1], f);
			} else if (f[0].equals("profile")) {
				profiles.put(f[1], f);
			}
		}
		in.close();
	}

	/** Serves this catalogue on 127.0.0.1 at that port (0: any free one). */
	public HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
		return server;
	}

	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		byte[] body;
		String type = "text/xml; charset=UTF-8";
		try {
			if (path.startsWith("/img/")) {
				body = picture(path);
				type = "image/png";
			} else if (path.startsWith("/wav/")) {
				body = wav(path);
				type = "audio/x-wav";
			} else {
				body = reply(q, ex.getRequestHeaders().getFirst("Keyword")).getBytes("UTF-8");
			}
		} catch (RuntimeException e) {
			body = null;
		}
		if (body == null) {
			ex.sendResponseHeaders(404, -1);
		} else {
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(200, body.length);
			OutputStream out = ex.getResponseBody();
			out.write(body);
			out.close();
		}
		ex.close();
	}

	static Map<String, String> query(String raw) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			q.put(eq < 0 ? pair : pair.substring(0, eq),
					eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return q;
	}

	synchronized String reply(Map<String, String> q, String keyword) {
		String task = String.valueOf(q.get("Task"));
		if (task.equals("CategoryManagement")) {
			return menu();
		} else if (task.equals("ActivityList")) {
			StringBuilder x = new StringBuilder("<activities>");
			for (String[] a : all("activity")) {
				x.append("<activity name=\"" + esc(a[2]) + "\" begin_time=\"" + a[3] + "\" end_time=\""
						+ a[4] + "\" img=\"\" url=\"" + TASK + "SongList&amp;activity=" + a[1]
						+ "&amp;pagesize=20&amp;pagecount=1\" content=\"" + esc(a[5]) + "\"/>");
			}
			return x.append("</activities>").toString();
		} else if (task.equals("RankList")) {
			List<String[]> ranked = new ArrayList<String[]>();
			for (int grade = 1; grade <= songs.size(); grade++) {
				for (String[] s : songs.values()) {
					if (Integer.parseInt(s[7]) == grade) {
						ranked.add(s);
					}
				}
			}
			return songList("rank", page(ranked, q), true);
		} else if (task.equals("RecommendList")) {
			return songList("recommend", page(select(12, "Y"), q), false);
		} else if (task.equals("SongList")) {
			String[] by = q.containsKey("activity") ? new String[] { "9", q.get("activity") }
					: q.containsKey("category") ? new String[] { "10", q.get("category") }
							: new String[] { "11", q.get("topic") };
			return songList("songs", page(select(Integer.parseInt(by[0]), by[1]), q), false);
		} else if (task.equals("SearchMenu")) {
			return searchMenu();
		} else if (task.equals("KeywordSearch")) {
			String word = keyword != null ? unescape(keyword) : String.valueOf(q.get("keyword"));
			List<String[]> found = new ArrayList<String[]>();
			for (String[] s : songs.values()) {
				if (s[2].indexOf(word) >= 0 || s[3].indexOf(word) >= 0) {
					found.add(s);
				}
			}
			return songList("songs", page(found, q), false);
		} else if (task.equals("RBT")) {
			return ringback(q);
		}
		return "<result>unknown task</result>";
	}

	String menu() {
		String[] v = all("version").get(0);
		return "<music>" + category("活動好康", TASK + "ActivityList")
				+ category("歌曲排行", TASK + "RankList&amp;pagesize=5&amp;pagecount=1")
				+ category("單曲推薦", TASK + "RecommendList")
				+ category("歌曲搜尋", TASK + "SearchMenu")
				+ category("個人答鈴", TASK + "RBT&amp;Action=")
				+ "<Category title=\"手機版本\" url=\"" + esc(v[2]) + "\" version=\"\" relversion=\""
				+ esc(v[1]) + "\"/>"
				+ category("答鈴設定", TASK + "RBT&amp;Action=rbtprofile&amp;MSISDN=") + "</music>";
	}

	static String category(String title, String url) {
		return "<Category title=\"" + title + "\" url=\"" + url + "\" version=\"1\"/>";
	}

	String searchMenu() {
		StringBuilder x = new StringBuilder("<SongSearch><group level=\"1\" title=\"分類搜尋\">");
		for (String[] c : all("category")) {
			x.append(entry(c[2], "SongList&amp;category=" + c[1] + "&amp;pagesize=10&amp;pagecount=1"));
		}
		x.append("</group><group level=\"1\" title=\"發燒主題\">");
		for (String[] t : all("topic")) {
			x.append(entry(t[2], "SongList&amp;topic=" + t[1] + "&amp;pagesize=10&amp;pagecount=1"));
		}
		x.append("</group><group level=\"1\" title=\"熱門關鍵字\">");
		for (String[] k : all("hotkey")) {
			x.append(entry(k[1], "KeywordSearch&amp;xsl=pcIni.xsl&amp;keyword=&amp;pagesize=10&amp;pagecount=1"));
		}
		return x.append("</group></SongSearch>").toString();
	}

	static String entry(String title, String task) {
		return "<item level=\"2\" title=\"" + esc(title) + "\" url=\"" + TASK + task + "\"/>";
	}

	String ringback(Map<String, String> q) {
		String action = q.get("Action"), msisdn = String.valueOf(q.get("MSISDN"));
		String[] p = profiles.get(msisdn);
		if (action.equals("rbtprofile")) {
			StringBuilder x = new StringBuilder("<rbt><member>" + (p == null ? "N" : p[2]) + "</member>");
			String[] rules = { "basic", "daylight", "night", "weekend" };
			for (int i = 0; i < rules.length; i++) {
				List<String[]> rule = new ArrayList<String[]>();
				for (String id : p == null ? new ArrayList<String>() : rule(p, i)) {
					rule.add(songs.get(id));
				}
				x.append(songList(rules[i], rule, false));
			}
			return x.append("</rbt>").toString();
		}
		if (action.equals("adduser")) {
			if (p == null) {
				p = new String[] { "profile", msisdn, "Y", "", "", "", "" };
				profiles.put(msisdn, p);
			}
			p[2] = "Y";
			return "<result>success</result>";
		}
		if (p == null || !p[2].equals("Y")) {
			return "<result>notmember</result>";
		}
		int ruleId = Integer.parseInt(q.get("RULEID"));
		List<String> rule = rule(p, ruleId);
		String product = q.get("PRODUCTID");
		if (!action.equals("deleterbt") && !songs.containsKey(product)) {
			return "<result>unknownproduct</result>";
		}
		if (action.equals("addrbt")) {
			if (rule.size() >= 5) {
				return "<result>full</result>";
			}
			rule.add(product);
		} else if (action.equals("updaterbt") || action.equals("deleterbt")) {
			int at = rule.indexOf(action.equals("updaterbt") ? q.get("OLDPRODUCTID") : product);
			if (at < 0) {
				return "<result>notinrule</result>";
			}
			if (action.equals("updaterbt")) {
				rule.set(at, product);
			} else {
				rule.remove(at);
			}
		} else {
			return "<result>unknownaction</result>";
		}
		p[3 + ruleId] = join(rule);
		return "<result>success</result>";
	}

	static List<String> rule(String[] profile, int ruleId) {
		String ids = profile[3 + ruleId];
		return new ArrayList<String>(ids.length() == 0 ? new ArrayList<String>() : Arrays.asList(ids.split(",")));
	}

	static String join(List<String> ids) {
		StringBuilder b = new StringBuilder();
		for (String id : ids) {
			b.append(b.length() == 0 ? "" : ",").append(id);
		}
		return b.toString();
	}

	List<String[]> all(String kind) {
		return records.containsKey(kind) ? records.get(kind) : new ArrayList<String[]>();
	}

	/** The songs whose field holds the value, alone or in its comma list. */
	List<String[]> select(int field, String value) {
		List<String[]> out = new ArrayList<String[]>();
		for (String[] s : songs.values()) {
			if (Arrays.asList(s[field].split(",")).contains(value)) {
				out.add(s);
			}
		}
		return out;
	}

	/** Page pagecount (from 1) of pagesize songs; all of them without a pagesize. */
	static List<String[]> page(List<String[]> list, Map<String, String> q) {
		String size = q.get("pagesize"), count = q.get("pagecount");
		if (size == null || size.length() == 0) {
			return list;
		}
		int n = Integer.parseInt(size), from = (count == null || count.length() == 0 ? 0
				: Integer.parseInt(count) - 1) * n;
		return list.subList(Math.min(from, list.size()), Math.min(from + n, list.size()));
	}

	static String songList(String root, List<String[]> list, boolean rank) {
		StringBuilder x = new StringBuilder("<" + root + ">");
		for (String[] s : list) {
			x.append("<info><song>" + esc(s[2]) + "</song><singer>" + esc(s[3]) + "</singer>"
					+ "<img_artist>http://content.example/img/artist/" + s[1] + ".png</img_artist>"
					+ "<img_album>http://content.example/img/album/" + s[1] + ".png</img_album>"
					+ "<wav>http://content.example/wav/" + s[1] + ".wav</wav>"
					+ "<mv>http://content.example/mv/" + s[1] + ".mpg</mv>"
					+ "<sourcetype>" + s[6] + "</sourcetype><productid>" + s[1] + "</productid>"
					+ "<cd>" + esc(s[4]) + "</cd>"
					+ (s[5].length() > 0 ? "<rbtprice>" + s[5] + "</rbtprice>" : "")
					+ (rank ? "<grade>" + s[7] + "</grade><past>" + s[8] + "</past>" : "") + "</info>");
		}
		return x.append("</" + root + ">").toString();
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}

	/** The Keyword header carries every character above 127 as \\uXXXX. */
	static String unescape(String s) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			if (s.startsWith("\\u", i) && i + 6 <= s.length()) {
				b.append((char) Integer.parseInt(s.substring(i + 2, i + 6), 16));
				i += 5;
			} else {
				b.append(s.charAt(i));
			}
		}
		return b.toString();
	}

	/** A blank placeholder PNG in a colour of the singer's or the CD's own: 40 or 192 pixels. */
	byte[] picture(String path) throws IOException {
		String[] s = songs.get(path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.')));
		if (s == null) {
			return null;
		}
		boolean album = path.startsWith("/img/album/");
		int size = album ? 192 : 40;
		BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
		int rgb = (album ? s[4] : s[3]).hashCode() & 0xffffff;
		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** Two seconds of 8 kHz 8-bit mono PCM: a tone of the song's own; none where it has no preview. */
	byte[] wav(String path) {
		String[] s = songs.get(path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.')));
		if (s == null || !s[13].equals("Y")) {
			return null;
		}
		int rate = 8000, n = rate * 2;
		double freq = 220 + 20 * Integer.parseInt(s[1].substring(1));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write("RIFF".getBytes(), 0, 4);
		le(out, 36 + n, 4);
		out.write("WAVEfmt ".getBytes(), 0, 8);
		le(out, 16, 4);
		le(out, 1, 2); // PCM
		le(out, 1, 2); // mono
		le(out, rate, 4);
		le(out, rate, 4); // bytes a second
		le(out, 1, 2); // bytes a frame
		le(out, 8, 2); // bits a sample
		out.write("data".getBytes(), 0, 4);
		le(out, n, 4);
		for (int i = 0; i < n; i++) {
			out.write((int) (128 + 100 * Math.sin(2 * Math.PI * freq * i / rate)));
		}
		return out.toByteArray();
	}

	static void le(ByteArrayOutputStream out, int value, int bytes) {
		for (int k = 0; k < bytes; k++) {
			out.write(value >> (8 * k));
		}
	}
}
