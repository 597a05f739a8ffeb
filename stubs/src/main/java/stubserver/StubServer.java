/* Stand-in for the app's backend: a small HTTP server on 127.0.0.1 that the start command and the
 * tests start. It answers the endpoints the start-up jobs call (sign-in, exam categories, question
 * boxes, chapters, the user's settings, banners, home data) from its own data set (StubData),
 * computing each answer from that data and the request. Purchases stay unpaid. The system property
 * "tiku.server" is set to its base URL, which the app's server configuration reads. */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class StubServer {

    /** The property the app's server configuration reads for every API host. */
    public static final String PROPERTY = "tiku.server";

    private static HttpServer server;
    private static StubData data;
    private static final List<String> unknownPaths = new ArrayList<>();
    private static final Map<String, Function<Call, Object>> routes = new HashMap<>();

    private StubServer() {
    }

    /**
     * Starts the server on 127.0.0.1 (port 0 picks a free one) with a fresh data set, sets the
     * "tiku.server" property and returns the base URL, e.g. "http://127.0.0.1:18080". A running
     * server is stopped first.
     */
    public static synchronized String start(int port) {
        stop();
        try {
            data = new StubData();
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.createContext("/", StubServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread takes its daemon flag from the thread that starts it: started
            // from a daemon thread, the server never keeps the JVM alive.
            Thread starter = new Thread(s::start, "stubserver-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
            String base = "http://127.0.0.1:" + s.getAddress().getPort();
            System.setProperty(PROPERTY, base);
            log("listening on " + base);
            return base;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            log("stopped");
        }
    }

    /** The last code "texted" to a phone number, as a person would read it off the phone. */
    public static String smsCode(String mobile) {
        return data == null ? null : data.smsCodes.get(mobile);
    }

    /** The feedback messages received ("type,pro_type,content"). */
    public static List<String> feedback() {
        return data == null ? new ArrayList<>() : new ArrayList<>(data.feedback);
    }

    /** The examIds the free live class list was asked for. */
    public static List<String> freeClassExams() {
        return data == null ? new ArrayList<>() : new ArrayList<>(data.freeClassExams);
    }

    /** The exams the question bank was told each user chose ("userId:secondCategoryId"), in order. */
    public static List<String> boxExams() {
        return data == null ? new ArrayList<>() : new ArrayList<>(data.boxExams);
    }

    /** The ids of the questions the user holds as favorites. */
    public static java.util.Set<Long> favorites(long userId) {
        return data == null ? new java.util.HashSet<>()
                : new java.util.TreeSet<>(data.favorites.getOrDefault(userId, new HashMap<>()).keySet());
    }

    /** The ids of the notes the user has written. */
    public static java.util.Set<Long> notes(long userId) {
        java.util.Set<Long> ids = new java.util.TreeSet<>();
        if (data != null) {
            data.notes.values().forEach(note -> {
                if (note.userId == userId) {
                    ids.add(note.id);
                }
            });
        }
        return ids;
    }

    /** The orders placed ("orderId,userId,goods,unpaid"). */
    public static List<String> orders() {
        return data == null ? new ArrayList<>() : new ArrayList<>(data.orders);
    }

    /** The free Plus cards taken ("userId:secondCategoryId"). */
    public static List<String> freeCards() {
        return new ArrayList<>(HomeApi.trialEnds.keySet());
    }

    /** Paths the server had no answer for, in the order they came. */
    public static synchronized List<String> unknownPaths() {
        return new ArrayList<>(unknownPaths);
    }

    private static void log(String message) {
        System.out.println("[stubserver] " + message);
    }

    /** One request: its method, path, parameters (query, form or JSON body) and headers. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        /** A multipart form's file parts: each file's name and its bytes as sent. */
        final Map<String, byte[]> files = new LinkedHashMap<>();

        Call(String method, String path) {
            this.method = method;
            this.path = path;
        }

        String get(String... names) {
            for (String name : names) {
                String v = params.get(name);
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
            return null;
        }

        long getLong(long fallback, String... names) {
            String v = get(names);
            if (v == null) {
                return fallback;
            }
            try {
                return Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The signed-in user named by the request's passport or token, or null. */
        StubData.User user() {
            String token = get("zaltenex_token", "passport", "token", "uc", "ssoTicket", "sso_ticket");
            if (token == null) {
                String auth = headers.get("authorization");
                if (auth != null) {
                    token = auth.startsWith("Bearer ") ? auth.substring(7) : auth;
                }
            }
            return data.userBySession(token);
        }

        /** The signed-in user; without one the request is refused with "请先登录". */
        StubData.User signedIn() {
            return signedIn("请先登录");
        }

        /** The signed-in user; without one the request is refused with the message given. */
        StubData.User signedIn(String refusal) {
            StubData.User user = user();
            if (user == null) {
                throw new NotSignedIn(refusal);
            }
            return user;
        }
    }

    /** A request refused for want of a signed-in user: answered as the routes' NOT_SIGNED_IN failure. */
    private static final class NotSignedIn extends RuntimeException {
        NotSignedIn(String message) {
            super(message, null, false, false);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String status = "200";
        String contentType = "application/json; charset=utf-8";
        byte[] body;
        try {
            java.net.URI uri = exchange.getRequestURI();
            // A host ending in "/" before a path starting with "/" sends "//circle/v1/...", which reads as an
            // authority ("circle") and a path: the path is put back together.
            String path = uri.getScheme() == null && uri.getRawAuthority() != null
                    ? "/" + uri.getRawAuthority() + uri.getPath() : uri.getPath();
            Call call = new Call(exchange.getRequestMethod().toUpperCase(Locale.ROOT), path);
            for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) {
                    call.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
                }
            }
            parseQuery(exchange.getRequestURI().getRawQuery(), call.params);
            byte[] sent = readBody(exchange.getRequestBody());
            String text = new String(sent, StandardCharsets.UTF_8).trim();
            String type = call.headers.getOrDefault("content-type", "");
            if (!text.isEmpty()) {
                if (type.contains("json") || text.startsWith("{")) {
                    Object json = Json.read(text);
                    if (json instanceof Map) {
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) {
                            if (e.getValue() != null) {
                                call.params.put(String.valueOf(e.getKey()), e.getValue() instanceof String
                                        ? (String) e.getValue() : Json.write(e.getValue()));
                            }
                        }
                    }
                } else if (type.startsWith("multipart/form-data")) {
                    parseMultipart(new String(sent, StandardCharsets.ISO_8859_1), type, call);
                } else {
                    parseQuery(text, call.params);
                }
            }
            Function<Call, Object> route = routes.get(call.path);
            if (route == null) {
                // A route named "/folder/*" answers every path in that folder.
                route = routes.get(call.path.substring(0, call.path.lastIndexOf('/') + 1) + "*");
            }
            Object answer;
            if (route == null) {
                synchronized (StubServer.class) {
                    unknownPaths.add(call.method + " " + call.path);
                }
                // A path this server doesn't serve answers as a server without it would.
                log("no route for " + call.method + " " + call.path + " " + call.params + " -> 404");
                status = "404";
                answer = Api.fail(404, "Not Found");
            } else {
                try {
                    answer = route.apply(call);
                } catch (NotSignedIn e) {
                    answer = Api.fail(Api.NOT_SIGNED_IN, e.getMessage());
                }
                log(call.method + " " + call.path + " " + call.params);
            }
            if (answer instanceof byte[]) {
                contentType = "image/png";
                body = (byte[]) answer;
            } else if (answer instanceof WebPages.Page) {
                status = String.valueOf(((WebPages.Page) answer).status);
                contentType = "text/html; charset=utf-8";
                body = ((WebPages.Page) answer).html.getBytes(StandardCharsets.UTF_8);
            } else {
                body = Json.write(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = "500";
            log("error: " + e);
            body = Json.write(Api.fail(500, "服务器内部错误")).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(Integer.parseInt(status), body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            // The first value wins: a request carrying org_id twice keeps its own argument.
            into.putIfAbsent(key, value);
        }
    }

    /**
     * The form parts of a multipart body (read as Latin-1, one char a byte): a text part by its value, a file part by
     * its file name, and the file's bytes in the call's files.
     */
    private static void parseMultipart(String text, String type, Call call) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        for (String part : text.split(java.util.regex.Pattern.quote("--" + type.substring(at + 9).replace("\"", "")))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headersEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String content = part.substring(headersEnd + 4).replaceAll("\r\n$", "");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                call.files.put(file.group(1), bytes);
            }
            call.params.putIfAbsent(name.group(1), file.find(0) ? file.group(1) : new String(bytes, StandardCharsets.UTF_8));
        }
    }

    static void route(Function<Call, Object> handler, String... paths) {
        for (String path : paths) {
            routes.put(path, handler);
        }
    }

    static StubData data() {
        return data;
    }

    static {
        Api.register();
        CSProStudyApi.register();
        CSProTrainApi.register();
        CSProHomeApi.register();
        WebPages.register();
        UpgradeApi.register();
        DistributionApi.register();
        PopupApi.register();
        ChapterPracticeApi.register();
        HomeCardApi.register();
        HomeExtraApi.register();
        MineApi.register();
        RecommendActivityApi.register();
        ExcellentCourseApi.register();
        MemoryCardApi.register();
        MineExtraApi.register();
        ExamExtraApi.register();
        CirclePostApi.register();
        AiAgentApi.register();
        MineServiceApi.register();
        CSProHomeworkApi.register();
        StudyQuestionApi.register();
        BulletChatApi.register();
        LessonTabApi.register();
        GoodsStudyApi.register();
        AssistantFreeApi.register();
        PaperExtraApi.register();
        MaterialFileApi.register();
        AiAgentSearchApi.register();
        PhoneApi.register();
        StudySettingWelcomeApi.register();
        PageExtrasApi.register();
        LessonPageApi.register();
        QuestionSetCountApi.register();
        MockRankingApi.register();
        PaperCompareApi.register();
        ReadAlongApi.register();
        UploadApi.register();
    }
}
