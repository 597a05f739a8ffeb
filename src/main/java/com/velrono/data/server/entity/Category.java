/*
 * A serializable holder of a single name string, which is null until set.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable {
    public String name;
}
