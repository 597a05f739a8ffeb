package punchcard;

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;

/** Hears a punch-card (check-in) tap on a finished chapter of a study plan. */
public interface PunchCardListener {
    void punchCard(int position, CSProStudyPlanDetailRes.StudyPlanDetail studyPlanDetail);
}
