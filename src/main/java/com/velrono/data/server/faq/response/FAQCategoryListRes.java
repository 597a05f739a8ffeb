package com.velrono.data.server.faq.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class FAQCategoryListRes extends BaseRes implements Serializable {
    public com.velrono.data.server.faq.response.FAQCategoryListRes.Data data;

    public static class Data implements Serializable {
        public int size;
    }
}
