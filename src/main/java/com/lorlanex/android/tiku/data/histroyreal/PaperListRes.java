package com.lorlanex.android.tiku.data.histroyreal;

import com.lorlanex.android.tiku.model.PaperInfo;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class PaperListRes extends BaseRes implements Serializable {
    public List<PaperInfo> data;
    public String paperTypeString;

    public List<PaperInfo> getData() {
        return data;
    }

    /** The scored paper types (past papers, mock exams, monthly and weekly tests, predictions) keep records and show a score. */
    public static boolean isSupportSaveRecord(int type) {
        return type == 2 || type == 3 || type == 4 || type == 8 || type == 10 || type == 11;
    }

    /** No paper type's report arrives with its advice: the report page always asks for it on its own. */
    public static boolean isTypeSupportPaperAdvice(int type) {
        return false;
    }

    public String getPaperTypeString() {
        return paperTypeString;
    }

    /** The name of a paper type, as the report pages name them; "试卷" for any other type. */
    public static String getPaperTypeString(int type) {
        switch (type) {
            case 2:
                return "历年真题";
            case 3:
                return "真题模考";
            case 4:
                return "万人模考";
            case 8:
                return "月月考";
            case 9:
                return "入学测评";
            case 10:
                return "周周测";
            case 11:
                return "考前预测";
            default:
                return "试卷";
        }
    }
}
