/*
 * Base activity for question-challenge screens. onCreate runs a fixed sequence of layout, intent
 * params, view setup, listeners, presenters and then data loading, and subclasses fill in the
 * empty hooks. It creates a question presenter and an answer presenter, attaches itself to both as
 * the callback, and detaches them in onDestroy. When no tech id is passed, it takes one from the
 * first material stored for the category.
 */
package com.lorlanex.android.tiku.activity.brushquestion;

import android.os.Bundle;

import com.lorlanex.android.tiku.activity.brushquestion.presenter.AnswerPresenter;
import com.lorlanex.android.tiku.activity.brushquestion.presenter.AnswerPresenterImpl;
import com.lorlanex.android.tiku.activity.brushquestion.presenter.QuestionPresenter;
import com.lorlanex.android.tiku.activity.brushquestion.presenter.QuestionView;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.data.brush.entity.OpPkAnswerInfo;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import com.lorlanex.android.tiku.storage.MaterialStorage;
import com.lorlanex.android.tiku.storage.bean.Materiale;

import java.util.List;

public abstract class BaseBrushActivity extends AppBaseActivity implements QuestionView.Callback, AnswerPresenter.Callback {
    protected long techId;
    protected int categoryId;
    /**
     * Set when the instance is constructed, so a subclass has to reset it to time a session from a
     * later point.
     */
    protected long startTime = System.currentTimeMillis();
    protected long endTime;

    protected QuestionView questionPresenter;
    protected AnswerPresenter answerPresenter;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The order is fixed. initView and bindListeners run before createPresenter, so those
        // hooks must not touch the presenters, and loadData comes last so both presenters are
        // already attached.
        readIntentParams();
        initView();
        bindListeners();
        createPresenter();
        loadData();
    }

    protected void loadData() {

    }

    protected void initView() {

    }

    protected void bindListeners() {

    }

    protected void readIntentParams() {
        categoryId = getIntent().getIntExtra("extra_category_id", 0);
        techId = getIntent().getLongExtra("extra_tech_id", 0);
        // Fallback example: with categoryId 5 and no tech extra, techId becomes the id of the
        // first material stored for "5". If the lookup returns null or an empty list, techId stays
        // 0.
        if (techId == 0L && categoryId > 0) {
            List<Materiale> materials = MaterialStorage.getInstance().getMaterialsByCategoryId(String.valueOf(categoryId));
            if (materials != null && materials.size() > 0) {
                techId = materials.get(0).getId();
            }
        }
    }

    protected void createPresenter() {
        this.questionPresenter = new QuestionPresenter<>();
        this.questionPresenter.onAttach(this);
        this.answerPresenter = new AnswerPresenterImpl<>();
        this.answerPresenter.onAttach(this);
    }

    @Override
    public void onGetBrushQuestionFailed(Throwable throwable) {

    }

    @Override
    public void onSubmitFailed(Throwable throwable) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are created unconditionally in onCreate, so both are detached here with
        // no null check.
        questionPresenter.onDetach();
        answerPresenter.onDetach();
    }

    @Override
    public void onSubmitRecordSuccess() {

    }

    @Override
    public void onHomeworkLoaded(Homework homework, OpPkAnswerInfo mOpPkAnswerInfo) {
    }
}
