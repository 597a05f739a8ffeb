/*
 * A serializable single entry of a feedback knowledge list, with one public field.
 */
package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProAssistKitFeedbackBean implements Serializable {
    /** The knowledge point's name. */
    public String name;
}
