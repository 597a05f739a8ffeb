package poster;

/**
 * What a report page hands to its share posters. The poster background, the exam name, the
 * report title and the inspiring phrase are the card's background, exam, headline and caption.
 */
public class PosterParams extends ExamStatModel {
    private String userName;
    private int knowledgeCount;
    private int doneCount;
    private int totalDays;
    private int progress;
    private boolean hasUserProfile;
    private String courseName;
    private String groupName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCategoryName() {
        return getSecondCategoryName();
    }

    public void setCategoryName(String categoryName) {
        setSecondCategoryName(categoryName);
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
        return getHeadline();
    }

    public void setTitle(String title) {
        setHeadline(title);
    }

    public String getReportTitle() {
        return getHeadline();
    }

    public void setReportTitle(String reportTitle) {
        setHeadline(reportTitle);
    }

    public int getKnowledgeCount() {
        return knowledgeCount;
    }

    public void setKnowledgeCount(int knowledgeCount) {
        this.knowledgeCount = knowledgeCount;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean getHasUserProfile() {
        return hasUserProfile;
    }

    public void setHasUserProfile(boolean hasUserProfile) {
        this.hasUserProfile = hasUserProfile;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
