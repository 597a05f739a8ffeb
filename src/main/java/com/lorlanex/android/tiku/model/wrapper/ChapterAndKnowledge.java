package com.lorlanex.android.tiku.model.wrapper;

import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Knowledge;

import java.util.List;

/**
 * The chapters and knowledge points of the question assets, as their JSON holds them.
 */
public class ChapterAndKnowledge {

    public List<ChapterForGson> chapters;
    public List<Knowledge> knowledges;

    /** A chapter as the JSON writes it; its knowledge points and boxes come as id lists. */
    public static class ChapterForGson {
        public Long id;
        public String name;
        public Long parentId;
        public Integer sort;
        public Integer questionTotal;
        public List<String> boxIds;
        public List<Long> knowledgeIds;

        public Chapter toChapter() {
            Chapter chapter = new Chapter();
            chapter.id = id;
            chapter.name = name;
            chapter.parentId = parentId;
            chapter.sort = sort;
            chapter.questionTotal = questionTotal;
            chapter.boxIdString = boxIds == null ? null
                    : Chapter.convertToCommaFormatString(String::valueOf, boxIds.toArray(new String[0]));
            chapter.knowledgeIdString = knowledgeIds == null ? null
                    : Chapter.convertToCommaFormatString(String::valueOf, knowledgeIds.toArray(new Long[0]));
            return chapter;
        }
    }
}
