// Stand-in for the game's servers: user ids and secrets, cloud save and load, take-over, action log, banners, news and the data zip, on one loopback HTTP server.
package com.d3p.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/**
 * start() reads the user and take-over maps from properties files in the state folder, rebuilds
 * the md5-to-id index, zips the data folder once (README.md left out), and serves on the loopback
 * address with four daemon threads; port menyoshi.port, or 0 for any free port. Requests under
 * /bin/ go by file name; auth() needs xuuid to be md5 of a known id and xsecret to be md5 of
 * APPID, id and secret, in any letter case. A save must be a POST of exactly 8192 bytes, kept as
 * md5(id).bin, and every file write goes through a temp file and an atomic rename under the
 * instance lock. Banners 1 to 8 are cached one-colour 576x90 PNGs.
 */
public final class gameserver {
	static final String APPID = "YOUR_APP_ID";
	static final int SAVESIZE = 8192;
	static final String CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	static final Color[] BANNERCOL = { Color.RED, Color.BLUE, Color.GREEN, Color.ORANGE, Color.MAGENTA, Color.CYAN, Color.PINK, Color.YELLOW };

	final File data;
	final File state;
	final SecureRandom rnd = new SecureRandom();
	final Properties users = new Properties();	// user id -> secret
	final Properties takeover = new Properties();	// md5(old id) -> md5(id that took it over)
	final Map<String, String> byhash = new HashMap<>();	// md5(user id) -> user id
	final Map<Integer, byte[]> banners = new HashMap<>();
	public volatile int bannercount = 3;	// banners in a list, fewer if the game asks for fewer
	public final List<String> actionlog = Collections.synchronizedList(new ArrayList<>());
	HttpServer server;
	ExecutorService pool;
	byte[] zip;

	public gameserver(File data, File state) {
		this.data = data;
		this.state = state;
	}

	public String start() throws IOException {
		if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
		state.mkdirs();
		synchronized (this) {
			users.clear();
			takeover.clear();
			byhash.clear();
			loadprops(users, "users.properties");
			loadprops(takeover, "takeover.properties");
			for (String id : users.stringPropertyNames()) byhash.put(md5(id), id);
		}
		zip = makezip();
		int port = Integer.parseInt(System.getProperty("menyoshi.port", "0"));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		pool = Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r, "gameserver");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(pool);
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		if (server != null) server.stop(0);
		if (pool != null) pool.shutdownNow();
		server = null;
		pool = null;
	}

	void handle(HttpExchange ex) throws IOException {
		try (ex) {
			String path = ex.getRequestURI().getPath();
			String raw = ex.getRequestURI().getRawQuery();
			Map<String, String> q = query(raw);
			if (path.endsWith("/yuukaku_sd.zip")) {
				send(ex, 200, "application/zip", zip);
			} else if (path.startsWith("/banner/") && path.endsWith(".png")) {
				byte[] png = banner(path.substring(8, path.length() - 4));
				if (png == null) send(ex, 404, null, null);
				else send(ex, 200, "image/png", png);
			} else if (!path.startsWith("/bin/")) {
				send(ex, 404, null, null);
			} else {
				switch (path.substring(5)) {
				case "create_user.php": text(ex, createuser()); break;
				case "get_secret.php": text(ex, getsecret(q)); break;
				case "save.php": text(ex, save(q, ex)); break;
				case "load.php": load(q, ex); break;
				case "change_user.php": text(ex, changeuser(q)); break;
				case "actionlog.php":
					actionlog.add(raw == null ? "" : raw);
					text(ex, "OK,");
					break;
				case "banner_ex.php": text(ex, bannerlist(q)); break;
				case "information_ex.php":
					send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>News</title></head><body>\n"
						+ "<h1>News</h1>\n<p>Thank you for playing. New stories are on the way.</p>\n"
						+ "<p><a href=\"http://www.publisher.example/news\">Read more</a></p>\n</body></html>\n").getBytes(StandardCharsets.UTF_8));
					break;
				default: send(ex, 404, null, null);
				}
			}
		}
	}

	synchronized String createuser() throws IOException {
		String id;
		do id = randstr(10); while (users.containsKey(id));
		users.setProperty(id, randstr(16));
		byhash.put(md5(id), id);
		saveprops(users, "users.properties");
		return "OK," + id + ",";
	}

	synchronized String getsecret(Map<String, String> q) {
		String id = byhash.get(q.getOrDefault("xuuid", "").toLowerCase());
		return id == null ? "NG,0," : "OK," + users.getProperty(id) + ",";
	}

	// The user id whose xuuid and xsecret match, or null.
	synchronized String auth(Map<String, String> q) {
		String id = byhash.get(q.getOrDefault("xuuid", "").toLowerCase());
		if (id == null) return null;
		return md5(APPID + id + users.getProperty(id)).equalsIgnoreCase(q.getOrDefault("xsecret", "")) ? id : null;
	}

	String save(Map<String, String> q, HttpExchange ex) throws IOException {
		byte[] body;
		try (InputStream in = ex.getRequestBody()) {
			body = in.readAllBytes();
		}
		String id = auth(q);
		if (id == null || !"POST".equals(ex.getRequestMethod()) || body.length != SAVESIZE) return "NG,";
		synchronized (this) {
			write(new File(state, md5(id) + ".bin"), body);
		}
		return "OK,";
	}

	void load(Map<String, String> q, HttpExchange ex) throws IOException {
		String id = auth(q);
		if (id == null) {
			text(ex, "ERR,");
			return;
		}
		File f = new File(state, md5(id) + ".bin");
		byte[] blob;
		synchronized (this) {
			blob = f.isFile() ? Files.readAllBytes(f.toPath()) : null;
		}
		if (blob == null) text(ex, "NG,");
		else send(ex, 200, "application/octet-stream", blob);
	}

	synchronized String changeuser(Map<String, String> q) throws IOException {
		String now = q.getOrDefault("xuuid", "").toLowerCase();
		String old = q.getOrDefault("xuuid_old", "").toLowerCase();
		if (!byhash.containsKey(now) || !byhash.containsKey(old)) return "NG,";
		takeover.setProperty(old, now);
		saveprops(takeover, "takeover.properties");
		return "OK,";
	}

	String bannerlist(Map<String, String> q) {
		int max = 3;
		try {
			max = Integer.parseInt(q.getOrDefault("max", "3"));
		} catch (NumberFormatException e) {
		}
		int n = Math.min(bannercount, max);
		StringBuilder sb = new StringBuilder("OK,");
		for (int i = 1; i <= n; i++) sb.append("http://app-server.example/banner/").append(i).append(".png,http://www.publisher.example/banner").append(i).append(',');
		return sb.toString();
	}

	synchronized byte[] banner(String name) throws IOException {
		int n;
		try {
			n = Integer.parseInt(name);
		} catch (NumberFormatException e) {
			return null;
		}
		if (n < 1 || n > BANNERCOL.length) return null;
		byte[] png = banners.get(n);
		if (png == null) {
			BufferedImage img = new BufferedImage(576, 90, BufferedImage.TYPE_INT_RGB);
			int rgb = BANNERCOL[n - 1].getRGB();
			for (int y = 0; y < 90; y++) for (int x = 0; x < 576; x++) img.setRGB(x, y, rgb);
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			ImageIO.write(img, "png", bo);
			png = bo.toByteArray();
			banners.put(n, png);
		}
		return png;
	}

	byte[] makezip() throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		try (ZipOutputStream zo = new ZipOutputStream(bo)) {
			if (data.isDirectory()) {
				Path root = data.toPath();
				List<Path> files;
				try (Stream<Path> s = Files.walk(root)) {
					files = s.filter(Files::isRegularFile).filter(p -> !p.getFileName().toString().equals("README.md")).sorted().toList();
				}
				for (Path p : files) {
					zo.putNextEntry(new ZipEntry(root.relativize(p).toString().replace(File.separatorChar, '/')));
					Files.copy(p, zo);
					zo.closeEntry();
				}
			}
		}
		return bo.toByteArray();
	}

	static void text(HttpExchange ex, String s) throws IOException {
		send(ex, 200, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
	}

	static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		if (type != null) ex.getResponseHeaders().set("Content-Type", type);
		if (body == null || body.length == 0) {
			ex.sendResponseHeaders(code, -1);
			return;
		}
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(body);
		}
	}

	static Map<String, String> query(String raw) {
		Map<String, String> m = new HashMap<>();
		if (raw == null) return m;
		for (String kv : raw.split("&")) {
			int i = kv.indexOf('=');
			String k = i < 0 ? kv : kv.substring(0, i);
			String v = i < 0 ? "" : kv.substring(i + 1);
			try {
				m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
			} catch (IllegalArgumentException e) {
				m.put(k, v);
			}
		}
		return m;
	}

	String randstr(int n) {
		StringBuilder sb = new StringBuilder(n);
		for (int i = 0; i < n; i++) sb.append(CHARS.charAt(rnd.nextInt(CHARS.length())));
		return sb.toString();
	}

	static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes())) sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	void loadprops(Properties p, String name) throws IOException {
		File f = new File(state, name);
		if (!f.isFile()) return;
		try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
			p.load(r);
		}
	}

	void saveprops(Properties p, String name) throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		try (Writer w = new java.io.OutputStreamWriter(bo, StandardCharsets.UTF_8)) {
			p.store(w, null);
		}
		write(new File(state, name), bo.toByteArray());
	}

	// Writes to a temp file, then renames it over the target.
	static void write(File f, byte[] b) throws IOException {
		File tmp = new File(f.getParentFile(), f.getName() + ".tmp");
		Files.write(tmp.toPath(), b);
		Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
	}

	public static void main(String[] a) throws IOException {
		if (a.length < 2) {
			System.err.println("usage: gameserver data-folder state-folder [port]");
			System.exit(2);
		}
		if (a.length > 2) System.setProperty("menyoshi.port", a[2]);
		System.out.println(new gameserver(new File(a[0]), new File(a[1])).start());
	}
}
