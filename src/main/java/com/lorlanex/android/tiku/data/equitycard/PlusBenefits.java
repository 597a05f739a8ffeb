package com.lorlanex.android.tiku.data.equitycard;

import java.io.Serializable;
import java.util.List;

public class PlusBenefits implements Serializable {
    public String detail;
    /** The detail's loaded html, filled in by the page. */
    public transient String detailHtml;
    public String icon;
    public String intro;
    public String name;
    public List<Long> paperIdList;

    public List<Long> getPaperIdList() {
        return paperIdList;
    }
}
