package com.lorlanex.android.socialcircle.data.entity;

import account.AccountManager;

import java.io.Serializable;
import java.util.List;

public class PostModel implements Serializable {
    public List<Object> adapterCommentList;
    public PostQuestionAnswerModel answer;
    public String articleAn;
    public int articleAnswerType;
    public List<Object> audioList;
    public int buyType;
    public int circleId;
    public CircleInfoSimpleModel circleInfoSimpleDto = new CircleInfoSimpleModel();
    public String circleName;
    public String content;
    public List<PostFileInfoModel> fileList;
    public int goodsId;
    public boolean hasComments;
    public long id;
    public List<Object> imageList;
    public List<Object> imgList;
    public List<Object> intelligenceEntityList;
    public String ipLocation;
    public boolean isAnonymous;
    public boolean isAnswerPost;
    public boolean isEdit;
    public boolean isQuestionPost;
    public List<Object> lessonList;
    public long orderId;
    public long publishDate;
    public PostUser publisher;
    public PostQuestionAnswerModel question;
    public int scheduleTaskId;
    public long scheduledTime;
    public long unPublishId;
    public String uploadState;
    /** Whether the content (and the quoted question) run past the lines a list item shows. */
    public boolean contentTextOverMaxLines;
    public boolean questionTextOverMaxLines;

    public boolean isAnswerPost() {
        return isAnswerPost;
    }

    public boolean isQuestionPost() {
        return isQuestionPost;
    }

    /** The text as it is shown. */
    public CharSequence getContentSpanString() {
        return content == null ? "" : content;
    }

    /** A question post whose answer the signed-in user wrote. */
    public boolean postIsAnsweredByMe() {
        return isQuestionPost() && answer != null && answer.publisher != null
                && answer.publisher.uid == AccountManager.getInstance().getUid();
    }

    /** A question post the signed-in user asked. */
    public boolean postIsAskByMe() {
        return isQuestionPost() && publisher != null && publisher.uid == AccountManager.getInstance().getUid();
    }
}
