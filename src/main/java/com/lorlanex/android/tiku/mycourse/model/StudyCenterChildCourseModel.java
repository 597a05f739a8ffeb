package com.lorlanex.android.tiku.mycourse.model;

import java.io.Serializable;
import java.util.List;

public class StudyCenterChildCourseModel implements Serializable {
}
