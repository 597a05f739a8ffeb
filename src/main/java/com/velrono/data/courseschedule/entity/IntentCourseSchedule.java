/*
 * Empty serializable type; it declares no fields or methods of its own.
 */
package com.velrono.data.courseschedule.entity;

import java.io.Serializable;
import java.util.List;

public class IntentCourseSchedule implements Serializable {
}
