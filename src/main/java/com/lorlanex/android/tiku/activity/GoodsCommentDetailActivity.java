/*
 * Shows the details of one goods comment passed in as a serializable extra: the goods name, a star
 * rating clamped to 0–5, the comment and reply times, the text and the reply, with clickable links
 * in the reply. The avatar and nickname come from the logged-in user, not from the comment. On API
 * 23 and above the layout is drawn under a light status bar, and the title bar is pushed down by
 * the status bar height.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.bumptech.glide.Glide;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.common.ui.CircleImageView;
import com.lorlanex.android.tiku.common.ui.TitleBar;
import com.lorlanex.android.tiku.model.GoodsComment;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.widgets.span.CustomUrlSpan;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GoodsCommentDetailActivity extends AppBaseActivity {

    private TitleBar titleBar;
    private TextView commentTitleView;
    private RatingBar ratingBar;
    private TextView userNameView;
    private TextView commentTimeView;
    private TextView contentView;
    private CircleImageView avatarView;
    private TextView replyTimeView;
    private TextView replyView;

    GoodsComment goodsComment;

    /**
     * Formats millisecond timestamps with the default locale and time zone. It is used only on the
     * main thread inside onCreate.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Looks the views up from the decor view, so it has to run after setContentView has installed
     * the layout.
     */
    private void initViews(View rootView) {
        this.titleBar = (TitleBar) rootView.findViewById(com.beizi.fusion.R.id.title_bar);
        this.commentTitleView = (TextView) rootView.findViewById(R.id.text_comment_title);
        this.ratingBar = (RatingBar) rootView.findViewById(R.id.rating_bar);
        this.userNameView = (TextView) rootView.findViewById(R.id.text_user_name);
        this.commentTimeView = (TextView) rootView.findViewById(R.id.text_comment_time);
        this.contentView = (TextView) rootView.findViewById(R.id.text_comment_content);
        this.avatarView = (CircleImageView) rootView.findViewById(R.id.user_avatar);
        this.replyTimeView = (TextView) rootView.findViewById(R.id.text_reply_time);
        this.replyView = (TextView) rootView.findViewById(R.id.text_comment_reply);
    }

    public static void start(Context context, GoodsComment comment) {
        Intent intent = new Intent(context, GoodsCommentDetailActivity.class);
        // The comment goes in as a Serializable extra, matching the getSerializableExtra read in
        // initParams.
        intent.putExtra("goodsComment", comment);
        context.startActivity(intent);
    }

    private void initParams() {
        goodsComment = (GoodsComment) getIntent().getSerializableExtra("goodsComment");
    }

    @Override
    protected boolean isUIFullScreen() {
        // Full-screen UI is reported for API 23 and above, the same condition that guards the
        // immersive setup at the end of onCreate.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_goods_comment_detail);

        View contentView = getWindow().getDecorView();
        initViews(contentView);
        // init data
        initParams();
        // Without a comment extra there is nothing to show, so the screen closes before any view
        // is filled.
        if (goodsComment == null) {
            finish();
            return;
        }
        commentTitleView.setText(goodsComment.goodsName);
        int score = goodsComment.star;
        // Out-of-range scores are clamped before display: 7 shows 5 stars and -1 shows 0.
        if (score < 0) {
            score = 0;
        } else if (score > 5) {
            score = 5;
        }
        ratingBar.setRating(score);
        ratingBar.setOnTouchListener(null);
        // The avatar and name shown are the current user's. If the face image fails to load, Glide
        // shows the default avatar.
        User user = UserHelper.getUser(this);
        Glide.with(this)
                .load(user.getFace())
                .error(com.tanodxyz.itext722g.R.mipmap.default_ic_avatar)
                .into(avatarView);
        userNameView.setText(user.getNickName());
        commentTimeView.setText(dateFormat.format(new Date(goodsComment.createDate)));
        this.contentView.setText(goodsComment.evaluation);
        // The reply time is set only for a positive reply date; otherwise the view keeps the text
        // from the layout.
        if (goodsComment.commentReplyDate > 0) {
            replyTimeView.setText(dateFormat.format(new Date(goodsComment.commentReplyDate)));
        }
        String commentReply = goodsComment.commentReply;
        // A null or empty reply becomes an empty builder before link handling. LinkMovementMethod
        // is needed so that click spans in the text respond to taps.
        replyView.setText(CustomUrlSpan.interceptHyperLink(this, new SpannableStringBuilder(TextUtils.isEmpty(commentReply) ? "" : commentReply)));
        replyView.setMovementMethod(LinkMovementMethod.getInstance());
        // 沉浸式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Asks for dark status bar icons and a layout drawn behind the status bar. The title
            // bar then gets a top margin equal to the status bar height so it is not covered. The
            // cast assumes the title bar sits inside a LinearLayout.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.status_bar_height);
            titleBar.setLayoutParams(layoutParams);
        }
    }
}
