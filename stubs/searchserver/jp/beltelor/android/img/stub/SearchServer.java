/*
 * SearchServer: a local stand-in for the web search engines that the app's loaders scrape
 * (models/loader/* and lib/loader/*). Plain Java 17, JDK only (com.sun.net.httpserver). It answers
 * the same paths the loaders request, in the formats they parse, computed from each request:
 *
 *   POST /_/VisualFrontendUi/data/batchexecute  Google batchexecute (GoogleImageSearchExLoader), 100 a page
 *   GET  /search?tbm=isch&...&start=N           Google HTML "ichunk" (GoogleImageSearchLoader), 100 a page
 *   GET  /searchbyimage?image_url=URL           "tbs=simg:CAE<id>&" (SimilarImageInfoLoader)
 *   GET  /imgres?...&tbnid=T&docid=D            "rimg:<id>&" (RelatedImageInfoLoader, g_ex form)
 *   GET  /async/imgrc?...&imgdii=T&docid=D      "rimg:<id>&" (RelatedImageInfoLoader, ichunk form)
 *   POST /searchbyimage/upload                  multipart; "q=<words>&tbs=simg:CAE<id>&" (SearchByImageLoader)
 *   GET  /images/search?q=..  /images/async?q=..&first=N   Bing HTML (BingImageSearchLoader), 35 a page
 *   GET  /images/search?text=..&p=N             Yandex HTML (YandexImageSearchLoader), 30 a page
 *   GET  /complete/search?output=toolbar&q=..   suggestion XML (SuggestionLoader)
 *   GET  /trends/hottrends/atom/feed?pn=pN      Atom feed of trends (TrendLoader)
 *   GET  /img/<id>.<png|jpg|gif|svg>, /thumb/<id>.png, /page/<id>   the images and their "source pages"
 *
 * The catalogue: 6 colours x 5 subjects x 4 formats = 120 placeholder pictures (a solid shape on
 * white), drawn on first use with java.awt/ImageIO (SVG as text). Each has the words
 * "<colour> <subject> <format> image". A query returns the pictures having every query word, so
 * "red cat" gives 4, "cat" 24 and "image" all 120 (enough to page on every engine). Image tokens:
 * simg:CAE<id> = same subject, simg:CAQ<id> = same colour and subject (other sizes and formats),
 * rimg:<id> = same colour; they replace the query. The tbs option ift:<format> filters by format.
 * A query containing the word "error" answers 500. Unknown paths answer 404.
 *
 * The app is pointed here by the default-SharedPreferences key "search_server" (e.g.
 * "http://127.0.0.1:8765"), read by GlobalSearchSettings.serverUrl. Only loopback is used.
 * Run: java -cp <classes> jp.beltelor.android.img.stub.SearchServer [port]   (default 8765)
 */
package jp.beltelor.android.img.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class SearchServer {

    static final String[] COLOURS = {"red", "green", "blue", "yellow", "black", "purple"};
    static final Color[] RGB = {Color.RED, new Color(0, 160, 0), Color.BLUE, new Color(230, 200, 0), Color.BLACK, new Color(128, 0, 160)};
    static final String[] SUBJECTS = {"cat", "car", "tree", "flower", "house"};
    static final String[] FORMATS = {"png", "jpeg", "gif", "svg"};
    static final int[][] SIZES = {{320, 240}, {160, 120}, {120, 160}, {256, 256}, {400, 225}, {200, 300}, {96, 64}};

    /** One placeholder picture. id is e.g. "red-cat-png"; tbnid/docid are "tbn-"/"doc-" + id. */
    record Img(String id, int colour, int subject, String format, int w, int h) {
        String ext() { return format.equals("jpeg") ? "jpg" : format; }
        List<String> words() { return List.of(COLOURS[colour], SUBJECTS[subject], format, "image"); }
        String caption() { return COLOURS[colour] + " " + SUBJECTS[subject]; }
        int tw() { return Math.max(1, w * 120 / Math.max(w, h)); }
        int th() { return Math.max(1, h * 120 / Math.max(w, h)); }
    }

    static final List<Img> IMAGES = new ArrayList<>();
    static {
        System.setProperty("java.awt.headless", "true");
        for (int c = 0; c < COLOURS.length; c++)
            for (int s = 0; s < SUBJECTS.length; s++)
                for (int f = 0; f < FORMATS.length; f++) {
                    int[] wh = SIZES[(c + 2 * s + 3 * f) % SIZES.length];
                    IMAGES.add(new Img(COLOURS[c] + "-" + SUBJECTS[s] + "-" + FORMATS[f], c, s, FORMATS[f], wh[0], wh[1]));
                }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** "METHOD uri" of every request received, for tests. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private SearchServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "search-server"); t.setDaemon(true); return t; });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static SearchServer start(int port) throws IOException { return new SearchServer(port); }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { server.stop(0); executor.shutdownNow(); }

    public static void main(String[] args) throws IOException {
        SearchServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println(s.baseUrl());
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String base = "http://" + or(ex.getRequestHeaders().getFirst("Host"), "127.0.0.1:" + port());
            boolean post = ex.getRequestMethod().equals("POST");
            if (post && path.equals("/_/VisualFrontendUi/data/batchexecute")) batchExecute(ex, base);
            else if (path.equals("/search") && "isch".equals(q.get("tbm"))) ichunk(ex, base, q);
            else if (path.equals("/searchbyimage")) similar(ex, ex.getRequestURI().getRawQuery());
            else if (path.equals("/imgres")) related(ex, q.get("tbnid"), q.get("docid"));
            else if (path.equals("/async/imgrc")) related(ex, q.get("imgdii"), q.get("docid"));
            else if (post && path.equals("/searchbyimage/upload")) upload(ex);
            else if (path.equals("/images/search") && q.containsKey("text")) yandex(ex, base, q);
            else if (path.equals("/images/search") || path.equals("/images/async")) bing(ex, base, q);
            else if (path.equals("/complete/search")) suggest(ex, q.get("q"));
            else if (path.equals("/trends/hottrends/atom/feed")) trends(ex, q.get("pn"));
            else if (path.startsWith("/img/") || path.startsWith("/thumb/")) file(ex, path);
            else if (path.startsWith("/page/") && byId(path.substring(6)) != null) page(ex, byId(path.substring(6)), base);
            else send(ex, 404, "text/plain", "not found: " + path);
        } catch (QueryError e) {
            send(ex, 500, "text/plain", "server error for query: " + e.getMessage());
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", "bad request: " + e);
        } finally {
            ex.close();
        }
    }

    static String or(String v, String dflt) { return v == null || v.isEmpty() ? dflt : v; }

    static final class QueryError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        QueryError(String q) { super(q); }
    }

    // ---- search ----

    /** Pictures for a query and a tbs option list (comma separated; an image token replaces the query). */
    static List<Img> search(String query, String tbs) {
        List<String> words = query == null ? List.of() : Arrays.stream(query.toLowerCase(Locale.ROOT).split("[\\s+]+")).filter(w -> !w.isEmpty()).toList();
        if (words.contains("error")) throw new QueryError(query);
        Predicate<Img> p = m -> m.words().containsAll(words);
        for (String opt : tbs == null ? new String[0] : tbs.split(",")) {
            Img t = opt.startsWith("simg:CA") && opt.length() > 8 ? byId(opt.substring(8)) : opt.startsWith("rimg:") ? byId(opt.substring(5)) : null;
            if (opt.startsWith("simg:CAE") && t != null) p = m -> m.subject() == t.subject();
            else if (opt.startsWith("simg:CAQ") && t != null) p = m -> m.subject() == t.subject() && m.colour() == t.colour();
            else if (opt.startsWith("rimg:") && t != null) p = m -> m.colour() == t.colour();
            else if (opt.startsWith("simg:") || opt.startsWith("rimg:")) p = m -> false;
        }
        String ift = tbs == null ? null : Arrays.stream(tbs.split(",")).filter(o -> o.startsWith("ift:")).map(o -> o.substring(4)).findFirst().orElse(null);
        Predicate<Img> pp = p;
        return IMAGES.stream().filter(pp).filter(m -> ift == null || m.ext().equals(ift) || m.format().equals(ift)).toList();
    }

    static List<Img> page(List<Img> all, int from, int size) {
        return from >= all.size() ? List.of() : all.subList(Math.max(0, from), Math.min(all.size(), Math.max(0, from) + size));
    }

    static Img byId(String id) {
        String s = id == null ? "" : id.replaceFirst("^(tbn-|doc-)", "").replaceFirst("\\.[a-z]+$", "");
        return IMAGES.stream().filter(m -> m.id().equals(s)).findFirst().orElse(null);
    }

    static String imgUrl(String base, Img m) { return base + "/img/" + m.id() + "." + m.ext(); }
    static String thumbUrl(String base, Img m) { return base + "/thumb/" + m.id() + ".png"; }
    static String pageUrl(String base, Img m) { return base + "/page/" + m.id(); }
    static String title(Img m) { return "A " + m.caption() + " (" + m.format() + ")"; }
    static String info(Img m) { return m.w() + "\u00d7" + m.h() + " " + m.caption() + " picture"; }

    // ---- Google batchexecute ----

    private void batchExecute(HttpExchange ex, String base) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int at = body.indexOf("f.req=");
        if (at < 0) { send(ex, 400, "text/plain", "no f.req"); return; }
        // OkHttp's addEncoded escapes most JSON punctuation but keeps '%' and '+' as they are.
        List<?> outer = (List<?>) Json.parse(formDecode(body.substring(at + 6)));
        List<?> frq = (List<?>) Json.parse((String) ((List<?>) ((List<?>) outer.get(0)).get(0)).get(1));
        int pageNo = ((Number) ((List<?>) frq.get(2)).get(0)).intValue();
        List<?> q = (List<?>) frq.get(28);
        List<?> cursor = (List<?>) frq.get(37);
        int from = pageNo * 100;
        // The cursor here is a plain "next-<offset>" string written by this method, never an
        // opaque token. Only on pages after the first is it read back as the start offset. Any
        // other cursor is ignored and the offset is pageNo × 100, so page 2 starts at item 200.
        if (pageNo > 0 && !cursor.isEmpty() && cursor.get(0) instanceof String c && c.startsWith("next-")) from = Integer.parseInt(c.substring(5));
        List<Img> all = search((String) q.get(0), (String) q.get(20));
        List<Img> hits = page(all, from, 100);

        List<Object> entries = new ArrayList<>();
        for (Img m : hits) {
            Map<String, Object> meta = new LinkedHashMap<>();
            meta.put("2003", Arrays.asList(null, "doc-" + m.id(), pageUrl(base, m), title(m), null, null, null, null, null, null, null, null, info(m)));
            meta.put("183836587", List.of(host(base)));
            entries.add(List.of(1, Arrays.asList(null, "tbn-" + m.id(), List.of(thumbUrl(base, m), m.th(), m.tw()), List.of(imgUrl(base, m), m.h(), m.w()), meta)));
        }
        String next = "next-" + (from + hits.size());
        List<Object> r12 = new ArrayList<>(Arrays.asList(new Object[17]));
        r12.set(2, entries);
        r12.set(16, Arrays.asList(null, null, null, "c2-" + (from + hits.size()), "c3-" + all.size()));
        List<Object> r0 = new ArrayList<>(Arrays.asList(new Object[13]));
        r0.set(12, r12);
        List<Object> p = new ArrayList<>(Arrays.asList(new Object[50]));
        p.set(31, List.of(r0));
        p.set(49, next);

        String main = Json.write(List.of(Arrays.asList("wrb.fr", "HoAMBc", Json.write(p), null, null, null, "generic")));
        String di = "[[\"di\",90],[\"af.httprm\",89,\"0\",1]]";
        String e = "[[\"e\",4,null,null," + (main.length() + di.length()) + "]]";
        send(ex, 200, "application/json; charset=utf-8",
                ")]}'\n\n" + main.length() + "\n" + main + "\n" + di.length() + "\n" + di + "\n" + e.length() + "\n" + e + "\n");
    }

    // ---- Google HTML ichunk ----

    private void ichunk(HttpExchange ex, String base, Map<String, String> q) throws IOException {
        int start = parseInt(q.get("start"), 0);
        StringBuilder sb = new StringBuilder("<div id=\"rg_s\" data-start=\"" + start + "\">\n");
        for (Img m : page(search(q.get("q"), q.get("tbs")), start, 100)) {
            Map<String, Object> j = new LinkedHashMap<>();
            j.put("id", "tbn-" + m.id()); j.put("rid", "doc-" + m.id()); j.put("isu", host(base)); j.put("ity", m.ext());
            j.put("oh", "" + m.h()); j.put("ow", "" + m.w()); j.put("ou", imgUrl(base, m)); j.put("pt", title(m));
            j.put("ru", pageUrl(base, m)); j.put("s", m.caption()); j.put("st", info(m));
            j.put("th", "" + m.th()); j.put("tu", thumbUrl(base, m)); j.put("tw", "" + m.tw());
            sb.append("<div class=\"rg_bx\"><a class=\"rg_l\" href=\"/imgres?imgurl=").append(esc(imgUrl(base, m)))
              .append("\">&nbsp;</a><div class=\"rg_meta\">").append(Json.write(j)).append("</div></div>\n");
        }
        send(ex, 200, "text/html; charset=UTF-8", sb.append("</div>\n").toString());
    }

    // ---- Google image tokens ----

    private void similar(HttpExchange ex, String rawQuery) throws IOException {
        String url = rawQuery == null ? "" : rawQuery.replaceFirst("^.*?image_url=", "").replaceFirst("&hl=[^&]*$", "");
        // The real search-by-image service fetches whatever image_url names. This one never
        // fetches: it only recognises a URL containing "/<id>." of a catalogue picture, so any
        // other URL gets the "No similar images" page.
        Img m = IMAGES.stream().filter(i -> url.contains("/" + i.id() + ".")).findFirst().orElse(null);
        send(ex, 200, "text/html; charset=UTF-8", m == null ? "<html><body><p>No similar images.</p></body></html>\n"
                : "<html><body><a href=\"/search?q=" + enc(m.caption()) + "&amp;tbs=simg:CAE" + m.id() + "&amp;tbm=isch\">Visually similar images</a></body></html>\n");
    }

    private void related(HttpExchange ex, String tbnid, String docid) throws IOException {
        Img m = byId(tbnid) != null ? byId(tbnid) : byId(docid);
        send(ex, 200, "text/html; charset=UTF-8", m == null ? "<html><body><p>No related images.</p></body></html>\n"
                : "<html><body><a href=\"/search?tbs=rimg:" + m.id() + "&amp;q=" + enc(m.caption()) + "&amp;tbm=isch\">Related images</a></body></html>\n");
    }

    private void upload(HttpExchange ex) throws IOException {
        String ct = or(ex.getRequestHeaders().getFirst("Content-Type"), "");
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] data = multipartPart(body, ct.replaceFirst("^.*boundary=\"?([^\";]+)\"?.*$", "$1"), "encoded_image");
        Img m = data == null ? null : match(data);
        send(ex, 200, "text/html; charset=UTF-8", m == null ? "<html><body><p>No matches for your image.</p></body></html>\n"
                : "<html><body><a href=\"/search?q=" + enc(m.caption()) + "&amp;tbs=simg:CAE" + m.id() + "&amp;hl=ja\">" + m.caption() + "</a></body></html>\n");
    }

    /** The picture with the same bytes, else the drawn picture of the same size that looks most alike. */
    Img match(byte[] data) throws IOException {
        // The real upload search compares content against the web; this returns only a catalogue
        // picture. An upload with identical bytes matches at once. Otherwise it returns the
        // non-SVG picture of exactly the same width and height whose 16×16 sample grid has the
        // smallest summed RGB distance. A different size, or bytes ImageIO cannot read, gives null
        // and the "No matches" page.
        for (Img m : IMAGES) if (Arrays.equals(data, bytes(m, false))) return m;
        BufferedImage b = ImageIO.read(new ByteArrayInputStream(data));
        if (b == null) return null;
        Img best = null;
        long bestDiff = Long.MAX_VALUE;
        for (Img m : IMAGES) {
            if (m.w() != b.getWidth() || m.h() != b.getHeight() || m.format().equals("svg")) continue;
            BufferedImage o = ImageIO.read(new ByteArrayInputStream(bytes(m, false)));
            long diff = 0;
            for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++)
                diff += dist(new Color(b.getRGB(x * m.w() / 16, y * m.h() / 16)), new Color(o.getRGB(x * m.w() / 16, y * m.h() / 16)));
            if (diff < bestDiff) { best = m; bestDiff = diff; }
        }
        return best;
    }

    static int dist(Color a, Color b) { return Math.abs(a.getRed() - b.getRed()) + Math.abs(a.getGreen() - b.getGreen()) + Math.abs(a.getBlue() - b.getBlue()); }

    // ---- Bing ----

    private void bing(HttpExchange ex, String base, Map<String, String> q) throws IOException {
        String query = q.get("q");
        int from = Math.max(0, parseInt(q.get("first"), 1) - 1);
        // Unlike a real engine, Bing and Yandex requests here ignore every filter option: search
        // gets a null tbs, so only the query words narrow the catalogue. The 1-based first
        // parameter becomes a 0-based offset, so first=36 serves catalogue items 35 to 69.
        List<Img> hits = page(search(query, null), from, 35);
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><title>" + esc(or(query, "")) + " - Images</title></head><body>\n");
        sb.append("<div id=\"mmComponent_images_1\" data-nextUrl=\"").append(esc("/images/async?q=" + enc(or(query, "")) + "&first=" + (from + hits.size() + 1) + "&count=35")).append("\"></div>\n");
        for (Img m : hits) {
            Map<String, Object> j = new LinkedHashMap<>();
            j.put("turl", thumbUrl(base, m)); j.put("murl", imgUrl(base, m)); j.put("purl", pageUrl(base, m)); j.put("t", "\ue000" + title(m) + "\ue001");
            sb.append("<div class=\"iuscp\"><div class=\"imgpt\"><a class=\"iusc\" m='").append(esc(Json.write(j))).append("' href=\"#\"><img src=\"")
              .append(esc(thumbUrl(base, m))).append("\"></a><div class=\"img_info\"><span class=\"nowrap\">").append(m.w()).append(" \u00d7 ").append(m.h())
              .append(" \u00b7 ").append(m.ext()).append("</span></div></div><a class=\"lnkw\" title=\"").append(esc(host(base))).append("\" href=\"")
              .append(esc(pageUrl(base, m))).append("\">").append(esc(info(m))).append("</a></div>\n");
        }
        send(ex, 200, "text/html; charset=UTF-8", sb.append("</body></html>\n").toString());
    }

    // ---- Yandex ----

    private void yandex(HttpExchange ex, String base, Map<String, String> q) throws IOException {
        int p = parseInt(q.get("p"), 0);
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><body><div class=\"serp-list\">\n");
        for (Img m : page(search(q.get("text"), null), p * 30, 30)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("preview", List.of(Map.of("url", imgUrl(base, m), "w", m.w(), "h", m.h())));
            item.put("thumb", Map.of("url", thumbUrl(base, m).replaceFirst("^https?:", "")));
            item.put("snippet", Map.of("url", pageUrl(base, m), "title", title(m), "text", "<b>" + COLOURS[m.colour()] + "</b> " + info(m), "domain", host(base)));
            sb.append("<div class=\"serp-item\" data-bem='").append(esc(Json.write(Map.of("serp-item", item)))).append("'></div>\n");
        }
        send(ex, 200, "text/html; charset=UTF-8", sb.append("</div></body></html>\n").toString());
    }

    // ---- suggestions and trends ----

    static List<String> phrases() {
        Set<String> s = new LinkedHashSet<>();
        for (Img m : IMAGES) { s.add(m.caption()); s.add(SUBJECTS[m.subject()]); s.add(COLOURS[m.colour()]); }
        return new ArrayList<>(s);
    }

    private void suggest(HttpExchange ex, String query) throws IOException {
        String p = or(query, "").trim().toLowerCase(Locale.ROOT);
        // Unlike the real suggestion service, which answers any text, this call runs the query
        // through search only so that a query containing the word "error" throws QueryError and
        // answers 500. The pictures it finds are discarded.
        search(p, null); // "error" answers 500
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\"?><toplevel>");
        // Suggestions come only from the catalogue phrases: the 30 "colour subject" captions, the
        // 5 subjects and the 6 colours. A phrase matches when it starts with the query or has a
        // word starting with it. Matches are sorted alphabetically and cut to 10. An empty query
        // gives an empty toplevel element. For example, "c" gives "car", "cat" and every caption
        // ending in " car" or " cat", alphabetical, first 10 kept.
        phrases().stream().filter(s -> !p.isEmpty() && (s.startsWith(p) || s.contains(" " + p))).sorted().limit(10)
                .forEach(s -> sb.append("<CompleteSuggestion><suggestion data=\"").append(esc(s)).append("\"/></CompleteSuggestion>"));
        send(ex, 200, "text/xml; charset=UTF-8", sb.append("</toplevel>\n").toString());
    }

    private void trends(HttpExchange ex, String pn) throws IOException {
        List<String> captions = phrases().stream().filter(s -> s.contains(" ")).collect(Collectors.toList());
        int shift = parseInt(or(pn, "p1").replaceAll("\\D", ""), 1);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<feed xmlns=\"http://www.w3.org/2005/Atom\">\n<title>Hot Trends</title>\n");
        // The real feed lists actual trending searches; this one always rotates through the same
        // 30 two-word captions, 10 entries stepping by 7 from the digits of pn. For example, pn=p1
        // picks indices 1, 8, 15, 22, 29, 6, 13, 20, 27 and 4. A missing pn counts as p1. A pn
        // with no digits makes parseInt fall back to 1.
        for (int i = 0; i < 10; i++)
            sb.append("<entry>\n<title>").append(esc(captions.get((shift + i * 7) % captions.size()))).append("</title>\n</entry>\n");
        send(ex, 200, "application/atom+xml; charset=UTF-8", sb.append("</feed>\n").toString());
    }

    // ---- files ----

    private void file(HttpExchange ex, String path) throws IOException {
        boolean thumb = path.startsWith("/thumb/");
        Img m = byId(path.substring(thumb ? 7 : 5));
        if (m == null || !path.endsWith("." + (thumb ? "png" : m.ext()))) { send(ex, 404, "text/plain", "no image: " + path); return; }
        String type = thumb ? "image/png" : m.format().equals("svg") ? "image/svg+xml" : "image/" + m.format();
        send(ex, 200, type, bytes(m, thumb));
    }

    private void page(HttpExchange ex, Img m, String base) throws IOException {
        send(ex, 200, "text/html; charset=UTF-8", "<!DOCTYPE html><html><head><title>" + esc(title(m)) + "</title></head><body><h1>"
                + esc(title(m)) + "</h1><img src=\"" + esc(imgUrl(base, m)) + "\" width=\"" + m.w() + "\" height=\"" + m.h() + "\"></body></html>\n");
    }

    /** The file bytes of a picture (or of its PNG thumbnail), drawn once and cached. */
    byte[] bytes(Img m, boolean thumb) {
        return files.computeIfAbsent((thumb ? "t:" : "i:") + m.id(), k -> {
            if (!thumb && m.format().equals("svg")) return svg(m).getBytes(StandardCharsets.UTF_8);
            int w = thumb ? m.tw() : m.w(), h = thumb ? m.th() : m.h();
            BufferedImage b = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = b.createGraphics();
            g.setColor(Color.WHITE); g.fillRect(0, 0, w, h); g.setColor(RGB[m.colour()]);
            int x = w / 8, y = h / 8, sw = w * 3 / 4, sh = h * 3 / 4;
            switch (SUBJECTS[m.subject()]) {
                case "cat" -> g.fillOval(x, y, sw, sh);
                case "car" -> g.fillRect(x, y, sw, sh);
                case "tree" -> g.fillPolygon(new Polygon(new int[]{w / 2, x + sw, x}, new int[]{y, y + sh, y + sh}, 3));
                case "flower" -> g.fillPolygon(new Polygon(new int[]{w / 2, x + sw, w / 2, x}, new int[]{y, h / 2, y + sh, h / 2}, 4));
                default -> g.fillRoundRect(x, y, sw, sh, sw / 3, sh / 3);
            }
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(b, thumb ? "png" : m.format(), out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }

    static String svg(Img m) {
        int w = m.w(), h = m.h(), x = w / 8, y = h / 8, sw = w * 3 / 4, sh = h * 3 / 4;
        String fill = String.format("#%06x", RGB[m.colour()].getRGB() & 0xffffff);
        String shape = switch (SUBJECTS[m.subject()]) {
            case "cat" -> "<ellipse cx=\"" + w / 2 + "\" cy=\"" + h / 2 + "\" rx=\"" + sw / 2 + "\" ry=\"" + sh / 2 + "\"/>";
            case "car" -> "<rect x=\"" + x + "\" y=\"" + y + "\" width=\"" + sw + "\" height=\"" + sh + "\"/>";
            case "tree" -> "<polygon points=\"" + w / 2 + "," + y + " " + (x + sw) + "," + (y + sh) + " " + x + "," + (y + sh) + "\"/>";
            case "flower" -> "<polygon points=\"" + w / 2 + "," + y + " " + (x + sw) + "," + h / 2 + " " + w / 2 + "," + (y + sh) + " " + x + "," + h / 2 + "\"/>";
            default -> "<rect x=\"" + x + "\" y=\"" + y + "\" width=\"" + sw + "\" height=\"" + sh + "\" rx=\"" + sw / 6 + "\"/>";
        };
        return "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"" + w + "\" height=\"" + h + "\" viewBox=\"0 0 " + w + " " + h + "\">"
                + "<rect width=\"100%\" height=\"100%\" fill=\"#ffffff\"/><g fill=\"" + fill + "\">" + shape + "</g></svg>\n";
    }

    // ---- HTTP and text helpers ----

    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type.contains("charset") || !type.startsWith("text") ? type : type + "; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.putIfAbsent(formDecode(kv.substring(0, i)), formDecode(kv.substring(i + 1)));
        }
        return m;
    }

    /** Percent/plus decoding that leaves a '%' not followed by two hex digits as it is. */
    static String formDecode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16)); i += 2;
            } else if (c == '+') out.write(' ');
            else out.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** The bytes of the named part of a multipart/form-data body, or null. */
    static byte[] multipartPart(byte[] body, String boundary, String name) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        for (int at = indexOf(body, delim, 0); at >= 0; ) {
            int next = indexOf(body, delim, at + delim.length);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            if (next < 0 || headEnd < 0 || headEnd > next) return null;
            String head = new String(body, at, headEnd - at, StandardCharsets.ISO_8859_1);
            if (head.contains("name=\"" + name + "\"")) return Arrays.copyOfRange(body, headEnd + 4, next - 2); // drop CRLF before delimiter
            at = next;
        }
        return null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static int parseInt(String s, int dflt) {
        try { return Integer.parseInt(s); } catch (RuntimeException e) { return dflt; }
    }

    static String host(String base) { return base.replaceFirst("^[a-z]+://", ""); }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** Minimal JSON reader/writer: arrays as List, objects as Map, strings, numbers, booleans, null. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) { this.s = s; }

        static Object parse(String s) { return new Json(s).value(); }

        private Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '[') {
                i++; List<Object> l = new ArrayList<>(); ws();
                if (s.charAt(i) == ']') { i++; return l; }
                do { l.add(value()); ws(); } while (s.charAt(i++) == ',');
                return l;
            }
            if (c == '{') {
                i++; Map<String, Object> m = new LinkedHashMap<>(); ws();
                if (s.charAt(i) == '}') { i++; return m; }
                do { ws(); String k = string(); ws(); i++; m.put(k, value()); ws(); } while (s.charAt(i++) == ',');
                return m;
            }
            if (c == '"') return string();
            for (String lit : new String[]{"null", "true", "false"})
                if (s.startsWith(lit, i)) { i += lit.length(); return lit.equals("null") ? null : Boolean.valueOf(lit); }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(st, i);
            if (num.isEmpty()) throw new IllegalArgumentException("JSON: unexpected '" + c + "' at " + st);
            return num.matches("-?\\d+") ? (Object) Long.valueOf(num) : (Object) Double.valueOf(num);
        }

        private String string() {
            StringBuilder b = new StringBuilder();
            i++; // opening quote
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n' -> b.append('\n'); case 't' -> b.append('\t'); case 'r' -> b.append('\r');
                    case 'b' -> b.append('\b'); case 'f' -> b.append('\f');
                    case 'u' -> { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    default -> b.append(e);
                }
            }
            return b.toString();
        }

        private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        static String write(Object o) {
            if (o == null) return "null";
            if (o instanceof Number || o instanceof Boolean) return o.toString();
            if (o instanceof List<?> l) return l.stream().map(Json::write).collect(Collectors.joining(",", "[", "]"));
            if (o instanceof Map<?, ?> m) return m.entrySet().stream().map(e -> write(e.getKey().toString()) + ":" + write(e.getValue())).collect(Collectors.joining(",", "{", "}"));
            StringBuilder b = new StringBuilder("\"");
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20 || c == '<' || c == '>' || c == '\'' || c == '&') b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            return b.append('"').toString();
        }
    }
}
