package com.zaltenex.newclass.pay.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UserOrderBeanListRes extends BaseRes implements Serializable {
    public List<com.zaltenex.newclass.pay.data.response.UserOrderBeanListRes.Data> data;

    public static class Data implements Serializable {
    }
}
