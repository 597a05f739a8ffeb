/*
 * Reply type that adds no fields of its own to BaseRes.
 */
package com.velrono.data.server.material.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class MaterialLessonDetailRes extends BaseRes implements Serializable {
}
