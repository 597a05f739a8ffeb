/*
 * Holds one CSPro lesson video as a play-list item. Its id comes from the resource id, and
 * fromResource fills in the chapter, lesson, course and the URL of each definition the server
 * sent. The other fields (path, lesson type, placeholder flag, in-video paragraphs, handout,
 * homework) are set later through setters. Definition URLs are kept as VideoDefinition entries in
 * the base class's supported list. getVideoUrlByDefinition searches that list for an exact
 * definition.
 */
package com.zaltenex.newclass.video;

import com.velrono.data.server.cspro.entity.CSProParagraphInfo;
import com.velrono.data.server.cspro.entity.CSProResourceDetailBean;
import com.velrono.data.server.cspro.response.csprovideo.HomeworkInfo;
import com.velrono.data.server.cspro.response.csprovideo.MaterialFile;

import java.util.List;

import base.SimplePlayListItem;
import base.VideoDefinition;

/**
 * One lesson video of the CSPro play page: its resource on the study path, the URLs of its
 * definitions (1 super, 2 high, 3 standard), its in-video questions (paragraphs), handout and
 * homework.
 */
public class CSProPlayListItem extends SimplePlayListItem {

    /**
     * This is fixed by the constructor and has no setter, so the item keeps its resource for its
     * whole life.
     */
    private long resourceId;
    private long pathId;
    private long chapterId;
    private String chapterName;
    private int courseId;
    private int lessonId;
    private int lessonType;
    private boolean placeholder;
    private List<CSProParagraphInfo> paragraphList;
    private MaterialFile materialFile;
    private HomeworkInfo homeworkInfo;

    /**
     * The base class id is set to the resource id, so lookups by id in the base class match
     * resource ids.
     */
    public CSProPlayListItem(long resourceId, String name) {
        this.resourceId = resourceId;
        setId(resourceId);
        setName(name);
    }

    /** A video of the path as the server describes it, with the URLs of its definitions. */
    public static CSProPlayListItem fromResource(CSProResourceDetailBean bean) {
        // Path id, lesson type, placeholder flag, paragraphs, handout and homework are not set
        // here. They stay at their defaults until their setters run.
        CSProPlayListItem item = new CSProPlayListItem(bean.resourceId, bean.name);
        item.setChapterId(bean.chapterId);
        item.setChapterName(bean.chapterName);
        item.setLessonId(bean.lessonId);
        item.setCourseId(bean.courseId);
        // Only the definitions with a URL are added. A bean with only hdUrl yields one entry,
        // definition 2.
        if (bean.superUrl != null) {
            item.addVideoUrl(1, bean.superUrl);
        }
        if (bean.hdUrl != null) {
            item.addVideoUrl(2, bean.hdUrl);
        }
        if (bean.sdUrl != null) {
            item.addVideoUrl(3, bean.sdUrl);
        }
        return item;
    }

    public long getResourceId() {
        return resourceId;
    }

    public long getPathId() {
        return pathId;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getLessonType() {
        return lessonType;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    /** A placeholder holds the place of a lesson whose video is not loaded yet; it does not auto-advance. */
    public boolean isPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(boolean placeholder) {
        this.placeholder = placeholder;
    }

    public List<CSProParagraphInfo> getParagraphList() {
        return paragraphList;
    }

    public void setParagraphList(List<CSProParagraphInfo> paragraphList) {
        this.paragraphList = paragraphList;
    }

    public MaterialFile getMaterialFile() {
        return materialFile;
    }

    public void setMaterialFile(MaterialFile materialFile) {
        this.materialFile = materialFile;
    }

    public HomeworkInfo getHomeworkInfo() {
        return homeworkInfo;
    }

    public void setHomeworkInfo(HomeworkInfo homeworkInfo) {
        this.homeworkInfo = homeworkInfo;
    }

    /** The URL of exactly that definition, or null when the lesson has none in it. */
    public String getVideoUrlByDefinition(int definition) {
        for (VideoDefinition item : getSupportVideoDefinitions()) {
            if (item.definition == definition) {
                return item.videoUrl;
            }
        }
        return null;
    }

    /**
     * This appends without checking for an entry that already has the same definition, so if one
     * is added twice, lookups return the earlier one.
     */
    public void addVideoUrl(int definition, String url) {
        VideoDefinition item = new VideoDefinition();
        item.definition = definition;
        item.videoUrl = url;
        addSupportVideoDefinition(item);
    }
}
