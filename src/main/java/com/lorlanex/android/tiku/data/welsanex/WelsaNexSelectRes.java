/*
 * Response whose data is a WelsaNexSelectBean holding the filterNum and total counts.
 */
package com.lorlanex.android.tiku.data.welsanex;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class WelsaNexSelectRes extends BaseRes implements Serializable {
    public WelsaNexSelectBean data;
}
