/*
 * Loads the user's collected question boxes in three chained asynchronous stages and shows them in
 * an expandable list grouped by second-level category. The category loader returns courses, which
 * are converted to second-level courses, and each one starts its own box request; a counter tracks
 * replies until every course has answered. The gathered box ids then go out in one batched request
 * whose results carry a total per box, and boxes with a positive total are grouped by second
 * category and given to the adapter. Tapping a box loads its questions and opens the collection
 * screen with their ids. The full-screen loading dialog opened in onCreate is closed at the end of
 * the chain, on the no-content paths, or by showLoadError.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.adapter.ReviewExpandableAdapter;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.dataconverter.CategoryConverter;
import com.lorlanex.android.tiku.dataloader.CategoryLoader;
import com.lorlanex.android.tiku.dataloader.DataLoader;
import com.lorlanex.android.tiku.frg.BaseFullLoadingFragment;
import com.lorlanex.android.tiku.model.TempErrorRecordTotal;
import com.lorlanex.android.tiku.net.request.base.BaseRequest2;
import com.lorlanex.android.tiku.question.model.Question;
import com.lorlanex.android.tiku.storage.bean.Course;
import com.lorlanex.android.tiku.storage.bean.CourseSecond;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.MiscUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.DataCallback;
import callback.DataError;

/**
 * Implements the adapter's box-click listener, so taps on a box arrive in onCheckClick with the
 * group and child positions.
 */
public class CollectListActivity extends AppBaseActivity implements ReviewExpandableAdapter.OnQuestionBoxClickListener {
    private TextView arrowTitleView;
    private TextView middleTitleView;
    private CryErrorPage errorPage;
    private ExpandableListView expandListView;
    ReviewExpandableAdapter adapter;
    /**
     * Keyed by CourseSecond id narrowed to int; used after grouping to turn each category key back
     * into its header object.
     */
    private SparseArray<CourseSecond> courseSecondSparse = new SparseArray<>();
    /**
     * Keyed by box id and filled in saveBoxIds, so a totals record, which only carries a box_id
     * string, can be matched back to its QuestionBox.
     */
    private SparseArray<QuestionBox> boxSparse = new SparseArray<>();
    private List<QuestionBox> boxList = new ArrayList<>();
    private List<CourseSecond> courseSecondList = new ArrayList<>();
    /**
     * Kept parallel to courseSecondList: index i of both lists describes the same group, and the
     * adapter receives them as a pair.
     */
    private List<List<QuestionBox>> groupedBoxes = new ArrayList<>();
    private List<QuestionBox> boxesWithTotal = new ArrayList<>();
    /**
     * Holds box ids in boxList order, not question ids; they are the payload of the batched totals
     * request.
     */
    int[] questionIds;
    private int courseCount = 0;
    /**
     * courseCount is set once categories arrive and loadedCount counts successful box replies;
     * equality means every course has answered.
     */
    private int loadedCount = 0;
    private Course course;
    /**
     * Set while a question list is loading, so repeated taps do not start parallel requests or
     * open the next screen twice.
     */
    private boolean requesting;
    private String boxId;
    private String boxName;

    public static void start(Context context, boolean showCollect) {
        Intent starter = new Intent(context, CollectListActivity.class);
        context.startActivity(starter);
    }

    private void bindViews(View contentView) {
        arrowTitleView = (TextView) contentView.findViewById(R.id.tv_arrow_title);
        middleTitleView = (TextView) contentView.findViewById(R.id.tv_middle_title);
        errorPage = (CryErrorPage) contentView.findViewById(R.id.error_page);
        expandListView = (ExpandableListView) contentView.findViewById(R.id.expandListview);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_collect_list);

        bindViews(getWindow().getDecorView());
        initHeader();
        // The loading dialog opened here is closed by the totals callback, by showLoadError, or
        // when there is no content to show.
        showLoadingAndLoadCourses();
    }

    private void initHeader(){
        middleTitleView.setText("我的收藏");
        arrowTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void showLoadingAndLoadCourses() {
        showDialogFragment(BaseFullLoadingFragment.class);
        loadCourses(this);
    }

    /**
     * The activity passes itself as the request, and the same object is handed down to every box
     * request so all calls share that request context.
     */
    private void loadCourses(final BaseRequest2 request) {
        CategoryLoader.getInstance().loadCategories(getApplicationContext(), request, new DataCallback() {
            @Override
            public void onDataBack(Object o) {
                List<Course> courses = (List<Course>) o;
                List<CourseSecond> courseSeconds = CategoryConverter.toCourseSeconds(courses);
                // Each second-level course fires its own box request. courseCount is set before
                // the loop so the completion check compares against the full count whenever a
                // reply comes in.
                if (courseSeconds.size() > 0) {
                    courseCount = courseSeconds.size();
                    for (CourseSecond cs : courseSeconds) {
                        courseSecondSparse.put(cs.getId().intValue(), cs);
                        loadBoxesForCourse(request, cs.getId());
                    }
                } else {
                    // No courses means nothing to collect: close the loading dialog and show the
                    // no-content page.
                    dismissDialogFragment(BaseFullLoadingFragment.class);
                    // The isShown check keeps the page from being shown again when several
                    // callbacks reach an error path.
                    if (!errorPage.isShown()) {
                        errorPage.setErrorDest(getResources().getString(R.string.common_no_content)).show(true);
                    }
                }
            }

            @Override
            public void onDataFail(DataError errorMsg) {
                showLoadError();
            }
        }, Manifest.getAppId(getApplicationContext()));


    }

    private void loadBoxesForCourse(final BaseRequest2 request, final long courseId) {
        CategoryLoader.getInstance().loadQuestionBoxes(getApplicationContext(), request, new DataCallback() {
            @Override
            public void onDataBack(Object o) {
                List<QuestionBox> questionBoxes = (List<QuestionBox>) o;
                // A null payload still counts as an answered course, so the counter can reach
                // courseCount.
                if (o != null) {
                    boxList.addAll(questionBoxes);
                    loadedCount++;
                } else {
                    loadedCount++;
                }
                // Example: with 3 courses whose replies hold 2, 0 and 1 boxes, the third reply
                // makes loadedCount 3 with 3 boxes collected, so totals are requested. If all
                // three are empty, the else branch shows no content instead.
                if (loadedCount == courseCount && boxList != null && boxList.size() > 0) {
                    saveBoxIds(boxList);

                    // 遍历完所有课程并拿到所有回顾细节列表
                    // 然后批量请求复习数量，回调过后进行配置参数传递给列表的数据

                    loadErrorRecords();

                } else if (loadedCount == courseCount) {
                    dismissDialogFragment(BaseFullLoadingFragment.class);
                    if (!errorPage.isShown()) {
                        errorPage.setErrorDest(getResources().getString(R.string.common_no_content)).show(true);
                    }
                }
            }

            @Override
            public void onDataFail(DataError errorMsg) {
                // A failed box request does not advance loadedCount; the network error page is
                // shown instead.
                showLoadError();
            }
        }, courseId + "");
    }


    private void loadErrorRecords(){
        // Sends every collected box id in one request, serialized by MiscUtils.idsToString; the
        // reply is a list of per-box totals.
        DataLoader.getInstance().loadQuestions(this, this,  MiscUtils.idsToString(questionIds),  new DataCallback() {

            @Override
            public void onDataBack(Object o) {
                // Dismissed first so every success path, including the empty one, closes the
                // dialog.
                dismissDialogFragment(BaseFullLoadingFragment.class);
                List<TempErrorRecordTotal> returnResults = (List<TempErrorRecordTotal>) o;

                if (returnResults != null && returnResults.size() > 0) {
                    for (TempErrorRecordTotal temp :
                            returnResults) {
                        // The box_id string is parsed to the int key used by saveBoxIds. total and
                        // box_id are written onto the stored QuestionBox so a later tap can read
                        // them in onCheckClick.
                        QuestionBox qb = boxSparse.get(Integer.valueOf(temp.box_id));
                        qb.total = temp.total;
                        qb.box_id = temp.box_id;
                        boxesWithTotal.add(qb);
                    }


                } else {
                    if (!errorPage.isShown()) {
                        errorPage.setErrorDest(getResources().getString(R.string.common_no_content)).show(true);
                    }
                }

                Map<Integer, List<QuestionBox>> boxMap = new HashMap<>();
                if (boxesWithTotal != null && boxesWithTotal.size() > 0) {
                    for (QuestionBox qb : boxesWithTotal
                    ) {
                            // Boxes with a total of 0 are dropped. Example: A(category 5, total
                            // 3), B(category 5, total 0) and C(category 7, total 2) give {5: [A],
                            // 7: [C]}.
                            if (qb.total > 0) {
                                if (boxMap.containsKey(qb.getSecond_category())) {
                                    boxMap.get(qb.getSecond_category()).add(qb);
                                } else {
                                    List<QuestionBox> tempList = new ArrayList<>();
                                    tempList.add(qb);
                                    boxMap.put(qb.getSecond_category(), tempList);

                                }

                        }
                    }
                }
                if (boxMap.size() > 0) {
                    // HashMap iteration order is unspecified, so groups are not in course arrival
                    // order. Appending to both lists in the same pass keeps header and children
                    // aligned.
                    for (Map.Entry<Integer, List<QuestionBox>> item : boxMap.entrySet()) {
                        courseSecondList.add(courseSecondSparse.get(item.getKey()));
                        groupedBoxes.add(item.getValue());
                    }
                }


                // 数据全部构造完毕之后
                // 初始化Adapter，并传递数据参数
                setupExpandableList();
            }


            @Override
            public void onDataFail(DataError errorMsg) {
                showLoadError();
            }
        });
    }

    /**
     * Receives the flat boxList, not the groupedBoxes field that the parameter name shadows.
     */
    private void saveBoxIds(List<QuestionBox> groupedBoxes) {
        if (groupedBoxes != null && groupedBoxes.size() > 0) {
            // The array is sized to the box count, so questionIds[i] is the id of the i-th box.
            questionIds = new int[groupedBoxes.size()];
            for (int i = 0; i < groupedBoxes.size(); i++) {
                int key = groupedBoxes.get(i).getId().intValue();

                boxSparse.put(key,groupedBoxes.get(i));
                questionIds[i] = key;
            }
        }
    }

    /**
     * Shared by all three loading stages; it closes the loading dialog and shows the no-network
     * message rather than the no-content one.
     */
    public void showLoadError() {
        dismissDialogFragment(BaseFullLoadingFragment.class);
        if (!errorPage.isShown()) {
            errorPage.setErrorDest(getResources().getString(R.string.common_no_net)).show(true);
        }
    }

    private void setupExpandableList() {
        adapter = new ReviewExpandableAdapter(CollectListActivity.this, this, courseSecondList, groupedBoxes);
        expandListView.setAdapter(adapter);
        // Removes the default expand arrow.
        expandListView.setGroupIndicator(null);
        // Every group starts expanded, so all boxes are visible at once.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandListView.expandGroup(i);
        }
        // Returning true consumes the row click, so the list does no default handling; box taps
        // reach onCheckClick through the adapter's listener.
        expandListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            @SensorsDataInstrumented
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(expandableListView, view, groupPosition, childPosition);
                return true;
            }
        });
    }

    @Override
    public void onCheckClick(View v,int groupPosition, int childPosition) {
        // Ignores taps while the previous box is still loading.
        if (requesting) {
            return;
        }
        MobclickAgent.onEvent(this, "my_favorite");
        HiidoUtil.onEvent(this, "my_favorite");
        QuestionBox qb = ((QuestionBox) adapter.getChild(groupPosition, childPosition));
        boxId = qb.box_id;
        boxName = qb.getName();
        Log.w("CollectListActivity", "box_id=" + boxId);
        // Offset 0 with limit set to the box total fetches the whole box in one page. Example:
        // total 12 gives offset "0" and limit "12".
        String offset = String.valueOf(0);
        String limit = String.valueOf(qb.total);
        loadQuestionsAndOpen(boxId,offset,limit);

    }
    public void loadQuestionsAndOpen(String boxId, String offset, String limit) {
        // Set before the request; cleared after the next screen is started, or in onDataFail.
        requesting = true;
        DataLoader.getInstance().loadQuestions(this, this, boxId, offset, limit, new DataCallback() {
            @Override
            public void onDataBack(Object o) {
                List<Question> questions = (List<Question>) o;
                if (questions == null || questions.size() == 0) {
                    // An empty list is routed through onDataFail so requesting is cleared; nothing
                    // is shown to the user.
                    onDataFail(DataError.DATA_EMPTY);
                    return;
                }

                long[] ids = new long[questions.size()];
                for (int i = 0; i < questions.size(); i++) {
                    ids[i] = questions.get(i).getId();
                }

                // Uses the boxId field set in onCheckClick, not the method parameter of the same
                // name.
                CollectionActivityV2.startWithTechId(CollectListActivity.this, ids, 1, CollectListActivity.this.boxId, null);
                requesting = false;
            }

            @Override
            public void onDataFail(DataError errorMsg) {
                requesting = false;
            }
        });
    }
}
