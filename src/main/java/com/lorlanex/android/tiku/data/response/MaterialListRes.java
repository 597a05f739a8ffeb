/*
 * Wraps a list of Materiale entries as data over the shared BaseRes response fields.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.storage.bean.Materiale;
import java.io.Serializable;
import java.util.List;

public class MaterialListRes extends BaseRes implements Serializable {
    public List<Materiale> data;
}
