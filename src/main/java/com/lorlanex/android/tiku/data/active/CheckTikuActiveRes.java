/*
 * Response type that adds no fields of its own to BaseRes.
 */
package com.lorlanex.android.tiku.data.active;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CheckTikuActiveRes extends BaseRes implements Serializable {
}
