// A stand-in for the SDK maker's account and pay server (NetworkUtil.getBaseUrl() in test mode:
// http://testpay.galvolin.test:18080), which can't be had. It keeps accounts, login tokens, SMS codes
// and orders in memory and answers each request from its input the way the handlers in
// com.galvolin.network read it. Field `a` is decoded as src/main/native/protocol.h says.
// Run: java com.galvolin.stub.StubServer [port] appKey   (org.json must be on the class path)
package com.galvolin.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers the client's account, update and billing calls over HTTP, and every account, token, code
 * and order is lost when the process ends. handle takes field a from the POST body or the query
 * string, and decode undoes the Base64 and AES, checks the MD5 sign against appKey and yields the
 * request JSON; a bad sign gives ret -6 and any other decode failure gives -5. serve then runs
 * under the server's lock, picks a branch by path, and fills in a ret code and a data object,
 * while only /mobile/pay/select answers with an HTML page. A test drives the rest through codeFor,
 * mailFor, setPaid and setLatestVersion.
 */
public class StubServer {
    public static final int DEFAULT_PORT = 18080;

    // the client's own rules (VerifyUtil)
    static final String NAME = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,15}$|^1[0-9]{10}$";
    static final String PASSWORD = "^[0-9A-Za-z]{6,32}$";
    static final String MOBILE = "^1[0-9]{10}$";
    static final String EMAIL = "^(\\w)+(\\.\\w+)*@(\\w)+((\\.\\w+)+)$";
    static final String[][] QUESTIONS = {
            {"1", "您的出生地是哪里？"}, {"2", "您母亲的名字是什么？"}, {"3", "您的小学叫什么名字？"},
            {"4", "您最喜欢的颜色是什么？"}, {"5", "您的第一个宠物叫什么名字？"}};
    // calls that need user_id + a valid login_token (else -16)
    static final List<String> SIGNED_IN = Arrays.asList("login_with_token", "logout", "bind_account",
            "bind_email", "unbind_email", "bind_mobile_standard", "unbind_mobile", "unbind_mobile_set_name",
            "bind_lightning", "get_bind_status_lightning", "pwd_modify", "paypwd_modify", "get_user_valid_question",
            "user_valid_question_modify", "get_user_info", "create_order", "trade_record");
    private static final int NOT_FOUND = Integer.MIN_VALUE;

    static class Account {
        String id, createAt, username = "", mobile = "", password = "", email = "", udid = "";
        String tpName = "", tpUid = "", payPassword = "", questionId = "", answer = "";
        boolean guest;
    }

    static class Order {
        String id, userId, productId, productName, description, amount, coins, count, paymentType;
        String createAt, finishAt = "";
        int status; // 0 created, then as update_order reports: 1 failed, 2 cancelled, 3 success
        boolean paid; // set only by setPaid
    }

    private final int port;
    private final String appKey;
    private final SecretKeySpec aesKey;
    private HttpServer server;
    private ExecutorService executor;
    private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
    private final Map<String, String> tokens = new HashMap<String, String>(); // token -> user id
    private final Map<String, String> codes = new HashMap<String, String>(); // mobile -> SMS code
    private final Map<String, String> mails = new HashMap<String, String>(); // email -> reset password
    private final Map<String, JSONObject> lightning = new HashMap<String, JSONObject>(); // one-key results
    private final Map<String, Order> orders = new LinkedHashMap<String, Order>();
    private final Random random = new SecureRandom();
    private int nextUserId = 10001;
    private int nextOrder = 1;
    private int latestVersionCode;
    private String latestVersionName = "";

    public StubServer(int port, String appKey) {
        this.port = port;
        this.appKey = appKey;
        this.aesKey = new SecretKeySpec(readAesKey("src/main/native/protocol.h").getBytes(StandardCharsets.US_ASCII), "AES");
    }

    /** The key of `#define GALVOLIN_AES_KEY "<16 chars>"` in the given header. */
    static String readAesKey(String header) {
        try {
            Matcher m = Pattern.compile("^\\s*#define\\s+GALVOLIN_AES_KEY\\s+\"([^\"]{16})\"", Pattern.MULTILINE)
                    .matcher(new String(Files.readAllBytes(Paths.get(header)), StandardCharsets.UTF_8));
            if (m.find()) return m.group(1);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + header, e);
        }
        throw new IllegalStateException("no 16-char GALVOLIN_AES_KEY in " + header);
    }

    public static void main(String[] args) throws IOException {
        if (args.length == 0) {
            System.err.println("usage: StubServer [port] appKey");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new StubServer(port, args[args.length - 1]).start();
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        log("listening on port " + getPort());
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The port it listens on (useful when started with port 0). */
    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The last SMS code made for a mobile by get_identify_code, or null. */
    public synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    /** The new password the last pwd_reset "mailed" to this email, or null. */
    public synchronized String mailFor(String email) {
        return mails.get(email);
    }

    /** Sets an order paid, as the billing service would; false when there is no such order. */
    public synchronized boolean setPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) return false;
        o.paid = true;
        o.status = 3;
        o.finishAt = now();
        return true;
    }

    /** check_update answers ret 1 to any version_code below this one. */
    public synchronized void setLatestVersion(int versionCode, String versionName) {
        latestVersionCode = versionCode;
        latestVersionName = versionName;
    }

    /** The mobile the one-key (SIM) calls give to a SIM identity: "1" + its last 10 digits. */
    public static String mobileFor(String identity) {
        String digits = "0000000000" + identity.replaceAll("\\D", "");
        return "1" + digits.substring(digits.length() - 10);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String form = "POST".equals(ex.getRequestMethod()) ? read(ex.getRequestBody()) : ex.getRequestURI().getRawQuery();
            JSONObject params = null;
            int ret;
            try {
                params = decode(form);
                ret = 0;
            } catch (SecurityException e) {
                ret = -6;
            } catch (Exception e) {
                ret = -5;
            }
            if (path.equals("/mobile/pay/select")) {
                // the client re-decodes the page from ISO8859-1 to UTF-8, so no charset is declared
                if (ret != 0) {
                    send(ex, 400, "text/plain", "bad request: " + ret);
                } else {
                    send(ex, 200, "text/html", payPage(params));
                }
                return;
            }
            JSONObject data = new JSONObject();
            if (ret == 0) {
                synchronized (this) {
                    ret = serve(path, params, data);
                }
            }
            log(path + " -> " + (ret == NOT_FOUND ? "no such endpoint" : ret));
            if (ret == NOT_FOUND) {
                send(ex, 404, "text/plain", "no such endpoint: " + path);
            } else {
                send(ex, 200, "application/json; charset=utf-8", new JSONObject().put("ret", ret).put("data", data).toString());
            }
        } catch (Exception e) {
            log("failed: " + e);
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** Form field `a`: Base64 -> AES -> {sign, data}; sign = md5(data + appKey); data = URL-encoded JSON. */
    private JSONObject decode(String form) throws Exception {
        String a = null;
        for (String pair : (form == null ? "" : form).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0 && pair.substring(0, i).equals("a")) {
                a = URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            }
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, aesKey);
        JSONObject sealed = new JSONObject(new String(cipher.doFinal(Base64.getMimeDecoder().decode(a)), StandardCharsets.UTF_8));
        String data = sealed.getString("data");
        if (!md5(data + appKey).equals(sealed.getString("sign"))) {
            throw new SecurityException("bad sign");
        }
        return new JSONObject(URLDecoder.decode(data, "UTF-8"));
    }

    private int serve(String path, JSONObject p, JSONObject d) throws JSONException {
        Account a = user(p);
        if (a == null && SIGNED_IN.contains(path.substring(path.lastIndexOf('/') + 1))) return -16;
        String mobile = p.optString("mobile");
        String newPassword = p.optString("new_password");
        switch (path) {
            case "/api/usercenter/login": {
                Account u = find(name(p));
                if (u == null || u.password.isEmpty() || !u.password.equals(p.optString("password"))) return -104;
                return signIn(u, d);
            }
            case "/api/usercenter/register_user": {
                String username = p.optString("username");
                String password = p.optString("password");
                if (!username.matches(NAME)) return -100;
                if (!password.matches(PASSWORD)) return -101;
                if (find(username) != null) return -107;
                Account u = newAccount();
                u.username = username;
                u.password = md5(password);
                return signIn(u, d);
            }
            case "/api/usercenter/register_guest": {
                String udid = p.optString("udid");
                Account u = null;
                for (Account x : accounts.values()) {
                    if (x.guest && !udid.isEmpty() && udid.equals(x.udid)) {
                        u = x;
                    }
                }
                if (u == null) {
                    u = newAccount();
                    u.guest = true;
                    u.udid = udid;
                }
                return signIn(u, d);
            }
            case "/api/usercenter/login_with_token":
                return session(a, p.optString("login_token"), d);
            case "/api/usercenter/logintp": {
                // the stand-in can't ask the third party who owns a token, so the token names the user
                String tpName = p.optString("tp_name");
                String tpUid = p.optString("access_token");
                if (tpName.isEmpty() || tpUid.isEmpty()) return -5;
                Account u = null;
                for (Account x : accounts.values()) {
                    if (tpName.equals(x.tpName) && tpUid.equals(x.tpUid)) {
                        u = x;
                    }
                }
                if (u == null) {
                    u = newAccount();
                    u.tpName = tpName;
                    u.tpUid = tpUid;
                }
                return signIn(u, d);
            }
            case "/api/usercenter/logout":
                tokens.remove(p.optString("login_token"));
                return 0;
            case "/api/usercenter/exists_user": // 0: the name is free, -107: an account has it
                if (!isSet(name(p))) return -100;
                return find(name(p)) == null ? 0 : -107;
            case "/api/usercenter/bind_account": {
                String username = p.optString("new_username");
                if (!username.matches(NAME)) return -100;
                if (!p.optString("password").matches(PASSWORD)) return -101;
                if (find(username) != null && find(username) != a) return -107;
                a.username = username;
                a.password = md5(p.optString("password"));
                a.guest = false;
                a.udid = "";
                return 0;
            }
            case "/api/usercenter/bind_email":
            case "/api/usercenter/unbind_email": {
                String email = p.optString("email");
                boolean bind = path.endsWith("/bind_email");
                if (!a.password.equals(p.optString("password"))) return -104;
                if (!email.matches(EMAIL)) return -116;
                if (bind && (!a.email.isEmpty() || byEmail(email) != null)) return -117;
                if (!bind && !email.equals(a.email)) return -118;
                a.email = bind ? email : "";
                return 0;
            }
            case "/api/usercenter/bind_mobile_standard":
                if (!mobile.matches(MOBILE)) return -121;
                if (!p.optString("identity").equals(codes.get(mobile))) return -122;
                if (find(mobile) != null && find(mobile) != a) return -120;
                codes.remove(mobile);
                a.mobile = mobile;
                return 0;
            case "/api/usercenter/unbind_mobile":
                if (a.mobile.isEmpty()) return -121;
                if (a.username.isEmpty()) return -170; // no name would be left to log in with
                a.mobile = "";
                return 0;
            case "/api/usercenter/unbind_mobile_set_name": { // password: md5 of the account's password
                String username = p.optString("username");
                if (!username.matches(NAME)) return -100;
                if (!p.optString("password").matches("^[0-9a-f]{32}$")) return -101;
                if (!a.password.isEmpty() && !a.password.equals(p.optString("password"))) return -104;
                if (find(username) != null && find(username) != a) return -107;
                a.username = username;
                a.password = p.optString("password");
                a.mobile = "";
                a.guest = false;
                return 0;
            }
            case "/api/usercenter/get_identify_code": {
                if (!mobile.matches(MOBILE)) return -121;
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                log("SMS code for " + mobile + ": " + code);
                return 0;
            }
            case "/api/usercenter/register_lightning": { // one-key register by SIM identity
                String identity = p.optString("identity");
                if (identity.replaceAll("\\D", "").isEmpty()) return -5;
                String m = mobileFor(identity);
                Account u = find(m);
                if (u == null) {
                    u = newAccount();
                    u.mobile = m;
                    u.guest = true; // must set its own password (status 1)
                }
                String password = randomPassword(); // the SIM proves the mobile, as an SMS code would
                u.password = md5(password);
                lightning.put("register:" + identity,
                        new JSONObject().put("mobile", m).put("password", password).put("status", u.guest ? 1 : 0));
                return 0;
            }
            case "/api/usercenter/get_mobile_lightning": {
                JSONObject r = lightning.get("register:" + p.optString("identity"));
                if (r == null) return -5;
                d.put("mobile", r.getString("mobile")).put("password", r.getString("password")).put("status", r.getInt("status"));
                return 0;
            }
            case "/api/usercenter/bind_lightning": { // one-key bind of the SIM's mobile
                String identity = p.optString("identity");
                if (identity.replaceAll("\\D", "").isEmpty()) return -5;
                String m = mobileFor(identity);
                int ret = find(m) != null && find(m) != a ? -120 : 0;
                if (ret == 0) a.mobile = m;
                lightning.put("bind:" + a.id + ":" + identity, new JSONObject().put("ret", ret).put("mobile", m));
                return ret;
            }
            case "/api/usercenter/get_bind_status_lightning": {
                JSONObject r = lightning.get("bind:" + a.id + ":" + p.optString("identity"));
                if (r == null) return -5;
                d.put("mobile", r.getString("mobile"));
                return r.getInt("ret");
            }
            case "/api/usercenter/pwd_reset_lightning": { // mobile = account name, password = md5(old)
                Account u = find(mobile);
                if (u == null || !u.password.equals(p.optString("password"))) return -104;
                if (!newPassword.matches(PASSWORD)) return -101;
                u.password = md5(newPassword);
                u.guest = false;
                d.put("mobile", mobile).put("password", newPassword);
                return 0;
            }
            case "/api/usercenter/pwd_reset": {
                String email = p.optString("email");
                Account u = byEmail(email);
                if (u == null) return -118;
                String password = randomPassword();
                u.password = md5(password);
                mails.put(email, password);
                log("mail to " + email + ": your new password is " + password);
                return 0;
            }
            case "/api/usercenter/pwd_reset_mobile": {
                if (!p.optString("identity").equals(codes.get(mobile))) return -122;
                Account u = find(mobile);
                if (u == null || !mobile.equals(u.mobile)) return -121;
                if (!newPassword.matches(PASSWORD)) return -101;
                codes.remove(mobile);
                u.password = md5(newPassword);
                d.put("mobile", mobile).put("password", newPassword);
                return 0;
            }
            case "/api/usercenter/pwd_modify":
                if (!a.password.equals(p.optString("ori_password"))) return -104;
                if (!newPassword.matches(PASSWORD)) return -101;
                a.password = md5(newPassword);
                return 0;
            case "/api/usercenter/paypwd_modify": // before the first one is set, the login password stands
                if (!(a.payPassword.isEmpty() ? a.password : a.payPassword).equals(p.optString("ori_password"))) return -405;
                if (!newPassword.matches(PASSWORD)) return -401;
                a.payPassword = md5(newPassword);
                return 0;
            case "/api/usercenter/get_valid_question": {
                JSONArray questions = new JSONArray();
                for (String[] q : QUESTIONS) {
                    questions.put(new JSONObject().put("id", q[0]).put("question", q[1]));
                }
                d.put("questions", questions);
                return 0;
            }
            case "/api/usercenter/get_user_valid_question": // "" and "" while none is set
                d.put("id", a.questionId).put("question", question(a.questionId));
                return 0;
            case "/api/usercenter/user_valid_question_modify": {
                if (!a.questionId.isEmpty() && !a.questionId.equals(p.optString("old_question_id"))) return -403;
                if (!a.questionId.isEmpty() && !a.answer.equals(p.optString("old_answer"))) return -404;
                if (question(p.optString("new_question_id")).isEmpty() || p.optString("new_answer").isEmpty()) return -403;
                a.questionId = p.optString("new_question_id");
                a.answer = p.optString("new_answer");
                return 0;
            }
            case "/api/usercenter/get_user_info":
                d.put("mobile", a.mobile).put("device_id", a.guest ? a.udid : "").put("username", a.username)
                        .put("user_id", a.id).put("email", a.email).put("create_at", a.createAt)
                        .put("user_valid_question", a.questionId.isEmpty() ? "0" : "1").put("user_pay_pwd", a.payPassword.isEmpty() ? "0" : "1");
                return 0;
            case "/api/server/check_update": {
                int versionCode;
                try {
                    versionCode = Integer.parseInt(p.optString("version_code"));
                } catch (NumberFormatException e) {
                    return -5;
                }
                if (versionCode >= latestVersionCode) return 0;
                d.put("version_code", latestVersionCode).put("version_name", latestVersionName);
                return 1;
            }
            case "/api/pay/create_order": {
                try {
                    if (p.optString("product_id").isEmpty() || Float.parseFloat(p.optString("amount")) <= 0) return -5;
                } catch (NumberFormatException e) {
                    return -5;
                }
                Order o = new Order();
                o.id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextOrder++);
                o.userId = a.id;
                o.productId = p.optString("product_id");
                o.productName = p.optString("product_name");
                o.description = p.optString("product_description");
                o.amount = p.optString("amount");
                o.coins = p.optString("game_coin_amount");
                o.count = p.optString("count", "1");
                o.paymentType = p.optString("payment_type");
                o.createAt = now();
                orders.put(o.id, o);
                d.put("sevenga_order_id", o.id).put("extra_data", new JSONObject().put("rate", 10));
                return 0;
            }
            case "/api/pay/update_order": { // the client's report; only setPaid makes an order paid
                Order o = orders.get(p.optString("sevenga_order_id"));
                if (o == null) return -19032;
                if (!p.optString("status").matches("^[123]$")) return -5;
                if (!o.paid) {
                    o.status = Integer.parseInt(p.optString("status"));
                    o.finishAt = o.status == 3 ? now() : "";
                }
                return 0;
            }
            case "/mobile/pay/trade_record": { // order_status: a number filters; order_createat: created since
                String status = p.optString("order_status");
                String since = p.optString("order_createat");
                JSONArray list = new JSONArray();
                for (Order o : orders.values()) {
                    if (!o.userId.equals(a.id) || status.matches("^\\d+$") && !status.equals(String.valueOf(o.status))
                            || o.createAt.compareTo(since) < 0) {
                        continue;
                    }
                    list.put(new JSONObject().put("amount", o.amount).put("finish_at", o.finishAt).put("count", o.count)
                            .put("product_description", o.description).put("user_id", o.userId)
                            .put("sevenga_order_id", o.id).put("create_at", o.createAt).put("game_coin_amount", o.coins)
                            .put("product_name", o.productName).put("status", String.valueOf(o.status)));
                }
                d.put("trade_order", list);
                return 0;
            }
            default:
                return NOT_FOUND;
        }
    }

    /** The billing page: its script reports the order's state through the client's js2java bridge. */
    private synchronized String payPage(JSONObject p) throws JSONException {
        String orderId = p.optString("sevenga_order_id");
        Order o = orders.get(orderId);
        boolean paid = o != null && o.paid && o.userId.equals(p.optString("user_id"));
        String result = new JSONObject().put("ret", paid ? 0 : 1)
                .put("msg", o == null ? "订单不存在" : paid ? "支付成功" : "订单尚未支付")
                .put("orderId", orderId).put("type", o == null ? "" : o.paymentType).toString();
        String js = result.replace("\\", "\\\\").replace("'", "\\'").replace("</", "<\\/");
        String title = o == null ? html(orderId) : html(o.productName) + " " + html(o.amount);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>支付</title></head><body>"
                + "<p>" + title + "</p><p>" + html(orderId) + "</p>"
                + "<button onclick=\"js2java.closeDialog()\">关闭</button>"
                + "<script>window.onload = function () { js2java.payResult('" + js + "'); };</script>"
                + "</body></html>";
    }

    private Account user(JSONObject p) {
        String userId = tokens.get(p.optString("login_token"));
        return userId != null && userId.equals(p.optString("user_id")) ? accounts.get(userId) : null;
    }

    /** The account whose username or mobile is this name. */
    private Account find(String name) {
        for (Account x : accounts.values()) {
            if (isSet(name) && (name.equals(x.username) || name.equals(x.mobile))) return x;
        }
        return null;
    }

    private Account byEmail(String email) {
        for (Account x : accounts.values()) {
            if (!email.isEmpty() && email.equals(x.email)) return x;
        }
        return null;
    }

    /** The client sends the name as `username` or `mobile`, with "0" in the other. */
    private static String name(JSONObject p) {
        return isSet(p.optString("username")) ? p.optString("username") : p.optString("mobile");
    }

    private static boolean isSet(String s) {
        return s != null && !s.isEmpty() && !s.equals("0");
    }

    private Account newAccount() {
        Account a = new Account();
        a.id = String.valueOf(nextUserId++);
        a.createAt = now();
        accounts.put(a.id, a);
        return a;
    }

    private int signIn(Account a, JSONObject d) throws JSONException {
        String token = md5(a.id + ":" + random.nextLong() + ":" + System.nanoTime());
        tokens.put(token, a.id);
        return session(a, token, d);
    }

    private int session(Account a, String token, JSONObject d) throws JSONException {
        String displayName = !a.username.isEmpty() ? a.username : !a.mobile.isEmpty() ? a.mobile
                : !a.tpName.isEmpty() ? a.tpName + "_" + a.tpUid : "guest" + a.id;
        d.put("user_id", a.id).put("display_name", displayName).put("login_token", token);
        if (!a.tpName.isEmpty()) {
            d.put("extra_data", new JSONObject().put("tp_name", a.tpName).put("tp_uid", a.tpUid));
        }
        return 0;
    }

    private static String question(String id) {
        for (String[] q : QUESTIONS) {
            if (q[0].equals(id)) return q[1];
        }
        return "";
    }

    private String randomPassword() {
        String chars = "abcdefghjkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** Lowercase hex MD5 of the UTF-8 bytes (the client's Md5Util gives the same for ASCII). */
    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static void log(String msg) {
        System.out.println("[StubServer] " + msg);
    }
}
