/*
 * Holds a question id and a user answer id as public fields; the class is serializable and has no
 * logic.
 */
package com.zaltenex.newclass.cspro.model;

import java.io.Serializable;
import java.util.List;

public class CSProParamsModel implements Serializable {
    public long questionId;
    public long userAnswerId;
}
