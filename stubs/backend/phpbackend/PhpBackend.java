/*
 * Stand-in for the app's PHP backend (the server behind Common.baseUrl), which is not part of this
 * project. A small HTTP server on the JDK's com.sun.net.httpserver serving the .php paths the app
 * calls: form-encoded POST in (submit_bid.php takes a JSON array), JSON out with the keys the
 * app's screens read. State lives in memory, seeded from seed.json beside this file.
 */
package phpbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class PhpBackend {

    private static final String[] DIGIT_KEYS = {"open_pana", "open_digit", "close_digit", "close_pana"};

    private final HttpServer server;
    /** Admin settings that get_wallet.php sends with the user's wallet. */
    public final JSONObject settings;
    private final JSONArray markets;
    private final JSONArray rates;
    private final JSONObject charts;
    private final JSONArray questions;
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final List<JSONObject> walletHistory = new ArrayList<>();
    private final List<JSONObject> bids = new ArrayList<>();
    private final List<JSONObject> requests = new ArrayList<>();
    private int lastBidId;

    private PhpBackend(int port) throws IOException, JSONException {
        JSONObject seed;
        try (InputStream in = PhpBackend.class.getResourceAsStream("seed.json")) {
            seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        settings = seed.getJSONObject("settings");
        markets = seed.getJSONArray("markets");
        rates = seed.getJSONArray("rates");
        charts = seed.getJSONObject("charts");
        questions = seed.getJSONArray("questions");
        JSONArray seedRequests = seed.getJSONArray("requests");
        for (int i = 0; i < seedRequests.length(); i++) {
            requests.add(seedRequests.getJSONObject(i));
        }
        JSONArray seedUsers = seed.getJSONArray("users");
        for (int i = 0; i < seedUsers.length(); i++) {
            JSONObject user = seedUsers.getJSONObject(i);
            users.put(user.getString("phone_number"), user);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the backend on 127.0.0.1; port 0 takes a free one. */
    public static PhpBackend start(int port) throws IOException, JSONException {
        return new PhpBackend(port);
    }

    /** The address to put in Common.baseUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The user's wallet as the backend holds it, or -1 for an unknown mobile. */
    public synchronized int wallet(String phone) throws JSONException {
        JSONObject user = users.get(phone);
        return user == null ? -1 : user.getInt("wallet");
    }

    /** Sets a market's field, as the admin does when declaring a result or closing a market. */
    public synchronized void setMarket(String gamesName, String key, String value) throws JSONException {
        JSONObject market = market(gamesName);
        if (market != null) {
            market.put(key, value);
        }
    }

    /** The market of that name, or null. */
    private JSONObject market(String gamesName) throws JSONException {
        for (int i = 0; i < markets.length(); i++) {
            if (markets.getJSONObject(i).getString("games_name").equals(gamesName)) {
                return markets.getJSONObject(i);
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        int status = 200;
        String reply;
        try {
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String text = new String(body, StandardCharsets.UTF_8);
            if (name.equals("submit_bid.php")) {
                reply = submitBid(new JSONArray(text)).toString();
            } else {
                parseForm(text, params);
                JSONObject answer = answer(name, params);
                if (answer == null) {
                    status = 404;
                    reply = fail("No such page: " + name).toString();
                } else {
                    reply = answer.toString();
                }
            }
        } catch (JSONException | RuntimeException e) {
            status = 400;
            reply = "{\"success\":\"0\",\"msg\":\"Bad request\"}";
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private synchronized JSONObject answer(String name, Map<String, String> p) throws JSONException {
        String phone = p.getOrDefault("phone_number", "");
        JSONObject user = users.get(phone);
        switch (name) {
            case "signup.php": {
                String mobile = p.getOrDefault("user_phone", "");
                if (users.containsKey(mobile)) {
                    return fail("Mobile number already registered");
                }
                JSONObject created = new JSONObject().put("phone_number", mobile)
                        .put("name", p.getOrDefault("user_name", "")).put("email", "")
                        .put("password", p.getOrDefault("user_password", "")).put("wallet", 0);
                users.put(mobile, created);
                return ok(profile(created).put("wallet", "0").put("msg", "Registered successfully"));
            }
            case "login.php":
                if (user == null || !user.getString("password").equals(p.get("password"))) {
                    return fail("Invalid mobile number or password");
                }
                return ok(profile(user).put("wallet", user.getString("wallet")));
            case "get_wallet.php": {
                // Login asks before anyone has logged in: the settings go to every caller.
                JSONObject data = new JSONObject(settings.toString());
                return ok(data.put("wallet", user == null ? "0" : user.getString("wallet")));
            }
            case "get_profile.php":
                return user == null ? fail("User not found") : ok(profile(user));
            case "get_games.php":
                return new JSONObject().put("result", markets);
            case "get_game_chart.php": {
                JSONArray rows = charts.optJSONArray(p.getOrDefault("games_name", ""));
                return new JSONObject().put("result", rows == null ? new JSONArray() : rows);
            }
            case "get_rates.php":
                return new JSONObject().put("result", rates);
            case "get_bid_history.php":
                return result(inRange(bids, phone, p));
            case "get_win_report.php": {
                List<JSONObject> wins = new ArrayList<>();
                for (JSONObject bid : inRange(bids, phone, p)) {
                    Integer won = winnings(bid);
                    if (won != null) {
                        wins.add(new JSONObject(bid.toString()).put("winning_points", String.valueOf(won)));
                    }
                }
                return result(wins);
            }
            case "get_wallet_history.php":
                return result(inRange(walletHistory, phone, p));
            case "get_request_history.php":
                return result(inRange(requests, phone, p));
            case "add_amount.php": {
                int amount = Integer.parseInt(p.getOrDefault("amount", "0"));
                if (user == null || amount <= 0) {
                    return fail(user == null ? "User not found" : "Enter a valid amount");
                }
                credit(user, amount, "Points added by UPI");
                return ok().put("msg", "Points added successfully");
            }
            case "withdraw_request.php": {
                int amount = Integer.parseInt(p.getOrDefault("amount", "0"));
                if (user == null || amount <= 0 || amount > user.getInt("wallet")) {
                    return fail(user == null ? "User not found" : "Insufficient wallet balance");
                }
                requests.add(dated(phone).put("points", String.valueOf(amount))
                        .put("remark", p.getOrDefault("remark", "")).put("status", "0"));
                return ok().put("msg", "Withdraw request submitted");
            }
            case "edit_profile.php":
                // The app sends only the payout number, under phone_number.
                if (!phone.matches("\\+?[0-9]{10,13}")) {
                    return fail("Enter a valid number");
                }
                return ok().put("msg", "Payout number saved");
            case "quiz_list.php": {
                Set<String> categories = new LinkedHashSet<>();
                for (int i = 0; i < questions.length(); i++) {
                    categories.add(questions.getJSONObject(i).getString("category"));
                }
                return new JSONObject().put("categories", new JSONArray(categories));
            }
            case "quiz_questions.php": {
                JSONArray data = new JSONArray();
                for (int i = 0; i < questions.length(); i++) {
                    if (questions.getJSONObject(i).getString("category").equals(p.get("category"))) {
                        data.put(questions.getJSONObject(i));
                    }
                }
                return ok().put("data", data);
            }
            default:
                return null;
        }
    }

    /** Charges the wallet for the whole list and records each bid, or refuses the whole list. */
    private synchronized JSONObject submitBid(JSONArray list) throws JSONException {
        if (list.length() == 0) {
            return fail("No bids to place");
        }
        JSONObject user = users.get(list.getJSONObject(0).optString("phone_number"));
        if (user == null) {
            return fail("User not found");
        }
        int total = 0;
        for (int i = 0; i < list.length(); i++) {
            int points = Integer.parseInt(list.getJSONObject(i).getString("points"));
            if (points <= 0) {
                return fail("Enter valid points");
            }
            total += points;
        }
        if (total > user.getInt("wallet")) {
            return fail("Insufficient wallet balance");
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject bid = list.getJSONObject(i);
            JSONObject row = dated(user.getString("phone_number")).put("bid_id", String.valueOf(++lastBidId))
                    .put("game_name", bid.optString("game_name")).put("game_type", bid.optString("game_type"))
                    .put("session", bid.optString("session")).put("points_action", bid.getString("points"));
            for (String key : DIGIT_KEYS) {
                row.put(key, bid.optString(key));
            }
            bids.add(row);
        }
        credit(user, -total, "Bid placed on " + list.getJSONObject(0).optString("game_name"));
        return ok().put("msg", "Bid placed successfully");
    }

    /**
     * What a bid wins: its points times the rate for its game type, when every digit and pana it
     * names equals its market's declared result; null when it does not win.
     */
    private Integer winnings(JSONObject bid) throws JSONException {
        JSONObject market = market(bid.getString("game_name"));
        if (market == null) {
            return null;
        }
        boolean named = false;
        for (String key : DIGIT_KEYS) {
            String value = bid.optString(key);
            if (!value.isEmpty()) {
                named = true;
                if (!value.equals(market.optString(key))) {
                    return null;
                }
            }
        }
        for (int i = 0; named && i < rates.length(); i++) {
            JSONObject rate = rates.getJSONObject(i);
            if (rate.getString("type").equals(bid.getString("game_type"))) {
                return bid.getInt("points_action") * rate.getInt("max_value") / rate.getInt("min_value");
            }
        }
        return null;
    }

    private void credit(JSONObject user, int amount, String remark) throws JSONException {
        int wallet = user.getInt("wallet") + amount;
        user.put("wallet", wallet);
        walletHistory.add(dated(user.getString("phone_number")).put("amount", String.valueOf(amount))
                .put("remark", remark).put("updated_amount", String.valueOf(wallet))
                .put("time", LocalTime.now().format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH))));
    }

    private static JSONObject dated(String phone) throws JSONException {
        return new JSONObject().put("phone_number", phone).put("date", LocalDate.now().toString());
    }

    /** The rows of this mobile, within date1..date2 (yyyy-MM-dd, both kept) when they are given. */
    private static List<JSONObject> inRange(List<JSONObject> rows, String phone, Map<String, String> p)
            throws JSONException {
        String from = p.getOrDefault("date1", "");
        String to = p.getOrDefault("date2", "");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows) {
            String date = row.getString("date");
            if (row.getString("phone_number").equals(phone)
                    && (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0)) {
                found.add(row);
            }
        }
        return found;
    }

    private static JSONObject profile(JSONObject user) throws JSONException {
        return new JSONObject().put("phone_number", user.getString("phone_number"))
                .put("name", user.getString("name")).put("email", user.getString("email"));
    }

    private static JSONObject result(List<JSONObject> rows) throws JSONException {
        return new JSONObject().put("result", new JSONArray(rows));
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("success", "1");
    }

    private static JSONObject ok(JSONObject data) throws JSONException {
        return ok().put("data", data);
    }

    /** A refusal: the screens read its message either at the top or under "data". */
    private static JSONObject fail(String msg) throws JSONException {
        return new JSONObject().put("success", "0").put("msg", msg).put("data", new JSONObject().put("msg", msg));
    }
}
