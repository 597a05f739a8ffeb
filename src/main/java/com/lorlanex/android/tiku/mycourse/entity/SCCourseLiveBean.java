package com.lorlanex.android.tiku.mycourse.entity;

import java.io.Serializable;
import java.util.List;

public class SCCourseLiveBean implements Serializable {
}
