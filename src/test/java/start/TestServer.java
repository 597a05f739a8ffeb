package start;

/** Starts the server stand-in (stubs/, package stubserver) once and points the app at it (tiku.server). */
public final class TestServer {
    private static String url;

    private TestServer() {
    }

    public static synchronized String start() throws Exception {
        if (url == null) {
            url = (String) Class.forName("stubserver.StubServer").getMethod("start", int.class).invoke(null, 0);
            System.setProperty("tiku.server", url);
        }
        return url;
    }
}
