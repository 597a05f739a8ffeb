/*
 * Response type that adds no fields to BaseRes, and its nested RectifyQuestionStatus declares no
 * fields either.
 */
package com.lorlanex.android.tiku.data.commitbug;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class RectifyQuestionStatusRes extends BaseRes implements Serializable {

    public static class RectifyQuestionStatus implements Serializable {
    }
}
