/*
 * Declares what homework screens ask of their host. This covers opening URLs, answer pages and the
 * login page, sharing, reading status, account and device flags, and handling cache, theme and
 * storage permission. The nested Defaults helper lets a caller leave out trailing arguments of
 * openHomeworkAnswerActivity by passing a bit mask. It resets the chosen arguments and then calls
 * the navigator's own method with the full argument list.
 */
package app.homework;

import android.content.Context;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeworkNavigator {

    void openUrl(@Nullable Context context, @NotNull String title, @NotNull String url);

    int getCourseId();

    void openHomeworkAnswerActivity(@NotNull Context context, int pageType, @Nullable ArrayList<Long> qIds, int source, @Nullable Integer position);

    void openLoginPage(@NotNull Context context);

    void shareContent(@Nullable Context context, @Nullable String title, @Nullable String replaceUrl, @Nullable String shareUrl, @Nullable String shareType, @Nullable String icon, @Nullable String rateHtml, @Nullable String originHtml);

    boolean hasFlag(int status);

    int getStatus();

    boolean isReviewMode();

    boolean isDebug();

    boolean isPlaying();

    boolean isLoggedIn();

    boolean isVip();

    boolean isTablet();

    void clearCache(@NotNull Context context);

    boolean checkAppInstalled(@Nullable Context context);

    void refresh();

    int getProgress();

    boolean isNetworkAvailable();

    boolean hasStoragePermission(@NotNull Context context);

    void setTheme(int theme);

    final class Defaults {
        // Fills in the default arguments selected by the bits of mask before delegating.
        public static void openHomeworkAnswerActivityDefault(HomeworkNavigator navigator, Context context, int pageType, ArrayList qIds, int source, Integer position, int mask, Object handler) {
            // A non-null handler is refused with UnsupportedOperationException before any argument
            // is touched or the navigator is called.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openHomeworkAnswerActivity");
            } else {
                // Bit 4 clears qIds, bit 8 sets source to 0 and bit 16 clears position. Bits 1 and
                // 2 are never tested, so context and pageType always pass through unchanged. For
                // example, mask 24 keeps qIds, sends source 0 and sends position null.
                if ((mask & 4) != 0) {
                    qIds = null;
                }

                if ((mask & 8) != 0) {
                    source = 0;
                }

                if ((mask & 16) != 0) {
                    position = null;
                }

                // The call goes through the interface, so the implementation passed as navigator
                // receives the filled-in values.
                navigator.openHomeworkAnswerActivity(context, pageType, qIds, source, position);
            }
        }

    }
}
