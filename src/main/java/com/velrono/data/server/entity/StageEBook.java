/*
 * A serializable e-book entry of a stage. Unlike the int flags of the other stage entries, its
 * is_unlock is a real boolean, returned unchanged.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class StageEBook implements Serializable {
    public String cover;
    public long id;
    public boolean is_unlock;
    public String name;
    public long pro_id;
    public long publish_time;
    public String resource_url;

    public boolean is_unlock() {
        return is_unlock;
    }
}
