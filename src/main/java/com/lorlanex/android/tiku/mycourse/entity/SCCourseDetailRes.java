/*
 * A server response type that adds no fields to BaseRes.
 */
package com.lorlanex.android.tiku.mycourse.entity;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCCourseDetailRes extends BaseRes implements Serializable {
}
