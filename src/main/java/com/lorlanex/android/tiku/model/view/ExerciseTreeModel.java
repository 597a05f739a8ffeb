package com.lorlanex.android.tiku.model.view;

import java.io.Serializable;
import java.util.List;

public class ExerciseTreeModel implements Serializable {
    public Object data;
    public long id;
    public int parentId;

    public static class ChapterOrKnowledge implements Serializable {
    }
}
