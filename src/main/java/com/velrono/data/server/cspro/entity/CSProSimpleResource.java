/*
 * A minimal resource reference made of a name, an id and a type, together with a factory that
 * builds homework resources.
 */
package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProSimpleResource implements Serializable {
    /** Resource type of a homework. */
    public static final int TYPE_HOMEWORK = 3;

    public String resourceName;
    public long resourceId;
    public int resourceType;

    /** The homework resourceId as a resource. */
    public static CSProSimpleResource CreateHomeworkResource(int resourceId) {
        // The int id is widened to long, and the name stays null until setResourceName is called.
        CSProSimpleResource resource = new CSProSimpleResource();
        resource.resourceId = resourceId;
        resource.resourceType = TYPE_HOMEWORK;
        return resource;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }
}
