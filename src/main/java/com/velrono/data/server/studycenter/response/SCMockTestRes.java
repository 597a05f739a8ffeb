package com.velrono.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCMockTestRes extends BaseRes implements Serializable {
    /** One row per group of the user's questions (a paper, a question type), with its count. */
    public List<Item> data;

    public static class Item implements Serializable {
        public long id;
        public String name;
        public int count;
    }
}
