/*
 * A BaseRes response with an empty nested serializable Data type; neither of them declares any
 * fields.
 */
package com.velrono.data.server.helpcenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class HotProblemDetailRes extends BaseRes implements Serializable {

    public static class Data implements Serializable {
    }
}
