/*
 * A serializable feedback option that holds a type, a display title and a code, and can be built
 * empty or from all three values.
 */
package com.velrono.data.models;

import java.io.Serializable;
import java.util.List;

public class FeedbackTypeItem implements Serializable {
    public int code;
    public java.lang.CharSequence title;
    public int type;

    public FeedbackTypeItem() {
    }

    /**
     * The arguments come in the order type, title, code, which differs from the order the fields
     * are declared in.
     */
    public FeedbackTypeItem(int type, CharSequence title, int code) {
        this.type = type;
        this.title = title;
        this.code = code;
    }
}
