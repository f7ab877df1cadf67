// Stand-in for the app's backend server: an in-memory HTTP server on 127.0.0.1 (see the class comment).
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the app's backend server: a com.sun.net.httpserver.HttpServer on 127.0.0.1 that
 * the app reaches through the JVM's proxy settings (http.proxyHost=127.0.0.1, http.proxyPort=port()).
 * It routes by path only, whatever the host (aserver.example:8080, server.example:8080,
 * api.example:8080, aserver.app.example:8080, image.app.example:8000, images.example, cdn.example),
 * with repeated slashes folded into one. Its state is in memory (State), loaded fresh from
 * /stubserver/seed.json on every start, so a new server is a clean state.
 *
 * Requests: GET query string, or POST x-www-form-urlencoded or multipart body. The JSON endpoints
 * read "paramData" (Crypto: AES of a JSON object of strings) and also accept plain parameters.
 * Answers are JSON with "error_code" ("00000" success) and "error" (a message). Paging: "index" is
 * the 0-based page number and "count" the page size. Endpoints (all under /youtu_encrypt/ unless
 * written otherwise), request keys besides time_point:
 *   user/login.do                   idNumber, password          -> userInfo
 *   user/get_user_detail.do         userId, identifier          -> userInfo ("10002" unknown user)
 *   user/exchange_user_info.do      userInfoJson | userID+phone -> stores the fields
 *   user/reset_user_password.do     idNumber, password
 *   class/get_user_class_list.do    userID, appOrigin           -> classList (with bigCourseList)
 *   class/user_graduate.do          userInfoJson, expressAddress, reveiver, reveiverMobile,
 *                                   invoiceName, shuihao, classID -> marks the class graduated
 *   class/select_big_course.do      userID, classID, bigCourseIDs (comma-separated)
 *   course/get_home_course_info.do  userID, classID, index, count -> userCourseModel (+ page)
 *   course/to_manual_push_course.do userID, classID ("10005" when every course is pushed)
 *   course/add_favorite.do          userID, messageID (like toggle)
 *   course/add_message_favorite.do  userID, messageID (collection toggle)
 *   course/get_course_push_detail.do pushID, index, count [, userID] -> userCoursePush
 *   course/add_message_comment.do   userID, messageID, commentModel, contents, commentType,
 *                                   receiveUserID, commentedID
 *   course/del_message_comment.do   userID, commentedID
 *   course/get_big_course_push_list.do userID, classID, bigCourseID, learnStatus (10/1/0), index,
 *                                   count -> messageInfoList, allCount, learnedCount, unlearnedCount
 *   course/add_learn_history.do     userID, pushID
 *   course/get_exam_question.do     userID, pushID -> questionList
 *   course/submit_exam.do           userID, pushID, answers ("q1:A,q2:B" or "A,B") -> score
 *   score/get_user_jifen_info.do    userID, appOrigin -> userJifenModel
 *   score/assess_big_course.do      userID, classID, bigCourseID, assessScore (once a course)
 *   score/get_user_score.do         userID -> userName, sex, subject, userSchool, classList
 *   token/exchange_token_new.do     appOrigin, userID, tokenID, tokenType, iosType, versionNum
 *   system/get_sys_version_new.do   appOrigin, versionType -> systemVerson
 *   system/add_feed_back.do         userID, contents
 *   order/to_pay_order.do           order_id, pay_price, pay_type -> orderSn, payInfo
 *   order/pay_order_success.do      order_sn, pay_type
 *   /app_encrypt/order/add_order_by_app.do   userId, classId, payType -> orderId, payInfo
 *   /app_encrypt/order/pay_success_by_app.do orderId, payType
 * Files: POST /img_upload/user_icon_upload (multipart part "image2") -> user_image; any *.png,
 * *.jpg, *.jpeg, *.gif path -> a small solid PNG (or the uploaded bytes under /img/); any *.html
 * path -> a tiny page; *.apk -> an empty zip.
 */
public class StubServer {
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final State state;
    /** Uploaded files by path, e.g. "/img/head_1.jpg". */
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** Each request line received, e.g. "POST http://aserver.example:8080/youtu_encrypt/user/login.do". */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) {
                throw new IOException("resource /stubserver/seed.json not found");
            }
            state = new State(JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Answers an endpoint as for a request with these keys (tests set up and read the state through it). */
    public JsonObject call(String path, Map<String, String> params) {
        synchronized (state) {
            return state.call(path, params);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server listening on 127.0.0.1:" + s.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            String lower = path.toLowerCase();
            byte[] body = readAll(ex.getRequestBody());
            if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif")) {
                byte[] up;
                synchronized (uploads) {
                    up = uploads.get(path);
                }
                send(ex, 200, up != null ? "image/jpeg" : "image/png", up != null ? up : png(path));
            } else if (lower.endsWith(".html")) {
                send(ex, 200, "text/html; charset=utf-8", html(path).getBytes(StandardCharsets.UTF_8));
            } else if (lower.endsWith(".apk")) {
                send(ex, 200, "application/octet-stream", emptyZip());
            } else if (path.equals("/img_upload/user_icon_upload")) {
                sendJson(ex, upload(ex, body));
            } else {
                Map<String, String> params = params(ex, body);
                JsonObject answer;
                synchronized (state) {
                    answer = state.call(path, params);
                }
                if (answer == null) {
                    answer = State.error("99999", "接口不存在: " + path);
                    send(ex, 404, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
                } else {
                    sendJson(ex, answer);
                }
            }
        } catch (IllegalArgumentException e) {
            sendJson(ex, State.error("10000", "参数错误: " + e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    State.error("99998", "服务器错误: " + e).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /**
     * Query and form parameters, then the decrypted paramData on top. The values the app URL-encodes
     * before encryption are URL-decoded.
     */
    private static Map<String, String> params(HttpExchange ex, byte[] body) throws UnsupportedEncodingException {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            for (Map.Entry<String, Part> e : multipart(type, body).entrySet()) {
                if (e.getValue().filename == null) {
                    p.put(e.getKey(), new String(e.getValue().data, StandardCharsets.UTF_8));
                }
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
        String data = p.get("paramData");
        if (data != null && !data.isEmpty()) {
            JsonElement json;
            try {
                json = JsonParser.parseString(Crypto.decrypt(data));
            } catch (RuntimeException e) {
                throw new IllegalArgumentException("paramData is not valid: " + e.getMessage());
            }
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    p.put(e.getKey(), e.getValue().isJsonNull() ? null
                            : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        }
        for (String k : new String[]{"contents", "userInfoJson", "expressAddress", "reveiver", "reveiverMobile", "invoiceName"}) {
            if (p.get(k) != null) {
                try {
                    p.put(k, URLDecoder.decode(p.get(k), "UTF-8"));
                } catch (IllegalArgumentException notEncoded) {
                    // keep the value as sent
                }
            }
        }
        return p;
    }

    private static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static final class Part {
        String filename;
        byte[] data;
    }

    /** Splits a multipart body on its boundary; parts by their form name. */
    private static Map<String, Part> multipart(String contentType, byte[] body) {
        Map<String, Part> parts = new LinkedHashMap<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String boundary = contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataEnd = next - 2; // the CRLF before the delimiter
                Part part = new Part();
                part.data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
                String name = attr(head, "name");
                part.filename = attr(head, "filename");
                if (name != null) {
                    parts.put(name, part);
                }
            }
            pos = next;
        }
        return parts;
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Stores the "image2" part and answers its URL. */
    private JsonObject upload(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Part image = type != null && type.startsWith("multipart/") ? multipart(type, body).get("image2") : null;
        if (image == null || image.data.length == 0) {
            return State.error("10000", "未收到图片");
        }
        String path;
        synchronized (uploads) {
            path = "/img/head_" + (uploads.size() + 1) + ".jpg";
            uploads.put(path, image.data);
        }
        JsonObject o = State.ok("上传成功");
        o.addProperty("user_image", "http://image.app.example:8000" + path);
        return o;
    }

    /** A 96 px solid square whose colour follows the path. */
    static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String html(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".html", "");
        String title = name.equals("scorerule") ? "积分规则" : name.equals("xuefen") ? "学分说明"
                : name.equals("about_us") ? "关于我们" : name.equals("yonghuxieyi") ? "用户协议" : name;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + title + "（示例页面）</p></body></html>";
    }

    /** An empty zip, for the app update's .apk. */
    private static byte[] emptyZip() {
        byte[] zip = new byte[22];
        zip[0] = 'P';
        zip[1] = 'K';
        zip[2] = 5;
        zip[3] = 6;
        return zip;
    }

    private static void sendJson(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : data.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
