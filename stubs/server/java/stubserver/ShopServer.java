// Stand-in for the shop's API server, which can't be had here (see the class comment and the README).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shop's API server (Constants.HTTP_BASE_URL + appinter/...): every path of
 * api/*.java over HTTP on 127.0.0.1, answered in the HttpResult envelope
 * {"code","message","data"} with state in memory loaded from stubs/server/seed.json.
 * It also stands in for the SMS gateway (codes printed on the console, {@link #lastCode}) and for
 * the WeChat code→openid exchange. Nothing here pays or ships an order: no route does, and the seed's
 * orders start in their own states. Only the tests' stubserver.ServerState (src/test/java) moves an
 * order to paid or shipped, through the package-private state below.
 */
public class ShopServer {

    static final int PAGE = 10;

    /** A refusal: answered as the envelope with this code and message. */
    static class Refuse extends RuntimeException {
        final String code;

        Refuse(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One line being priced or ordered. */
    static class Line {
        JsonObject g;
        int item, num;
        double price;
    }

    private final HttpServer http;
    private final String origin;
    private final Random random = new Random();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private JsonObject conf;
    /** ECC 地址 → 余额：美贝兑换ECC 转入，ECC兑换美贝 转出。 */
    private JsonObject ecc;
    /** Read and moved by the tests' stubserver.ServerState, under this server's lock. */
    List<JsonObject> users, cart, orders, feedback;
    private List<JsonObject> shops, goods, categories, articles, banks, addresses, coupons, ledger, messages,
            collects, visits, signs, cards, claims;
    private int nextId = 1000;

    private ShopServer(int port) throws IOException {
        String seed = new String(Files.readAllBytes(seedFile().toPath()), StandardCharsets.UTF_8);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        origin = "http://127.0.0.1:" + http.getAddress().getPort();
        load(seed);
        http.createContext("/", this::handle);
        http.start();
    }

    // ---------------------------------------------------------------- start and stop; the SMS code and the WeChat openid

    /** Starts on the port (0 = any free port) with the seed data loaded. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The base URL the app joins its relative "appinter/..." paths to, ending with "/". */
    public String baseUrl() {
        return origin + "/index.php/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verification code sent to the mobile, or null. */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** The openid the WeChat stand-in derives from a code (AutoLogin/weiXinLogin). */
    public static String openIdFor(String wxCode) {
        return "openid-" + wxCode;
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[server] " + s.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/static/")) {
                send(ex, 200, "image/png", png(path.substring(8)));
                return;
            }
            if (path.startsWith("/uploads/")) {
                byte[] f = files.get(path.substring(9));
                if (f == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", f);
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String code = "1", msg = "成功";
            JsonElement data = null;
            try {
                data = route(normalise(path), new Req(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body));
            } catch (Refuse r) {
                code = r.code;
                msg = r.getMessage();
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = "2";
                msg = "服务器错误";
            }
            JsonObject env = obj("code", code, "message", msg, "data", data == null ? new JsonObject() : data);
            send(ex, 200, "application/json;charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** "/index.php/appinter/User/index/?" → "user/index" (also without index.php/ or appinter/). */
    static String normalise(String path) {
        String r = path.toLowerCase(Locale.ROOT);
        while (r.endsWith("?") || r.endsWith("/")) r = r.substring(0, r.length() - 1);
        while (r.startsWith("/")) r = r.substring(1);
        if (r.startsWith("index.php/")) r = r.substring(10);
        if (r.startsWith("appinter/")) r = r.substring(9);
        return r;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // 纯色占位图，颜色由名字决定
    private byte[] png(String name) throws IOException {
        byte[] cached = files.get("static/" + name);
        if (cached != null) return cached;
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        g.fillRect(0, 0, 240, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        files.put("static/" + name, out.toByteArray());
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- routes

    private JsonElement route(String r, Req p) {
        switch (r) {
            // 登录注册
            case "register/getcode": {
                String m = mobile(p.get("mobile"));
                if (byMobile(m) != null) throw fail("该手机号已注册");
                return sms(m);
            }
            case "autologin/getcode":
                return sms(mobile(p.get("mobile")));
            case "register/create": return register(p);
            case "autologin/index": case "us/login.do": {
                String acc = p.has("account") ? p.get("account") : p.get("username");
                JsonObject u = byMobile(acc);
                if (u == null) u = find(users, "user_name", acc);
                if (u == null) throw fail("账号不存在");
                if (s(u, "password").isEmpty() || !s(u, "password").equals(p.get("password"))) throw fail("密码错误");
                return token(u);
            }
            case "register/edit": {
                JsonObject u = byMobile(mobile(p.get("mobile")));
                if (u == null) throw fail("该手机号未注册");
                String pw = password(p.get("password"));
                checkCode(p.get("mobile"), p.get("code"));
                u.addProperty("password", pw);
                return new JsonObject();
            }
            case "autologin/mobilelogin": {
                checkCode(p.get("mobile"), p.get("code"));
                JsonObject u = byMobile(p.get("mobile"));
                if (u == null) u = newUser(p.get("mobile"), "", "", "");
                return token(u);
            }
            case "autologin/weixinlogin": {
                if (p.get("code").isEmpty()) throw fail("微信授权失败");
                String openid = openIdFor(p.get("code"));
                JsonObject u = find(users, "openid", openid);
                if (u == null) return obj("code", 1, "data", openid, "vitualId", 0);
                return obj("code", 2, "data", s(u, "id"), "vitualId", i(u, "vitualId"));
            }
            case "autologin/bindmobile": {
                if (p.get("openid").isEmpty()) throw fail("微信授权失败");
                checkCode(p.get("mobile"), p.get("code"));
                JsonObject u = byMobile(p.get("mobile"));
                if (u == null) u = newUser(p.get("mobile"), "", "", "");
                if (!s(u, "openid").isEmpty() && !s(u, "openid").equals(p.get("openid"))) throw fail("该手机号已绑定其他微信");
                u.addProperty("openid", p.get("openid"));
                return token(u);
            }
            case "user/userchangephone": {
                JsonObject u = me(p);
                String m = mobile(p.get("mobile"));
                if (m.equals(s(u, "mobile"))) throw fail("新手机号与原手机号相同");
                if (byMobile(m) != null) throw fail("该手机号已被使用");
                checkCode(m, p.get("code"));
                u.addProperty("mobile", m);
                return new JsonObject();
            }
            case "user/getcode": {
                me(p);
                return sms(mobile(p.get("mobile")));
            }

            // 首页、商品
            case "index/index": return home();
            case "index/goodspage":
                return obj("list", page(filter(goods, g -> has(g.getAsJsonArray("tabs"), p.get("code"))), p.num("page", 1), this::brief));
            case "goods/goodsorder": {
                List<JsonObject> list = "1".equals(p.get("type")) ? filter(goods, g -> bool(g, "is_discount"))
                        : filter(goods, g -> s(g, "label_id").equals(p.get("label_id")));
                return obj("data", page(sort(list, p.num("order", 4), p.num("rude", 2)), p.num("page", 1), this::brief));
            }
            case "index/findinfo": {
                int cate = p.num("cate", 0);
                String kw = p.get("keywords");
                List<JsonObject> list = filter(goods, g -> cate > 0 ? i(g, "cat_id") == cate : s(g, "goods_name").contains(kw));
                return obj("goods", page(sort(list, p.num("order", 4), p.num("rude", 2)), p.num("page", 1), this::brief));
            }
            case "index/search": {
                JsonArray a = new JsonArray();
                for (JsonElement w : conf.getAsJsonArray("hotWords")) a.add(obj("keywords", w.getAsString()));
                return obj("search", a);
            }
            case "category/index": return obj("data", arr(categories));
            case "index/articlepage": return obj("data", page(articles, p.num("page", 1), a -> a));
            case "goods/details": case "goodsactive/goodsdetails": return detail(p);
            case "active/sharegoods": {
                JsonObject g = goodsOf(p.num("goodsId", 0));
                return obj("url", origin + "/index.php/goods/" + i(g, "goods_id"), "userName", conf.get("miniAppId").getAsString(),
                        "path", "pages/goods/goods?id=" + i(g, "goods_id") + "&first_leader=" + p.get("uid"),
                        "title", s(g, "goods_name"), "description", "天天免费拿", "image", s(g, "original_img"));
            }
            case "user/addcollect": {
                JsonObject u = me(p);
                JsonObject g = goodsOf(p.num("goodsId", 0));
                JsonObject c = first(collects, x -> s(x, "uid").equals(s(u, "id")) && i(x, "goods_id") == i(g, "goods_id"));
                if (c != null) {
                    collects.remove(c);
                    return obj("sc", 0);
                }
                collects.add(0, obj("collect_id", ++nextId, "uid", s(u, "id"), "goods_id", i(g, "goods_id")));
                return obj("sc", 1);
            }
            case "goodsactive/freeget":
                return obj("data", page(filter(goods, g -> bool(g, "is_free")), p.num("page", 1), this::brief));
            case "active/freebuy": {
                JsonObject u = me(p);
                JsonObject g = goodsOf(p.num("goodsId", 0));
                if (!bool(g, "is_free")) throw fail("该商品不参与免费领");
                if (stock(g, 0) <= 0) throw fail("商品已领完");
                JsonObject c = first(claims, x -> s(x, "uid").equals(s(u, "id")) && i(x, "goods_id") == i(g, "goods_id"));
                if (c != null && bool(c, "used")) throw fail("您已领取过该商品");
                if (c == null) claims.add(obj("uid", s(u, "id"), "goods_id", i(g, "goods_id"), "used", false));
                return new JsonObject();
            }

            // 店铺、合作
            case "shop/index": {
                return obj("data", page(shops, p.num("page", 1), sh -> obj("shop_id", s(sh, "shop_id"), "shop_name", s(sh, "shop_name"),
                        "shop_address", s(sh, "shop_address"), "latitude", d(sh, "latitude"), "longitude", d(sh, "longitude"),
                        "shopInfo", images(sh.getAsJsonArray("images")))));
            }
            case "shop/goods": {
                JsonObject sh = find(shops, "shop_id", p.get("shopId"));
                if (sh == null) throw fail("店铺不存在");
                List<JsonObject> list = filter(goods, g -> s(g, "shop_id").equals(s(sh, "shop_id")));
                int order = p.num("order", 1);
                List<JsonObject> sorted = new ArrayList<>(list);
                if (order == 2) sorted.sort(Comparator.comparingInt((JsonObject g) -> -i(g, "sales_sum")));
                if (order == 3) sorted.sort(Comparator.comparingDouble((JsonObject g) -> d(g, "shop_price") * (p.num("rule", 2) == 1 ? 1 : -1)));
                return obj("shopInfo", obj("shop_id", s(sh, "shop_id"), "shop_name", s(sh, "shop_name"), "shop_info", images(sh.getAsJsonArray("images"))),
                        "recommend", page(list.subList(0, Math.min(4, list.size())), 1, this::brief),
                        "goodsInfo", page(sorted, p.num("page", 1), this::brief));
            }
            case "goodsactive/partnergoods":
                return obj("data", page(filter(goods, g -> bool(g, "is_partner")), p.num("page", 1), this::brief));

            // 购物车、下单、支付
            case "cart/index": return cartList(me(p));
            case "cart/create": {
                JsonObject u = me(p);
                Line l = line(goodsOf(p.num("goods_id", 0)), p.num("item_id", 0), p.num("goods_num", 1));
                JsonObject c = first(cart, x -> s(x, "uid").equals(s(u, "id")) && i(x, "goods_id") == i(l.g, "goods_id") && i(x, "item_id") == l.item);
                int num = l.num + (c == null ? 0 : i(c, "num"));
                if (num > stock(l.g, l.item)) throw fail("库存不足");
                if (c == null) cart.add(obj("cart_id", ++nextId, "uid", s(u, "id"), "goods_id", i(l.g, "goods_id"), "item_id", l.item, "num", num));
                else c.addProperty("num", num);
                return new JsonObject();
            }
            case "cart/update": {
                JsonObject u = me(p);
                JsonObject c = first(cart, x -> s(x, "uid").equals(s(u, "id")) && i(x, "cart_id") == p.num("cart", 0));
                if (c == null) throw fail("购物车商品不存在");
                int num = p.num("num", 0);
                if (num < 1) throw fail("数量不能小于1");
                int stock = stock(goodsOf(i(c, "goods_id")), i(c, "item_id"));
                if (stock < 1) throw fail("库存不足");
                c.addProperty("num", Math.min(num, stock));
                return obj("mood", i(c, "num"));
            }
            case "cart/delete": {
                JsonObject u = me(p);
                List<Integer> ids = ids(p.get("id"));
                cart.removeIf(x -> s(x, "uid").equals(s(u, "id")) && ids.contains(i(x, "cart_id")));
                return new JsonObject();
            }
            case "order/account": return account(p);
            case "order/changeaddress": return obj("data", freight(p));
            case "order/addorder": return addOrder(p);
            case "alipaymood/pay": {
                JsonObject o = payable(p);
                String biz = obj("out_trade_no", s(o, "order_sn"), "total_amount", s(o, "total_amount"),
                        "subject", "订单" + s(o, "order_sn"), "product_code", "QUICK_MSECURITY_PAY").toString();
                // Alipay expects the sign parameter of an app-pay order string to be an RSA2
                // signature over the other parameters, made with the merchant key. Here sign is
                // the fixed text "stub", so the Alipay SDK would reject this string.
                String info = "app_id=" + conf.get("alipayAppId").getAsString() + "&biz_content=" + enc(biz)
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + enc(now())
                        + "&version=1.0&notify_url=" + enc(origin + "/index.php/appinter/AlipayMood/notify") + "&sign=stub";
                return obj("data", info, "orderSn", s(o, "order_sn"));
            }
            case "order/weipay": {
                JsonObject o = payable(p);
                // In WeChat Pay the prepayid comes from WeChat's unified-order call, and sign is
                // computed over the payment parameters. Here prepayid is just "wx" plus the order
                // number and sign is the fixed text "stub", so no real payment can start from this
                // answer.
                return obj("andor", obj("orderSn", s(o, "order_sn"), "appid", conf.get("wxAppId").getAsString(),
                        "partnerid", conf.get("wxPartnerId").getAsString(), "prepayid", "wx" + s(o, "order_sn"),
                        "noncestr", Long.toHexString(random.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "sign", "stub"));
            }
            case "alipaymood/findpay": {
                JsonObject o = myOrder(me(p), p.get("order_sn"));
                if (!paid(o)) throw fail("订单未支付");
                return new JsonObject();
            }
            case "order/orderquery":
                return obj("trade_state", paid(myOrder(me(p), p.get("orderSn"))) ? "SUCCESS" : "NOTPAY");

            // 我的：资料、安全
            case "user/index": {
                JsonObject u = me(p);
                return obj("phone", conf.get("servicePhone").getAsString(), "userinfo", obj("head_pic", head(u),
                        "user_name", name(u), "nickname", name(u), "vipState", s(u, "vipState"), "idnum", s(u, "idnum"),
                        "sex", s(u, "sex"), "paypwd", s(u, "paypwd").isEmpty() ? "0" : "1",
                        "hasPwd", s(u, "password").isEmpty() ? "0" : "1", "is_renzheng", i(u, "is_renzheng"), "mobile", s(u, "mobile")));
            }
            case "user/userinfo": {
                JsonObject u = me(p);
                if (p.has("nickname")) {
                    if (p.get("nickname").isEmpty()) throw fail("昵称不能为空");
                    u.addProperty("nickname", p.get("nickname"));
                }
                String sex = p.get("sex");
                if (!sex.isEmpty()) u.addProperty("sex", "男".equals(sex) ? "1" : "女".equals(sex) ? "2" : "保密".equals(sex) ? "0" : sex);
                if (!p.get("head_pic").isEmpty()) u.addProperty("head_pic", p.get("head_pic"));
                return new JsonObject();
            }
            case "user/userimg": case "user/idcodeimg": {
                me(p);
                List<String> urls = store(p);
                if (urls.isEmpty()) throw fail("请选择图片");
                return obj("data", urls.get(0));
            }
            case "user/upload": {
                me(p);
                List<String> urls = store(p);
                if (urls.isEmpty()) throw fail("请选择图片");
                JsonArray a = new JsonArray();
                for (String url : urls) a.add(url);
                return obj("data", a);
            }
            case "user/changeloginpass": {
                JsonObject u = me(p);
                if (!s(u, "password").equals(p.get("old_password"))) throw fail("原密码错误");
                u.addProperty("password", password(confirm(p)));
                return new JsonObject();
            }
            case "user/setloginpass": {
                JsonObject u = me(p);
                if (!s(u, "password").isEmpty()) throw fail("已设置过登录密码");
                u.addProperty("password", password(confirm(p)));
                return new JsonObject();
            }
            case "user/userpassword": {
                JsonObject u = me(p);
                if (!s(u, "paypwd").isEmpty()) throw fail("已设置过支付密码");
                u.addProperty("paypwd", payPassword(confirm(p)));
                return new JsonObject();
            }
            case "user/changepassword": {
                JsonObject u = me(p);
                if (!s(u, "paypwd").equals(p.get("old_password"))) throw fail("原支付密码错误");
                u.addProperty("paypwd", payPassword(confirm(p)));
                return new JsonObject();
            }
            case "user/authentication": {
                JsonObject u = me(p);
                if (i(u, "is_renzheng") == 1) throw fail("已实名认证");
                if (p.get("name").isEmpty() || p.get("idcode_z").isEmpty() || p.get("idcode_f").isEmpty()) throw fail("请完善实名信息");
                if (!p.get("idcode").matches("\\d{17}[\\dXx]|\\d{15}")) throw fail("身份证号格式不正确");
                for (String k : new String[]{"name", "idcode", "idcode_z", "idcode_f"}) u.addProperty(k, p.get(k));
                u.addProperty("is_renzheng", 1);
                return new JsonObject();
            }
            case "user/getnote": {
                JsonObject u = me(p);
                if (p.get("content").isEmpty()) throw fail("请输入反馈内容");
                feedback.add(obj("uid", s(u, "id"), "content", p.get("content"), "img", p.get("img"), "time", now()));
                return new JsonObject();
            }

            // 地址、收藏、足迹
            case "user/addresslist": {
                JsonObject u = me(p);
                List<JsonObject> list = filter(addresses, a -> s(a, "uid").equals(s(u, "id")));
                list.sort(Comparator.comparingInt((JsonObject a) -> -i(a, "is_default")));
                return obj("address", page(list, 0, this::address));
            }
            case "user/addressadd": case "user/addressup": return saveAddress(r.endsWith("add"), p);
            case "user/addressdef": {
                JsonObject a = myAddress(me(p), p.get("id"));
                for (JsonObject x : addresses) if (s(x, "uid").equals(s(a, "uid"))) x.addProperty("is_default", 0);
                a.addProperty("is_default", 1);
                return new JsonObject();
            }
            case "user/addressdel": {
                JsonObject a = myAddress(me(p), p.get("id"));
                addresses.remove(a);
                JsonObject next = find(addresses, "uid", s(a, "uid"));
                if (i(a, "is_default") == 1 && next != null) next.addProperty("is_default", 1);
                return new JsonObject();
            }
            case "user/showcollect": case "user/showvisit": {
                JsonObject u = me(p);
                boolean c = r.endsWith("collect");
                return obj("data", page(filter(c ? collects : visits, x -> s(x, "uid").equals(s(u, "id"))), 0, x -> {
                    JsonObject b = brief(goodsOf(i(x, "goods_id")));
                    b.add(c ? "collect_id" : "visit_id", x.get(c ? "collect_id" : "visit_id"));
                    return b;
                }));
            }
            case "user/delcollect": case "user/delvisit": {
                JsonObject u = me(p);
                boolean c = r.endsWith("collect");
                List<Integer> ids = ids(p.get(c ? "collectId" : "visitId"));
                if (ids.isEmpty()) throw fail("请选择要删除的记录");
                (c ? collects : visits).removeIf(x -> s(x, "uid").equals(s(u, "id")) && ids.contains(i(x, c ? "collect_id" : "visit_id")));
                return new JsonObject();
            }

            // 团队、社群、签到
            case "user/myuser": {
                JsonObject u = me(p);
                JsonArray up = new JsonArray();
                JsonObject leader = find(users, "id", s(u, "first_leader"));
                if (leader != null) up.add(member(leader));
                List<JsonObject> fans = filter(users, x -> s(x, "first_leader").equals(s(u, "id")));
                return obj("userinfor", obj("head_pic", head(u), "nickname", name(u), "idnum", s(u, "idnum")),
                        "count", fans.size(), "myfid", up, "first_leader", page(fans, p.num("page", 1), this::member));
            }
            case "user/mycode": {
                JsonObject u = me(p);
                return obj("userInfo", obj("head_pic", head(u), "nickname", name(u)), "data", s(u, "idnum"),
                        "codeimg", origin + "/index.php/appinter/Register/invite?first_leader=" + s(u, "idnum"));
            }
            case "user/usergroup": {
                JsonObject u = me(p);
                int group = i(u, "group_id");
                if (p.has("groupId")) {
                    if (group >= 4) throw fail("已是最高等级");
                    u.addProperty("group_id", String.valueOf(group + 1));
                    return new JsonObject();
                }
                JsonObject leader = find(users, "id", s(u, "first_leader"));
                return obj("content", conf.get("communityHtml").getAsString(), "user_group", obj("group_id", String.valueOf(group)),
                        "parents", obj("group_id", leader == null ? "0" : s(leader, "group_id")));
            }
            case "user/showsignin": {
                JsonObject u = me(p);
                // 本月的签到：页面只取日期的“日”标在本月日历上
                List<JsonObject> mine = filter(signs, x -> s(x, "uid").equals(s(u, "id")) && s(x, "date").startsWith(today().substring(0, 8)));
                return obj("head_pic", head(u), "nickname", name(u), "idnum", s(u, "idnum"), "jifen", s(u, "jifen"),
                        "is_qd", first(mine, x -> s(x, "date").equals(today())) == null ? 0 : 1,
                        "log", page(mine, 0, x -> obj("date", s(x, "date"), "desc", "每日签到", "fuhao", "+", "points", i(x, "points"))));
            }
            case "user/signin": {
                JsonObject u = me(p);
                if (first(signs, x -> s(x, "uid").equals(s(u, "id")) && s(x, "date").equals(today())) != null) throw fail("今日已签到");
                int pts = conf.get("signPoints").getAsInt();
                signs.add(0, obj("uid", s(u, "id"), "date", today(), "points", pts));
                u.addProperty("jifen", i(u, "jifen") + pts);
                u.addProperty("tong", d(u, "tong") + pts);
                u.addProperty("tongzheng", d(u, "tongzheng") + pts);
                entry(u, "tong", "每日签到", pts);
                return new JsonObject();
            }

            // 资产、钱包、消息、银行卡
            case "user/allmoney": {
                JsonObject u = me(p);
                int type = p.num("type", 1);
                String[] kinds = {"money", "tong", "mlz"};
                JsonObject d = obj("totalMoney", money(d(u, "money")), "totalTong", money(d(u, "tong")), "totalMlz", money(d(u, "mlz")));
                String[] keys = {"moneyDes", "tong", "mlz"};
                for (int k = 0; k < 3; k++) {
                    String kind = kinds[k];
                    d.add(keys[k], k + 1 == type ? page(ledgerOf(u, kind, -1), p.num("page", 1), this::entryJson) : new JsonArray());
                }
                return obj("data", d);
            }
            case "user/mybag": {
                JsonObject u = me(p);
                int mood = p.num("mood", 0);
                return obj("data", obj("totalTong", money(d(u, "tong")), "tongzheng", money(d(u, "tongzheng")),
                        "tong", page(ledgerOf(u, "tong", mood == 1 ? 1 : mood == 2 ? 0 : -1), p.num("page", 1), this::entryJson)));
            }
            case "user/serverchange": {
                me(p);
                return obj("data", conf.get("serverFee").getAsString());
            }
            case "user/changconch": {
                JsonObject u = me(p);
                double num = number(p.get("num"));
                if (num <= 0) throw fail("请输入正确的数量");
                if (p.get("addressEtc").isEmpty()) throw fail("请输入转入地址");
                double fee = num * Double.parseDouble(conf.get("serverFee").getAsString());
                if (num + fee > d(u, "tongzheng")) throw fail("可用余额不足");
                u.addProperty("tongzheng", d(u, "tongzheng") - num - fee);
                u.addProperty("tong", d(u, "tong") - num - fee);
                entry(u, "tong", "兑换转出（手续费" + money(fee) + "）", -(num + fee));
                ecc.addProperty(p.get("addressEtc"), d(ecc, p.get("addressEtc")) + num);
                return new JsonObject();
            }
            case "user/changerc": {
                // 与 changConch 同为 1 美贝 = 1 ECC；ECC 从地址 pid 转出，按支付密码 safeCode 确认
                JsonObject u = me(p);
                if (s(u, "paypwd").isEmpty()) throw fail("请先设置支付密码");
                if (!s(u, "paypwd").equals(p.get("safeCode"))) throw fail("支付密码错误");
                double amount = number(p.get("amount"));
                if (amount <= 0) throw fail("请输入正确的数量");
                String pid = p.get("pid");
                if (amount > d(ecc, pid)) throw fail("ECC余额不足");
                ecc.addProperty(pid, d(ecc, pid) - amount);
                u.addProperty("tong", d(u, "tong") + amount);
                u.addProperty("tongzheng", d(u, "tongzheng") + amount);
                entry(u, "tong", "ECC兑换转入", amount);
                return new JsonObject();
            }
            case "user/pushlog": {
                JsonObject u = me(p);
                return obj("data", page(filter(messages, m -> s(m, "uid").equals(s(u, "id"))), p.num("page", 1),
                        m -> obj("image", s(m, "image"), "push_title", s(m, "push_title"), "push_desc", s(m, "push_desc"), "push_time", s(m, "push_time"))));
            }
            case "active/wklist": {
                JsonObject u = me(p);
                return obj("mlz", money(d(u, "mlz")), "vip", i(u, "vip"));
            }
            case "user/bankinfo": {
                me(p);
                return obj("data", arr(banks));
            }
            case "user/userbank": {
                JsonObject u = me(p);
                if (p.get("name").isEmpty() || p.get("bank_card").length() < 12) throw fail("请填写正确的持卡人和卡号");
                JsonObject bank = find(banks, "id", p.get("bank_id"));
                if (bank == null) throw fail("请选择开户银行");
                checkCode(p.get("mobile"), p.get("code"));
                cards.add(obj("id", ++nextId, "uid", s(u, "id"), "name", p.get("name"), "user_card", p.get("user_card"),
                        "bank_card", p.get("bank_card"), "bank_id", s(bank, "id"), "mobile", p.get("mobile")));
                return new JsonObject();
            }
            case "user/userbankinfo": {
                JsonObject u = me(p);
                return obj("data", page(filter(cards, c -> s(c, "uid").equals(s(u, "id"))), 0, c -> obj("id", i(c, "id"),
                        "bank_card", s(c, "bank_card"), "user_bank", obj("bank_name", s(find(banks, "id", s(c, "bank_id")), "name")))));
            }
            case "user/withdraw": {
                JsonObject u = me(p);
                JsonObject card = first(cards, c -> s(c, "uid").equals(s(u, "id")) && s(c, "id").equals(p.get("id")));
                if (card == null) throw fail("请先绑定银行卡");
                double m = number(p.get("money"));
                if (m <= 0) throw fail("请输入正确的金额");
                if (m > d(u, "money")) throw fail("余额不足");
                u.addProperty("money", d(u, "money") - m);
                entry(u, "money", "提现到尾号" + s(card, "bank_card").substring(s(card, "bank_card").length() - 4), -m);
                return new JsonObject();
            }

            // 订单
            case "user/orderapi": {
                JsonObject u = me(p);
                int type = p.num("type", 0);
                return obj("data", page(filter(orders, o -> s(o, "uid").equals(s(u, "id")) && !bool(o, "deleted")
                        && (type == 0 || i(o, "index1") == type)), p.num("p", 1), this::orderRow));
            }
            case "user/orderdetails": return obj("data", orderDetail(myOrder(me(p), p.get("id"))));
            case "user/ordercanel": {
                JsonObject o = myOrder(me(p), p.get("id"));
                if (i(o, "index1") != 1) throw fail("当前订单状态不可取消");
                o.addProperty("index1", 7);
                for (JsonElement e : o.getAsJsonArray("lines")) {
                    JsonObject l = e.getAsJsonObject();
                    addStock(goodsOf(i(l, "goods_id")), i(l, "item_id"), i(l, "goods_num"));
                }
                JsonObject c = find(coupons, "id", s(o, "coupon_id"));
                if (c != null) c.addProperty("status", 0);
                return new JsonObject();
            }
            case "user/refundorder": {
                JsonObject o = myOrder(me(p), p.get("orderId"));
                if (i(o, "index1") != 2) throw fail("当前订单状态不可退款");
                o.addProperty("index1", 6);
                o.addProperty("refund_note", p.get("userNote"));
                return new JsonObject();
            }
            case "user/confirmreceipt": {
                JsonObject o = myOrder(me(p), p.get("id"));
                if (i(o, "index1") != 3) throw fail("当前订单状态不可确认收货");
                received(o);
                o.addProperty("index1", 4);
                return new JsonObject();
            }
            case "user/delectorder": {
                JsonObject o = myOrder(me(p), p.get("id"));
                int st = i(o, "index1");
                if (st != 4 && st != 5 && st != 7) throw fail("当前订单状态不可删除");
                o.addProperty("deleted", true);
                return new JsonObject();
            }
            case "user/logistics": {
                JsonObject o = myOrder(me(p), p.get("orderid"));
                if (s(o, "shipping_time").isEmpty()) throw fail("订单暂未发货");
                return obj("data", obj("stateTxt", i(o, "index1") == 4 ? "已签收" : "运输中",
                        "kefuphone", conf.get("servicePhone").getAsString(), "traces", o.get("traces")));
            }
            case "cj/sqlist": {
                JsonObject u = me(p);
                String t = p.get("type");
                int status = "wsy".equals(t) ? 0 : "ysy".equals(t) ? 1 : "ysx".equals(t) ? 2 : -1;
                return obj("data", page(filter(coupons, c -> s(c, "uid").equals(s(u, "id")) && (status < 0 || i(c, "status") == status)), 0,
                        c -> obj("id", i(c, "id"), "name", s(c, "name"), "money", money(d(c, "money")), "use_start_time", s(c, "use_start_time"),
                                "use_end_time", s(c, "use_end_time"), "status", i(c, "status"))));
            }
            default:
                throw fail("接口不存在: " + r);
        }
    }

    // ---------------------------------------------------------------- account

    private JsonElement register(Req p) {
        String m = mobile(p.get("mobile"));
        String name = p.get("user_name");
        if (name.isEmpty()) throw fail("请输入用户名");
        if (byMobile(m) != null) throw fail("该手机号已注册");
        if (find(users, "user_name", name) != null) throw fail("用户名已存在");
        String leader = "";
        if (!p.get("first_leader").isEmpty()) {
            JsonObject l = find(users, "idnum", p.get("first_leader"));
            if (l == null) l = find(users, "id", p.get("first_leader"));
            if (l == null) throw fail("推荐人不存在");
            leader = s(l, "id");
        }
        String pw = password(p.get("password"));
        checkCode(m, p.get("code"));
        newUser(m, name, pw, leader);
        return new JsonObject();
    }

    private JsonObject newUser(String mobile, String name, String password, String leader) {
        int id = ++nextId;
        JsonObject u = obj("id", String.valueOf(id), "mobile", mobile, "user_name", name.isEmpty() ? "用户" + mobile.substring(7) : name,
                "nickname", "", "password", password, "paypwd", "", "openid", "", "first_leader", leader, "sex", "0", "head_pic", "",
                "vitualId", 10000000 + id, "idnum", String.valueOf(100000 + id), "is_renzheng", 0, "group_id", "1", "vipState", "普通会员",
                "vip", 0, "money", 0, "tong", 0, "tongzheng", 0, "mlz", 0, "jifen", 0);
        users.add(u);
        return u;
    }

    private JsonObject token(JsonObject u) {
        return obj("token", s(u, "id"), "vitualId", i(u, "vitualId"));
    }

    private JsonObject sms(String mobile) {
        // No SMS gateway is called. The six-digit code is printed on the console and kept per
        // mobile number, where lastCode and checkCode read it. A new request replaces the old
        // code, and the code stays valid after use.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[sms] " + mobile + " code " + code);
        return new JsonObject();
    }

    private void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) throw fail("验证码错误");
    }

    private static String mobile(String m) {
        if (!m.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return m;
    }

    private static String password(String pw) {
        if (pw.length() < 6) throw fail("密码不能少于6位");
        return pw;
    }

    private static String payPassword(String pw) {
        if (!pw.matches("\\d{6}")) throw fail("支付密码须为6位数字");
        return pw;
    }

    private static String confirm(Req p) {
        if (!p.get("new_password").equals(p.get("new_password_confirm"))) throw fail("两次输入的密码不一致");
        return p.get("new_password");
    }

    /** The user whose token is the "uid" field; else the "not logged in" answer (code "0"). */
    private JsonObject me(Req p) {
        JsonObject u = p.get("uid").isEmpty() ? null : find(users, "id", p.get("uid"));
        if (u == null) throw new Refuse("0", "请登录");
        return u;
    }

    private JsonObject byMobile(String m) {
        return find(users, "mobile", m);
    }

    private String head(JsonObject u) {
        return s(u, "head_pic").isEmpty() ? origin + "/static/head.png" : s(u, "head_pic");
    }

    private static String name(JsonObject u) {
        return s(u, "nickname").isEmpty() ? s(u, "user_name") : s(u, "nickname");
    }

    private JsonObject member(JsonObject u) {
        String[] titles = {"", "会员", "社长", "团长", "合伙人"};
        int g = Math.max(0, Math.min(4, i(u, "group_id")));
        return obj("head_pic", head(u), "nickname", name(u), "user_id", s(u, "idnum"), "zcheng", titles[g]);
    }

    private List<String> store(Req p) {
        List<String> urls = new ArrayList<>();
        for (Req.Part f : p.files) {
            String ext = f.filename.toLowerCase(Locale.ROOT).endsWith(".png") ? ".png" : ".jpg";
            String name = "u" + (++nextId) + ext;
            files.put(name, f.data);
            urls.add(origin + "/uploads/" + name);
        }
        return urls;
    }

    // ---------------------------------------------------------------- goods

    private JsonObject home() {
        JsonObject h = conf.getAsJsonObject("home");
        JsonArray banner = new JsonArray();
        for (JsonElement b : h.getAsJsonArray("banners")) banner.add(obj("ad_code", b.getAsString()));
        JsonArray header = new JsonArray();
        for (JsonElement e : h.getAsJsonArray("header")) {
            JsonObject def = e.getAsJsonObject();
            String kind = s(def, "kind");
            List<JsonObject> list = filter(goods, g -> "free".equals(kind) ? bool(g, "is_free")
                    : "discount".equals(kind) ? bool(g, "is_discount") : s(g, "label_id").equals(s(def, "label_id")));
            header.add(obj("name", s(def, "name"), "goods", page(list.subList(0, Math.min(2, list.size())), 0,
                    g -> obj("goods_id", i(g, "goods_id"), "image", s(g, "original_img"), "label_id", s(def, "label_id").isEmpty() ? "null" : s(def, "label_id")))));
        }
        JsonArray type = new JsonArray();
        for (JsonElement t : h.getAsJsonArray("tabs")) type.add(obj("name", t.getAsString()));
        return obj("banner", banner, "article", page(articles, 0, a -> obj("title", s(a, "title"))), "header", header, "type", type);
    }

    private JsonObject detail(Req p) {
        JsonObject g = goodsOf(p.num("id", 0));
        JsonObject sh = find(shops, "shop_id", s(g, "shop_id"));
        int sc = 0;
        JsonObject u = p.get("uid").isEmpty() ? null : find(users, "id", p.get("uid"));
        if (u != null) {
            visits.removeIf(v -> s(v, "uid").equals(s(u, "id")) && i(v, "goods_id") == i(g, "goods_id"));
            visits.add(0, obj("visit_id", ++nextId, "uid", s(u, "id"), "goods_id", i(g, "goods_id"), "time", now()));
            if (first(collects, c -> s(c, "uid").equals(s(u, "id")) && i(c, "goods_id") == i(g, "goods_id")) != null) sc = 1;
        }
        JsonArray shopImgs = new JsonArray();
        for (JsonElement e : sh.getAsJsonArray("images")) shopImgs.add(e.getAsString());
        JsonArray gg = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("specs")) {
            JsonObject sp = e.getAsJsonObject();
            JsonArray attrs = new JsonArray();
            for (Map.Entry<String, JsonElement> a : sp.getAsJsonObject("attrs").entrySet()) {
                attrs.add(obj("attrKey", a.getKey(), "attrValue", a.getValue().getAsString()));
            }
            gg.add(obj("item_id", i(sp, "item_id"), "price", money(d(sp, "price")), "stock", i(sp, "store_count"),
                    "spec_img", s(g, "original_img"), "attrValueList", attrs));
        }
        return obj("goods", obj("goods_id", i(g, "goods_id"), "goods_name", s(g, "goods_name"), "shop_price", money(d(g, "shop_price")),
                        "market_price", money(d(g, "market_price")), "store_count", stock(g, 0), "virtual_sales_sum", i(g, "virtual_sales_sum"),
                        "goods_content", s(g, "goods_content"), "original_img", s(g, "original_img")),
                "goods_img", images(g.getAsJsonArray("images")),
                "goodsOffer", obj("shopInfo", obj("shop_id", s(sh, "shop_id"), "shop_name", s(sh, "shop_name"),
                        "shop_phone", s(sh, "shop_phone"), "image_url", shopImgs)),
                "ggdata", gg, "sc", sc);
    }

    private JsonObject brief(JsonObject g) {
        return obj("goods_id", i(g, "goods_id"), "goods_name", s(g, "goods_name"), "image", s(g, "original_img"), "img", s(g, "original_img"),
                "goodsImg", s(g, "original_img"), "shop_price", money(d(g, "shop_price")), "market_price", money(d(g, "market_price")),
                "sales_order", i(g, "sales_sum"), "sale_sum", i(g, "sales_sum"));
    }

    /** order: 4 综合 / 2 信用 / 3 销量, then price by rude (1 降序, 2 升序). */
    private static List<JsonObject> sort(List<JsonObject> list, int order, int rude) {
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(g -> d(g, "shop_price") * (rude == 1 ? -1 : 1));
        Comparator<JsonObject> c = order == 3 ? Comparator.comparingInt((JsonObject g) -> -i(g, "sales_sum")).thenComparing(byPrice)
                : order == 2 ? Comparator.comparingInt((JsonObject g) -> -i(g, "virtual_sales_sum")).thenComparing(byPrice) : byPrice;
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(c);
        return out;
    }

    private JsonObject goodsOf(int id) {
        JsonObject g = first(goods, x -> i(x, "goods_id") == id);
        if (g == null) throw fail("商品不存在");
        return g;
    }

    private static JsonObject spec(JsonObject g, int item) {
        for (JsonElement e : g.getAsJsonArray("specs")) {
            if (i(e.getAsJsonObject(), "item_id") == item) return e.getAsJsonObject();
        }
        return null;
    }

    /** Stock of the spec item, or of the goods (the sum of its specs when it has any). */
    private static int stock(JsonObject g, int item) {
        if (item > 0) return i(spec(g, item), "store_count");
        if (g.getAsJsonArray("specs").size() == 0) return i(g, "store_count");
        int sum = 0;
        for (JsonElement e : g.getAsJsonArray("specs")) sum += i(e.getAsJsonObject(), "store_count");
        return sum;
    }

    private static void addStock(JsonObject g, int item, int n) {
        JsonObject o = item > 0 ? spec(g, item) : g;
        if (o != null) o.addProperty("store_count", i(o, "store_count") + n);
        g.addProperty("sales_sum", i(g, "sales_sum") - n);
    }

    private static String specText(JsonObject g, int item) {
        JsonObject sp = spec(g, item);
        if (sp == null) return "";
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, JsonElement> a : sp.getAsJsonObject("attrs").entrySet()) {
            b.append(b.length() == 0 ? "" : " ").append(a.getKey()).append(':').append(a.getValue().getAsString());
        }
        return b.toString();
    }

    private JsonArray images(JsonArray urls) {
        JsonArray a = new JsonArray();
        for (JsonElement e : urls) a.add(obj("image_url", e.getAsString()));
        return a;
    }

    // ---------------------------------------------------------------- cart and orders

    private JsonObject cartList(JsonObject u) {
        JsonArray mood = new JsonArray();
        Map<String, JsonArray> byShop = new HashMap<>();
        for (JsonObject c : filter(cart, x -> s(x, "uid").equals(s(u, "id")))) {
            JsonObject g = goodsOf(i(c, "goods_id"));
            int item = i(c, "item_id");
            JsonArray lines = byShop.get(s(g, "shop_id"));
            if (lines == null) {
                lines = new JsonArray();
                byShop.put(s(g, "shop_id"), lines);
                mood.add(obj("shop_info", shopInfo(s(g, "shop_id")), "goods_info", lines));
            }
            lines.add(obj("cart_id", i(c, "cart_id"), "goods_id", i(g, "goods_id"), "item_id", item, "goods_name", s(g, "goods_name"),
                    "image", s(g, "original_img"), "spec_key_name", specText(g, item), "shop_price", price(g, item), "goods_mum", i(c, "num")));
        }
        return obj("mood", mood);
    }

    private JsonObject shopInfo(String shopId) {
        JsonObject sh = find(shops, "shop_id", shopId);
        return obj("shop_id", shopId, "shop_name", s(sh, "shop_name"));
    }

    private static double price(JsonObject g, int item) {
        JsonObject sp = spec(g, item);
        return sp == null ? d(g, "shop_price") : d(sp, "price");
    }

    /** A checked line: the goods exists, the spec fits, the stock covers the number. */
    private Line line(JsonObject g, int item, int num) {
        if (item > 0 && spec(g, item) == null) throw fail("商品规格不存在");
        if (item <= 0 && g.getAsJsonArray("specs").size() > 0) throw fail("请选择商品规格");
        if (num < 1) throw fail("商品数量有误");
        if (stock(g, item) < num) throw fail(s(g, "goods_name") + "库存不足");
        Line l = new Line();
        l.g = g;
        l.item = Math.max(item, 0);
        l.num = num;
        l.price = price(g, l.item);
        return l;
    }

    /** The lines of a quote: type 2 = cart ids in goodsId; else buy now ("[goods_id]", item, num). */
    private List<Line> quoteLines(JsonObject u, Req p) {
        List<Line> lines = new ArrayList<>();
        List<Integer> ids = ids(p.get("goodsId"));
        if ("2".equals(p.get("type"))) {
            for (int id : ids) {
                JsonObject c = first(cart, x -> s(x, "uid").equals(s(u, "id")) && i(x, "cart_id") == id);
                if (c == null) continue;
                lines.add(line(goodsOf(i(c, "goods_id")), i(c, "item_id"), i(c, "num")));
            }
        } else if (!ids.isEmpty()) {
            lines.add(freeLine(u, line(goodsOf(ids.get(0)), p.num("item", 0), p.num("num", 1))));
        }
        if (lines.isEmpty()) throw fail("请选择商品");
        return lines;
    }

    // 已申请免费领（Active/freeBuy）且未下单的商品：一件，价格为 0
    private Line freeLine(JsonObject u, Line l) {
        JsonObject c = first(claims, x -> s(x, "uid").equals(s(u, "id")) && i(x, "goods_id") == i(l.g, "goods_id") && !bool(x, "used"));
        if (c != null) {
            l.num = 1;
            l.price = 0;
        }
        return l;
    }

    private JsonObject orderAddress(JsonObject u, String id) {
        if (!id.isEmpty()) return myAddress(u, id);
        JsonObject a = first(addresses, x -> s(x, "uid").equals(s(u, "id")) && i(x, "is_default") == 1);
        return a != null ? a : find(addresses, "uid", s(u, "id"));
    }

    private JsonObject coupon(JsonObject u, String id) {
        if (id.isEmpty() || "null".equals(id)) return null;
        JsonObject c = first(coupons, x -> s(x, "uid").equals(s(u, "id")) && s(x, "id").equals(id));
        if (c == null || i(c, "status") != 0) throw fail("该神券不可用");
        return c;
    }

    /** Goods total, freight, coupon discount and amount due of the lines. */
    private double[] totals(List<Line> lines, JsonObject coupon) {
        double sum = 0;
        for (Line l : lines) sum += l.price * l.num;
        double freight = sum == 0 || sum >= d(conf, "freeShipping") ? 0 : d(conf, "freight");
        double off = coupon == null ? 0 : Math.min(d(coupon, "money"), sum);
        return new double[]{sum, freight, off, sum - off + freight};
    }

    private JsonElement account(Req p) {
        JsonObject u = me(p);
        List<Line> lines = quoteLines(u, p);
        JsonObject a = orderAddress(u, p.get("address_id"));
        JsonObject c = coupon(u, p.get("mysqid"));
        double[] t = totals(lines, c);
        JsonArray groups = new JsonArray();
        Map<String, JsonArray> byShop = new HashMap<>();
        int num = 0;
        for (Line l : lines) {
            num += l.num;
            JsonArray info = byShop.get(s(l.g, "shop_id"));
            if (info == null) {
                info = new JsonArray();
                byShop.put(s(l.g, "shop_id"), info);
                groups.add(obj("shop_info", shopInfo(s(l.g, "shop_id")), "goods_info", info));
            }
            info.add(obj("goods_id", i(l.g, "goods_id"), "goods_name", s(l.g, "goods_name"), "shop_price", money(l.price),
                    "spec_key_name", specText(l.g, l.item), "goods_mum", l.num, "image", s(l.g, "original_img"), "item_id", l.item));
        }
        boolean usable = first(coupons, x -> s(x, "uid").equals(s(u, "id")) && i(x, "status") == 0) != null;
        return obj("goods", groups,
                "address", a == null ? obj("address_id", "", "consignee", "", "mobile", "", "address", "", "address_xq", "") : address(a),
                "total", obj("num", num, "freight", t[1], "total", t[0] - t[2], "active", c == null ? "0" : money(t[2])),
                "is_sysq", usable ? 1 : 0);
    }

    /**
     * Order/changeAddress: the freight of the goods sent (goodsId "[id,…]", num one number a goods) to
     * the user's address addressId, by the rule of the quote (totals), a free-take claim included. No
     * spec is sent, so goods that have specs are refused as a quote without one is.
     */
    private double freight(Req p) {
        JsonObject u = me(p);
        if (orderAddress(u, p.get("addressId")) == null) throw fail("请选择收货地址");
        List<Integer> ids = ids(p.get("goodsId")), nums = ids(p.get("num"));
        List<Line> lines = new ArrayList<>();
        for (int k = 0; k < ids.size(); k++) {
            lines.add(freeLine(u, line(goodsOf(ids.get(k)), 0, k < nums.size() ? nums.get(k) : 1)));
        }
        if (lines.isEmpty()) throw fail("请选择商品");
        return totals(lines, null)[1];
    }

    private JsonElement addOrder(Req p) {
        JsonObject u = me(p);
        if (p.get("goodsId").isEmpty()) throw fail("订单信息有误，请返回重试");
        JsonObject a = orderAddress(u, p.get("addressId"));
        if (a == null) throw fail("请选择收货地址");
        JsonObject c = coupon(u, p.get("mysqlid"));
        JsonObject param = JsonParser.parseString(p.get("goodsId")).getAsJsonObject();
        List<Line> lines = new ArrayList<>();
        for (JsonElement e : param.getAsJsonArray("goodsId")) {
            JsonObject x = e.getAsJsonObject();
            Line l = line(goodsOf(i(x, "goodsId")), i(x, "item_id"), i(x, "num"));
            lines.add("2".equals(p.get("type")) ? l : freeLine(u, l));
        }
        if (lines.isEmpty()) throw fail("请选择商品");
        JsonObject o = newOrder(u, lines, a, c, p.get("note"), now());
        for (Line l : lines) {
            addStock(l.g, l.item, -l.num);
            if ("2".equals(p.get("type"))) {
                cart.removeIf(x -> s(x, "uid").equals(s(u, "id")) && i(x, "goods_id") == i(l.g, "goods_id") && i(x, "item_id") == l.item);
            } else if (l.price == 0) {
                JsonObject claim = first(claims, x -> s(x, "uid").equals(s(u, "id")) && i(x, "goods_id") == i(l.g, "goods_id"));
                if (claim != null) claim.addProperty("used", true);
            }
        }
        if (c != null) c.addProperty("status", 1);
        message(s(u, "id"), "订单已提交", "订单" + s(o, "order_sn") + "已提交，请尽快支付");
        return obj("data", s(o, "order_id"));
    }

    private JsonObject newOrder(JsonObject u, List<Line> lines, JsonObject a, JsonObject c, String note, String time) {
        double[] t = totals(lines, c);
        int id = ++nextId;
        JsonArray ls = new JsonArray();
        for (Line l : lines) {
            ls.add(obj("goods_id", i(l.g, "goods_id"), "item_id", l.item, "goods_name", s(l.g, "goods_name"), "goods_image", s(l.g, "original_img"),
                    "spec_key_name", specText(l.g, l.item), "goods_num", l.num, "final_price", money(l.price), "shop_id", s(l.g, "shop_id")));
        }
        JsonObject o = obj("order_id", id, "order_sn", "SN" + time.replaceAll("\\D", "") + id, "uid", s(u, "id"), "index1", 1, "lines", ls,
                "consignee", s(a, "consignee"), "mobile", s(a, "mobile"), "fullAddress", region(a), "address", s(a, "address"),
                "goods_price", money(t[0]), "shipping_price", money(t[1]), "coupon_id", c == null ? "" : s(c, "id"),
                "total_amount", money(t[3]), "note", note, "add_time", time, "shipping_time", "", "traces", new JsonArray(), "deleted", false);
        orders.add(0, o);
        return o;
    }

    private JsonObject payable(Req p) {
        JsonObject o = myOrder(me(p), p.get("order"));
        if (i(o, "index1") != 1) throw fail("该订单无需支付");
        return o;
    }

    private static boolean paid(JsonObject o) {
        return i(o, "index1") != 1 && i(o, "index1") != 7;
    }

    JsonObject order(String idOrSn) {
        return first(orders, o -> s(o, "order_id").equals(idOrSn) || s(o, "order_sn").equals(idOrSn));
    }

    private JsonObject myOrder(JsonObject u, String idOrSn) {
        JsonObject o = order(idOrSn);
        if (o == null || !s(o, "uid").equals(s(u, "id")) || bool(o, "deleted")) throw fail("订单不存在");
        return o;
    }

    private JsonObject orderRow(JsonObject o) {
        JsonArray goods = new JsonArray();
        String shopId = null;
        boolean oneShop = true;
        for (JsonElement e : o.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            if (shopId != null && !shopId.equals(s(l, "shop_id"))) oneShop = false;
            shopId = s(l, "shop_id");
            goods.add(obj("order_id", i(o, "order_id"), "goods_id", i(l, "goods_id"), "goods_image", s(l, "goods_image"), "goods_name", s(l, "goods_name"),
                    "spec_key_name", s(l, "spec_key_name"), "goods_num", i(l, "goods_num"), "final_price", s(l, "final_price"), "time", s(o, "add_time")));
        }
        JsonObject sh = find(shops, "shop_id", shopId);
        return obj("order_id", i(o, "order_id"), "order_sn", s(o, "order_sn"), "index1", i(o, "index1"), "total_amount", s(o, "total_amount"),
                "shopMobile", oneShop ? s(sh, "shop_phone") : conf.get("servicePhone").getAsString(),
                "suppliers_info", obj("suppliers_id", oneShop ? i(sh, "shop_id") : -1, "suppliers_name", oneShop ? s(sh, "shop_name") : "多店铺订单"),
                "order_goods", goods);
    }

    private JsonObject orderDetail(JsonObject o) {
        JsonArray shopsOut = new JsonArray();
        Map<String, JsonArray> byShop = new HashMap<>();
        for (JsonElement e : o.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            JsonArray info = byShop.get(s(l, "shop_id"));
            if (info == null) {
                info = new JsonArray();
                byShop.put(s(l, "shop_id"), info);
                JsonObject sh = find(shops, "shop_id", s(l, "shop_id"));
                shopsOut.add(obj("shop_id", s(sh, "shop_id"), "shop_name", s(sh, "shop_name"), "shop_phone", s(sh, "shop_phone"), "goodsInfo", info));
            }
            info.add(obj("goods_id", i(l, "goods_id"), "goods_image", s(l, "goods_image"), "goods_name", s(l, "goods_name"), "goods_num", i(l, "goods_num"),
                    "key_name", s(l, "spec_key_name"), "final_price", s(l, "final_price"), "time", s(o, "add_time")));
        }
        return obj("order_id", i(o, "order_id"), "order_sn", s(o, "order_sn"), "add_time", s(o, "add_time"), "shipping_time", s(o, "shipping_time"),
                "total_amount", s(o, "total_amount"), "shipping_price", s(o, "shipping_price"), "consignee", s(o, "consignee"),
                "mobile", s(o, "mobile"), "fullAddress", s(o, "fullAddress"), "address", s(o, "address"), "index1", i(o, "index1"),
                "note", s(o, "note"), "shop_info", shopsOut);
    }

    // 发货：记录发货时间和物流轨迹（最新在前）
    void ship(JsonObject o, String t) {
        o.addProperty("shipping_time", t);
        JsonArray traces = new JsonArray();
        traces.add(trace("运输中", "快件已到达【" + s(o, "fullAddress") + "】转运中心", t));
        traces.add(trace("已揽件", "商家已发货，快递员已揽件", t));
        o.add("traces", traces);
        message(s(o, "uid"), "订单已发货", "订单" + s(o, "order_sn") + "已发货");
    }

    void received(JsonObject o) {
        JsonArray traces = new JsonArray();
        traces.add(trace("已签收", "快件已签收，签收人：" + s(o, "consignee"), now()));
        traces.addAll(o.getAsJsonArray("traces"));
        o.add("traces", traces);
    }

    private static JsonObject trace(String action, String station, String time) {
        return obj("actionTxt", action, "acceptStation", station, "time1", time.substring(0, 10), "time2", time.substring(11, 16));
    }

    // ---------------------------------------------------------------- addresses, ledger, messages

    private JsonObject address(JsonObject a) {
        return obj("address_id", s(a, "address_id"), "consignee", s(a, "consignee"), "mobile", s(a, "mobile"),
                "province", s(a, "province"), "city", s(a, "city"), "district", s(a, "district"), "region", region(a),
                "address", s(a, "address"), "address_xq", region(a) + s(a, "address"), "is_default", i(a, "is_default"));
    }

    /** Region text from the region codes (seed "regions"), or the codes themselves. */
    private String region(JsonObject a) {
        if (!s(a, "region").isEmpty()) return s(a, "region");
        JsonObject names = conf.getAsJsonObject("regions");
        StringBuilder b = new StringBuilder();
        for (String k : new String[]{"province", "city", "district"}) {
            String code = s(a, k);
            b.append(names.has(code) ? names.get(code).getAsString() : code);
        }
        return b.toString();
    }

    private JsonObject myAddress(JsonObject u, String id) {
        JsonObject a = first(addresses, x -> s(x, "uid").equals(s(u, "id")) && s(x, "address_id").equals(id));
        if (a == null) throw fail("收货地址不存在");
        return a;
    }

    private JsonElement saveAddress(boolean add, Req p) {
        JsonObject u = me(p);
        JsonObject a = add ? obj("address_id", String.valueOf(++nextId), "uid", s(u, "id"), "is_default", 0)
                : myAddress(u, p.has("id") ? p.get("id") : p.get("address_id"));
        if (p.get("consignee").isEmpty() || p.get("address").isEmpty() || p.get("province").isEmpty()) throw fail("请完善收货信息");
        mobile(p.get("mobile"));
        for (String k : new String[]{"consignee", "mobile", "province", "city", "district", "address", "region"}) a.addProperty(k, p.get(k));
        boolean none = find(addresses, "uid", s(u, "id")) == null;
        if (add) addresses.add(a);
        if ("1".equals(p.get("is_default")) || none) {
            for (JsonObject x : addresses) if (s(x, "uid").equals(s(u, "id"))) x.addProperty("is_default", 0);
            a.addProperty("is_default", 1);
        }
        return new JsonObject();
    }

    private List<JsonObject> ledgerOf(JsonObject u, String kind, int judge) {
        return filter(ledger, e -> s(e, "uid").equals(s(u, "id")) && s(e, "kind").equals(kind) && (judge < 0 || (d(e, "amount") >= 0 ? 1 : 0) == judge));
    }

    private void entry(JsonObject u, String kind, String desc, double amount) {
        ledger.add(0, obj("uid", s(u, "id"), "kind", kind, "desc", desc, "amount", amount, "time", now()));
    }

    private JsonObject entryJson(JsonObject e) {
        double amount = d(e, "amount");
        return obj("desc", s(e, "desc"), "ponits", (amount >= 0 ? "+" : "") + money(amount), "time", s(e, "time"), "judge", amount >= 0 ? 1 : 0);
    }

    void message(String uid, String title, String desc) {
        messages.add(0, obj("uid", uid, "image", origin + "/static/message.png", "push_title", title, "push_desc", desc, "push_time", now()));
    }

    // ---------------------------------------------------------------- seed

    private void load(String text) {
        JsonObject seed = JsonParser.parseString(text.replace("\"/static/", "\"" + origin + "/static/")).getAsJsonObject();
        conf = seed;
        users = list(seed, "users");
        shops = list(seed, "shops");
        goods = list(seed, "goods");
        categories = list(seed, "categories");
        articles = list(seed, "articles");
        banks = list(seed, "banks");
        addresses = list(seed, "addresses");
        cart = list(seed, "cart");
        coupons = list(seed, "coupons");
        ledger = list(seed, "ledger");
        messages = list(seed, "messages");
        collects = list(seed, "collects");
        visits = list(seed, "visits");
        signs = list(seed, "signs");
        cards = list(seed, "cards");
        ecc = seed.has("ecc") ? seed.getAsJsonObject("ecc") : new JsonObject();
        for (JsonObject g : goods) {
            for (String k : new String[]{"specs", "tabs"}) if (!g.has(k)) g.add(k, new JsonArray());
            if (!g.has("images")) g.add("images", arr(new ArrayList<>()));
            if (g.getAsJsonArray("images").size() == 0) g.getAsJsonArray("images").add(s(g, "original_img"));
        }
        claims = new ArrayList<>();
        feedback = new ArrayList<>();
        orders = new ArrayList<>();
        for (JsonObject so : list(seed, "orders")) {
            JsonObject u = find(users, "id", s(so, "uid"));
            List<Line> lines = new ArrayList<>();
            for (JsonElement e : so.getAsJsonArray("lines")) {
                JsonObject x = e.getAsJsonObject();
                Line l = new Line();
                l.g = goodsOf(i(x, "goods_id"));
                l.item = i(x, "item_id");
                l.num = i(x, "num");
                l.price = price(l.g, l.item);
                lines.add(l);
            }
            JsonObject o = newOrder(u, lines, myAddress(u, s(so, "address_id")), null, "", s(so, "add_time"));
            int st = i(so, "index1");
            if (st == 3 || st == 4) ship(o, s(o, "add_time"));
            if (st == 4) received(o);
            o.addProperty("index1", st);
        }
        orders.sort(Comparator.comparingInt((JsonObject o) -> -i(o, "order_id")));
        messages = list(seed, "messages");
    }

    private static File seedFile() {
        String prop = System.getProperty("shop.seed");
        if (prop != null) return new File(prop);
        File dir = new File("").getAbsoluteFile();
        while (dir != null) {
            File f = new File(dir, "stubs/server/seed.json");
            if (f.isFile()) return f;
            dir = dir.getParentFile();
        }
        throw new IllegalStateException("stubs/server/seed.json not found (set -Dshop.seed=FILE)");
    }

    // ---------------------------------------------------------------- small helpers

    static Refuse fail(String msg) {
        return new Refuse("2", msg);
    }

    /** A JSON object from key/value pairs (String, Number, Boolean or JsonElement values). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            String key = (String) kv[k];
            if (v instanceof JsonElement) o.add(key, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(key, (Number) v);
            else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
            else o.addProperty(key, v == null ? "" : v.toString());
        }
        return o;
    }

    static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static double d(JsonObject o, String k) {
        return number(s(o, k));
    }

    static boolean bool(JsonObject o, String k) {
        return o.has(k) && o.get(k).getAsBoolean();
    }

    static double number(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    static String enc(String v) {
        return URLEncoder.encode(v, StandardCharsets.UTF_8);
    }

    /** Ids from a JSON array text such as "[12,7]" or "[\"12\"]". */
    static List<Integer> ids(String json) {
        List<Integer> out = new ArrayList<>();
        for (String t : json.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (!t.isEmpty()) out.add((int) number(t));
        }
        return out;
    }

    static boolean has(JsonArray a, String v) {
        for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }

    static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (seed.has(key)) for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (f.test(o)) out.add(o);
        return out;
    }

    static JsonObject first(List<JsonObject> list, Predicate<JsonObject> f) {
        for (JsonObject o : list) if (f.test(o)) return o;
        return null;
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        return first(list, o -> s(o, key).equals(value));
    }

    /** Page p (from 1, PAGE rows; 0 = all rows) of the list, each row mapped; [] past the end. */
    static JsonArray page(List<JsonObject> list, int p, Function<JsonObject, JsonObject> row) {
        JsonArray a = new JsonArray();
        int from = p <= 0 ? 0 : (p - 1) * PAGE;
        int to = p <= 0 ? list.size() : Math.min(list.size(), from + PAGE);
        for (int k = from; k < to; k++) a.add(row.apply(list.get(k)));
        return a;
    }
}
