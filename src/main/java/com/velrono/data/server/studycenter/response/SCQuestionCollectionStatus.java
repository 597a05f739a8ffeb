/*
 * Pairs a question id with its collect flag as plain serializable fields.
 */
package com.velrono.data.server.studycenter.response;

import java.io.Serializable;
import java.util.List;

public class SCQuestionCollectionStatus implements Serializable {
    public int questionId;
    public boolean isCollect;
}
