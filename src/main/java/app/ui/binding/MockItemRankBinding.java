/*
 * Binds the mock-exam rank item layout: three numbered sets of a LinearLayout, a nickname text and
 * a score text, plus a content container and an empty-state image and text. Both inflate overloads
 * inflate the layout and hand the root to bind, which can also be called on a view already holding
 * the layout. bind finds the twelve children in a fixed order and returns a binding only when all
 * are present; otherwise it throws a NullPointerException naming the first missing id. Nothing
 * here sets visibility or text, so showing either the ranks or the empty state is left to the
 * caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class MockItemRankBinding implements ViewBinding {
    /**
     * The layout root, cast to ConstraintLayout in bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Required by bind like every other field, so the layout must contain the empty-state views
     * even when rank data is shown.
     */
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView nickName1;

    @NonNull
    public final TextView nickName2;

    @NonNull
    public final TextView nickName3;

    /**
     * rank1 to rank3 are LinearLayout containers; bind fails with ClassCastException if those ids
     * are on views of another type.
     */
    @NonNull
    public final LinearLayout rank1;

    @NonNull
    public final LinearLayout rank2;

    @NonNull
    public final LinearLayout rank3;

    @NonNull
    public final LinearLayout rankContent;

    @NonNull
    public final ImageView rankEmpty;

    @NonNull
    public final TextView score1;

    @NonNull
    public final TextView score2;

    @NonNull
    public final TextView score3;

    /**
     * Private; only bind creates instances, after every view has been found.
     */
    private MockItemRankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
            @NonNull TextView nickName1, @NonNull TextView nickName2, @NonNull TextView nickName3,
            @NonNull LinearLayout rank1, @NonNull LinearLayout rank2, @NonNull LinearLayout rank3,
            @NonNull LinearLayout rankContent, @NonNull ImageView rankEmpty,
            @NonNull TextView score1, @NonNull TextView score2, @NonNull TextView score3) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.nickName1 = nickName1;
        this.nickName2 = nickName2;
        this.nickName3 = nickName3;
        this.rank1 = rank1;
        this.rank2 = rank2;
        this.rank3 = rank3;
        this.rankContent = rankContent;
        this.rankEmpty = rankEmpty;
        this.score1 = score1;
        this.score2 = score2;
        this.score3 = score3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MockItemRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MockItemRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false; a non-null parent only supplies layout params, and
        // attaching happens below only when attachToParent is true, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.mock_item_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MockItemRankBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it holds the id of the view that
        // was missing.
        int id;
        missingId: {
            // Lookups run in constructor order; the first null skips all later lookups.
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.nick_name_1;
            TextView nickName1 = ViewBindings.findChildViewById(rootView, id);
            if (nickName1 == null) {
                break missingId;
            }

            id = R.id.nick_name_2;
            TextView nickName2 = ViewBindings.findChildViewById(rootView, id);
            if (nickName2 == null) {
                break missingId;
            }

            id = R.id.nick_name_3;
            TextView nickName3 = ViewBindings.findChildViewById(rootView, id);
            if (nickName3 == null) {
                break missingId;
            }

            id = R.id.rank_1;
            LinearLayout rank1 = ViewBindings.findChildViewById(rootView, id);
            if (rank1 == null) {
                break missingId;
            }

            id = R.id.rank_2;
            LinearLayout rank2 = ViewBindings.findChildViewById(rootView, id);
            if (rank2 == null) {
                break missingId;
            }

            id = R.id.rank_3;
            LinearLayout rank3 = ViewBindings.findChildViewById(rootView, id);
            if (rank3 == null) {
                break missingId;
            }

            id = R.id.rank_content;
            LinearLayout rankContent = ViewBindings.findChildViewById(rootView, id);
            if (rankContent == null) {
                break missingId;
            }

            id = R.id.rank_empty;
            ImageView rankEmpty = ViewBindings.findChildViewById(rootView, id);
            if (rankEmpty == null) {
                break missingId;
            }

            id = R.id.score_1;
            TextView score1 = ViewBindings.findChildViewById(rootView, id);
            if (score1 == null) {
                break missingId;
            }

            id = R.id.score_2;
            TextView score2 = ViewBindings.findChildViewById(rootView, id);
            if (score2 == null) {
                break missingId;
            }

            id = R.id.score_3;
            TextView score3 = ViewBindings.findChildViewById(rootView, id);
            if (score3 == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed to bind is not a
            // ConstraintLayout.
            return new MockItemRankBinding((ConstraintLayout) rootView, emptyText, nickName1,
                    nickName2, nickName3, rank1, rank2, rank3, rankContent, rankEmpty, score1,
                    score2, score3);
        }
        // Reached only through a break; for example, a missing score_2 produces a message whose
        // resource name ends in id/score_2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
