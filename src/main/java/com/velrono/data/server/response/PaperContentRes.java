package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class PaperContentRes extends BaseRes implements Serializable {
    public com.velrono.data.server.response.PaperContentRes.Data data;
    public String extendInformation;
    public String homeworkListResByPaperContent;

    public String getHomeworkListResByPaperContent() {
        return homeworkListResByPaperContent;
    }

    public static class Data implements Serializable {
        public String paper_info;
        public List<Object> questionIdList;
        public List<Object> question_list;
    }
}
