/*
 * Serializable knowledge point with an int id and a name.
 */
package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class KnowledgePoint implements Serializable {
    public int knowledge_id;
    public String knowledge_name;
}
