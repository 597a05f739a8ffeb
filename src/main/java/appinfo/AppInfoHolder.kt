package appinfo

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the brand of the course that is open (name, logo and header image), the teacher's QR code,
 * the shown guides and the chosen text style, in the app's preferences so they outlive the process.
 */
object AppInfoHolder {
    private const val PREFS_NAME = "app_info_holder"
    private const val KEY_BRAND_NAME = "brand_name"
    private const val KEY_BRAND_MONO_IMG_URL = "brand_mono_img_url"
    private const val KEY_BRAND_COLOR_IMG_URL = "brand_color_img_url"
    private const val KEY_QR_CODE_URL = "qr_code_url"
    private const val KEY_STYLE = "layout_style"
    private const val KEY_GUIDE_PREFIX = "guide_shown_"

    /** Java callers reach the holder as AppInfoHolder.instance as well as INSTANCE. */
    @JvmField
    val instance: AppInfoHolder = this

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun saveBrandName(context: Context, name: String?) {
        prefs(context).edit().putString(KEY_BRAND_NAME, name).apply()
    }

    @JvmStatic
    fun saveBrandMonoImgUrl(context: Context, url: String?) {
        prefs(context).edit().putString(KEY_BRAND_MONO_IMG_URL, url).apply()
    }

    @JvmStatic
    fun saveBrandColorImgUrl(context: Context, url: String?) {
        prefs(context).edit().putString(KEY_BRAND_COLOR_IMG_URL, url).apply()
    }

    @JvmStatic
    fun clearBrand(context: Context) {
        prefs(context).edit().remove(KEY_BRAND_NAME).remove(KEY_BRAND_MONO_IMG_URL)
            .remove(KEY_BRAND_COLOR_IMG_URL).apply()
    }

    /** The brand name of the open course, or null when the course has no brand. */
    @JvmStatic
    fun getAppName(context: Context): String? = prefs(context).getString(KEY_BRAND_NAME, null)

    /** The brand's logo (mono image). */
    @JvmStatic
    fun getAppIcon(context: Context): String? = prefs(context).getString(KEY_BRAND_MONO_IMG_URL, null)

    /** The brand's header image (colour image) shown on the course home. */
    @JvmStatic
    fun getHeaderImageUrl(context: Context): String? = prefs(context).getString(KEY_BRAND_COLOR_IMG_URL, null)

    @JvmStatic
    fun saveQrCodeUrl(context: Context, url: String) {
        prefs(context).edit().putString(KEY_QR_CODE_URL, url).apply()
    }

    /** Forgets what belongs to the course page that closed: its brand and teacher QR code. */
    @JvmStatic
    fun release(context: Context) {
        clearBrand(context)
        prefs(context).edit().remove(KEY_QR_CODE_URL).apply()
    }

    @JvmStatic
    fun isGuideShown(context: Context, key: String): Boolean =
        prefs(context).getBoolean(KEY_GUIDE_PREFIX + key, false)

    @JvmStatic
    fun setGuideShown(context: Context, key: String) {
        prefs(context).edit().putBoolean(KEY_GUIDE_PREFIX + key, true).apply()
    }

    @JvmStatic
    fun saveStyle(context: Context, style: Int) {
        prefs(context).edit().putInt(KEY_STYLE, style).apply()
    }

    /** The saved text style, 0 when none was saved (the style managers normalize it). */
    @JvmStatic
    fun readStyle(context: Context): Int = prefs(context).getInt(KEY_STYLE, 0)
}
