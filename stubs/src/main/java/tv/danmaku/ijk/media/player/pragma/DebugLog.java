/* Stand-in for ijkplayer's DebugLog: the player's log lines go to the logger the app sets. */
package tv.danmaku.ijk.media.player.pragma;

public class DebugLog {
    public interface Logger {
        void v(String tag, String log);

        void d(String tag, String log);

        void i(String tag, String log);

        void w(String tag, String log);

        void e(String tag, String log);
    }

    private static Logger logger;

    public static void setLogger(Logger logger) {
        DebugLog.logger = logger;
    }

    public static void i(String tag, String log) {
        if (logger != null) {
            logger.i(tag, log);
        }
    }
}
