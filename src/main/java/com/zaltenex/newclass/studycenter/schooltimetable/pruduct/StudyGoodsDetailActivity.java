/*
 * Shows a bought goods' detail page. It reads the DBUserGoods from the intent, asks the presenter
 * for the course detail, the study report and the goods text, and fills in views as each answer
 * arrives, in any order. The presenter is attached in onCreate before any load and detached in
 * onDestroy. The course detail builds the product rows and the category list carried by the
 * question-set entry. The study report and the last video log both write the same last-lesson
 * line, so the later one wins.
 */
package com.zaltenex.newclass.studycenter.schooltimetable.pruduct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.TitleBar;
import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.server.msgcenter.HQMessage;
import com.velrono.data.server.sc.entity.SCCourseDetailBean;
import com.velrono.data.server.sc.entity.SCGoodsProductCategory;
import com.velrono.data.server.sc.entity.SCLastUserVideoLogBean;
import com.velrono.data.server.sc.reponse.SCCourseUpdateRes;
import com.velrono.data.server.sc.reponse.SCQuestionBankRes;
import com.velrono.data.server.sc.reponse.SCStudyReportRes;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.studycenter.mokao.questionset.QuestionSetCategoryActivity;
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionSetParams;

import java.util.ArrayList;
import java.util.List;

/**
 * A bought course's page: the server's detail of the goods (its exam, until when it may be studied, its products
 * with their lessons) and how far the user has studied it.
 */
public class StudyGoodsDetailActivity extends AppBaseActivity implements StudyGoodsDetailContract.View2 {

    /**
     * Intent key for the serialized goods; start writes it and onCreate reads it back.
     */
    private static final String EXTRA_GOODS = "extra_user_goods";

    /**
     * Protected, and the protected start accepts any subclass page, so a subclass launched through
     * it reads the same extra into this field. The field is null when the extra is missing.
     */
    protected DBUserGoods goods;
    private final StudyGoodsDetailPresenter presenter = new StudyGoodsDetailPresenter();

    public static void start(Context context, DBUserGoods goods) {
        start(context, goods, StudyGoodsDetailActivity.class);
    }

    /**
     * The goods is read back with getSerializableExtra and cast, so it travels as a Serializable
     * extra.
     */
    protected static void start(Context context, DBUserGoods goods, Class<? extends StudyGoodsDetailActivity> page) {
        Intent intent = new Intent(context, page);
        intent.putExtra(EXTRA_GOODS, goods);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_goods_detail);
        goods = (DBUserGoods) getIntent().getSerializableExtra(EXTRA_GOODS);
        TitleBar titleBar = findViewById(R.id.study_goods_title_bar);
        // Uses the default title while the goods or its name is missing; onGetCourseDetail later
        // replaces it with the server's goods name.
        titleBar.setTitle(goods != null && goods.getGoodsName() != null ? goods.getGoodsName()
                : getString(R.string.s15i26_goods_title));
        // Attached before loadGoods, so the presenter has a view to answer before any request is
        // made.
        presenter.onAttach(this);
        loadGoods();
    }

    /** The goods' course is its schedule: the detail, the study report and the goods' text are asked by its goods id. */
    private void loadGoods() {
        // Without goods or a goods id nothing is requested, and the page keeps only its title.
        if (goods == null || goods.getGoodsId() == null) {
            return;
        }
        // The goods id is passed as the schedule id, with renew id 0.
        presenter.loadCourseDetail(goods.getGoodsId(), 0);
        presenter.loadStudyReport(goods.getGoodsId());
        presenter.loadTextData(goods.getGoodsId());
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onGetCourseDetail(Object courseDetail) {
        // The contract hands over an Object, so this cast relies on the presenter sending an
        // SCCourseDetailBean; a null answer leaves the page unchanged.
        SCCourseDetailBean detail = (SCCourseDetailBean) courseDetail;
        if (detail == null) {
            return;
        }
        ((TitleBar) findViewById(R.id.study_goods_title_bar)).setTitle(detail.goodsName);
        ((TextView) findViewById(R.id.study_goods_name_view)).setText(detail.goodsName);
        ((TextView) findViewById(R.id.study_goods_category_view))
                .setText(getString(R.string.s15i26_goods_category, detail.secondCategoryName));
        ((TextView) findViewById(R.id.study_goods_end_time_view)).setText(getString(R.string.s15i26_goods_end_time,
                DateFormat.format("yyyy-MM-dd", detail.endTime)));
        // Rows are cleared first, so a reload after a course update does not duplicate the
        // products.
        LinearLayout products = findViewById(R.id.study_goods_product_layout);
        products.removeAllViews();
        List<SCGoodsProductCategory> categories = new ArrayList<>();
        if (detail.productList != null) {
            // Each product gives one text row (name and lesson count) and one category (its
            // category id and name) for the question sets. For example, two products give two rows
            // and a two-item list.
            for (SCCourseDetailBean.Product product : detail.productList) {
                TextView row = new TextView(this);
                row.setPadding(0, 8, 0, 8);
                row.setText(getString(R.string.s15i26_goods_product, product.name, product.lessonCount));
                products.addView(row);
                SCGoodsProductCategory category = new SCGoodsProductCategory();
                category.category = product.categoryId;
                category.categoryName = product.name;
                categories.add(category);
            }
        }
        showQuestionSet(detail, categories);
    }

    /** 题集: the goods' question sets, a page a subject of its products. */
    private void showQuestionSet(SCCourseDetailBean detail, List<SCGoodsProductCategory> categories) {
        View entry = findViewById(R.id.study_goods_question_set_view);
        // With no products the entry is hidden; its listener is still set.
        entry.setVisibility(categories.isEmpty() ? View.GONE : View.VISIBLE);
        // The params are built at tap time: the detail's goods id is combined with the order id,
        // buy type and second category taken from the intent's goods.
        entry.setOnClickListener(v -> {
            QuestionSetParams params = new QuestionSetParams();
            params.setGoodsId(detail.goodsId);
            params.orderId = goods.getBuyOrderId();
            params.buyType = goods.buyType;
            params.setSecondCategoryId(goods.getSecondCategory());
            params.categoryList = categories;
            QuestionSetCategoryActivity.start(this, params);
        });
    }

    @Override
    public void onGetStudyReport(Object studyReport) {
        // Like the course detail, the report arrives as an Object and is cast; a null report
        // changes nothing, including the last-lesson line.
        SCStudyReportRes.Data report = (SCStudyReportRes.Data) studyReport;
        if (report == null) {
            return;
        }
        ((TextView) findViewById(R.id.study_goods_report_view)).setText(getString(R.string.s15i26_goods_report,
                report.finishedLessonCount, report.lessonCount));
        showLastLesson(report.lastLessonName);
    }

    @Override
    public void onGetLastUserVideoLog(SCLastUserVideoLogBean videoLog) {
        if (videoLog != null) {
            showLastLesson(videoLog.lesson_name);
        }
    }

    private void showLastLesson(String lessonName) {
        TextView view = findViewById(R.id.study_goods_last_lesson_view);
        view.setVisibility(lessonName == null ? View.GONE : View.VISIBLE);
        view.setText(getString(R.string.s15i26_goods_last_lesson, lessonName));
    }

    @Override
    public void onGetAnnouncement(HQMessage announcement) {
        // Shown when the first announcement arrives; this page never hides it again.
        TextView view = findViewById(R.id.study_goods_announcement_view);
        view.setVisibility(View.VISIBLE);
        view.setText(announcement.title);
    }

    @Override
    public void onGetGoodsText(String text) {
        TextView view = findViewById(R.id.study_goods_text_view);
        view.setVisibility(View.VISIBLE);
        view.setText(text);
    }

    /** A changed course is asked again when the caller wants the page refreshed. */
    @Override
    public void onGetCourseUpdate(SCCourseUpdateRes res, boolean needRefresh) {
        // Only a successful response with needRefresh set reloads. loadGoods then repeats all
        // three requests, and the course detail rebuilds its rows from scratch.
        if (needRefresh && res != null && res.isSuccessful()) {
            loadGoods();
        }
    }

    // This page asks for none of the following; the presenter's other screens do.

    @Override
    public void onGetUserExamArea(Object examArea) {
    }

    @Override
    public void onGetBuyProductList(Object productList) {
    }

    @Override
    public void onGetQuestionBank(SCQuestionBankRes res) {
    }

    @Override
    public void onGetBooleanStatus(Boolean status) {
    }

    @Override
    public void onGetIntData(Integer data) {
    }

    @Override
    public void onCheckCanGift(boolean canGift) {
    }

    @Override
    public void onGetUserExamAreaList(Object examAreaList) {
    }

    @Override
    public void onSaveGoodsCategorySort(Object result) {
    }
}
