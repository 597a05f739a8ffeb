/*
 * Holds a list of EvaluateBean entries in data and looks up the entry belonging to a given user
 * id.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class EvaluateListRes extends BaseRes implements Serializable {
    public List<com.velrono.data.server.entity.EvaluateBean> data;

    /** The evaluation written by user uid, or null. */
    public com.velrono.data.server.entity.EvaluateBean getOwnEvaluate(long uid) {
        // A null list is treated like an empty one, so the lookup returns null instead of
        // throwing.
        if (data != null) {
            for (com.velrono.data.server.entity.EvaluateBean bean : data) {
                // Entries are checked in list order, so if several share the uid the first one
                // wins; with no match the loop ends and null is returned.
                if (bean.uid == uid) {
                    return bean;
                }
            }
        }
        return null;
    }
}
