/* Stand-in for AndroidX appcompat's AppCompatDelegate: the app-wide night mode that AppCompatActivity applies
   (the live activities are recreated when it changes). */
package androidx.appcompat.app;

public abstract class AppCompatDelegate {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_UNSPECIFIED = -100;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    private static int sDefaultNightMode = MODE_NIGHT_UNSPECIFIED;

    AppCompatDelegate() {
    }

    /** Keeps the mode; as the library does, the live activities whose night setting it changes are recreated. */
    public static void setDefaultNightMode(int mode) {
        if (sDefaultNightMode != mode) {
            sDefaultNightMode = mode;
            AppCompatActivity.applyDayNightToActive();
        }
    }

    public static int getDefaultNightMode() {
        return sDefaultNightMode;
    }
}
