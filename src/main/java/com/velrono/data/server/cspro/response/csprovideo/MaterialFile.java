/*
 * Describes one material file by id, name, size and url; size is an int, so sizes above
 * Integer.MAX_VALUE cannot be represented.
 */
package com.velrono.data.server.cspro.response.csprovideo;

import java.io.Serializable;
import java.util.List;

public class MaterialFile implements Serializable {
    public long id;
    public String name;
    public int size;
    public String url;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }
}
