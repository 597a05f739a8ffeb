package start;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the WebView's browser engine, which Robolectric leaves out (its WebView only records the URL it
 * is given). For the start command: each WebView's newest http(s) URL is fetched once (from the server stand-in:
 * host and port are sent to tiku.server, as the app's own server configuration does), reported to the view's
 * clients as a page load (started, progress, title, finished, or an error), and its title, text and links are
 * kept; a tap on a link's text goes through the client's shouldOverrideUrlLoading, and loads in the view when
 * the client leaves it. Tapping a link inside ordinary text (a ClickableSpan) clicks that span.
 */
public final class WebEngine {
    private static final Pattern TITLE = Pattern.compile("(?is)<title>(.*?)</title>");
    private static final Pattern LINK = Pattern.compile("(?is)<a\\s[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>");

    private static final class Page {
        String title = "";
        String text = "";
        final Map<String, String> links = new LinkedHashMap<>();
    }

    private static final Map<WebView, String> loaded = new WeakHashMap<>();
    private static final Map<WebView, Page> pages = new WeakHashMap<>();

    private WebEngine() {
    }

    /** Loads each WebView's newest URL once, as the engine would, and reports it to the view's clients. */
    public static void run(View root) {
        for (WebView view : webViews(root, new java.util.ArrayList<>())) {
            String url = view.getOriginalUrl();
            if (url == null || url.equals(loaded.get(view))) {
                continue;
            }
            loaded.put(view, url);
            if (url.startsWith("http://") || url.startsWith("https://")) {
                load(view, url);
            }
        }
    }

    private static void load(WebView view, String url) {
        ShadowWebView shadow = Shadows.shadowOf(view);
        WebViewClient client = shadow.getWebViewClient();
        WebChromeClient chrome = shadow.getWebChromeClient();
        System.out.println("== web page " + url);
        if (client != null) {
            client.onPageStarted(view, url, null);
        }
        String html;
        try {
            WebResourceResponse given = client != null ? client.shouldInterceptRequest(view, url) : null;
            html = given != null ? read(given.getData()) : fetch(url);
        } catch (IOException e) {
            pages.remove(view);
            if (client != null) {
                client.onReceivedError(view, WebViewClient.ERROR_CONNECT, String.valueOf(e), url);
            }
            return;
        }
        Page page = new Page();
        Matcher title = TITLE.matcher(html);
        if (title.find()) {
            page.title = title.group(1).trim();
        }
        Matcher link = LINK.matcher(html);
        while (link.find()) {
            page.links.put(strip(link.group(2)), link.group(1).replace("&amp;", "&"));
        }
        String body = html.replaceAll("(?is)<head>.*?</head>", "");
        page.text = strip(body.replaceAll("(?i)</(p|h\\d|div|li)>", " | ")).replaceAll("[\\s|]+$", "");
        pages.put(view, page);
        if (url.equals(shadow.getLastLoadedUrl())) {
            // A new page, not one gone back to: it joins the history that canGoBack and goBack read.
            shadow.pushEntryToHistory(url);
        }
        if (chrome != null) {
            chrome.onProgressChanged(view, 100);
            chrome.onReceivedTitle(view, page.title);
        }
        if (client != null) {
            client.onPageFinished(view, url);
        }
    }

    private static String fetch(String url) throws IOException {
        URI uri = URI.create(url);
        String server = System.getProperty("tiku.server");
        if (server != null && !server.isEmpty()) {
            URI local = URI.create(server);
            uri = URI.create(local.getScheme() + "://" + local.getRawAuthority() + uri.getRawPath()
                    + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : ""));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        if (connection.getResponseCode() >= 400) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        return read(connection.getInputStream());
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            input.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    private static String strip(String html) {
        return html.replaceAll("<[^>]*>", "").replace("&amp;", "&").replaceAll("\\s+", " ").trim();
    }

    /** Whether a shown page has this title. */
    public static boolean showsTitle(View root, String title) {
        for (WebView view : webViews(root, new java.util.ArrayList<>())) {
            Page page = pages.get(view);
            if (page != null && title.equals(page.title)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a shown page's text holds this. */
    public static boolean showsText(View root, String text) {
        for (WebView view : webViews(root, new java.util.ArrayList<>())) {
            Page page = pages.get(view);
            if (page != null && page.text.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the link with this text on a shown page, or in a text's ClickableSpan; false when there is none. */
    public static boolean tap(View root, String key) {
        for (WebView view : webViews(root, new java.util.ArrayList<>())) {
            Page page = pages.get(view);
            String href = page == null ? null : page.links.get(key);
            if (href != null) {
                System.out.println("== web link " + href);
                WebViewClient client = Shadows.shadowOf(view).getWebViewClient();
                if (client == null || !client.shouldOverrideUrlLoading(view, href)) {
                    view.loadUrl(href);
                }
                return true;
            }
        }
        return tapSpan(root, key);
    }

    private static boolean tapSpan(View root, String key) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && ((TextView) root).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) root).getText();
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                if (key.contentEquals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)))) {
                    span.onClick(root);
                    return true;
                }
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tapSpan(group.getChildAt(i), key)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The shown pages' titles, texts and links, one line each. */
    static void print(View root) {
        for (WebView view : webViews(root, new java.util.ArrayList<>())) {
            Page page = pages.get(view);
            if (page != null) {
                System.out.println("  web: " + page.title + " | " + page.text);
                System.out.println("  links: " + String.join(" | ", page.links.keySet()));
            }
        }
    }

    /** Paints the shown pages' text into a screenshot where their WebViews lie, one line a block, as the engine shows it. */
    static void paint(View root, Canvas canvas) throws ReflectiveOperationException {
        for (WebView view : webViews(root, new java.util.ArrayList<>())) {
            Page page = pages.get(view);
            if (page == null || !view.isShown()) {
                continue;
            }
            int[] at = new int[2];
            int[] base = new int[2];
            ((View) view.getParent()).getLocationInWindow(at);
            root.getLocationInWindow(base);
            Rect place = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            if (place.isEmpty() && view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                // Robolectric's WebView keeps no frame (its setFrame does nothing): take the place its layout gave it.
                int[] sides = new int[4];
                String[] names = {"mLeft", "mTop", "mRight", "mBottom"};
                for (int i = 0; i < 4; i++) {
                    java.lang.reflect.Field field = RelativeLayout.LayoutParams.class.getDeclaredField(names[i]);
                    field.setAccessible(true);
                    sides[i] = field.getInt(view.getLayoutParams());
                }
                place.set(sides[0], sides[1], sides[2], sides[3]);
            }
            TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(14 * view.getResources().getDisplayMetrics().scaledDensity);
            String text = page.text.replace(" | ", "\n");
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, place.width())).build();
            canvas.save();
            canvas.translate(at[0] - base[0] + place.left, at[1] - base[1] + place.top);
            canvas.clipRect(0, 0, place.width(), place.height());
            layout.draw(canvas);
            canvas.restore();
        }
    }

    private static java.util.List<WebView> webViews(View view, java.util.List<WebView> out) {
        if (view instanceof WebView) {
            out.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                webViews(group.getChildAt(i), out);
            }
        }
        return out;
    }
}
