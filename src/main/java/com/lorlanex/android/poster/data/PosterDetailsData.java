package com.lorlanex.android.poster.data;

import java.io.Serializable;
import java.util.List;

public class PosterDetailsData implements Serializable {
    /** The poster's style within its scene, e.g. StudyReportScreenShot. */
    public String styleType;
    public String backImg;
    public String inspiringPhrase;
}
