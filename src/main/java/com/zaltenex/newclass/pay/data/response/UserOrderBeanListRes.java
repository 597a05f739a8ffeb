/*
 * A server response that carries the user's orders as a list of Data entries, each with its id,
 * paid status, comma-separated goods ids, goods name and amount.
 */
package com.zaltenex.newclass.pay.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UserOrderBeanListRes extends BaseRes implements Serializable {
    public List<com.zaltenex.newclass.pay.data.response.UserOrderBeanListRes.Data> data;

    public static class Data implements Serializable {
        public long id;
        /** 1 unpaid, 2 paid. */
        public int status;
        /** The goods ids, comma separated. */
        public String goods;
        public String goodsName;
        public double money;
    }
}
