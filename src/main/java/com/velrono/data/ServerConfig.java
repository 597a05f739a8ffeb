package com.velrono.data;

import okhttp3.HttpUrl;

/**
 * Hosts of the app's services. Every base URL ends in "/" as Retrofit requires.
 * The system property {@code tiku.server} (e.g. http://127.0.0.1:8080) points every host at one
 * server; absolute URLs of other hosts are sent there too (see {@link #redirect(HttpUrl)}).
 */
public final class ServerConfig {

    /** Value of -Dtiku.server, or null when the production hosts are used. */
    public static final String LOCAL_SERVER = localServer();

    public static String sBaseUrl = host("https://api.eduhub.example/");
    public static String sCommunityUrl = host("https://community.eduhub.example/");
    public static String sResourceUrl = host("https://resource.eduhub.example/");

    public static final String baseUrl = host("https://csproapi.eduhub.example/");
    public static final String BASE_URL = host("https://studycenter.eduhub.example/");
    public static final String EDU_SERVER_URL = host("https://eduapi.eduhub.example/");
    public static final String HOST = host("https://studycenter.eduhub.example/");

    public static final String TIKU_URL = host("https://tikuapi.eduhub.example/");
    public static final String KJ_URL = host("https://kjapi.eduhub.example/");
    public static final String JAPI_URL = host("https://japi.eduhub.example/");

    private ServerConfig() {
    }

    private static String localServer() {
        String server = System.getProperty("tiku.server");
        if (server == null || server.trim().isEmpty()) {
            return null;
        }
        server = server.trim();
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    /** The production URL, or the local server when tiku.server is set. */
    public static String host(String url) {
        return LOCAL_SERVER == null ? url : LOCAL_SERVER + "/";
    }

    /** Rewrites scheme, host and port of a request URL to the local server when tiku.server is set. */
    public static HttpUrl redirect(HttpUrl url) {
        if (LOCAL_SERVER == null) {
            return url;
        }
        HttpUrl server = HttpUrl.parse(LOCAL_SERVER);
        if (server == null || (server.host().equals(url.host()) && server.port() == url.port())) {
            return url;
        }
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }
}
