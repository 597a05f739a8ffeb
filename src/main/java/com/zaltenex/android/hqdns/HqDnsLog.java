/*
 * Sends DNS-layer messages, tagged "HqDns", to one Printer kept in a volatile static. It can be
 * replaced at any time from any thread.
 */
package com.zaltenex.android.hqdns;

/**
 * Log output of the DNS and HTTP layer; goes nowhere until a printer is set.
 */
public class HqDnsLog {

    public interface Printer {
        void i(String tag, String message);

        void e(String tag, String message, Throwable e);

        void exception(String tag, Throwable e);
    }

    private static final String TAG = "HqDns";
    private static volatile Printer sPrinter;

    /**
     * Passing null turns output off again.
     */
    public static void setLogger(Printer printer) {
        sPrinter = printer;
    }

    public static void log(String message) {
        // Read into a local once, so a concurrent setLogger(null) between the check and the call
        // can't cause a NullPointerException.
        Printer printer = sPrinter;
        if (printer != null) {
            printer.i(TAG, message);
        }
    }

    public static void e(String message, Throwable e) {
        Printer printer = sPrinter;
        if (printer != null) {
            printer.e(TAG, message, e);
        }
    }
}
