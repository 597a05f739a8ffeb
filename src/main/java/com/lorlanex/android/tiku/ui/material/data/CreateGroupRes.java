/*
 * A server response that adds no fields to BaseRes.
 */
package com.lorlanex.android.tiku.ui.material.data;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CreateGroupRes extends BaseRes implements Serializable {
}
