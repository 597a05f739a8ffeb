package common;

import java.util.Locale;

/** File sizes as people read them. */
public final class FileSizeUtils {

    private FileSizeUtils() {
    }

    /** Bytes in B, KB, MB or GB with up to one decimal: 1536 gives "1.5KB", 2097152 gives "2MB". */
    public static String format(long size) {
        if (size < 1024) {
            return Math.max(size, 0) + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        String text = String.format(Locale.CHINA, "%.1f", value);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + units[unit];
    }
}
