/*
 * A response type that adds nothing to BaseRes and can be serialized.
 */
package com.lorlanex.android.qt.search.bean;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class HotSearchKeywordRes extends BaseRes implements Serializable {
}
