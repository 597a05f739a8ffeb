package com.lorlanex.android.service.assistant;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the assistant opens with: its type, the course and scene it is asked from, and the question
 * (category, question, topic) the user asks about. Passed to the assistant screen as a Parcelable.
 */
public class AssistantParams implements Parcelable {
    private int assistantType;
    private long courseId;
    private String scene;
    private int categoryId;
    private int secondCategoryId;
    private long questionId;
    private long topicId;
    private boolean fromQuestion;
    private int answerNum;
    private long resourceId;
    private int entryType;
    private boolean autoAsk;
    private long boxId;
    private String title;
    private String status;
    private boolean canSearch;
    private boolean flag;
    /** Where the assistant's floating entry may start (px from the top): below the screen's header. */
    private int startOffset;
    /** The conversation the assistant continues; null opens a new one. */
    private String sessionId;
    /** Text put into the input when the assistant opens, and a question sent at once. */
    private String presetText;
    private String preSendQuestionMessage;
    /** The passage the question quotes. */
    private String quote;
    private boolean fullScreen;
    /** The dialog's style (CSProV7BaseDialogFragment's bottom or full screen). */
    private int dialogStyle;
    /** The page the assistant is opened from, such as StudyHomeworkPage. */
    private String sourcePage;
    private boolean useNewAnswer;
    /** The renewing user's renewal, as the account tells it. */
    private String renewInfo;
    private String chatType;
    private boolean compatMode;
    private int businessCode;
    private long businessType;
    private boolean speakingEnabled;
    private boolean animateEnabled = true;
    /** The user the chat is bound to (bindUid). */
    private long uid;

    /** The free assistant's own: the scene's id and text, the tab's opening words, whether it stands alone. */
    private String sceneId;
    private String sceneContent;
    private String openingRemark;
    private boolean standalone = true;

    public AssistantParams(int assistantType, long courseId, String scene) {
        this.assistantType = assistantType;
        this.courseId = courseId;
        this.scene = scene;
    }

    protected AssistantParams(Parcel in) {
        assistantType = in.readInt();
        courseId = in.readLong();
        scene = in.readString();
        categoryId = in.readInt();
        secondCategoryId = in.readInt();
        questionId = in.readLong();
        topicId = in.readLong();
        fromQuestion = in.readInt() != 0;
        answerNum = in.readInt();
        resourceId = in.readLong();
        entryType = in.readInt();
        autoAsk = in.readInt() != 0;
        boxId = in.readLong();
        title = in.readString();
        status = in.readString();
        canSearch = in.readInt() != 0;
        flag = in.readInt() != 0;
        startOffset = in.readInt();
        sessionId = in.readString();
        presetText = in.readString();
        preSendQuestionMessage = in.readString();
        quote = in.readString();
        fullScreen = in.readInt() != 0;
        dialogStyle = in.readInt();
        sourcePage = in.readString();
        useNewAnswer = in.readInt() != 0;
        renewInfo = in.readString();
        chatType = in.readString();
        compatMode = in.readInt() != 0;
        businessCode = in.readInt();
        businessType = in.readLong();
        speakingEnabled = in.readInt() != 0;
        animateEnabled = in.readInt() != 0;
        uid = in.readLong();
        sceneId = in.readString();
        sceneContent = in.readString();
        openingRemark = in.readString();
        standalone = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(assistantType);
        dest.writeLong(courseId);
        dest.writeString(scene);
        dest.writeInt(categoryId);
        dest.writeInt(secondCategoryId);
        dest.writeLong(questionId);
        dest.writeLong(topicId);
        dest.writeInt(fromQuestion ? 1 : 0);
        dest.writeInt(answerNum);
        dest.writeLong(resourceId);
        dest.writeInt(entryType);
        dest.writeInt(autoAsk ? 1 : 0);
        dest.writeLong(boxId);
        dest.writeString(title);
        dest.writeString(status);
        dest.writeInt(canSearch ? 1 : 0);
        dest.writeInt(flag ? 1 : 0);
        dest.writeInt(startOffset);
        dest.writeString(sessionId);
        dest.writeString(presetText);
        dest.writeString(preSendQuestionMessage);
        dest.writeString(quote);
        dest.writeInt(fullScreen ? 1 : 0);
        dest.writeInt(dialogStyle);
        dest.writeString(sourcePage);
        dest.writeInt(useNewAnswer ? 1 : 0);
        dest.writeString(renewInfo);
        dest.writeString(chatType);
        dest.writeInt(compatMode ? 1 : 0);
        dest.writeInt(businessCode);
        dest.writeLong(businessType);
        dest.writeInt(speakingEnabled ? 1 : 0);
        dest.writeInt(animateEnabled ? 1 : 0);
        dest.writeLong(uid);
        dest.writeString(sceneId);
        dest.writeString(sceneContent);
        dest.writeString(openingRemark);
        dest.writeInt(standalone ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AssistantParams> CREATOR = new Creator<AssistantParams>() {
        @Override
        public AssistantParams createFromParcel(Parcel in) {
            return new AssistantParams(in);
        }

        @Override
        public AssistantParams[] newArray(int size) {
            return new AssistantParams[size];
        }
    };

    public void setAssistantType(int assistantType) {
        this.assistantType = assistantType;
    }

    /** The quoted passage, as the assistant dialog names it. */
    public void setQuoteText(String quoteText) {
        setQuote(quoteText);
    }

    /** The scene asked from, as the assistant dialog names it. */
    public void setChatScene(String chatScene) {
        setScene(chatScene);
    }

    public int getDialogStyle() {
        return dialogStyle;
    }

    public String getSourcePage() {
        return sourcePage;
    }

    public void setUseNewAnswer(boolean useNewAnswer) {
        this.useNewAnswer = useNewAnswer;
    }

    public void setRenewInfo(String renewInfo) {
        this.renewInfo = renewInfo;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public void setCompatMode(boolean compatMode) {
        this.compatMode = compatMode;
    }

    public void setBusinessCode(int businessCode) {
        this.businessCode = businessCode;
    }

    public long getBusinessType() {
        return businessType;
    }

    public boolean isSpeakingEnabled() {
        return speakingEnabled;
    }

    public boolean isAnimateEnabled() {
        return animateEnabled;
    }

    public int getAssistantType() {
        return assistantType;
    }

    public long getCourseId() {
        return courseId;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public boolean isFromQuestion() {
        return fromQuestion;
    }

    public void setFromQuestion(boolean fromQuestion) {
        this.fromQuestion = fromQuestion;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public long getResourceId() {
        return resourceId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public int getEntryType() {
        return entryType;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }

    public boolean isAutoAsk() {
        return autoAsk;
    }

    public void setAutoAsk(boolean autoAsk) {
        this.autoAsk = autoAsk;
    }

    /** The question box asked from (0: none). */
    public void setBoxId(long boxId) {
        this.boxId = boxId;
    }

    /** The conversation's title and status, as the assistant shows them. */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /** Whether the assistant may search for the answer. */
    public void setCanSearch(boolean canSearch) {
        this.canSearch = canSearch;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /** Opened from the question bank's own entry (the flag it sets): the page is its 智能答疑. */
    public boolean isTikuPlus() {
        return flag;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPresetText() {
        return presetText;
    }

    public void setPresetText(String presetText) {
        this.presetText = presetText;
    }

    public String getPreSendQuestionMessage() {
        return preSendQuestionMessage;
    }

    public void setPreSendQuestionMessage(String preSendQuestionMessage) {
        this.preSendQuestionMessage = preSendQuestionMessage;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /** The chat's page size: history is asked this many messages at a time. */
    public int getPageSize() {
        return 20;
    }

    /** Tiku-plus mode fixes the header, so the teacher's basic config is not asked at start. */
    public boolean isSkipBasicAndTarget() {
        return isTikuPlus();
    }

    /** Asked from a course: the conversation is the course's. */
    public boolean isCourse() {
        return courseId > 0;
    }

    /** Asked about a question, which the chat requests carry. */
    public boolean isExtraMode() {
        return fromQuestion;
    }

    /** A conversation already named is continued with its messages. */
    public boolean isLoadMessageList() {
        return sessionId != null && !sessionId.isEmpty();
    }

    /** The category's name as the page titled it. */
    public String getCategoryName() {
        return title;
    }

    /** The grade of the exam asked about: its second-level category. */
    public int getGrade() {
        return secondCategoryId;
    }

    /** The resource asked about, or null for none. */
    public Long getResourceIdOrNull() {
        return resourceId != 0 ? resourceId : null;
    }

    /** The passage the question quotes, sent with it. */
    public String getContentText() {
        return quote;
    }

    /** Binds the chat to the signed-in user; returns the chat user id the server is sent. */
    public long bindUid(long uid) {
        this.uid = uid;
        return uid;
    }

    /**
     * The free assistant's params (assistantType 3): its source is the subject (category) asked about, the course
     * and the scene, the names InspirationDialog takes them by.
     */
    public static AssistantParams createAssistantParamsForFree(int sourceType, long sourceId, String sourceName) {
        AssistantParams params = new AssistantParams(3, sourceId, sourceName);
        params.categoryId = sourceType;
        return params;
    }

    /** Takes every value of other (none when other is null). */
    public void copyFrom(AssistantParams other) {
        if (other == null) {
            return;
        }
        try {
            for (java.lang.reflect.Field field : AssistantParams.class.getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    field.set(this, field.get(other));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getSourceType() {
        return categoryId;
    }

    public long getSourceId() {
        return courseId;
    }

    public String getSourceName() {
        return scene;
    }

    /** The conversation the source's inspirations are asked for. */
    public String getSourceExtra() {
        return sessionId;
    }

    public String getSceneName() {
        return scene;
    }

    public void setSceneName(String sceneName) {
        this.scene = sceneName;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneContent() {
        return sceneContent;
    }

    public void setSceneContent(String sceneContent) {
        this.sceneContent = sceneContent;
    }

    /** The question the input opens with (the preset text). */
    public void setPresetQuestion(String presetQuestion) {
        setPresetText(presetQuestion);
    }

    public void setOpeningRemark(String openingRemark) {
        this.openingRemark = openingRemark;
    }

    /** False for a tab of the free assistant's category pager; true for an assistant page of its own. */
    public void setStandalone(boolean standalone) {
        this.standalone = standalone;
    }

    /** The assistant's title: the page's. */
    public String getAssistantTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "AssistantParams{scene=" + scene + ", categoryId=" + categoryId + ", secondCategoryId="
                + secondCategoryId + ", questionId=" + questionId + ", topicId=" + topicId
                + ", entryType=" + entryType + ", autoAsk=" + autoAsk + ", boxId=" + boxId + ", title="
                + title + ", status=" + status + ", canSearch=" + canSearch + ", flag=" + flag + ", sessionId=" + sessionId + "}";
    }
}
