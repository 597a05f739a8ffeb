package com.lorlanex.android.platform.stat;

/**
 * Statistics state that lives across pages: the entry source of the next page report (where the
 * user came from), read once by the page it leads to.
 */
public class StatSession {

    private static final StatSession INSTANCE = new StatSession();

    private volatile String entrySource;

    public static StatSession getInstance() {
        return INSTANCE;
    }

    public String getEntrySource() {
        return entrySource;
    }

    public void setEntrySource(String entrySource) {
        this.entrySource = entrySource;
    }
}
