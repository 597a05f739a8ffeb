/*
 * Response wrapper whose nested Data carries the award rules as a single string, read as
 * data.awardRules.
 */
package com.lorlanex.android.tiku.data.dralelor.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class DraleLorRuleInfoRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.data.dralelor.response.DraleLorRuleInfoRes.Data data;

    public static class Data implements Serializable {
        public String awardRules;
    }
}
