/*
 * Lets the user rate and comment on a CSPro lesson. onCreate reads the extras from start, builds
 * the whole layout in code and attaches a CommitPresenter. submit sends the text and star count
 * through the presenter, which answers in onSubmitResult or onError. Two EventBus messages inform
 * other pages: one after a successful submit, and one from onDestroy whenever the page goes away.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.velrono.data.server.response.SubmitEvaluateRes;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.studycenter.coursedetail.evaluate.presenter.CommitContract;
import com.zaltenex.newclass.studycenter.coursedetail.evaluate.presenter.CommitPresenter;

import de.greenrobot.event.EventBus;
import event.EvaluateMessage;

/**
 * The evaluation of a CSPro lesson: stars and a text, sent as a comment on the lesson's resource;
 * the lesson's page hears it was evaluated, and plays on when this page closes.
 */
public class CSProCourseEvaluateCommitActivity extends AppBaseActivity implements CommitContract.CommitView {

    private int resourceId;
    private int objType;
    private int goodsId;
    private int productId;
    private String objName;
    private CommitPresenter presenter;
    private RatingBar ratingBar;
    private EditText etContent;

    public static void start(Context context, int resourceId, int objType, int goodsId, int productId, String objName,
                             String resourceName, long chapterId, String chapterName, int teacherId) {
        Intent intent = new Intent(context, CSProCourseEvaluateCommitActivity.class);
        intent.putExtra("resourceId", resourceId);
        intent.putExtra("objType", objType);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("productId", productId);
        intent.putExtra("objName", objName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Missing number extras give 0. A missing name gives null, which becomes an empty string
        // wherever it is shown or sent.
        resourceId = intent.getIntExtra("resourceId", 0);
        objType = intent.getIntExtra("objType", 0);
        goodsId = intent.getIntExtra("goodsId", 0);
        productId = intent.getIntExtra("productId", 0);
        objName = intent.getStringExtra("objName");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("\u8bc4\u4ef7\uff1a" + (objName == null ? "" : objName));
        root.addView(title);
        ratingBar = new RatingBar(this);
        ratingBar.setNumStars(5);
        // A step of 1 keeps the rating at whole stars, and it starts at the full 5.
        ratingBar.setStepSize(1f);
        ratingBar.setRating(5f);
        root.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        etContent = new EditText(this);
        // Because it has an id, the EditText keeps its typed text when the activity is recreated.
        etContent.setId(com.lorlanex.android.studycenter.R.id.et_evaluate_content);
        etContent.setHint("\u8bf4\u8bf4\u4f60\u5bf9\u672c\u8282\u8bfe\u7684\u770b\u6cd5");
        root.addView(etContent);
        TextView submit = new TextView(this);
        submit.setId(com.lorlanex.android.studycenter.R.id.btn_submit);
        submit.setText("\u53d1\u5e03");
        submit.setPadding(24, 24, 24, 24);
        submit.setOnClickListener(v -> submit());
        root.addView(submit);
        setContentView(root);
        presenter = new CommitPresenter();
        presenter.onAttach(this);
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        // Only trimmed, non-empty text is sent; whitespace alone gets a toast and no request.
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.show(this, "\u8bf7\u8f93\u5165\u8bc4\u4ef7\u5185\u5bb9");
            return;
        }
        // The loading view shown here is hidden again in both onSubmitResult and onError.
        showLoading();
        // The float rating is cast to int, so 4.0 becomes 4. resourceId goes in as both the first
        // and the last argument.
        presenter.submitEvaluate(resourceId, objType, 0L, goodsId, productId, content, (int) ratingBar.getRating(),
                objName == null ? "" : objName, AccountUtils.getToken(), null, null, null, resourceId);
    }

    @Override
    public void onSubmitResult(SubmitEvaluateRes res) {
        hideLoading();
        // Both the response flag and its boolean data must be true, so a successful response with
        // data false still counts as a failure.
        if (res.isSuccessful() && res.data) {
            ToastUtils2.show(this, "\u8bc4\u4ef7\u6210\u529f");
            // Posted before finish, so listeners get it ahead of the page-finish message from
            // onDestroy.
            EventBus.getDefault().post(new EvaluateMessage(EvaluateMessage.Type.ON_COMMIT_EVALUATE_SUCCESS));
            finish();
        } else {
            ToastUtils2.show(this, "\u8bc4\u4ef7\u5931\u8d25");
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        ToastUtils2.show(this, "\u8bc4\u4ef7\u5931\u8d25");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDetach();
        // Posted on every destroy after the presenter is detached, whether or not an evaluation
        // was sent.
        EventBus.getDefault().post(new EvaluateMessage(EvaluateMessage.Type.EVALUATE_PAGE_FINISH));
    }
}
