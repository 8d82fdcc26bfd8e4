// Stand-in for the app's vote server: a small working replacement written from this app's callers.
package voteserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers POST /api/<name> on 127.0.0.1 with {"errno","msg","data"}; members and orders live in
 * memory. Requests run one at a time on the server's own thread.
 */
public class VoteServer {
    private final HttpServer mServer;
    private final double mStartBalance;
    private final JSONArray mProducts;
    private final Map<String, JSONObject> mMembers = new HashMap<>();
    private final Map<String, List<JSONObject>> mOrders = new HashMap<>();
    private int mNextMemberId = 10001;
    private int mNextOrderId = 1;

    private VoteServer(int port, float startBalance) throws IOException {
        mStartBalance = cents(startBalance);
        mProducts = JSON.parseArray(new String(read(VoteServer.class.getResourceAsStream("vote_products.json")), StandardCharsets.UTF_8));
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/api/", this::handle);
        mServer.start();
    }

    /**
     * Starts a server on the port (0 = any free port) whose new members get startBalance.
     */
    public static VoteServer start(int port, float startBalance) {
        try {
            return new VoteServer(port, startBalance);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
        // effNewVoteProducts sends a form body (token=000000), the others JSON.
        JSONObject req = body.startsWith("{") ? JSON.parseObject(body) : new JSONObject();
        JSONObject res;
        try {
            res = answer(exchange.getRequestURI().getPath().substring("/api/".length()), req);
        } catch (RuntimeException e) {
            res = fail("服务器内部错误");
        }
        byte[] out = res.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JSONObject answer(String name, JSONObject req) {
        switch (name) {
            case "register": {
                String key = req.getString("device_key");
                for (JSONObject m : mMembers.values()) {
                    if (m.getString("device_key").equals(key)) {
                        return ok(obj("member", m));
                    }
                }
                JSONObject m = obj("id", String.valueOf(mNextMemberId++),
                        "balance", mStartBalance, "device_key", key,
                        "platform", req.getIntValue("platform"), "status", 1);
                mMembers.put(m.getString("id"), m);
                mOrders.put(m.getString("id"), new ArrayList<JSONObject>());
                return ok(obj("member", m));
            }
            case "getMember": {
                JSONObject m = member(req);
                return m == null ? fail("用户不存在") : ok(obj("member", m));
            }
            case "effNewVoteProducts":
                return ok(obj("total", mProducts.size(), "vote_products", mProducts));
            case "newPayByBalance":
            case "newPayByAlipay": {
                JSONObject m = member(req);
                JSONObject p = product(req.getIntValue("product_id"));
                if (m == null || p == null) {
                    return fail(m == null ? "用户不存在" : "产品不存在");
                }
                double price = cents(req.getIntValue("quantity") * p.getDoubleValue("unit_price"));
                boolean byBalance = name.equals("newPayByBalance");
                if (byBalance && m.getDoubleValue("balance") < price) {
                    return fail("余额不足，请选择其他支付方式");
                }
                JSONObject order = obj("id", String.valueOf(mNextOrderId++),
                        "product_name", p.getString("product_name"),
                        "amount", String.format(Locale.US, "%.2f", price),
                        "status", byBalance ? 1 : 0, "status_name", byBalance ? "进行中" : "待支付",
                        "area", req.getString("area"), "vote_url", req.getString("vote_url"),
                        "vote_player", req.getString("vote_player"));
                mOrders.get(m.getString("id")).add(0, order);
                if (byBalance) {
                    m.put("balance", cents(m.getDoubleValue("balance") - price));
                    return ok(obj("member", m));
                }
                return ok(obj("pay_url", "out_trade_no=" + order.getString("id") + "&total_amount="
                        + order.getString("amount") + "&subject=" + order.getString("product_name")));
            }
            case "getOrderRecord": {
                JSONObject m = member(req);
                if (m == null) {
                    return fail("用户不存在");
                }
                List<JSONObject> orders = mOrders.get(m.getString("id"));
                return ok(obj("total", orders.size(), "orderRecords", orders));
            }
            default:
                return fail("接口不存在");
        }
    }

    /**
     * The member named by member_id, or null when unknown or its device_key differs.
     */
    private JSONObject member(JSONObject req) {
        JSONObject m = mMembers.get(req.getString("member_id"));
        return m != null && m.getString("device_key").equals(req.getString("device_key")) ? m : null;
    }

    private JSONObject product(int id) {
        for (int i = 0; i < mProducts.size(); i++) {
            if (mProducts.getJSONObject(i).getIntValue("id") == id) {
                return mProducts.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject ok(JSONObject data) {
        return obj("errno", 0, "msg", "成功", "data", data);
    }

    private static JSONObject fail(String msg) {
        return obj("errno", 1, "msg", msg);
    }

    private static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    private static double cents(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
