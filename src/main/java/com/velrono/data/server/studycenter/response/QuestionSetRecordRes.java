/*
 * Answering-session record whose fields sit directly on the response rather than under data. It
 * holds the category, product and lesson, the object type and id, the done mode, the error type
 * and the wrong question ids.
 */
package com.velrono.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class QuestionSetRecordRes extends BaseRes implements Serializable {
    public long categoryId;
    public int doneMode;
    public java.util.ArrayList<Long> errorQuestionIdList;
    public int errorType;
    public String lessonName;
    public long objId;
    public int objType;
    public long productId;
    public String productName;
    public int productType;
    public String qtypeName;
    public String relAnswerId;
}
