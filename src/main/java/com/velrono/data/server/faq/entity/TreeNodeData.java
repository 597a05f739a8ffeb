/*
 * A serializable holder of a single name string.
 */
package com.velrono.data.server.faq.entity;

import java.io.Serializable;
import java.util.List;

public class TreeNodeData implements Serializable {
    public String name;
}
