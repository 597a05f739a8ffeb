package com.lorlanex.android.tiku.data.dralelor.bean;

import java.io.Serializable;
import java.util.List;

public class MockSubjectListDataBean implements Serializable {

    public static class MockSubjectListBean implements Serializable {
    }
}
