package com.lorlanex.android.tiku.data.dralelor.response;

import com.lorlanex.android.tiku.data.dralelor.bean.MockSubjectListDataBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class MyMockListRes extends BaseRes implements Serializable {
    public List<MockSubjectListDataBean> data;

    public List<MockSubjectListDataBean> getData() {
        return data;
    }
}
