/*
 * A serializable stage resource: a name and an int isUnlock flag, which the getter returns
 * unchanged.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class StageSercetResource implements Serializable {
    public int isUnlock;
    public String name;

    public int isUnlock() {
        return isUnlock;
    }
}
