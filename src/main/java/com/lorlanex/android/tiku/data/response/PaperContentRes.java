/*
 * Wraps one PaperContent as data over the shared BaseRes response fields.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.model.wrapper.PaperContent;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class PaperContentRes extends BaseRes implements Serializable {
    public PaperContent data;
}
