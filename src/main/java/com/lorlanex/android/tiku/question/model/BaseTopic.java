/*
 * Abstract sub-question model. Subclasses provide the id, type, content, options, correct answer
 * and analysis, while this class holds the user's answer and the extra data the page attaches,
 * such as knowledge points, statistics, banners and photo uploads. Default Java serialization
 * skips the transient fields, so they come back null after deserialization. checkKnowledgePoint
 * turns knowledges into knowledgeId and knowledgeIdList, and fillAnswerForPicList turns uploaded
 * picture addresses into the user answer.
 */
package com.lorlanex.android.tiku.question.model;

import android.text.TextUtils;

import com.app.utils.htmlparser.HtmlElement;
import com.velrono.data.models.upload.BaseUploadMediaModel;
import com.velrono.data.server.entity.AnswerDetail;
import com.velrono.data.server.entity.QuestionAnswerDetail;
import com.velrono.data.server.studycenter.aianalysis.AiAnalysisItem;
import com.velrono.data.server.tikuquestion.model.TkBanner;
import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 小题基类：题干、选项、正确答案、用户答案、解析和页面上挂的附加数据
 */
public abstract class BaseTopic implements Serializable {
    /** 用户答案 */
    public TopicAnswer userAnswer;
    /** 用户答题详情 */
    public AnswerDetail answerDetail;
    /** 答题详情 */
    public QuestionAnswerDetail questionAnswerDetail;
    /** 知识点的名字 */
    public List<String> knowledge_names;
    public List<KnowledgePoint> knowledges;
    public UserQuestionStatistics al_question_statistics;
    public transient AiAnalysisItem aiAnalysis;
    public transient TkBanner banner;
    public transient List<TkBanner> banners;
    public transient CrmSaleCodeBean wechatSaleBean;
    /** 是否支持拍照作答，跟随试题 */
    public boolean supportPhotoUpload;
    /** 拍照作答选的图片 */
    public transient List<BaseUploadMediaModel> uploadPicList;
    /** 解析是否展开 */
    public boolean openAnalyze;
    public boolean showAnalyze;
    /** 是否有举一反三的试题 */
    public boolean hasFromOneToOtherQuestion;
    /** 举一反三用的知识点 id，没有知识点时为 null */
    public Integer knowledgeId;
    /**
     * Comma-joined ids of all knowledge points, or empty when there are none. checkKnowledgePoint
     * sets it together with knowledgeId.
     */
    public String knowledgeIdList = "";
    /** 用户标记为不会做 */
    public boolean cannotDo;
    public transient List<HtmlElement> analysisHtmlElements;
    public transient CSProContentProxyV2 analysisContentProxy;

    public abstract long getTopicId();

    public abstract long getQuestionId();

    public abstract int getQType();

    public abstract String getSafeContent();

    public abstract List<BaseOption> getOptions();

    public abstract String getAnswerOption();

    public abstract String getAnalysisText();

    public abstract double getShowScore();

    public int getQuestionType() {
        return getQType();
    }

    public List<BaseOption> getOptionList() {
        return getOptions();
    }

    public boolean isAnalyzeEmpty() {
        // A null or empty analysis text counts as empty. Which text is checked depends on the
        // subclass's getAnalysisText.
        return TextUtils.isEmpty(getAnalysisText());
    }

    public boolean isShortAnswerType() {
        // Type codes follow QType: 5 is short answer and 4 is fill in the blank.
        return getQType() == 5;
    }

    public boolean isFillAnswerType() {
        return getQType() == 4;
    }

    public boolean iSCannotDoForThisQuestion() {
        return cannotDo;
    }

    public AnswerDetail getAnswerDetail() {
        return answerDetail;
    }

    public TopicAnswer getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(TopicAnswer userAnswer) {
        this.userAnswer = userAnswer;
    }

    public AiAnalysisItem getAiAnalysis() {
        return aiAnalysis;
    }

    public void setAiAnalysis(AiAnalysisItem aiAnalysis) {
        this.aiAnalysis = aiAnalysis;
    }

    public AiAnalysisItem getAiAnalysisItem() {
        return aiAnalysis;
    }

    public boolean isShowAnalyze() {
        return showAnalyze;
    }

    public void setShowAnalyze(boolean showAnalyze) {
        this.showAnalyze = showAnalyze;
    }

    public boolean isOpenAnalyze() {
        return openAnalyze;
    }

    public void setOpenAnalyze(boolean openAnalyze) {
        this.openAnalyze = openAnalyze;
    }

    public void setHasFromOneToOtherQuestion(boolean has) {
        this.hasFromOneToOtherQuestion = has;
    }

    public void setWechatSaleBean(CrmSaleCodeBean bean) {
        this.wechatSaleBean = bean;
    }

    public void setKnowledges(List<KnowledgePoint> knowledges) {
        this.knowledges = knowledges;
    }

    public void setKnowledge_names(List<String> knowledgeNames) {
        this.knowledge_names = knowledgeNames;
    }

    /**
     * 由知识点得出举一反三用的知识点 id：第一个作为 knowledgeId，全部以逗号连接
     */
    public void checkKnowledgePoint() {
        if (knowledges == null || knowledges.isEmpty()) {
            knowledgeId = null;
            knowledgeIdList = "";
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (KnowledgePoint point : knowledges) {
            // A comma goes before every id except the first, so a single point gives no comma.
            if (builder.length() > 0) {
                builder.append(",");
            }
            // A point's knowledge_id is preferred, and its id is used when knowledge_id is 0. For
            // example, points {knowledge_id 12} and {knowledge_id 0, id 7} give "12,7".
            builder.append(point.knowledge_id != 0 ? point.knowledge_id : point.id);
        }
        KnowledgePoint first = knowledges.get(0);
        // knowledgeId is the first point's id, chosen by the same rule as in the list and narrowed
        // to int.
        knowledgeId = (int) (first.knowledge_id != 0 ? first.knowledge_id : first.id);
        knowledgeIdList = builder.toString();
    }

    /**
     * 选项序号对应的选项内容，没有该序号时返回序号本身
     */
    public String getOptionValueBySeq(String seq) {
        List<BaseOption> options = getOptions();
        if (options != null) {
            for (BaseOption option : options) {
                // TextUtils.equals treats two nulls as equal, so a null seq matches an option
                // whose seq is null.
                if (TextUtils.equals(option.getSeq(), seq)) {
                    return option.getContent();
                }
            }
        }
        // Returning seq itself keeps an answer such as "A" showing when options are null or none
        // of them matches.
        return seq;
    }

    /**
     * 把上传好的图片地址作为本小题的答案
     */
    public void fillAnswerForPicList(List<String> picList) {
        // The answer is created on first use, so a topic with no earlier answer can still take
        // photo answers.
        if (userAnswer == null) {
            userAnswer = new TopicAnswer();
        }
        // The list is copied, so later changes to picList do not reach the answer. An empty list
        // marks the topic unanswered, and a null list throws.
        userAnswer.answer = new ArrayList<>(picList);
        userAnswer.isTopicAnswered = !picList.isEmpty();
    }
}
