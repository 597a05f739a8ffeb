/*
 * A serializable paper entry of a stage. Its getter returns is_unlock as the raw int, without
 * turning it into a boolean.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class StageEPaper implements Serializable {
    public long id;
    public int is_unlock;
    public String name;
    public long paper_id;

    public int is_unlock() {
        return is_unlock;
    }
}
