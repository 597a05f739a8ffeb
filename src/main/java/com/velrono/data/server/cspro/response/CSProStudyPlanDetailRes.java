/*
 * Holds the plan's nodes in detailList as StudyPlanDetail entries, and
 * CSProSingleStudyResourceResV2, CSProStudyResourceResV2 and ExamPointInfo reuse that same type.
 * Three checks, hasCustomHomework, hasOrdinaryHomework and hasHomeWork, derive their answers from
 * the id fields; every other accessor only returns or stores a field. Because the fields are
 * public, setters and direct assignment change the same state. Completion is held twice, as the
 * int complete and the boolean isComplete, and no code here keeps the two in step.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProStudyPlanDetailRes extends BaseRes implements Serializable {
    /** The plan's nodes of the day, in order. */
    public List<StudyPlanDetail> detailList;

    /**
     * Java serialization of a node also needs CSProPreClassExerciseInfo, CSProResourceLiveInfo and
     * each element of questionList to be serializable, because all of them are held as fields.
     */
    public static class StudyPlanDetail implements Serializable {
        /**
         * The field shares its type's simple name, and in expressions that name resolves to the
         * field, so refer to the type by its full name, as this declaration does.
         */
        public com.velrono.data.server.cspro.entity.preclass.CSProPreClassExerciseInfo CSProPreClassExerciseInfo;
        public String CSproDraftMaterial;
        public long chapterId;
        /**
         * The int form of completion; the boolean isComplete is set on its own, so changing one
         * leaves the other unchanged.
         */
        public int complete;
        public String deadline;
        public long fileResourceId;
        public String fileResourceName;
        public int fileResourceSize;
        public String fileResourceUrl;
        public long homeworkId;
        public int homeworkStatus;
        public boolean isComplete;
        public boolean isKeepStudy;
        public boolean isLiveTrainingType;
        public boolean isOverDeadLine;
        public boolean isReviewedStatus;
        public boolean isRevise;
        public boolean isUnderReviewStatus;
        public boolean isVideoType;
        public String length;
        public String masteryRateStr;
        public int objId;
        public String objName;
        public long pathId;
        /**
         * The pre-class answer ids are Strings while userAnswerId is a long, and nothing here
         * converts between the two forms.
         */
        public String preClassHomeworkAnswerId;
        public String preClassPaperAnswerId;
        public long productId;
        public int punchCardTab;
        public List<Object> questionList;
        public long remediationActivityId;
        /**
         * objId and resourceId are int while pathId and chapterId are long, so ids beyond the int
         * range fit only in the latter.
         */
        public int resourceId;
        public com.velrono.data.server.cspro.entity.CSProResourceLiveInfo resourceLive;
        public String resourceStr;
        public int resourceType;
        public int size;
        public int sort;
        /** The stage of the study path the node is in, 0 when the path has no stages. */
        public int stage;
        public int stringByReviewStatus;
        public long userAnswerId;
        /** The custom homework set by the teacher for the node, 0 when none. */
        public long customHomeworkId;
        public int videoStudyRate;

        public com.velrono.data.server.cspro.entity.preclass.CSProPreClassExerciseInfo getCSProPreClassExerciseInfo() {
            return CSProPreClassExerciseInfo;
        }

        public String getCSproDraftMaterial() {
            return CSproDraftMaterial;
        }

        public long getChapterId() {
            return chapterId;
        }

        public int getComplete() {
            return complete;
        }

        public String getDeadline() {
            return deadline;
        }

        /**
         * Setters exist only for the file-resource, homework-status and pre-class answer-id
         * fields; every other field is changed by direct assignment.
         */
        public void setFileResourceId(long fileResourceId) {
            this.fileResourceId = fileResourceId;
        }

        public void setFileResourceName(String fileResourceName) {
            this.fileResourceName = fileResourceName;
        }

        public void setFileResourceSize(int fileResourceSize) {
            this.fileResourceSize = fileResourceSize;
        }

        public String getFileResourceUrl() {
            return fileResourceUrl;
        }

        public void setFileResourceUrl(String fileResourceUrl) {
            this.fileResourceUrl = fileResourceUrl;
        }

        public long getHomeworkId() {
            return homeworkId;
        }

        public int getHomeworkStatus() {
            return homeworkStatus;
        }

        public void setHomeworkStatus(int homeworkStatus) {
            this.homeworkStatus = homeworkStatus;
        }

        /**
         * True only for a positive id, so 0 (none) and any negative value both count as no custom
         * homework.
         */
        public boolean hasCustomHomework() {
            return customHomeworkId > 0;
        }

        /**
         * Tests homeworkId alone, so a node whose only homework is custom (customHomeworkId 7,
         * homeworkId 0) gives false.
         */
        public boolean hasOrdinaryHomework() {
            return homeworkId > 0;
        }

        /**
         * Makes the same test as hasOrdinaryHomework; with homeworkId 0 and customHomeworkId 7,
         * both return false and only hasCustomHomework returns true.
         */
        public boolean hasHomeWork() {
            return homeworkId > 0;
        }

        public boolean isComplete() {
            return isComplete;
        }

        public boolean isKeepStudy() {
            return isKeepStudy;
        }

        public boolean getIsLiveTrainingType() {
            return isLiveTrainingType;
        }

        public boolean isOverDeadLine() {
            return isOverDeadLine;
        }

        public boolean isReviewedStatus() {
            return isReviewedStatus;
        }

        public boolean isRevise() {
            return isRevise;
        }

        public boolean isUnderReviewStatus() {
            return isUnderReviewStatus;
        }

        public boolean isVideoType() {
            return isVideoType;
        }

        public String getLength() {
            return length;
        }

        public String getMasteryRateStr() {
            return masteryRateStr;
        }

        public int getObjId() {
            return objId;
        }

        public String getObjName() {
            return objName;
        }

        public long getPathId() {
            return pathId;
        }

        public void setPreClassHomeworkAnswerId(String preClassHomeworkAnswerId) {
            this.preClassHomeworkAnswerId = preClassHomeworkAnswerId;
        }

        public void setPreClassPaperAnswerId(String preClassPaperAnswerId) {
            this.preClassPaperAnswerId = preClassPaperAnswerId;
        }

        public long getProductId() {
            return productId;
        }

        public int getPunchCardTab() {
            return punchCardTab;
        }

        /**
         * Returns the field's own list, so changes made through it alter this node, and its Object
         * elements need casting.
         */
        public List<Object> getQuestionList() {
            return questionList;
        }

        public long getRemediationActivityId() {
            return remediationActivityId;
        }

        public int getResourceId() {
            return resourceId;
        }

        public com.velrono.data.server.cspro.entity.CSProResourceLiveInfo getResourceLive() {
            return resourceLive;
        }

        public String getResourceStr() {
            return resourceStr;
        }

        public int getResourceType() {
            return resourceType;
        }

        public int getSize() {
            return size;
        }

        public int getStage() {
            return stage;
        }

        public int getSort() {
            return sort;
        }

        public int getStringByReviewStatus() {
            return stringByReviewStatus;
        }

        public long getUserAnswerId() {
            return userAnswerId;
        }

        public int getVideoStudyRate() {
            return videoStudyRate;
        }
    }
}
