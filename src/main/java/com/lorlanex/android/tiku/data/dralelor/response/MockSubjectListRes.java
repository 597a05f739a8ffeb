/*
 * Response wrapper whose Data holds the subjects of a mock exam as MockSubjectListBean entries.
 * Each entry's toDraleLor turns it into the model the mock-exam pages take.
 */
package com.lorlanex.android.tiku.data.dralelor.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class MockSubjectListRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.data.dralelor.response.MockSubjectListRes.Data data;

    public static class Data implements Serializable {
        public List<com.lorlanex.android.tiku.data.dralelor.bean.MockSubjectListDataBean.MockSubjectListBean> mockSubjectList;
    }
}
