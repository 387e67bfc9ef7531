/*
 * Stand-in for the app's backend at BuildConfig.API_URL, which can't be had here: a small working
 * server for the calls the app makes, answering from data.json beside it (filter, page, look up,
 * store). It runs on a free port of this machine; startForApp points the app at it.
 */
package stubapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes each request by its path alone, whatever the HTTP method. The coupon and course lists are
 * filtered from data.json on one key (course lists also on cityCode when it is sent) and paged ten
 * to a page by pageNo. Region checks and class-area changes use the first matching item, and an
 * unknown path gets an error. Answers are wrapped as code 200 with data or code 500 with msg, yet
 * every response written carries HTTP status 200. handle is synchronized, and a class-area change
 * stays in memory for later requests; nothing is written back to the file.
 */
public class StubApiServer {
    private static final int PAGE_SIZE = 10;
    private static StubApiServer appServer;
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer server;

    public StubApiServer() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/api/stubapi/data.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts one server for this JVM and sets the system property api.url to it.
     */
    public static synchronized void startForApp() throws IOException {
        if (appServer == null) {
            appServer = new StubApiServer();
            System.setProperty("api.url", "http://127.0.0.1:" + appServer.server.getAddress().getPort() + "/");
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject answer;
        switch (exchange.getRequestURI().getPath()) {
            case "/coupon/usableList":
                answer = page(filter("coupons", "couponId", query.get("couponId"), null), query);
                break;
            case "/activity/discountCourse":
                answer = page(filter("courses", "activityId", query.get("activityId"), query.get("cityCode")), query);
                break;
            case "/activity/groupCourse":
                answer = page(filter("courses", "groupNum", query.get("groupNum"), query.get("cityCode")), query);
                break;
            case "/region/checkOpen":
                answer = checkOpen(query.get("adCode"));
                break;
            case "/teacher/switchClassArea":
                try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                    answer = switchClassArea(gson.fromJson(reader, JsonObject.class));
                }
                break;
            case "/address/list":
                answer = success(data.get("addresses"));
                break;
            default:
                answer = error("接口不存在");
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    /**
     * The items of a list whose key has the value and, when cityCode is given, of that city.
     */
    private JsonArray filter(String list, String key, String value, String cityCode) {
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(list)) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(key) && item.get(key).getAsString().equals(value)
                    && (cityCode == null || cityCode.equals(item.get("cityCode").getAsString()))) {
                found.add(item);
            }
        }
        return found;
    }

    private static JsonObject page(JsonArray items, Map<String, String> query) {
        int pageNo = Integer.parseInt(query.getOrDefault("pageNo", "1"));
        JsonArray array = new JsonArray();
        for (int i = (pageNo - 1) * PAGE_SIZE; i >= 0 && i < Math.min(items.size(), pageNo * PAGE_SIZE); i++) {
            array.add(items.get(i));
        }
        JsonObject pager = new JsonObject();
        pager.addProperty("totalPageNo", (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        pager.add("array", array);
        return success(pager);
    }

    /**
     * A region is open when its openThreshold is 100.
     */
    private JsonObject checkOpen(String adCode) {
        JsonArray regions = filter("regions", "adCode", adCode, null);
        if (regions.size() == 0) {
            return error("该地区暂无数据");
        }
        JsonObject region = regions.get(0).getAsJsonObject();
        JsonObject model = new JsonObject();
        model.addProperty("open", region.get("openThreshold").getAsFloat() == 100);
        model.add("regionRsp", region);
        return success(model);
    }

    private JsonObject switchClassArea(JsonObject param) {
        JsonArray classInfos = filter("classInfos", "id", param.get("id").getAsString(), null);
        if (classInfos.size() == 0) {
            return error("上课信息不存在");
        }
        classInfos.get(0).getAsJsonObject().add("regionId", param.get("regionId"));
        return success(null);
    }

    private static JsonObject success(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "success");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject error(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 500);
        answer.addProperty("msg", msg);
        return answer;
    }
}
