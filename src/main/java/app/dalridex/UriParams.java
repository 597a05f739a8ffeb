/*
 * Reads a query parameter from a Uri as an int or a long. A null Uri, a null name, a missing
 * parameter and any exception all give 0.
 */
package app.dalridex;

import android.net.Uri;

public class UriParams {
    public static int parseIntParam(Uri uri, String param) {
        if (param != null && uri != null) {
            // The try also covers getQueryParameter. Android throws UnsupportedOperationException
            // from it for an opaque Uri, and that case ends in 0 too.
            try {
                String value = uri.getQueryParameter(param);
                if (value != null) {
                    // Text such as "12a", or "3000000000" (which is past the int range), makes
                    // parseInt throw NumberFormatException. The exception is printed and the
                    // method falls through to 0, so a result of 0 cannot be told apart from a
                    // missing parameter.
                    return Integer.parseInt(value);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static long parseLongParam(Uri uri, String param) {
        if (param != null && uri != null) {
            try {
                String value = uri.getQueryParameter(param);
                if (value != null) {
                    // Long.parseLong accepts values past the int range, such as "3000000000", but
                    // non-numeric text still ends in 0.
                    return Long.parseLong(value);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
