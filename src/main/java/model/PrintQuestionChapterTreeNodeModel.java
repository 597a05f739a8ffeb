package model;

import com.lorlanex.android.tiku.presenter.ChapterTreeNodeMeta;

import tree.TreeItem;

/**
 * A node of the wrong-question print tree: a chapter or section (levels 1-3) or a knowledge point
 * (level 4), with the count of wrong questions under it.
 */
public class PrintQuestionChapterTreeNodeModel extends ChapterTreeNodeMeta implements TreeItem {

    private final String name;
    private final int errTotal;

    public PrintQuestionChapterTreeNodeModel(int level, String name, int errTotal, long id) {
        this(level, name, errTotal, id, 0L, 0);
    }

    public PrintQuestionChapterTreeNodeModel(int level, String name, int errTotal, long id, long parentId, int sort) {
        super(id, parentId, level, sort);
        this.name = name;
        this.errTotal = errTotal;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getErrTotal() {
        return errTotal;
    }

    /** 1: a chapter or section, 2: a knowledge point. */
    public int getType() {
        return getLevel() == 4 ? 2 : 1;
    }
}
