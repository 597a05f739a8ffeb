/* Stand-in for the app's backend (part of the loopback server stand-in): the web pages the in-app
 * browser opens (user agreement, privacy policy, third-party list). Each page is built from the
 * server's own documents and the request: the signed-in user named by its token, links whose host
 * is the one the request came to, and the other documents. */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class WebPages {

    /** An HTML answer (the server sends it as text/html, not JSON). */
    static final class Page {
        final int status;
        final String html;

        Page(int status, String html) {
            this.status = status;
            this.html = html;
        }
    }

    /** Path -> title and paragraphs. */
    private static final Map<String, String[]> documents = new LinkedHashMap<>();
    static final String SERVICE_PHONE = "4000000000";

    static {
        documents.put("/agreement", new String[]{"用户服务协议",
                "欢迎使用题库。注册或登录即表示你同意本协议。",
                "你在题库中的练习记录、错题与收藏只用于为你提供服务。"});
        documents.put("/privacy", new String[]{"隐私政策",
                "我们收集手机号用于登录，收集练习数据用于生成报告。",
                "你可以在设置中注销账号，注销后数据将被删除。"});
        documents.put("/third-party", new String[]{"第三方信息共享清单",
                "推送、统计与分享服务会收到设备标识，仅用于其各自功能。"});
    }

    private WebPages() {
    }

    static void register() {
        for (String path : documents.keySet()) {
            StubServer.route(WebPages::document, path);
        }
    }

    private static Object document(StubServer.Call call) {
        String[] doc = documents.get(call.path);
        String host = call.headers.getOrDefault("host", "127.0.0.1");
        StubData.User user = call.user();
        // The page's own links keep the token it was opened with, so the next page knows the user too.
        String token = call.get("token") == null ? "" : "?token=" + call.get("token");
        StringBuilder html = new StringBuilder("<html><head><title>").append(doc[0]).append("</title></head><body>");
        html.append("<h1>").append(doc[0]).append("</h1>");
        for (int i = 1; i < doc.length; i++) {
            html.append("<p>").append(doc[i]).append("</p>");
        }
        html.append("<p>").append(user == null ? "当前未登录"
                : "当前账号：" + user.mobile.substring(0, 3) + "****" + user.mobile.substring(7)).append("</p>");
        for (Map.Entry<String, String[]> other : documents.entrySet()) {
            if (!other.getKey().equals(call.path)) {
                html.append("<p><a href=\"http://").append(host).append(other.getKey()).append(token).append("\">")
                        .append(other.getValue()[0]).append("</a></p>");
            }
        }
        html.append("<p><a href=\"tiku://open?redirect=http://").append(host).append(call.path).append("\">在新窗口打开")
                .append(doc[0]).append("</a></p>");
        html.append("<p><a href=\"tel:").append(SERVICE_PHONE).append("\">拨打客服电话</a></p>");
        html.append("<p><a href=\"app://copy?text=").append(SERVICE_PHONE).append("\">复制客服电话</a></p>");
        html.append("<p><a href=\"app://market\">去应用市场评分</a></p>");
        if (user != null) {
            html.append("<p><a href=\"app://account/myInfo\">查看我的资料</a></p>");
        }
        return new Page(200, html.append("</body></html>").toString());
    }
}
