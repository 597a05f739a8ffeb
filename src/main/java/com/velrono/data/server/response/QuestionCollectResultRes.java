/*
 * Carries a HashMap from Long keys to Boolean values in data.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class QuestionCollectResultRes extends BaseRes implements Serializable {
    public java.util.HashMap<Long, Boolean> data;
}
