/*
 * Wraps one PaperUserAnswer as data over the shared BaseRes response fields.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.model.PaperUserAnswer;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class PaperUserAnswerRes extends BaseRes implements Serializable {
    public PaperUserAnswer data;
}
