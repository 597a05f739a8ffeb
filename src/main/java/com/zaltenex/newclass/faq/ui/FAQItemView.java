/*
 * Renders one FAQ question as a list row. Each constructor inflates the layout from
 * getLayoutResourceId, which subclasses may override, and init caches the child views. setContent
 * then fills them in order: a type indicator, the category, one of three answer states (frozen,
 * unanswered, answered), a title led by a source tag span, the time, the counts, the user name and
 * a first-image preview. showNewStyle is read only while setContent builds the title, so
 * setShowNewStyle must be called before setContent to take effect. setShowQuestion toggles a view
 * group independently of the bound data.
 */
package com.zaltenex.newclass.faq.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.velrono.data.server.entity.Category;
import com.velrono.data.server.faq.entity.FAQQuestion;
import com.velrono.data.server.faq.entity.FAQQuestionContent;
import com.zaltenex.newclass.storage.StorageFacade;
import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.utils.CountFormatter;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.widgets.RoundBackgroundSpan;
import com.lorlanex.android.studycenter.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class FAQItemView extends ConstraintLayout {
    FAQQuestionTypeView typeView;
    TextView categoryView;
    TextView titleView;
    TextView contentView;
    TextView timeView;
    TextView likeView;
    TextView collectView;
    TextView answerStatusView;
    TextView unreadView;
    TextView bestView;
    TextView audioView;
    ImageView answerIcon;
    ImageView iconView;
    TextView userNameView;
    TextView viewsView;
    ImageView imageView;
    TextView imageCountView;
    Group questionGroup;

    /**
     * Holds the question most recently passed to setContent.
     */
    FAQQuestion question;

    /**
     * One formatter shared by every instance, producing year-month-day hour:minute text in the
     * default locale of when the class loaded.
     */
    private static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    /**
     * When true, createSourceTag returns the first label for every question, whatever its source.
     */
    private boolean showNewStyle = false;

    public FAQItemView(Context context) {
        super(context);
        init();
    }

    public FAQItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FAQItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout is inflated with attachToRoot true, so the returned view is this layout itself
     * and the lookups search its children. Any layout returned by an override must contain every
     * id below, because setContent uses these views without null checks. getLayoutResourceId runs
     * during construction, before a subclass's own fields are initialized, so an override must not
     * read them.
     */
    private void init() {
        View content =
                LayoutInflater.from(getContext()).inflate(getLayoutResourceId(), this, true);

        typeView = content.findViewById(R.id.faq_type_view);
        categoryView = content.findViewById(R.id.faq_category_view);
        titleView = content.findViewById(R.id.faq_title_view);
        contentView = content.findViewById(R.id.faq_content_view);
        timeView = content.findViewById(R.id.faq_time_view);
        likeView = content.findViewById(R.id.faq_like_view);
        collectView = content.findViewById(R.id.faq_collect_view);
        bestView = content.findViewById(R.id.faq_best_view);
        answerStatusView = content.findViewById(R.id.faq_answer_status_view);
        unreadView = content.findViewById(R.id.faq_unread_view);
        audioView = content.findViewById(R.id.faq_audio_view);
        answerIcon = content.findViewById(R.id.faq_answer_icon);
        iconView = content.findViewById(R.id.faq_icon_view);
        viewsView = content.findViewById(R.id.faq_views_view);
        userNameView = content.findViewById(R.id.faq_user_name_view);
        imageView = content.findViewById(R.id.faq_image_view);
        imageCountView = content.findViewById(R.id.faq_image_count_view);
        questionGroup = content.findViewById(R.id.faq_question_group);
    }


    /**
     * The two colours swap between the primary colour and white depending on light, and only the
     * non-light variant gets a 1dp primary-coloured stroke. size is given in dp and converted to
     * pixels, with 3dp horizontal padding on each side.
     */
    private RoundBackgroundSpan createTagSpan(Context context, String text,
                                              boolean light, float size) {
        RoundBackgroundSpan span = new RoundBackgroundSpan(context, text,
                light ? context.getResources().getColor(R.color.primary_color) : Color.WHITE,
                DensityUtils.dp2px(size),
                light ? Color.WHITE : context.getResources().getColor(R.color.primary_color),
                DensityUtils.dp2px(2.0f)
        );
        span.setPadding(DensityUtils.dp2px(3.0f), 0, DensityUtils.dp2px(3.0f), 0);
        if (!light) {
            span.setStroke(context.getResources().getColor(R.color.primary_color), DensityUtils.dp2px(1.0f));
        }

        return span;
    }

    /**
     * 根据问题来源生成标签
     */
    private RoundBackgroundSpan createSourceTag(FAQQuestion question, Context context) {
        // The first condition wins over any source match below it. source must be non-null unless
        // showNewStyle is set or is_al is 1, because the || chain only reaches equals after those
        // checks fail.
        if (showNewStyle ||
                question.is_al == 1 ||
                question.source.equals("app_yss") ||
                question.source.equals("uc_yss")) {
            return createTagSpan(context, "云私塾", true, 11);
        } else if (question.source.equals("live")) {
            return createTagSpan(context, "课", true, 11);
        } else if (question.source.equals("record")) {
            return createTagSpan(context, "课", true, 11);
        } else if (question.source.equals("question")) {
            return createTagSpan(context, "题", true, 11);
        } else {
            return createTagSpan(context, "材", true, 11);
        }
    }

    /**
     * Called once from init during construction, so an override decides the layout for the view's
     * whole lifetime.
     */
    protected int getLayoutResourceId() {
        return R.layout.faq_item_view;
    }

    /**
     * Expects q.title and q.user_name to be non-null, since they are passed to Html.fromHtml and
     * length() without checks.
     */
    public void setContent(FAQQuestion q) {
        this.question = q;

        typeView.setQuestionType(q.source, q.is_al);

        // 设置目录
        String category;
        // When the question carries no category name, the name is looked up in local storage by
        // category_id. An unknown id shows empty text.
        if (TextUtils.isEmpty(q.category_name)) {
            Category cat = StorageFacade.getInstance().getCategoryStorage().getCategoryById(q.category_id);
            category = cat != null ? cat.name : "";
        } else {
            category = q.category_name;
        }
        categoryView.setText(category);

        // Every branch sets all five answer indicators, so binding this view to another question
        // leaves nothing from the earlier one. Frozen is checked first and overrides any answer.
        if (q.is_frozen == 1) {
            contentView.setText("问题已冻结");
            answerStatusView.setVisibility(GONE);
            bestView.setVisibility(GONE);
            unreadView.setVisibility(GONE);
            audioView.setVisibility(GONE);
            answerIcon.setVisibility(GONE);
        } else if (q.status == 0 || q.question_answer == null) {
            contentView.setText("暂无老师回答");

            answerStatusView.setVisibility(GONE);
            bestView.setVisibility(GONE);
            unreadView.setVisibility(GONE);
            audioView.setVisibility(GONE);
            answerIcon.setVisibility(GONE);
        } else {
            // The content is cleared first. If the answer text turns out empty, the row shows only
            // answerStatusView and no text.
            contentView.setText("");
            answerStatusView.setVisibility(VISIBLE);
            bestView.setVisibility(GONE);
            unreadView.setVisibility(GONE);
            audioView.setVisibility(GONE);
            answerIcon.setVisibility(GONE);

            // The unread badge appears only to the asker, when their question's answer has is_read
            // 0.
            if (q.user_id == AccountUtils.getUserId() &&
                    q.question_answer.is_read == 0) {
                unreadView.setVisibility(VISIBLE);
            }

            if (q.question_answer.is_best == 1) {
                bestView.setVisibility(VISIBLE);
            }

            if (q.question_answer.content != null) {
                String text = q.question_answer.content.text;

                if (!TextUtils.isEmpty(text)) {
                    // fromHtml strips the markup, and toString keeps only the plain characters,
                    // dropping any spans.
                    text = Html.fromHtml(text).toString();

                    // filter the trailing line breaks.
                    while (text.endsWith("\n")) {
                        text = text.substring(0, text.length() - 1);
                    }

                    StaticLayout layout;
                    // Both branches measure the text with contentView's paint at this view's
                    // width. getWidth() is 0 until the view has been laid out, so a row not yet
                    // laid out is measured at the screen's width, which a list row spans.
                    int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                    // The builder API exists only from API 23. Older devices use the constructor
                    // with the same alignment, a spacing multiplier of 1.0 and no added spacing.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        layout = new StaticLayout(text, contentView.getPaint(), width,
                                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
                    } else {
                        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(),
                                contentView.getPaint(), width);
                        builder.setAlignment(Layout.Alignment.ALIGN_NORMAL)
                                .setLineSpacing(0, 1.0f);
                        layout = builder.build();
                    }
                    // Holds the plain text only; no spans are added to it.
                    SpannableStringBuilder builder = new SpannableStringBuilder();

                    builder.append(text);
                    // The layout is used only to count lines. For example, text that wraps to 4
                    // lines with no audio shows audioView with no icon, while an answer with audio
                    // shows it with the audio icon at any length.
                    if (q.question_answer.content.hasAudio() || layout.getLineCount() > 3) {
                        audioView.setVisibility(VISIBLE);
                        if (q.question_answer.content.hasAudio()) {
                            audioView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_faq_audio, 0, 0, 0);
                        } else {
                            audioView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        }
                    }

                    contentView.setText(builder);
                }
            }
        }

        // The title starts with one space, and the source tag span covers that character (0 to 1),
        // so the tag draws in its place ahead of the HTML-rendered title.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        RoundBackgroundSpan typeSpan = createSourceTag(q, titleView.getContext());
        typeSpan.setMarginRight(DensityUtils.dp2px(2.0f));
        builder.append(" ");
        builder.setSpan(typeSpan, 0, 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(Html.fromHtml(q.title));
        titleView.setText(builder);

        // 设置时间
        timeView.setText(dateFormat.format(q.created_time));

        // 设置赞/收藏人数
        String text;

        // The like count comes from the answer record, so an unanswered question shows "0". The
        // collection count comes from the question itself.
        FAQQuestion.FAQQuestionAnswerInfo answerInfo = q.question_answer;
        if (answerInfo != null) {
            text = CountFormatter.format(answerInfo.like_num);
        } else {
            text = "0";
        }
        likeView.setText(text);

        text = CountFormatter.format(q.collection_num);
        collectView.setText(text);

        // The view count is shown unformatted, unlike the like and collection counts.
        viewsView.setText("浏览 " + q.views);

        // For the current user, two spaces are appended and the tag span covers only the second
        // one, leaving the first as a gap. For example, name "Li" (length 2) becomes "Li  " with
        // the span on index 3.
        SpannableStringBuilder usernameBuilder = new SpannableStringBuilder();
        usernameBuilder.append(q.user_name);

        if (q.user_id == AccountUtils.getUserId()) {
            int size = q.user_name.length();
            usernameBuilder.append(" ");
            usernameBuilder.append(" ");
            RoundBackgroundSpan span = createTagSpan(userNameView.getContext(), "我", false, 10f);
            usernameBuilder.setSpan(span, size + 1, size + 2, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        userNameView.setText(usernameBuilder);

        FAQQuestionContent content = q.content;
        // Only the first image is loaded, while the count shows the total; for example, three
        // images give "3张". The placeholder shows during loading and on failure.
        if (content != null && content.images != null && content.images.size() > 0) {
            imageView.setVisibility(VISIBLE);
            imageCountView.setVisibility(VISIBLE);

            List<String> images = q.content.images;
            imageCountView.setText(images.size() + "张");

            Glide.with(imageView.getContext())
                    .load(images.get(0))
                    .placeholder(R.drawable.faq_image_placeholder)
                    .error(R.drawable.faq_image_placeholder)
                    .dontAnimate()
                    .centerCrop()
                    .into(imageView);
        } else {
            // Both views are hidden together when there is no content or the image list is null or
            // empty.
            imageView.setVisibility(GONE);
            imageCountView.setVisibility(GONE);
        }
    }

    /**
     * 设置是否使用新的样式
     */
    public void setShowNewStyle(boolean newStyle) {
        // Affects only the source tag built by later setContent calls.
        this.showNewStyle = newStyle;
    }

    public void setShowQuestion(boolean showQuestion) {
        questionGroup.setVisibility(showQuestion ? VISIBLE : GONE);
    }
}
