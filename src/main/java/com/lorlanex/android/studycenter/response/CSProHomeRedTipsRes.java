/*
 * Server reply holding two flags, one for whether new records exist for answered questions and one
 * for whether new records exist for material files.
 */
package com.lorlanex.android.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProHomeRedTipsRes extends BaseRes implements Serializable {
    public CSProHomeRedTipsData data;

    public static class CSProHomeRedTipsData implements Serializable {
        public boolean isNewRecordUpdateForAnswerQuestion;
        public boolean isNewRecordUpdateForMaterialFile;
    }
}
