/* Stand-in for the app-update library's UpdateLogger: where the library writes its log. */
package updatelog;

public interface UpdateLogger {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable t);

    void error(String tag, Throwable t);
}
