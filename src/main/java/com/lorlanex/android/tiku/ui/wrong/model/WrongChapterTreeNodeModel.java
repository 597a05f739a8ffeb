/*
 * A chapter tree node: its id, its depth level and its title.
 */
package com.lorlanex.android.tiku.ui.wrong.model;

import java.io.Serializable;
import java.util.List;

public class WrongChapterTreeNodeModel implements Serializable {
    public long id;
    public int level;
    public String title;
}
