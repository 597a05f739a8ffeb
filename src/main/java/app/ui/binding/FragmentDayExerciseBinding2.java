/*
 * Binds the day-exercise screen from fragment_day_exercisev2, whose SmartRefreshLayout root holds
 * an app bar with a collapsing toolbar, a calendar area, four circular avatar images, rank and
 * comment sections, an alarm switch, several labels, a RecyclerView and a refresh footer. bind
 * walks 24 required child ids in field order, stops at the first one that is absent and reports
 * its resource name. When all are found, it builds the binding through the private constructor.
 * The inflate overloads produce the tree and pass it to bind, and the fields stay fixed to that
 * one tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.pullrefresh.DefaultRefreshFooter;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.widgets.font.DINAMediumTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDayExerciseBinding2 implements ViewBinding {

    /**
     * The layout's root, returned by getRoot; refreshLayout refers to the same object.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    /**
     * App bar found under the id appbar. The collapsing toolbar is looked up separately from the
     * root, not through this view.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CalendarLayout calendarLayout;

    /**
     * Calendar widget bound from calendarView. Like every child here it is searched across the
     * root's whole subtree, so it may sit at any depth below the root.
     */
    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * avatar1 to avatar4 are bound from image1 through image4 in that order, and each must be a
     * CircleImageView.
     */
    @NonNull
    public final CircleImageView avatar1;

    @NonNull
    public final CircleImageView avatar2;

    @NonNull
    public final CircleImageView avatar3;

    @NonNull
    public final CircleImageView avatar4;

    @NonNull
    public final RelativeLayout imagesLayout;

    /**
     * Not looked up by id: bind assigns the root itself here, so refreshLayout and getRoot return
     * the same SmartRefreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageView ivCalendar;

    @NonNull
    public final ConstraintLayout layoutCalendar;

    @NonNull
    public final ConstraintLayout layoutComment;

    @NonNull
    public final ConstraintLayout layoutRank;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DefaultRefreshFooter refreshFooter;

    @NonNull
    public final Switch switchAlarm;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final MediumBoldTextView tvCommentLabel;

    @NonNull
    public final TextView tvDakaLabel;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final DINAMediumTextView tvDaysDaka;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvPaperName;

    @NonNull
    public final MediumBoldTextView tvRankLabel;

    /**
     * Parameter order must match the argument list in bind exactly. Many parameters share a type,
     * so a swap would compile but wire the wrong view to a field.
     */
    private FragmentDayExerciseBinding2(@NonNull SmartRefreshLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull CalendarLayout calendarLayout,
            @NonNull CalendarView calendarView,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CircleImageView avatar1,
            @NonNull CircleImageView avatar2,
            @NonNull CircleImageView avatar3,
            @NonNull CircleImageView avatar4,
            @NonNull RelativeLayout imagesLayout,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull ImageView ivCalendar,
            @NonNull ConstraintLayout layoutCalendar,
            @NonNull ConstraintLayout layoutComment,
            @NonNull ConstraintLayout layoutRank,
            @NonNull RecyclerView recyclerView,
            @NonNull DefaultRefreshFooter refreshFooter,
            @NonNull Switch switchAlarm,
            @NonNull TextView tv1,
            @NonNull MediumBoldTextView tvCommentLabel,
            @NonNull TextView tvDakaLabel,
            @NonNull TextView tvDay,
            @NonNull DINAMediumTextView tvDaysDaka,
            @NonNull TextView tvMonth,
            @NonNull TextView tvPaperName,
            @NonNull MediumBoldTextView tvRankLabel) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.collapsingToolbar = collapsingToolbar;
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.avatar4 = avatar4;
        this.imagesLayout = imagesLayout;
        this.refreshLayout = refreshLayout;
        this.ivCalendar = ivCalendar;
        this.layoutCalendar = layoutCalendar;
        this.layoutComment = layoutComment;
        this.layoutRank = layoutRank;
        this.recyclerView = recyclerView;
        this.refreshFooter = refreshFooter;
        this.switchAlarm = switchAlarm;
        this.tv1 = tv1;
        this.tvCommentLabel = tvCommentLabel;
        this.tvDakaLabel = tvDakaLabel;
        this.tvDay = tvDay;
        this.tvDaysDaka = tvDaysDaka;
        this.tvMonth = tvMonth;
        this.tvPaperName = tvPaperName;
        this.tvRankLabel = tvRankLabel;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Expects the inflated fragment_day_exercisev2 tree, or any view with the same ids below a
     * SmartRefreshLayout root; nothing is created here, only found.
     */
    @NonNull
    public static FragmentDayExerciseBinding2 bind(@NonNull View rootView) {
        int id;
        // Every step sets id before its lookup, so a break exits with id holding the first missing
        // view. For example, if appbar is found but calendarLayout is not, the checks stop there,
        // the message names calendarLayout, and none of the later views are searched.
        missingId: {
            id = R.id.appbar;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view with the right id but another class throws ClassCastException
            // instead of breaking out.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.calendarLayout;
            CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
            if (calendarLayout == null) {
                break missingId;
            }

            id = R.id.calendarView;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar_layout;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.image1;
            CircleImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
            if (avatar1 == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.image2;
            CircleImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
            if (avatar2 == null) {
                break missingId;
            }

            id = R.id.image3;
            CircleImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
            if (avatar3 == null) {
                break missingId;
            }

            id = R.id.image4;
            CircleImageView avatar4 = ViewBindings.findChildViewById(rootView, id);
            if (avatar4 == null) {
                break missingId;
            }

            id = R.id.images_layout;
            RelativeLayout imagesLayout = ViewBindings.findChildViewById(rootView, id);
            if (imagesLayout == null) {
                break missingId;
            }

            // The root is taken directly because findChildViewById searches only the root's
            // descendants, never the root itself. A root that is not a SmartRefreshLayout throws
            // ClassCastException here, before the remaining lookups run.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            id = R.id.iv_calendar;
            ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
            if (ivCalendar == null) {
                break missingId;
            }

            id = R.id.layout_calendar;
            ConstraintLayout layoutCalendar = ViewBindings.findChildViewById(rootView, id);
            if (layoutCalendar == null) {
                break missingId;
            }

            id = R.id.layout_comment;
            ConstraintLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
            if (layoutComment == null) {
                break missingId;
            }

            id = R.id.layout_rank;
            ConstraintLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
            if (layoutRank == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.tanodxyz.itext722g.R.id.refresh_footer;
            DefaultRefreshFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
            if (refreshFooter == null) {
                break missingId;
            }

            // The alarm control must be an android.widget.Switch; another widget class with this
            // id throws ClassCastException.
            id = R.id.switch_alarm;
            Switch switchAlarm = ViewBindings.findChildViewById(rootView, id);
            if (switchAlarm == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_comment_label;
            MediumBoldTextView tvCommentLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentLabel == null) {
                break missingId;
            }

            id = R.id.tv_daka_label;
            TextView tvDakaLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDakaLabel == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_days_daka;
            DINAMediumTextView tvDaysDaka = ViewBindings.findChildViewById(rootView, id);
            if (tvDaysDaka == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_paper_name;
            TextView tvPaperName = ViewBindings.findChildViewById(rootView, id);
            if (tvPaperName == null) {
                break missingId;
            }

            // Last required view. Once it is found, all 24 lookups have passed and the binding is
            // built.
            id = R.id.tv_rank_label;
            MediumBoldTextView tvRankLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRankLabel == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument while refreshLayout is passed
            // separately, so both fields point at the one root.
            return new FragmentDayExerciseBinding2((SmartRefreshLayout) rootView, appBar,
                    calendarLayout, calendarView, collapsingToolbar, avatar1, avatar2, avatar3,
                    avatar4, imagesLayout, refreshLayout, ivCalendar, layoutCalendar,
                    layoutComment, layoutRank, recyclerView, refreshFooter, switchAlarm, tv1,
                    tvCommentLabel, tvDakaLabel, tvDay, tvDaysDaka, tvMonth, tvPaperName,
                    tvRankLabel);
        }
        // getResourceName turns the id left by the failed step into its package:type/name form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentDayExerciseBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent: the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDayExerciseBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params, and attaching is done by addView when asked.
        // That path needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_day_exercisev2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
