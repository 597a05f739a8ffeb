/*
 * Server response on top of BaseRes whose data carries the SubmitHomework result.
 */
package com.lorlanex.android.tiku.model.wrapper;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SubmitHomeworkRes extends BaseRes implements Serializable {
    public SubmitHomework data;
}
