/*
 * Stand-in for the app's music server (it can't be had): a small HTTP server on this machine that
 * answers the app's calls from its one data file, stubs/music-server.json. Every answer is worked
 * out from that file and the request. Run it alone with `java musicserver.MusicServer [port]`.
 */
package musicserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MusicServer implements HttpHandler {

    public static final File DATA_FILE = new File("stubs/music-server.json");
    private static final Pattern STREAM = Pattern.compile("/api\\.soundcloud\\.com/tracks/(\\w+)/streams");

    /** What the data file holds; a change shows in the next answers. */
    public final JSONObject data;
    private final HttpServer server;
    private final String base;
    /** The start reports received, each as its query's parameters. */
    public final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public MusicServer(int port, JSONObject data) throws IOException {
        this.data = data;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.base = "http://127.0.0.1:" + port;
        server.createContext("/", this);
        server.start();
    }

    public static JSONObject readData(File file) throws IOException {
        return JSON.parseObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18630;
        new MusicServer(port, readData(DATA_FILE));
        System.out.println("music server on http://127.0.0.1:" + port + "/");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        Object answer;
        Matcher stream = STREAM.matcher(path);
        if (path.equals("/config")) {
            answer = configs(query.get("appId"));
        } else if (path.equals("/report")) {
            reports.add(query);
            System.out.println("start report: " + query);
            answer = Collections.singletonMap("result", "ok");
        } else if (path.equals("/catalogs")) {
            answer = Collections.singletonMap("cataLogses", data.getJSONArray("catalogs"));
        } else if (path.equals("/catalog")) {
            answer = page(tracksOf(number(query, "id")), query);
        } else if (path.equals("/newhot")) {
            answer = page(newest(), query);
        } else if (path.equals("/search")) {
            answer = page(search(query.get("keyword")), query);
        } else if (stream.matches() && data.getJSONObject("streams").containsKey(stream.group(1))) {
            answer = Collections.singletonMap("http_mp3_128_url", base + data.getJSONObject("streams").getString(stream.group(1)));
        } else {
            answer = null;
        }
        byte[] body = (answer == null ? "not found" : JSON.toJSONString(answer)).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", answer == null ? "text/plain" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static int number(Map<String, String> query, String name) {
        try {
            return Integer.parseInt(query.get(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The configs of the app, each with its KeyWord URL-encoded. */
    private JSONArray configs(String appId) throws IOException {
        JSONArray configs = new JSONArray();
        for (Object item : data.getJSONArray("configs")) {
            JSONObject config = (JSONObject) ((JSONObject) item).clone();
            if (config.getString("AppID").equals(appId)) {
                config.put("KeyWord", URLEncoder.encode(config.getString("KeyWord"), "UTF-8"));
                configs.add(config);
            }
        }
        return configs;
    }

    /** All tracks, each with its catalog's name and its addresses on this server. */
    private List<JSONObject> tracks() {
        Map<Integer, String> catalogNames = new HashMap<>();
        for (Object item : data.getJSONArray("catalogs")) {
            catalogNames.put(((JSONObject) item).getInteger("catalogID"), ((JSONObject) item).getString("catalogName"));
        }
        List<JSONObject> tracks = new ArrayList<>();
        for (Object item : data.getJSONArray("tracks")) {
            JSONObject track = (JSONObject) ((JSONObject) item).clone();
            track.put("catalogName", catalogNames.get(track.getInteger("catalogId")));
            track.put("bookIconSelfURL", base + track.getString("bookIconSelfURL"));
            tracks.add(track);
        }
        return tracks;
    }

    private List<JSONObject> tracksOf(int catalogId) {
        List<JSONObject> tracks = new ArrayList<>();
        for (JSONObject track : tracks()) {
            if (track.getIntValue("catalogId") == catalogId) {
                tracks.add(track);
            }
        }
        return tracks;
    }

    /** The newest tracks (the highest ids) first. */
    private List<JSONObject> newest() {
        List<JSONObject> tracks = tracks();
        Collections.sort(tracks, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject left, JSONObject right) {
                return Long.compare(right.getLongValue("bookId"), left.getLongValue("bookId"));
            }
        });
        return tracks;
    }

    /** The tracks whose name or author holds the keyword, ignoring case. */
    private List<JSONObject> search(String keyword) {
        String word = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject track : tracks()) {
            if (track.getString("bookName").toLowerCase(Locale.ROOT).contains(word)
                    || track.getString("bookAuthor").toLowerCase(Locale.ROOT).contains(word)) {
                found.add(track);
            }
        }
        return found;
    }

    /** One page of the tracks as a MusicList; without a page size, all of them. */
    private static Map<String, Object> page(List<JSONObject> tracks, Map<String, String> query) {
        int size = number(query, "pageSize");
        int index = number(query, "pageIndex");
        int from = size > 0 ? Math.min(tracks.size(), size * index) : 0;
        int to = size > 0 ? Math.min(tracks.size(), from + size) : tracks.size();
        Map<String, Object> pageInfo = new HashMap<>();
        pageInfo.put("pageIndex", index);
        pageInfo.put("pageSize", size);
        pageInfo.put("total", tracks.size());
        Map<String, Object> musicList = new HashMap<>();
        musicList.put("Booklist", tracks.subList(from, to));
        musicList.put("PageInfo", pageInfo);
        return musicList;
    }
}
