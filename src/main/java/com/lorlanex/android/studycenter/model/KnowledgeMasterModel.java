package com.lorlanex.android.studycenter.model;

import java.io.Serializable;

/** How well the user masters one knowledge point. */
public class KnowledgeMasterModel implements Serializable {
    public String name;
    /** Share of its questions answered right, 0 to 100. */
    public int masterRate;
}
