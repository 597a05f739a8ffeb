/*
 * Stores playback settings in the private SharedPreferences file named "player". Most settings
 * have a static getter and setter sharing one key string. Three keys carry a suffix: the subtitle
 * flag takes the logged-in user's uid, the teacher id takes a course id and the QR-code count
 * takes an int id, so each user or course gets its own entry. Setters use apply(), which updates
 * the in-memory values at once and writes to disk in the background. A read made right after a
 * write in the same process therefore sees the new value.
 */
package app.player;

import android.content.Context;
import android.content.SharedPreferences;

import account.AccountManager;

public class PlayerPrefs {

    public static void setSupportSubTitle(Context context, boolean isSupport) {
        // The key includes the current uid, so this flag is read back by isSupportSubTitle only
        // while the same user is logged in.
        final String mUserId = String.valueOf(AccountManager.getUser().getUid());
        String key = "key_support_sub_title_" + mUserId;
        getPreferences(context).edit().putBoolean(key, isSupport).apply();
    }

    public static int getRepeatType(Context context) {
        return getPreferences(context).getInt("audio_media_play_repeatType", 0);
    }

    public static int getPlaySpeed(Context context) {
        // This key differs from the one getMediaPlaySpeed uses, so audio and media speeds are kept
        // apart. Both default to 1 when unset.
        return getPreferences(context).getInt("audio_media_play_speed", 1);
    }

    public static long getTeacherId(Context context, long courseId) {
        String key = "audio_media_play_teacher_id_" + courseId;
        // Returns 0 when nothing was stored for this course id.
        return getPreferences(context).getLong(key, 0);
    }

    /**
     * 默认开启弹幕
     */
    public static boolean isBarrageEnabled(Context context) {
        return getPreferences(context).getBoolean("media_play_barrage_status", true);
    }

    public static int getQrcodeShowCount(Context context, int goodsId) {
        // Builds the key from goodsId. setQrcodeShowCount builds the same key from its localId, so
        // both calls must get the same id to meet.
        return getPreferences(context).getInt("key_course_qrcode_show_count_" + goodsId, 0);
    }

    public static int getMediaPlaySpeed(Context context) {
        return getPreferences(context).getInt("media_play_speed", 1);
    }

    public static SharedPreferences getPreferences(Context context) {
        // Every accessor routes through here. Android hands back the same preferences instance for
        // a given name within a process.
        return context.getSharedPreferences("player", Context.MODE_PRIVATE);
    }

    /**
     * 获取本地播放视频清晰度
     */
    public static int getVideoDefinition(Context context) {
        // Gives 2 when no definition has been saved.
        return getPreferences(context).getInt("video_definition", 2);
    }

    /**
     * 获取音频是否进行后台播放
     */
    public static boolean isAudioPlayOutsideApp(Context context) {
        return getPreferences(context).getBoolean("audio_play_out_side_app", true);
    }

    /**
     * 是否开启(关闭)字幕
     */
    public static boolean isSupportSubTitle(Context context) {
        final String mUserId = String.valueOf(AccountManager.getUser().getUid());
        String key = "key_support_sub_title_" + mUserId;
        // Defaults to true, so a user who never set the flag counts as having subtitles on.
        return getPreferences(context).getBoolean(key, true);
    }

    /** Whether subtitles are on for the user. */
    public static boolean isSubtitleEnabled(Context context) {
        // Delegates as is, so it shares the per-user key and the true default.
        return isSupportSubTitle(context);
    }

    public static void setAudioPlayOutsideApp(Context context, boolean canPlay) {
        getPreferences(context).edit().putBoolean("audio_play_out_side_app", canPlay).apply();
    }

    public static void setRepeatType(Context context, int loopModeIndex) {
        getPreferences(context).edit().putInt("audio_media_play_repeatType", loopModeIndex).apply();
    }

    public static void setAudioPlaySpeed(Context context, int speed) {
        getPreferences(context).edit().putInt("audio_media_play_speed", speed).apply();
    }

    public static void setTeacherId(Context context, long courseId, long teacherId) {
        String key = "audio_media_play_teacher_id_" + courseId;
        getPreferences(context).edit().putLong(key, teacherId).apply();
    }

    public static void setBarrageEnabled(Context context, boolean isOpen) {
        getPreferences(context).edit().putBoolean("media_play_barrage_status", isOpen).apply();
    }

    public static void setQrcodeShowCount(Context context, int localId, int count) {
        // The suffix here must match the goodsId passed to getQrcodeShowCount.
        getPreferences(context).edit().putInt("key_course_qrcode_show_count_" + localId, count).apply();
    }

    public static void setMediaPlaySpeed(Context context, int speed) {
        getPreferences(context).edit().putInt("media_play_speed", speed).apply();
    }

    public static void setVideoDefinition(Context context, int videoDefinition) {
        getPreferences(context).edit().putInt("video_definition", videoDefinition).apply();
    }
}
