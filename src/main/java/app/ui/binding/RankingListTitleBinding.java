/*
 * Binds the ranking list header row from item_ranking_list_title: four guidelines and four column
 * labels inside a ConstraintLayout root. The inflate overloads build the tree and pass its root to
 * bind. bind looks up the eight children by id in a fixed order and throws naming the first one
 * missing. The layout field is the root itself, so layout and getRoot() return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class RankingListTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * guideLine1 is bound to the id guide_line, which has no number, while the other three use
     * guide_line2 to guide_line4.
     */
    @NonNull
    public final Guideline guideLine1;

    @NonNull
    public final Guideline guideLine2;

    @NonNull
    public final Guideline guideLine3;

    @NonNull
    public final Guideline guideLine4;

    /**
     * This is the same object as rootView, because bind takes it by casting the root rather than
     * by lookup.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView tvFirstLabel;

    @NonNull
    public final TextView tvFourthLabel;

    @NonNull
    public final TextView tvSecondLabel;

    @NonNull
    public final TextView tvThirdLabel;

    /**
     * The labels are passed in the order first, fourth, second, third, matching the lookup order
     * in bind. All four are TextViews, so reordering the arguments compiles but binds each field
     * to the wrong label.
     */
    private RankingListTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideLine1, @NonNull Guideline guideLine2,
            @NonNull Guideline guideLine3, @NonNull Guideline guideLine4,
            @NonNull ConstraintLayout layout, @NonNull TextView tvFirstLabel,
            @NonNull TextView tvFourthLabel, @NonNull TextView tvSecondLabel,
            @NonNull TextView tvThirdLabel) {
        this.rootView = rootView;
        this.guideLine1 = guideLine1;
        this.guideLine2 = guideLine2;
        this.guideLine3 = guideLine3;
        this.guideLine4 = guideLine4;
        this.layout = layout;
        this.tvFirstLabel = tvFirstLabel;
        this.tvFourthLabel = tvFourthLabel;
        this.tvSecondLabel = tvSecondLabel;
        this.tvThirdLabel = tvThirdLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankingListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankingListTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the layout params here. Attaching happens afterwards and only when
        // requested, and bind always works on the inflated row.
        View root = inflater.inflate(R.layout.item_ranking_list_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankingListTitleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Guidelines are checked before labels. If guide_line3 is missing, the break skips the
        // fourth guideline, the root cast and all label lookups, and the message names
        // guide_line3.
        missingId: {
            id = R.id.guide_line;
            Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
            if (guideLine1 == null) {
                break missingId;
            }

            id = R.id.guide_line2;
            Guideline guideLine2 = ViewBindings.findChildViewById(rootView, id);
            if (guideLine2 == null) {
                break missingId;
            }

            id = R.id.guide_line3;
            Guideline guideLine3 = ViewBindings.findChildViewById(rootView, id);
            if (guideLine3 == null) {
                break missingId;
            }

            id = R.id.guide_line4;
            Guideline guideLine4 = ViewBindings.findChildViewById(rootView, id);
            if (guideLine4 == null) {
                break missingId;
            }

            // The root is cast rather than searched, since findChildViewById looks only beneath
            // rootView. This cast runs after the four guidelines are found and before any label
            // lookup, so a root of the wrong class throws ClassCastException before the labels are
            // checked.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.tv_first_label;
            TextView tvFirstLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstLabel == null) {
                break missingId;
            }

            id = R.id.tv_fourth_label;
            TextView tvFourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFourthLabel == null) {
                break missingId;
            }

            id = R.id.tv_second_label;
            TextView tvSecondLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondLabel == null) {
                break missingId;
            }

            id = R.id.tv_third_label;
            TextView tvThirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdLabel == null) {
                break missingId;
            }

            // The root is cast once more for the rootView argument. It is the same object already
            // held in layout.
            return new RankingListTitleBinding((ConstraintLayout) rootView, guideLine1, guideLine2,
                    guideLine3, guideLine4, layout, tvFirstLabel, tvFourthLabel, tvSecondLabel,
                    tvThirdLabel);
        }
        // This is reached only through a break, with id naming the guideline or label whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
