/*
 * Wraps a list of mock subject entries in data over BaseRes; getData hands back that same list,
 * which stays null until set.
 */
package com.lorlanex.android.tiku.data.dralelor.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class MyMockListRes extends BaseRes implements Serializable {
    public java.util.List<com.lorlanex.android.tiku.data.dralelor.bean.MockSubjectListDataBean> data;

    public java.util.List<com.lorlanex.android.tiku.data.dralelor.bean.MockSubjectListDataBean> getData() {
        return data;
    }
}
