package com.lorlanex.android.tiku.data.homework;

import java.io.Serializable;
import java.util.List;

public class ExerciseReportModel implements Serializable {
    public String homeinfo;
    public String homeworkAnswer;
}
