/*
 * Wraps PaperInfo entries keyed by a Long id as data over BaseRes, so callers look papers up by
 * that key.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.model.PaperInfo;
import java.util.Map;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class PaperInfoRes extends BaseRes implements Serializable {
    public Map<Long, PaperInfo> data;
}
