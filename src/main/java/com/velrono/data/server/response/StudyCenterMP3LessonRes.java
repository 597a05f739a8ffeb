/*
 * Carries a list of CombineLessonInfo items, from the studycenter course product package, in data,
 * with no accessors.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

import com.lorlanex.android.studycenter.data.course.product.CombineLessonInfo;

public class StudyCenterMP3LessonRes extends BaseRes implements Serializable {
    public List<CombineLessonInfo> data;
}
