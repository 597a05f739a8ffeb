/*
 * Lets the user write a text comment and a star score for a purchased goods item and submits them.
 * The GoodsComment arrives serialized in the start intent and supplies the goods name for the
 * title, plus the goods id and order id for the request. On commit, empty text stops with a toast,
 * and the score is truncated and raised to at least 1. A loading indicator stays up while
 * DataLoader.loadObjectByIds sends ids, score, text and the user passport. A normal reply and a
 * DATA_EMPTY failure both count as success: a HomeworkEvent of type ON_COMMIT_GOODS_COMMENT is
 * posted on EventBus for listeners to react to, and the screen closes.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.utils.LoadingUtils;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.common.ui.NoPasteEditText;
import com.lorlanex.android.tiku.common.ui.TitleBar;
import com.lorlanex.android.tiku.dataloader.DataLoader;
import com.lorlanex.android.tiku.model.GoodsComment;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import callback.DataCallback;
import callback.DataError;
import de.greenrobot.event.EventBus;
import event.HomeworkEvent;

/**
 * Description: 商品评论, commit scores
 */
public class CommentCommitActivity extends AppBaseActivity {

    private TitleBar titleBar;
    private TextView titleView;
    private NoPasteEditText commentEdit;//评论内容
    private RatingBar ratingBar;
    private Button commitButton;
    /**
     * Set by initParams from the intent. onCreate reads goodsName right after, so the screen must
     * be opened through start for the extra to exist.
     */
    GoodsComment goodsComment;

    public static void start(Context context, GoodsComment goodsComment) {
        Intent starter = new Intent(context, CommentCommitActivity.class);
        // The key "goodsComment" must match the one read in initParams.
        starter.putExtra("goodsComment", goodsComment);
        context.startActivity(starter);
    }
    private void bindViews(View contentView) {
        // This id resolves from a different R class than the other views in the layout.
        titleBar = (TitleBar) contentView.findViewById(com.beizi.fusion.R.id.title_bar);
        titleView = (TextView) contentView.findViewById(R.id.text_comment_title);
        commentEdit = (NoPasteEditText) contentView.findViewById(R.id.edit_text_comment);
        ratingBar = (RatingBar) contentView.findViewById(R.id.rating_bar);
        commitButton = (Button) contentView.findViewById(R.id.text_commit);
    }
    private View.OnClickListener commitClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            String comment = commentEdit.getText().toString();
            // Only an empty string is rejected; text made only of spaces passes.
            if (TextUtils.isEmpty(comment)) {
                ToastUtils.showShort(CommentCommitActivity.this, "评论内容不能为空");
                // Tracking is called on this early return too, so every click is recorded once.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The float rating is truncated, so 3.5 becomes 3; anything below 1 is raised to 1.
            int score = (int) ratingBar.getRating();
            if (score < 1) {
                score = 1;
            }
            // Shown before the request; both callbacks dismiss it.
            LoadingUtils.show(CommentCommitActivity.this);
            DataLoader.getInstance().loadObjectByIds(CommentCommitActivity.this, CommentCommitActivity.this, new DataCallback() {
                @Override
                public void onDataBack(Object result) {
                    HomeworkEvent e = new HomeworkEvent(HomeworkEvent.Type.ON_COMMIT_GOODS_COMMENT);
                    EventBus.getDefault().post(e);
                    LoadingUtils.dismiss();
                    ToastUtils.showShort(CommentCommitActivity.this, "评论成功");
                    finish();
                }

                @Override
                public void onDataFail(DataError errorMsg) {
                    LoadingUtils.dismiss();
                    // DATA_EMPTY takes the same path as onDataBack: the event is posted, success
                    // is shown and the screen closes.
                    if (errorMsg == DataError.DATA_EMPTY) {
                        HomeworkEvent e = new HomeworkEvent(HomeworkEvent.Type.ON_COMMIT_GOODS_COMMENT);
                        EventBus.getDefault().post(e);
                        LoadingUtils.dismiss();
                        ToastUtils.showShort(CommentCommitActivity.this, "评论成功");
                        finish();
                    } else {
                        String failToast = "提交失败请重试";
                        // The server's message is shown when present; otherwise the generic retry
                        // text.
                        ToastUtils.showShort(CommentCommitActivity.this, TextUtils.isEmpty(errorMsg.getMsg()) ? failToast : errorMsg.getMsg());
                    }
                }
            }, goodsComment.goodsId,  goodsComment.buyOrderId, score, comment, UserHelper.getUserPassport(CommentCommitActivity.this));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private void initParams() {
        goodsComment = (GoodsComment) getIntent().getSerializableExtra("goodsComment");
    }

    @Override
    protected boolean isUIFullScreen() {
        // Full-screen layout is used only on API 23 and above, the same condition as the status
        // bar adjustment in onCreate.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_goods_commit_comment);
        bindViews(getWindow().getDecorView());

        initParams();
        titleView.setText(goodsComment.goodsName);
        commitButton.setOnClickListener(commitClickListener);

        // Starts at 1, and the listener pushes any rating at or below 1 back to 1, so the bar
        // never shows zero stars. Example: dragging to 0 resets it to 1.
        ratingBar.setRating(1);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating <= 1) {
                    CommentCommitActivity.this.ratingBar.setRating(1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar);
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The layout extends under the status bar with dark status icons. Pushing the title
            // bar down by status_bar_height keeps it below the bar; the cast requires the title
            // bar's parent to be a LinearLayout.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
            titleLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.status_bar_height);
            titleBar.setLayoutParams(titleLayoutParams);
        }
    }
}
