/*
 * Wraps the comment-submission layout. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind finds six required child views and stores them in final fields next
 * to the root, so callers reach the edit box, rating bar, submit button and title bar without
 * searching the tree again. A missing child makes bind throw, so the layout and this class must
 * stay in step.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.NoPasteEditText;
import com.lorlanex.android.tiku.common.ui.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActGoodsCommitCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final NoPasteEditText editTextComment;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView textCommentTitle;
    @NonNull
    public final Button textCommit;
    @NonNull
    public final TitleBar titleBar;

    /**
     * Private so that instances come only from bind, after every child has been found non-null.
     */
    private ActGoodsCommitCommentBinding(@NonNull LinearLayout rootView, @NonNull NoPasteEditText editTextComment, @NonNull ImageView icon, @NonNull RatingBar ratingBar, @NonNull TextView textCommentTitle, @NonNull Button textCommit, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.editTextComment = editTextComment;
        this.icon = icon;
        this.ratingBar = ratingBar;
        this.textCommentTitle = textCommentTitle;
        this.textCommit = textCommit;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActGoodsCommitCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params for, so the root's
        // layout_ attributes from the resource are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActGoodsCommitCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent together with false lets the inflater size the root for that container
        // without adding it; the root is added below only on request.
        View root = inflater.inflate(R.layout.act_goods_commit_comment, parent, false);
        // A true flag with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActGoodsCommitCommentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // id is set before each lookup, so a break leaves it holding the first view not found. For
        // example, if the rating bar is absent, id is R.id.rating_bar and the two views after it
        // are never searched.
        missingId: {
            id = R.id.edit_text_comment;
            NoPasteEditText editTextComment = ViewBindings.findChildViewById(rootView, R.id.edit_text_comment);
            if (editTextComment == null) {
                break missingId;
            }

            // This id and the title bar id come from other R classes, not the app's own; the
            // lookup matches whatever value those constants hold, so the layout must use the same
            // values.
            id = com.beizi.ad.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, com.beizi.ad.R.id.icon);
            if (icon == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, R.id.rating_bar);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.text_comment_title;
            TextView textCommentTitle = ViewBindings.findChildViewById(rootView, R.id.text_comment_title);
            if (textCommentTitle == null) {
                break missingId;
            }

            id = R.id.text_commit;
            Button textCommit = ViewBindings.findChildViewById(rootView, R.id.text_commit);
            if (textCommit == null) {
                break missingId;
            }

            id = com.beizi.fusion.R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, com.beizi.fusion.R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of any other type throws ClassCastException
            // here instead of the missing-view error.
            return new ActGoodsCommitCommentBinding((LinearLayout) rootView, editTextComment, icon, ratingBar, textCommentTitle, textCommit, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
