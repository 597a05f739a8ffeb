/*
 * One row of the exercise tree: the node id that the tree reads through @TreeNodeId, its parent's
 * id, and the chapter or knowledge point it shows, with its done, wrong and total counts.
 */
package com.lorlanex.android.tiku.model.view;

import com.lorlanex.android.tiku.common.ui.tree.TreeNodeId;

import java.io.Serializable;
import java.util.List;

public class ExerciseTreeModel implements Serializable {
    /** The chapter or knowledge point the tree row shows. */
    public ChapterOrKnowledge data;
    @TreeNodeId
    public int id;
    public int parentId;

    public static class ChapterOrKnowledge implements Serializable {
        /**
         * Boxed counts and ids stay null when absent, so unbox them only after a check;
         * right_percent is a plain int and defaults to 0.
         */
        public Integer done_total;
        public Integer err_total;
        public Integer id;
        public boolean isChapter;
        public boolean isFirstChapter;
        public boolean isKnowledge;
        public long knowledge_id;
        public String name;
        public Long parentId;
        public Integer question_total;
        public int right_percent;

        public boolean isChapter() {
            return isChapter;
        }

        public boolean isFirstChapter() {
            return isFirstChapter;
        }

        public boolean isKnowledge() {
            return isKnowledge;
        }
    }
}
