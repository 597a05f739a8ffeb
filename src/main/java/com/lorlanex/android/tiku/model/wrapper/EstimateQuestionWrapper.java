package com.lorlanex.android.tiku.model.wrapper;

import java.io.Serializable;
import java.util.List;

public class EstimateQuestionWrapper implements Serializable {
    public String estimateSubmitInfo;
    public boolean isHalfRight;
    public boolean isRight;

    public boolean isHalfRight() {
        return isHalfRight;
    }

    public boolean isRight() {
        return isRight;
    }
}
