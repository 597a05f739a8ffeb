/*
 * Serializable poster model whose elements list starts out empty rather than null.
 */
package com.lorlanex.android.platform.poster.model;

import java.io.Serializable;
import java.util.List;

public class ScenePoster implements Serializable {
    public List<Object> elements = new java.util.ArrayList<>();
}
