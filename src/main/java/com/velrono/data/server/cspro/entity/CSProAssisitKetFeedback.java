/*
 * A serializable feedback payload that holds a list of knowledge-point entries, each of which
 * carries a name.
 */
package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProAssisitKetFeedback implements Serializable {
    public java.util.List<com.velrono.data.server.cspro.entity.CSProAssistKitFeedbackBean> knowledgeList;
}
