package com.lorlanex.android.tiku.data.assessment.entity;

import java.io.Serializable;
import java.util.List;

public class EntranceAssessmentInfo implements Serializable {
    public String name;
}
