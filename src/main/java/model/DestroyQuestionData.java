package model;

import com.lorlanex.android.tiku.data.response.DestroyQuestionIdsRes;
import com.lorlanex.android.tiku.data.response.ErrorQuestionIdsRes;
import com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes;
import com.lorlanex.android.tiku.storage.bean.Chapter;

import java.io.Serializable;
import java.util.List;

/**
 * The wrong-question book of one box at a glance: the mastered (destroyed) question ids, the
 * wrong question ids, the chapter tree, and the wrong questions that belong to no chapter.
 */
public class DestroyQuestionData implements Serializable {
    public DestroyQuestionIdsRes.Data destroyIds;
    public ErrorQuestionIdsRes.Data errorIds;
    public List<Chapter> chapters;
    public UnCategorizedQuestionIdsRes.DataBean uncategorized;

    public void setDoneErrorQuestionIds(DestroyQuestionIdsRes.Data destroyIds) {
        this.destroyIds = destroyIds;
    }

    public DestroyQuestionIdsRes.Data destroyedQuestionIds() {
        return destroyIds;
    }

    public void setErrorQuestionIds(ErrorQuestionIdsRes.Data errorIds) {
        this.errorIds = errorIds;
    }

    public ErrorQuestionIdsRes.Data wrongQuestionIds() {
        return errorIds;
    }

    public void setChapterList(List<Chapter> chapters) {
        this.chapters = chapters;
    }

    public List<Chapter> chapterList() {
        return chapters;
    }

    public void setUnCategorizedQuestionIds(UnCategorizedQuestionIdsRes.DataBean uncategorized) {
        this.uncategorized = uncategorized;
    }

    public void setUncategorizedData(UnCategorizedQuestionIdsRes.DataBean uncategorized) {
        this.uncategorized = uncategorized;
    }

    /** The wrong questions outside every chapter, shown after the chapter tree. */
    public UnCategorizedQuestionIdsRes.DataBean chapterData() {
        return uncategorized;
    }
}
