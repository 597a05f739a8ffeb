/*
 * Lists the user's live courses grouped by category in an always-expanded list, with an empty view
 * and an error page for the other outcomes. Loading starts on onFirstSelect, not on view creation,
 * and tapping the error page retries. A static presenter requests courses with the user's passport
 * and flattens the reply into parallel category and course lists. It reports through
 * LiveCourseView, whose implementation here drives the adapter, the loading indicator and the
 * error page. The tips, home and retry taps each also report the click to
 * SensorsDataAutoTrackHelper.
 */
package com.lorlanex.android.tiku.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.activity.DownloadEduappActivity;
import com.lorlanex.android.tiku.activity.MyOnlineCourseDetailActivity;
import com.lorlanex.android.tiku.adapter.OnlineCourseAdapter;
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.dataloader.DataLoader;
import com.lorlanex.android.tiku.model.OnlineCoureList;
import com.lorlanex.android.tiku.net.request.base.BaseRequest2;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;

/**
 * 我的课程->直播Tab
 */
public class MyOnlineCourseFragment extends AppScreenAutoBaseFragment {

    private ExpandableListView expandableListView;
    /**
     * Replaced with a new instance on every successful load; null until the first one.
     */
    OnlineCourseAdapter adapter;


    private CryErrorPage errorPage;
    private TextView tipsText;
    private View emptyView;
    private TextView goHomeButton;

    LiveCoursePresenter presenter;
    private TextView emptyTipsText;

    /**
     * groupPos and childPos index the same grouped data the adapter was given, so getChild returns
     * the tapped course.
     */
    private OnlineCourseAdapter.OnCourseClickListener categoryClickListener = new OnlineCourseAdapter.OnCourseClickListener() {

        @Override
        public void onCourseClick(View v, int groupPos, int childPos) {
            OnlineCoureList.CategoryBean.OnlineCourseBean bean = adapter.getChild(groupPos, childPos);
            MyOnlineCourseDetailActivity.launch(getActivity(), bean);
        }
    };

    private void bindViews(View view) {
        expandableListView = (ExpandableListView) view.findViewById(R.id.expandListview);
        errorPage = (CryErrorPage) view.findViewById(R.id.error_page);
        tipsText = (TextView) view.findViewById(R.id.text_tips);
        emptyView = view.findViewById(R.id.empty_view);
        goHomeButton = (TextView) view.findViewById(R.id.go_to_home);
        emptyTipsText = (TextView) view.findViewById(R.id.text_empty_tips);
    }

    /**
     * The fragment itself is passed as the BaseRequest2 for the loader.
     */
    private void loadCourses() {
        presenter.requestCourses(this);
    }

    /**
     * Called by the presenter from its loader reply; each end state hides loading, either through
     * dismissLoadingDialog or inside onNoData and showNetError.
     */
    private LiveCoursePresenter.LiveCourseView presenterListener = new LiveCoursePresenter.LiveCourseView() {
        @Override
        public void showLoadingDialog() {
            showLoading();
        }

        @Override
        public void dismissLoadingDialog() {
            hideLoading();
        }

        @Override
        public void onCoursesLoaded(List<OnlineCoureList.CategoryBean> groupData, List<List<OnlineCoureList.CategoryBean.OnlineCourseBean>> childData) {
            // Building a new adapter on each load replaces any groups from an earlier load.
            adapter = new OnlineCourseAdapter(getActivity());
            adapter.setOnCourseClickListener(categoryClickListener);
            adapter.setData(groupData, childData);
            expandableListView.setAdapter(adapter);
            // Removes the default group arrow; with every group expanded below, the list reads as
            // flat sections.
            expandableListView.setGroupIndicator(null);
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                expandableListView.expandGroup(i);
            }
        }

        @Override
        public void onNoData() {
            hideLoading();
            // Hides an error page left from an earlier failure before showing the empty view.
            errorPage.show(false);
            emptyView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError() {
            // Reached for any load failure other than DATA_EMPTY.
            showNetError();
        }
    };

    public static MyOnlineCourseFragment newInstance() {
        return new MyOnlineCourseFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_my_record_course, container, false);
        bindViews(view);

        errorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Hides the error page before retrying; a new failure shows it again through
                // showNetError.
                errorPage.show(false);
                loadCourses();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Created here, so loadCourses works only after onCreateView has run; onFirstSelect relies
        // on this order.
        presenter = new LiveCoursePresenter(getContext());
        presenter.setView(presenterListener);

        tipsText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                DownloadEduappActivity.start(getActivity(),"直播课详情");
                // The same event name is sent to both MobclickAgent and HiidoUtil.
                MobclickAgent.onEvent(getContext(), "Tiku_wodekecheng_zhibokexiangqing");
                HiidoUtil.onEvent(getContext(), "Tiku_wodekecheng_zhibokexiangqing");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        goHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ActUtils.startHomeAct(getActivity(), 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        emptyTipsText.setText("暂无直播课，前去选课吧");
        return view;
    }

    /**
     * Loading waits until the tab is first selected rather than running when the view is created.
     */
    @Override
    protected void onFirstSelect() {
        loadCourses();
    }

    /**
     * Loading is hidden either way; the isShown check keeps a repeated failure from re-showing a
     * page already on screen.
     */
    public void showNetError() {
        hideLoading();
        if (!errorPage.isShown()) {
            errorPage.setErrorDest(getResources().getString(R.string.common_no_net)).show(true);
        }
    }

    @Override
    protected String trackPageTitle() {
        return "直播列表页";
    }

    /**
     * Holds categories and courseLists for one request; both are cleared at the start of each
     * request and filled only by groupCourses.
     */
    public static class LiveCoursePresenter {

        private Context context;
        private List<OnlineCoureList.CategoryBean> categories = new ArrayList<>();
        private List<List<OnlineCoureList.CategoryBean.OnlineCourseBean>> courseLists = new ArrayList<>();

        private LiveCourseView view;

        public LiveCoursePresenter(Context context) {
            this.context = context;
        }

        /**
         * Flattens every OnlineCoureList into two parallel lists and skips categories whose course
         * list is null or empty, so index i in categories matches index i in courseLists. Example:
         * replies [A with 2 courses, B with 0] and [C with 1] give categories [A, C] and
         * courseLists [A's 2, C's 1]. Both outcomes dismiss loading before calling onNoData or
         * onCoursesLoaded.
         */
        private void groupCourses(List<OnlineCoureList> list) {
            for (int i = 0; i < list.size(); i++) {
                OnlineCoureList courseList = list.get(i);
                if (courseList.list != null) {
                    for (int j = 0; j < courseList.list.size(); j++) {
                        OnlineCoureList.CategoryBean categoryBean = courseList.list.get(j);
                        if (categoryBean.list != null && categoryBean.list.size() > 0) {
                            categories.add(categoryBean);
                            courseLists.add(categoryBean.list);
                        }
                    }
                }
            }

            // A reply that is empty after filtering, for example when every category had no
            // courses, counts as no data.
            if (courseLists.size() == 0) {
                if (view != null) {
                    view.dismissLoadingDialog();
                    view.onNoData();
                }
            } else {
                if (view != null) {
                    view.dismissLoadingDialog();
                    // The presenter's own lists are passed, not copies.
                    view.onCoursesLoaded(categories, courseLists);
                }
            }
        }

        /**
         * Clearing first keeps a retry from appending to the rows of the previous reply.
         */
        public void requestCourses(BaseRequest2 request) {
            if (view != null) {
                view.showLoadingDialog();
            }
            categories.clear();
            courseLists.clear();

            DataLoader.getInstance().loadOnlineCourses(context, request, new DataCallback() {
                @Override
                public void onDataBack(Object result) {
                    if (result != null) {
                        // The cast checks only that the result is a List; element types are
                        // checked when groupCourses reads the items.
                        List<OnlineCoureList> list = (List<OnlineCoureList>) result;
                        if (list.size() > 0) {
                            groupCourses(list);
                        }
                    }
                }

                @Override
                public void onDataFail(callback.DataError error) {
                    LogUtils.e(this, error.toString());
                    // DATA_EMPTY is treated as an empty result rather than a network error;
                    // onNoData hides loading itself.
                    if (error == callback.DataError.DATA_EMPTY) {
                        if (view != null) {
                            view.onNoData();
                        }
                    } else {
                        if (view != null) {
                            view.onError();
                        }
                    }
                }
            }, UserHelper.getUserPassport(context));
        }

        public void setView(LiveCourseView view) {
            this.view = view;
        }

        /**
         * Implemented by the fragment; all calls come from requestCourses and groupCourses.
         */
        public interface LiveCourseView {
            void showLoadingDialog();

            void dismissLoadingDialog();

            void onCoursesLoaded(List<OnlineCoureList.CategoryBean> groupData, List<List<OnlineCoureList.CategoryBean.OnlineCourseBean>> childData);

            void onNoData();

            void onError();
        }

    }

}
