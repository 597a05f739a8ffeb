/*
 * Wraps a list of Knowledge entries as data over the shared BaseRes response fields.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class KnowledgeListRes extends BaseRes implements Serializable {
    public List<Knowledge> data;
}
