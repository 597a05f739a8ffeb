package com.lorlanex.android.studycenter.assistant.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class InspirationRes extends BaseRes implements Serializable {
    public List<Inspiration> data;

    /** A question the assistant suggests asking: title names it, content is what is sent. */
    public static class Inspiration implements Serializable {
        public String title;
        public String content;

        @Override
        public String toString() {
            return "Inspiration{title=" + title + ", content=" + content + "}";
        }
    }
}
