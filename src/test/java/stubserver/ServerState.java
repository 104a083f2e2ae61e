package stubserver;

import static stubserver.ShopServer.filter;
import static stubserver.ShopServer.i;
import static stubserver.ShopServer.now;
import static stubserver.ShopServer.s;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The tests' hold on a stand-in server's state: copies of what they check, and the hooks that pay or
 * ship an order, which the server never does by itself (a billing stand-in answers unpaid).
 */
public final class ServerState {
    private final ShopServer server;

    public ServerState(ShopServer server) {
        this.server = server;
    }

    /** Pays an unpaid order (state 1 → 2), by order id or order_sn; false if not payable. */
    public boolean markPaid(String orderIdOrSn) {
        synchronized (server) {
            JsonObject o = server.order(orderIdOrSn);
            if (o == null || i(o, "index1") != 1) return false;
            o.addProperty("index1", 2);
            o.addProperty("pay_time", now());
            server.message(s(o, "uid"), "支付成功", "订单" + s(o, "order_sn") + "已支付，等待发货");
            return true;
        }
    }

    /** Moves an order to a state (3 = shipped, which records traces; 4 = received); false if unknown. */
    public boolean setOrderState(String orderIdOrSn, int state) {
        synchronized (server) {
            JsonObject o = server.order(orderIdOrSn);
            if (o == null) return false;
            if (state >= 3 && s(o, "shipping_time").isEmpty()) server.ship(o, now());
            if (state == 4) server.received(o);
            o.addProperty("index1", state);
            return true;
        }
    }

    /** A copy of the order (by order id or order_sn), or null. */
    public JsonObject orderOf(String orderIdOrSn) {
        synchronized (server) {
            JsonObject o = server.order(orderIdOrSn);
            return o == null ? null : o.deepCopy();
        }
    }

    /** Copies of the user's orders (deleted ones too, flagged "deleted"), newest first. */
    public List<JsonObject> orders(String uid) {
        return copies(server.orders, o -> s(o, "uid").equals(uid));
    }

    /** Copies of the user's cart lines {cart_id, uid, goods_id, item_id, num}. */
    public List<JsonObject> cart(String uid) {
        return copies(server.cart, c -> s(c, "uid").equals(uid));
    }

    /** A copy of the user by uid (= token) or mobile, or null. */
    public JsonObject user(String uidOrMobile) {
        List<JsonObject> found = copies(server.users, u -> s(u, "id").equals(uidOrMobile) || s(u, "mobile").equals(uidOrMobile));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Copies of the user's feedback notes {uid, content, img (comma-joined URLs), time}, oldest first. */
    public List<JsonObject> feedback(String uid) {
        return copies(server.feedback, f -> s(f, "uid").equals(uid));
    }

    private List<JsonObject> copies(List<JsonObject> list, Predicate<JsonObject> f) {
        synchronized (server) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : filter(list, f)) out.add(o.deepCopy());
            return out;
        }
    }
}
