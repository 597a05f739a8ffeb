/*
 * Wraps a list of Chapter entries as data over the shared BaseRes response fields.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import java.io.Serializable;
import java.util.List;

public class ChapterListRes extends BaseRes implements Serializable {
    public List<Chapter> data;
}
