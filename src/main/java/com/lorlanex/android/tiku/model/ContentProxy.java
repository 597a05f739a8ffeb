package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class ContentProxy implements Serializable {

    public static class HtmlParserCallback implements Serializable {
        /** The parsed parts of the html, on the main thread. */
        public void onParseCompleted(List results) {
        }
    }
}
