package questionbase;

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;

import org.jetbrains.annotations.NotNull;

/** The taps a CSPro question page hands to its screen: the analysis filters and the task actions. */
public interface QuestionBaseView {

    void onShowAllAnalyzeClick();

    void onShowRightAnalyzeClick();

    void onShowWrongAnalyzeClick();

    void onShowErrorAnalyzeClick();

    void onShowHalfRightAnalyzeClick();

    void onShowNoneAnalyzeClick();

    void onRedoClick();

    void onNextTaskClick();

    void onStudySettingClick(@NotNull CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail);

    void onVideoStudyClick(@NotNull CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail);
}
