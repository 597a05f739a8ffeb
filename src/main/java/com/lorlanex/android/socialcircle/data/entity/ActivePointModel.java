package com.lorlanex.android.socialcircle.data.entity;

import java.io.Serializable;

/** The active points an action in the circle earned. */
public class ActivePointModel implements Serializable {
    public boolean gainPointSuccess;
    public int gainPoint;
}
