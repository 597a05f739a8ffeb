package com.lorlanex.android.socialcircle.data.entity;

import java.io.Serializable;
import java.util.List;

public class PostModel implements Serializable {
    public List<Object> adapterCommentList;
    public String answer;
    public String articleAn;
    public int articleAnswerType;
    public List<Object> audioList;
    public int buyType;
    public long circleId;
    public String circleInfoSimpleDto;
    public String circleName;
    public String content;
    public List<PostFileInfoModel> fileList;
    public long goodsId;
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
    public String publisher;
    public String question;
    public int scheduleTaskId;
    public long scheduledTime;
    public long unPublishId;
    public String uploadState;

    public boolean isAnswerPost() {
        return isAnswerPost;
    }

    public boolean isQuestionPost() {
        return isQuestionPost;
    }
}
