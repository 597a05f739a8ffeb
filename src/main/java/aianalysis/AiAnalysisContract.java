/*
 * A presenter gets its view through onAttach and lets it go through onDetach. Between those calls
 * it requests the analyses, and results reach the view through onGetAiAnalysisResult.
 */
package aianalysis;

import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.velrono.data.server.studycenter.aianalysis.AiAnalysisListRes;

import java.util.List;

/**
 * The AI analyses of the questions on a question page.
 */
public interface AiAnalysisContract {

    interface View {
        void onGetAiAnalysisResult(List<AiAnalysisListRes.AiAnalysis> aiAnalysisResults);
    }

    interface Presenter<V extends View> {
        void onAttach(V view);

        void onDetach();

        void getQuestionAiAnalysisListByQuestionIds(List<QuestionWrapper> questionWrappers);
    }
}
