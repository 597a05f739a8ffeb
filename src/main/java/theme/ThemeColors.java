package theme;

/** Text colours of the app theme, as colour values. */
public final class ThemeColors {
    private ThemeColors() {
    }

    public static int primaryTextColor() {
        return 0xFF333333;
    }

    public static int secondaryTextColor() {
        return 0xFF999999;
    }
}
