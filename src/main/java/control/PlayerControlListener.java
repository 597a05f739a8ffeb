package control;

import com.zaltenex.newclass.studycenter.coursedetail.bean.SubmitEvaluateInfo;

/** What the play page's tabs ask of it: homework, pre-class questions, danmaku, questions and evaluation. */
public interface PlayerControlListener {
    void showHomework();

    void showPreClassHomework(long paperAnswerId, int pos);

    void setBarrageShown(boolean shown);

    void onAskQuestionClick();

    SubmitEvaluateInfo getSubmitEvaluateInfo();
}
