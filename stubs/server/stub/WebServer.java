/*
 * Stand-in for the app's web server (manual/app/forum/api/notes/service.example, ../shared/server.md) and for the two
 * outside services the app calls: the translate page (m.youdao.com/translate; no real translator, the reply is computed
 * from the input and the direction code) and the image host (pic.sogou.com/pic/upload_pic.jsp). It runs in-process on
 * 127.0.0.1; the JVM's http proxy setting sends every http address to it, and its https proxy setting sends every https
 * address through a tunnel that ends TLS with a certificate made at start for the app's hosts (the JVM trusts only that
 * certificate then). One in-memory store, seeded from stubs/server/seed.txt and the images of stubs/server/img/, answers
 * every host.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

public final class WebServer {
    static final String IMG = "http://api.example/upload/";
    static final String[] CATEGORIES = {"gfjc_v3", "gfjc_v5", "sljc"};
    static final java.nio.charset.Charset UTF8 = StandardCharsets.UTF_8, RAW = StandardCharsets.ISO_8859_1;

    static final class User { int uid, rmb; String name, pass, email, title, signature, time; }
    static final class Post { int tid; String category, title, content, time; User user; }
    static final class Comment { int floor; Post post; User user; String content, time; }
    static final class Note { int nid; User user; String title, content, time; }
    static final class Notice { User to, from; String text, time; }
    static final class Video { String list, name, cover; }
    static final class Source { String icon, name, size, description, file, time; User author; }

    static final List<User> users = new ArrayList<>();
    static final List<Post> posts = new ArrayList<>();
    static final List<Comment> comments = new ArrayList<>();
    static final List<Note> notes = new ArrayList<>();
    static final List<Notice> notices = new ArrayList<>();
    static final List<Video> videos = new ArrayList<>();
    static final List<Source> sources = new ArrayList<>();
    /** Files served under /upload/: the seed images and everything uploaded. */
    static final Map<String, byte[]> files = new HashMap<>();
    static int nextNote, nextFile;
    /** The paths asked for since the last reset. */
    public static final List<String> requested = java.util.Collections.synchronizedList(new ArrayList<>());
    private static HttpServer server;

    /**
     * Starts the server and its https tunnel once on free ports of 127.0.0.1, points the JVM's http and https proxies at
     * them; returns the server's port.
     */
    public static synchronized int start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", WebServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-web");
                t.setDaemon(true);
                return t;
            }));
            // started from a daemon thread, the server's dispatcher thread is a daemon too and lets the JVM end
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            reset();
            try {
                System.setProperty("https.proxyPort", String.valueOf(tls()));
            } catch (Exception e) {
                throw new IllegalStateException("stub.WebServer: no https", e);
            }
        }
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("http.nonProxyHosts", "");
        return server.getAddress().getPort();
    }

    /** Makes a key and certificate for the app's hosts, trusts it, and starts the https tunnel; returns its port. */
    static int tls() throws Exception {
        File store = File.createTempFile("stub-web", ".p12");
        char[] pass = "stub-web".toCharArray();
        store.delete();
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=stub",
                "-ext", "SAN=dns:manual.example,dns:app.example,dns:forum.example,dns:api.example,dns:notes.example,dns:service.example",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", new String(pass)).inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12"), trusted = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store.toPath())) {
            keys.load(in, pass);
        }
        store.delete();
        trusted.load(null, null);
        trusted.setCertificateEntry("stub", keys.getCertificate("stub"));
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        ServerSocket tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (true) {
                try {
                    Socket s = tunnel.accept();
                    daemon(() -> connect(s, tls));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return tunnel.getLocalPort();
    }

    /** Answers a CONNECT, ends TLS on the socket and passes the plain requests and replies to and from the server. */
    static void connect(Socket s, SSLContext tls) {
        try {
            InputStream in = s.getInputStream();
            for (int n = 0, c; n < 4 && (c = in.read()) >= 0; ) {
                n = c == (n % 2 == 0 ? '\r' : '\n') ? n + 1 : c == '\r' ? 1 : 0;
            }
            s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(RAW));
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(s, null, s.getPort(), true);
            secure.setUseClientMode(false);
            Socket plain = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort());
            daemon(() -> pump(plain, secure));
            pump(secure, plain);
        } catch (IOException e) {
            close(s);
        }
    }

    static void pump(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            java.io.OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // the other side closed
        }
        close(from);
        close(to);
    }

    static void close(Socket s) {
        try {
            s.close();
        } catch (IOException e) {
            // already closed
        }
    }

    static void daemon(Runnable r) {
        Thread t = new Thread(r, "stub-web-tls");
        t.setDaemon(true);
        t.start();
    }

    public static String base() {
        return "http://127.0.0.1:" + start() + "/";
    }

    /** Restores the store to the seed: seed.txt and the images of img/ (stubs/server under the working directory). */
    public static synchronized void reset() {
        users.clear(); posts.clear(); comments.clear(); notes.clear(); notices.clear(); videos.clear(); sources.clear();
        files.clear();
        nextNote = nextFile = 0;
        requested.clear();
        Path dir = Paths.get("stubs", "server");
        for (Path p = Paths.get("").toAbsolutePath(); p != null && !Files.isDirectory(dir); p = p.getParent()) {
            dir = p.resolve("stubs/server");
        }
        try {
            File[] images = dir.resolve("img").toFile().listFiles();
            for (File image : images == null ? new File[0] : images) {
                files.put(image.getName(), Files.readAllBytes(image.toPath()));
            }
            for (String line : Files.readAllLines(dir.resolve("seed.txt"), UTF8)) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    seed(line.split("\\|"));
                }
            }
        } catch (IOException e) {
            System.err.println("stub.WebServer: no seed (" + e + "), starting empty");
        }
    }

    static void seed(String[] f) {
        switch (f[0]) {
            case "U": addUser(f[1], f[2], f[3], f[4], f[5], Integer.parseInt(f[6]), f[7]); break;
            case "P": addPost(f[1], users.get(Integer.parseInt(f[2]) - 1), f[4], f[5], f[3]); break;
            case "C": addComment(posts.get(Integer.parseInt(f[1]) - 1), users.get(Integer.parseInt(f[2]) - 1), f[4], f[3]); break;
            case "J": addNote(users.get(Integer.parseInt(f[1]) - 1), f[3], f[4], f[2]); break;
            case "V": Video v = new Video(); v.list = f[1]; v.cover = f[2]; v.name = f[3]; videos.add(v); break;
            case "S": addSource(f[1], users.get(Integer.parseInt(f[2]) - 1), f[4], f[5], f[6], f[7].getBytes(UTF8), f[3]); break;
        }
    }

    static User addUser(String name, String pass, String email, String title, String signature, int rmb, String time) {
        User u = new User();
        u.uid = users.size() + 1; u.name = name; u.pass = pass; u.email = email; u.title = title;
        u.signature = signature; u.rmb = rmb; u.time = time;
        users.add(u);
        // a new user gets own copies of the default avatar and map, so every address names a file of its own
        for (String kind : new String[]{"u", "m"}) {
            if (files.containsKey(kind + "0.png")) {
                files.putIfAbsent(kind + u.uid + ".png", files.get(kind + "0.png"));
            }
        }
        return u;
    }

    static void addPost(String category, User u, String title, String content, String time) {
        Post p = new Post();
        p.tid = posts.size() + 1; p.category = category; p.user = u; p.title = title; p.content = content; p.time = time;
        posts.add(p);
    }

    static void addComment(Post p, User u, String content, String time) {
        Comment c = new Comment();
        c.post = p; c.user = u; c.content = content; c.time = time;
        for (Comment o : comments) {
            c.floor += o.post == p ? 1 : 0;
        }
        c.floor++;
        comments.add(c);
        if (p.user != u) {
            Notice n = new Notice();
            n.to = p.user; n.from = u; n.time = time; n.text = "评论了你的帖子《" + p.title + "》：" + content;
            notices.add(n);
        }
    }

    static void addNote(User u, String title, String content, String time) {
        Note n = new Note();
        n.nid = ++nextNote; n.user = u; n.title = title; n.content = content; n.time = time;
        notes.add(n);
    }

    static void addSource(String icon, User author, String name, String description, String file, byte[] data, String time) {
        Source s = new Source();
        s.icon = icon; s.author = author; s.name = name; s.description = description; s.time = time;
        s.file = store(file, data, "bin");
        s.size = data.length < 1024 ? data.length + "B" : data.length < 1 << 20
                ? String.format("%.1fKB", data.length / 1024.0) : String.format("%.1fMB", data.length / 1048576.0);
        sources.add(s);
    }

    /** Keeps an upload under a new name (its own extension, if plain) and returns that name. */
    static String store(String filename, byte[] data, String ext) {
        Matcher m = Pattern.compile("\\.([A-Za-z0-9]{1,5})$").matcher(filename == null ? "" : filename);
        String name = "f" + ++nextFile + "." + (m.find() ? m.group(1).toLowerCase() : ext);
        files.put(name, data);
        return name;
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), host = ex.getRequestHeaders().getFirst("Host");
            host = host != null ? host.replaceAll(":\\d+$", "") : ex.getRequestURI().getHost();
            requested.add(path);
            Map<String, String> form = new HashMap<>();
            Map<String, byte[]> uploads = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            byte[] body = read(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type, form, uploads);
            } else {
                parseForm(new String(body, UTF8), form);
            }
            if (path.startsWith("/upload/")) {
                String name = path.substring(8);
                byte[] data;
                synchronized (WebServer.class) {
                    data = files.get(name);
                }
                String ext = name.replaceAll(".*\\.", "");
                send(ex, data, ext.equals("png") ? "image/png" : ext.matches("jpe?g|gif") ? "image/" + ext.replace("jpg", "jpeg")
                        : ext.equals("txt") ? "text/plain; charset=utf-8" : "application/octet-stream");
            } else if (path.equals("/translate")) {
                send(ex, translate(form.get("inputtext"), form.get("type")).getBytes(UTF8), "text/html; charset=utf-8");
            } else {
                String reply;
                synchronized (WebServer.class) {
                    reply = answer(path.replaceAll("^/|\\.php$", ""), form, uploads, host);
                }
                if (reply == null) {
                    send(ex, null, null);
                } else {
                    send(ex, reply.getBytes(UTF8), (reply.startsWith("<html>") ? "text/html" : "text/plain") + "; charset=utf-8");
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** The reply of an endpoint, or null when there is none. */
    static String answer(String endpoint, Map<String, String> form, Map<String, byte[]> uploads, String host) {
        String category = null;
        for (String c : CATEGORIES) {
            if (endpoint.startsWith(c + "_")) {
                category = c;
                endpoint = endpoint.substring(c.length() + 1);
            }
        }
        User u = null;
        for (User o : users) {
            u = String.valueOf(o.uid).equals(form.get("uid")) ? o : u;
        }
        String title = text(form, "title"), content = text(form, "content"), now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        StringBuilder out = new StringBuilder();
        switch (endpoint) {
            case "logon": {
                String name = text(form, "user"), pass = form.get("pass"), email = text(form, "emali");
                if (name.isEmpty() || pass == null || pass.isEmpty() || email.isEmpty()) {
                    return "请不要留空";
                }
                if (user(name) != null) {
                    return "用户名已存在";
                }
                addUser(name, pass, email, "萌新", "这个人很懒，什么都没写", 0, now);
                return "注册成功";
            }
            case "login": {
                User x = user(text(form, "user"));
                return x == null ? "用户不存在" : x.pass.equals(form.get("pass")) ? "登录成功" : "密码错误";
            }
            case "yhxx": {
                User x = user(text(form, "user"));
                return x == null ? "用户不存在" : record("uid", x.uid, "name", x.name, "txdz", IMG + "u" + x.uid + ".png",
                        "map", IMG + "m" + x.uid + ".png", "rmb", x.rmb, "title", x.title, "signature", x.signature,
                        "emali", x.email, "time", x.time);
            }
            case "yhxx_sl":
                for (int i = posts.size() - 1; i >= 0; i--) {
                    out.append(u != null && posts.get(i).user == u && posts.get(i).category.equals("sljc") ? post(posts.get(i)) : "");
                }
                return out.length() == 0 ? "没有任何数据！" : out.toString();
            case "cx":
            case "ss": {
                String key = content.toLowerCase();
                for (int i = posts.size() - 1; i >= 0; i--) {
                    Post p = posts.get(i);
                    boolean match = endpoint.equals("cx") || !key.isEmpty()
                            && (p.title + "\n" + p.content).toLowerCase().contains(key);
                    out.append(p.category.equals(category) && match ? post(p) : "");
                }
                return out.length() == 0 && endpoint.equals("ss") ? "搜索内容不存在" : out.toString();
            }
            case "plcx":
                for (int i = comments.size() - 1; i >= 0; i--) {
                    Comment c = comments.get(i);
                    if (String.valueOf(c.post.tid).equals(form.get("tid"))) {
                        out.append(record("自增id", i + 1, "用户uid", c.user.uid, "内容", c.content, "时间", c.time,
                                "头像地址", IMG + "u" + c.user.uid + ".png", "用户名", c.user.name, "称号", c.user.title,
                                "楼层", c.floor));
                    }
                }
                return out.length() == 0 ? "没有任何评论！" : out.toString();
            case "plcr": {
                Post p = null;
                for (Post o : posts) {
                    p = String.valueOf(o.tid).equals(form.get("tid")) ? o : p;
                }
                if (u == null || p == null || content.isEmpty()) {
                    return u == null ? "用户不存在" : p == null ? "帖子不存在" : "评论内容不能为空";
                }
                addComment(p, u, content, now);
                return "评论成功";
            }
            case "tongzhi":
                for (int i = notices.size() - 1; i >= 0; i--) {
                    Notice n = notices.get(i);
                    out.append(n.to == u ? record("通知内容", n.text, "时间", n.time, "用户名", n.from.name,
                            "头像地址", IMG + "u" + n.from.uid + ".png", "称号", n.from.title) : "");
                }
                return out.toString();
            case "jishiben_cx":
                for (int i = notes.size() - 1; i >= 0; i--) {
                    Note n = notes.get(i);
                    out.append(n.user == u ? record("记事本id", n.nid, "标题", n.title, "内容", n.content, "时间", n.time) : "");
                }
                return out.toString();
            case "jishiben_cr":
            case "shilie_tg":
                if (u == null || title.isEmpty() || content.isEmpty()) {
                    return u == null ? "用户不存在" : "请不要留空";
                }
                if (endpoint.equals("shilie_tg")) {
                    addPost("sljc", u, title, content, now);
                    return "投稿成功";
                }
                addNote(u, title, content, now);
                return "记录成功";
            case "jishiben_gx":
            case "jishiben_sc":
                for (Note n : notes) {
                    if (String.valueOf(n.nid).equals(form.get("id"))) {
                        if (endpoint.equals("jishiben_sc")) {
                            notes.remove(n);
                            return "删除成功";
                        }
                        if (title.isEmpty() || content.isEmpty()) {
                            return "请不要留空";
                        }
                        n.title = title; n.content = content; n.time = now;
                        return "修改成功";
                    }
                }
                return "记录不存在";
            case "shipin_v3":
            case "shipin_v5":
                for (int i = 0; i < videos.size(); i++) {
                    Video v = videos.get(i);
                    out.append(endpoint.endsWith(v.list) ? record("名称", v.name, "封面", IMG + v.cover,
                            "播放接口", "http://service.example/play/" + (i + 1) + ".html") : "");
                }
                return out.toString();
            case "yuanma":
                for (int i = sources.size() - 1; i >= 0; i--) {
                    Source s = sources.get(i);
                    User a = s.author;
                    out.append(record("评论id", i + 1, "源码头像", IMG + s.icon, "源码名称", s.name, "源码大小", s.size,
                            "源码介绍", s.description, "下载地址", IMG + s.file, "发布时间", s.time,
                            "作者头像", IMG + (a == null ? "u0.png" : "u" + a.uid + ".png"),
                            "作者名称", a == null ? "游客" : a.name, "作者称号", a == null ? "无" : a.title));
                }
                return out.toString();
            case "ymsc": // the first file part becomes a source
            case "pic/upload_pic.jsp": { // the image host keeps the first file part and answers its address
                if (uploads.isEmpty()) {
                    return endpoint.equals("ymsc") ? "没有收到文件" : "上传失败";
                }
                Map.Entry<String, byte[]> e = uploads.entrySet().iterator().next();
                byte[] d = e.getValue();
                if (endpoint.equals("ymsc")) {
                    addSource("s0.png", null, clean(e.getKey()), "上传的源码", e.getKey(), d, now);
                    return "上传成功";
                }
                return "http://" + host + "/upload/" + store(e.getKey(), d, d.length > 1 && d[0] == (byte) 0xFF && d[1] == (byte) 0xD8 ? "jpg" : "png");
            }
            default: // a video's play page, play/<n>.html
                int n = endpoint.matches("play/\\d{1,6}\\.html") ? Integer.parseInt(endpoint.replaceAll("\\D", "")) : 0;
                String name = n >= 1 && n <= videos.size() ? videos.get(n - 1).name : null;
                return name == null ? null : "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>"
                        + name + "</h3><p>课程播放页</p></body></html>";
        }
    }

    static String post(Post p) {
        return record("帖子id", p.tid, "标题", p.title, "内容", p.content, "时间", p.time, "用户uid", p.user.uid,
                "头像地址", IMG + "u" + p.user.uid + ".png", "用户名", p.user.name, "称号", p.user.title);
    }

    /** label:value</br> for each pair. */
    static String record(Object... pairs) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            b.append(pairs[i]).append(':').append(pairs[i + 1]).append("</br>");
        }
        return b.toString();
    }

    static User user(String name) {
        for (User u : users) {
            if (u.name.equals(name)) {
                return u;
            }
        }
        return null;
    }

    static String text(Map<String, String> form, String key) {
        return clean(form.getOrDefault(key, ""));
    }

    /** User text without the record separator and with labels defused (full-width colon), so fields stay apart. */
    static String clean(String s) {
        return s.replace("</br>", "").replaceAll("(id|标题|内容|时间|地址|头像|用户名|名称|称号|楼层|大小|介绍|封面|接口|name|txdz|map|rmb|title|signature|emali|time):", "$1：");
    }

    static String translate(String input, String type) {
        String page = "<html><head><meta charset=\"utf-8\"><title>翻译</title></head><body>";
        if (input != null && !input.trim().isEmpty() && type != null
                && type.matches("ZH_CN2(EN|JA|KR|FR|RU|SP)|(EN|JA|KR|FR|RU|SP)2ZH_CN")) {
            page += "<ul id=\"translateResult\"><li>[" + type.substring(type.indexOf('2') + 1) + "] "
                    + input.trim().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</li></ul>";
        }
        return page + "</body></html>";
    }

    static void parseForm(String s, Map<String, String> form) throws IOException {
        for (String kv : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            int i = kv.indexOf('=');
            form.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    static void parseMultipart(byte[] body, String type, Map<String, String> form, Map<String, byte[]> uploads) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(body, RAW).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) {
                continue;
            }
            String head = new String(part.substring(0, h).getBytes(RAW), UTF8), data = part.substring(h + 4);
            data = data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data;
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                uploads.put(file.group(1), data.getBytes(RAW));
            } else if (name.find()) {
                form.put(name.group(1), new String(data.getBytes(RAW), UTF8));
            }
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            b.write(buf, 0, n);
        }
        return b.toByteArray();
    }

    static void send(HttpExchange ex, byte[] data, String type) throws IOException {
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            ex.getResponseBody().write(data);
        }
    }
}
