/*
 * The result of a paper submission, holding the user's answer id as a string.
 */
package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProPaperSubmitResult implements Serializable {
    public String userAnswerId;
}
