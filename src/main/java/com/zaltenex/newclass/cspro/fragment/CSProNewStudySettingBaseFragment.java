package com.zaltenex.newclass.cspro.fragment;

import androidx.fragment.app.Fragment;

import com.lorlanex.android.platform.utils.ToastUtils2;
import com.velrono.data.server.cspro.entity.CSProCutTaskMsg;
import com.velrono.data.server.cspro.entity.CSProTeacherPlanDetailBean;
import com.velrono.data.server.response.CommonRes;
import com.zaltenex.newclass.cspro.activity.CSProNewStudySettingActivity;

import java.util.List;

/**
 * One page of the study-plan wizard. The wizard hands each page the plans, the chosen plan and the
 * recommendation as they load; a page says when "next" may be tapped and reports its choices back
 * to the wizard.
 */
public abstract class CSProNewStudySettingBaseFragment extends Fragment {

    protected List<CSProTeacherPlanDetailBean> planList;
    protected CSProTeacherPlanDetailBean selectedPlan;
    protected CommonRes.CommonDataBean commonData;

    protected CSProNewStudySettingActivity getSettingActivity() {
        return (CSProNewStudySettingActivity) getActivity();
    }

    public void setPlanList(List<CSProTeacherPlanDetailBean> planList) {
        this.planList = planList;
        onDataChanged();
    }

    public void setSelectedPlan(CSProTeacherPlanDetailBean selectedPlan) {
        this.selectedPlan = selectedPlan;
        onDataChanged();
    }

    public void setCommonData(CommonRes.CommonDataBean commonData) {
        this.commonData = commonData;
        onDataChanged();
    }

    /** Redraws the page from what it was handed; only once its view exists. */
    protected void onDataChanged() {
    }

    public boolean isNextEnabled() {
        return true;
    }

    /** The save asks to shorten or drop tasks first: the wizard's cut tips. */
    public void showCutTask(CSProCutTaskMsg cutTaskMsg) {
        if (getSettingActivity() != null) {
            getSettingActivity().showCutTipsDialog(cutTaskMsg);
        }
    }

    /** The save failed: says why and gives the buttons back. */
    public void onSaveFailed(String msg) {
        if (getSettingActivity() == null) {
            return;
        }
        ToastUtils2.show(getSettingActivity(), msg == null ? "学习计划生成失败" : msg);
        getSettingActivity().setStepButtonsVisibility(android.view.View.VISIBLE);
    }
}
