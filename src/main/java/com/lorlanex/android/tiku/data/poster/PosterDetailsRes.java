/*
 * Wraps one PosterDetailsData as data over the shared BaseRes response fields.
 */
package com.lorlanex.android.tiku.data.poster;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class PosterDetailsRes extends BaseRes implements Serializable {
    public PosterDetailsData data;
}
