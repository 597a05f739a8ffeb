/*
 * A server reply that adds to BaseRes the list of home exam cards.
 */
package com.lorlanex.android.tiku.ui.home.index.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class HomeExamCardRes extends BaseRes implements Serializable {
    public List<HomeExamCardBean> data;
}
