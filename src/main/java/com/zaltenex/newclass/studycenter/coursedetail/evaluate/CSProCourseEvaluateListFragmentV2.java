package com.zaltenex.newclass.studycenter.coursedetail.evaluate;

import android.os.Bundle;

import com.zaltenex.newclass.cspro.activity.CSProCourseEvaluateCommitActivity;
import com.zaltenex.newclass.cspro.catalogue.CSProCatalogueListener;
import com.zaltenex.newclass.studycenter.coursedetail.bean.SubmitEvaluateInfo;

import control.PlayerControlListener;
import node.CSProNodePlayback;
import node.CSProRecordTask;

/**
 * The evaluations tab of the CSPro lesson video: the evaluations of the lesson playing; the
 * button opens the lesson's evaluation page, and the list is read again when it closes and when
 * the page plays another lesson.
 */
public class CSProCourseEvaluateListFragmentV2 extends CourseEvaluateListFragment implements CSProCatalogueListener {

    public static CSProCourseEvaluateListFragmentV2 newInstance(boolean privateClass) {
        CSProCourseEvaluateListFragmentV2 fragment = new CSProCourseEvaluateListFragmentV2();
        Bundle args = new Bundle();
        args.putBoolean("privateClass", privateClass);
        fragment.setArguments(args);
        return fragment;
    }

    /** The lesson playing on the page, as the object evaluated (its resource, of type 3). */
    @Override
    protected SubmitEvaluateInfo createSubmitInfo() {
        SubmitEvaluateInfo info = getLessonInfo();
        if (info != null) {
            info.setObjId(info.resourceId);
            info.setObjName(info.resourceName);
            info.setProductType(info.type);
        }
        return info;
    }

    private SubmitEvaluateInfo getLessonInfo() {
        return getActivity() instanceof PlayerControlListener
                ? ((PlayerControlListener) getActivity()).getSubmitEvaluateInfo() : null;
    }

    @Override
    protected void showCommitDialog() {
        SubmitEvaluateInfo info = getLessonInfo();
        if (info != null && info.resourceId > 0) {
            CSProCourseEvaluateCommitActivity.start(requireContext(), info.resourceId, info.type, info.goodsId, info.productId,
                    info.resourceName, info.resourceName, 0L, null, -1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        readLesson();
    }

    @Override
    public void onCurrentCourseRecordNodeChanged(CSProRecordTask recordTask) {
        readLesson();
    }

    @Override
    public void onCurrentCoursePlaybackChanged(CSProNodePlayback playback) {
        readLesson();
    }

    private void readLesson() {
        if (getListPresenter() != null) {
            getListPresenter().setSubmitEvaluateInfo(createSubmitInfo());
            refreshList();
        }
    }
}
