package com.lorlanex.android.tiku.ui.dralelor.mymock.model;

import com.lorlanex.android.platform.model.ListItemModel;
import com.lorlanex.android.tiku.base.factory.MyDraleLorViewTypeFactory;
import com.lorlanex.android.tiku.data.dralelor.bean.MockSubjectListDataBean;

/** One row of "my mock exams": a mock exam subject the user took part in. */
public class MyMockModel implements ListItemModel {

    private final MockSubjectListDataBean mockInfo;

    public MyMockModel(MockSubjectListDataBean mockInfo) {
        this.mockInfo = mockInfo;
    }

    public MockSubjectListDataBean getMockInfo() {
        return mockInfo;
    }

    @Override
    public int type() {
        return MyDraleLorViewTypeFactory.getInstance().getMyDraleLorType(this);
    }
}
