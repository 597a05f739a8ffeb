package poster;

import com.lorlanex.android.tiku.storage.sp.SpStorage;

import account.AccountManager;

/**
 * What a report page hands to its share posters, in the fields the report pages reuse: the
 * category name is the practice duration, the report title (or title) the submit time, the course
 * name the total score, the group name the score, the progress the right count and the done count
 * the wrong count. The background and the inspiring phrase are the card's background and caption,
 * the knowledge count its count text; the exam is the one the user prepares for.
 */
public class PosterParams extends ExamStatModel {
    private String userName;
    private int knowledgeCount;
    private int totalDays;
    private boolean hasUserProfile;

    /** The exam on the cards is the user's chosen one: the report pages hand none. */
    public PosterParams() {
        setSecondCategoryName(AccountManager.getInstance().getSecondCategoryName(
                SpStorage.getInstance().getSecondCategoryId(null)));
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCategoryName() {
        return getPracticeDuration();
    }

    public void setCategoryName(String categoryName) {
        setPracticeDuration(categoryName);
    }

    public String getBackImg() {
        return getBackgroundUrl();
    }

    public void setBackImg(String backImg) {
        setBackgroundUrl(backImg);
    }

    public String getInspiringPhrase() {
        return getCaption();
    }

    public void setInspiringPhrase(String inspiringPhrase) {
        setCaption(inspiringPhrase);
    }

    public String getTitle() {
        return getSubmitTime();
    }

    public void setTitle(String title) {
        setSubmitTime(title);
    }

    public String getReportTitle() {
        return getSubmitTime();
    }

    public void setReportTitle(String reportTitle) {
        setSubmitTime(reportTitle);
    }

    public int getKnowledgeCount() {
        return knowledgeCount;
    }

    public void setKnowledgeCount(int knowledgeCount) {
        this.knowledgeCount = knowledgeCount;
        setDayCountText(String.valueOf(knowledgeCount));
    }

    public int getDoneCount() {
        return getWrongCount();
    }

    public void setDoneCount(int doneCount) {
        setWrongCount(doneCount);
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public int getProgress() {
        return getRightCount();
    }

    public void setProgress(int progress) {
        setRightCount(progress);
    }

    public boolean getHasUserProfile() {
        return hasUserProfile;
    }

    public void setHasUserProfile(boolean hasUserProfile) {
        this.hasUserProfile = hasUserProfile;
    }

    public String getCourseName() {
        return getTotalScore();
    }

    /** A total score handed in puts the card in score mode. */
    public void setCourseName(String courseName) {
        setTotalScore(courseName);
        setScoreMode(courseName != null && !courseName.isEmpty());
    }

    public String getGroupName() {
        return getScore();
    }

    public void setGroupName(String groupName) {
        setScore(groupName);
    }
}
