/*
 * A BaseRes response whose data is a list of FAQCategory items, each an int id and a name; data is
 * null until set.
 */
package com.velrono.data.server.faq.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class FAQCategoryListRes extends BaseRes implements Serializable {
    public List<FAQCategory> data;

    /** A subject (category) that has FAQ entries. */
    public static class FAQCategory implements Serializable {
        public int id;
        public String name;
    }
}
