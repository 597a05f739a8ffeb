package com.velrono.data.server.studycenter.aianalysis;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class AiAnalysisListRes extends BaseRes implements Serializable {

    public static class AiAnalysis implements Serializable {
    }
}
