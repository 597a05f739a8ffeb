/*
 * Wraps an inflated item_challenge_ranking_list layout whose ConstraintLayout root holds four
 * required children: an avatar CircleImageView, a name TextView, and two MediumBoldTextView fields
 * for ranking number and win. inflate passes the new root to bind. bind looks the children up in
 * order and returns a binding only when all four are present, otherwise it throws naming the first
 * missing id. Because the constructor is private and called only from bind, every field of an
 * instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class ItemChallengeRankingListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * This CircleImageView is the platform widgets class imported above, and a view of another
     * CircleImageView class under iv_avatar would fail the cast on lookup.
     */
    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final MediumBoldTextView tvRankingNo;

    @NonNull
    public final MediumBoldTextView tvWin;

    /**
     * Stores the four children and the root exactly as bind passes them.
     */
    private ItemChallengeRankingListBinding(@NonNull ConstraintLayout root,
            @NonNull CircleImageView ivAvatar, @NonNull TextView tvName,
            @NonNull MediumBoldTextView tvRankingNo, @NonNull MediumBoldTextView tvWin) {
        this.root = root;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvRankingNo = tvRankingNo;
        this.tvWin = tvWin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemChallengeRankingListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChallengeRankingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent supplies LayoutParams; attached only if attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_challenge_ranking_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChallengeRankingListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            // findChildViewById returns null when no view under rootView has this id, which sends
            // control past the return to the throw.
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            // tv_name comes from another package's R class; the other three ids use the app's R.
            id = com.tanodxyz.itext722g.R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_ranking_no;
            MediumBoldTextView tvRankingNo = ViewBindings.findChildViewById(rootView, id);
            if (tvRankingNo == null) {
                break missingId;
            }

            id = R.id.tv_win;
            MediumBoldTextView tvWin = ViewBindings.findChildViewById(rootView, id);
            if (tvWin == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, after all four lookups succeed.
            return new ItemChallengeRankingListBinding((ConstraintLayout) rootView, ivAvatar,
                    tvName, tvRankingNo, tvWin);
        }
        // For example, with iv_avatar and tv_name found but tv_ranking_no absent, id is
        // R.id.tv_ranking_no and the message gives its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
