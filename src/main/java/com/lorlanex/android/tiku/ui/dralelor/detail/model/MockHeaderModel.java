package com.lorlanex.android.tiku.ui.dralelor.detail.model;

import com.lorlanex.android.tiku.data.dralelor.bean.MockSubjectListDataBean.MockSubjectListBean;

import java.io.Serializable;
import java.util.List;

/** The head of the mock exam page: its name, how many applied, its time span and the user's subject. */
public class MockHeaderModel implements Serializable {
    public String title;
    public String totalApply;
    public long beginTime;
    public long endTime;
    /** The subject the user applied for, when there is one. */
    public MockSubjectListBean mockSubject;

    public MockHeaderModel(String title, String totalApply, long beginTime, long endTime) {
        this.title = title;
        this.totalApply = totalApply;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public void setMockBean(MockSubjectListBean mockSubject) {
        this.mockSubject = mockSubject;
    }
}
