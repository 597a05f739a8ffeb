/*
 * Carries a list of AnswerDetail entities in data and declares a nested Data holder with one
 * boolean flag.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SubmitAnswerRes extends BaseRes implements Serializable {
    public List<com.velrono.data.server.entity.AnswerDetail> data;

    public static class Data implements Serializable {
        public boolean isEmpty;

        /**
         * Returns the stored flag as is, which is false until something sets it.
         */
        public boolean isEmpty() {
            return isEmpty;
        }
    }
}
