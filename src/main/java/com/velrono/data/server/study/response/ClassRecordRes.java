package com.velrono.data.server.study.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class ClassRecordRes extends BaseRes implements Serializable {
    public String alStudyPathInfoVO;
    public long studyDate;
    public String studySource;
    public String userStudyResult;
}
