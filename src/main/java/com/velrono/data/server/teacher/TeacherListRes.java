/*
 * A server response type declaring no fields beyond BaseRes.
 */
package com.velrono.data.server.teacher;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class TeacherListRes extends BaseRes implements Serializable {
}
