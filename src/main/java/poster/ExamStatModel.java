/*
 * Carries a study-card poster's figures as plain mutable fields read through getters and written
 * through setters, with no checks, defaults or derived values. A field that is never set stays
 * null for text, 0 for counts and false for the flag. Callers fill an instance and a poster reads
 * it, and the setters may be called in any order.
 */
package poster;

/**
 * The figures a study-card poster shows: the exam being prepared, the day's questions, accuracy
 * and practice time, and for a paper the score.
 */
public class ExamStatModel {
    private String backgroundUrl;
    private String secondCategoryName;
    private String headline;
    private String caption;
    /**
     * Held as ready text, so the caller formats the day count before setting it.
     */
    private String dayCountText;
    /**
     * Accuracy and practice time are display strings too; nothing here computes them from the
     * counts.
     */
    private String accuracy;
    private String practiceDuration;
    /**
     * The three counts are independent: right plus wrong need not equal questionCount, since no
     * setter checks or updates another field.
     */
    private int questionCount;
    private int rightCount;
    private int wrongCount;
    /**
     * A plain flag, not tied to the score fields: setting score or totalScore leaves it as it was.
     */
    private boolean scoreMode;
    private String score;
    private String totalScore;
    /**
     * Stored exactly as given; no date parsing or formatting happens here.
     */
    private String submitTime;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getDayCountText() {
        return dayCountText;
    }

    public void setDayCountText(String dayCountText) {
        this.dayCountText = dayCountText;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getPracticeDuration() {
        return practiceDuration;
    }

    public void setPracticeDuration(String practiceDuration) {
        this.practiceDuration = practiceDuration;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public boolean isScoreMode() {
        return scoreMode;
    }

    public void setScoreMode(boolean scoreMode) {
        this.scoreMode = scoreMode;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }
}
