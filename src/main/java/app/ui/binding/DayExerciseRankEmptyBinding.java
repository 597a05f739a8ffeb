/*
 * Binds the empty state of the daily-practice ranking: a rank label and an included section that
 * gets its own nested binding. bind first finds the included root by id and passes it to
 * RankingListEmptyBinding.bind, then finds the label, and only then builds this holder. A missing
 * view makes bind throw, naming the first absent id, so callers receive either a complete binding
 * or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

/**
 * 每日练习排行榜空状态视图绑定器
 * 
 * <p>该类用于绑定每日练习排行榜空状态的视图布局，包含排行榜空状态
 * 和排名标签。</p>
 * 
 * @see RankingListEmptyBinding 排行榜空状态布局绑定器
 * @see ConstraintLayout 约束布局
 */
public final class DayExerciseRankEmptyBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed root to ConstraintLayout, so a root of another
     * type fails there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** 排行榜空状态视图绑定器 */
    @NonNull
    public final RankingListEmptyBinding itemRankingListEmpty;

    /** 排名标签文本视图 */
    @NonNull
    public final MediumBoldTextView tvRankLabel;

    /**
     * Stores the nested binding object rather than its root view, so callers reach the included
     * views through itemRankingListEmpty.
     */
    private DayExerciseRankEmptyBinding(@NonNull ConstraintLayout rootView,
            @NonNull RankingListEmptyBinding itemRankingListEmpty,
            @NonNull MediumBoldTextView tvRankLabel) {
        this.rootView = rootView;
        this.itemRankingListEmpty = itemRankingListEmpty;
        this.tvRankLabel = tvRankLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DayExerciseRankEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the result is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DayExerciseRankEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attaching is done by the addView below, and only
        // when attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.layout_day_exercise_rank_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DayExerciseRankEmptyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.item_ranking_list_empty;
            // Kept as a plain View because it is only handed on as the root for the nested
            // binding.
            View itemRankingListEmpty = ViewBindings.findChildViewById(rootView, id);
            if (itemRankingListEmpty == null) {
                break missingId;
            }
            // The nested bind runs before tv_rank_label is looked up, so the included section is
            // resolved first, while id still holds item_ranking_list_empty.
            RankingListEmptyBinding binditemRankingListEmpty = RankingListEmptyBinding.bind(itemRankingListEmpty);

            id = R.id.tv_rank_label;
            MediumBoldTextView tvRankLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRankLabel == null) {
                break missingId;
            }

            return new DayExerciseRankEmptyBinding((ConstraintLayout) rootView, binditemRankingListEmpty, tvRankLabel);
        }
        // Example: if tv_rank_label is missing, id was last set to R.id.tv_rank_label, so the
        // message names that resource. If the included section is missing, the message names
        // item_ranking_list_empty instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
