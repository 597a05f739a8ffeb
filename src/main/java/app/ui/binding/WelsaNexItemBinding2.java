/*
 * Binds a knowledge item from chapter_exrcise_item_knowledge, whose ConstraintLayout root holds a
 * knowledge icon, a plus icon, a round progress bar and a name label. bind finds the children by
 * id in order, exposes the root a second time as container, and builds the binding only when every
 * lookup succeeds. The inflate overloads create the tree and hand it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.zaltenex.newclass.widget.RoundProgressBar;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class WelsaNexItemBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivKnowledge;

    @NonNull
    public final ImageView ivPlus;

    /**
     * Same object as the root that getRoot returns; it is assigned from the root rather than
     * searched for.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RoundProgressBar progressBar;

    @NonNull
    public final MediumBoldTextView tvKnowledgeName;

    /**
     * Private, so the only instances are those that bind builds after every required view is
     * found.
     */
    private WelsaNexItemBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivKnowledge,
            @NonNull ImageView ivPlus,
            @NonNull ConstraintLayout container,
            @NonNull RoundProgressBar progressBar,
            @NonNull MediumBoldTextView tvKnowledgeName) {
        this.rootView = rootView;
        this.ivKnowledge = ivKnowledge;
        this.ivPlus = ivPlus;
        this.container = container;
        this.progressBar = progressBar;
        this.tvKnowledgeName = tvKnowledgeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelsaNexItemBinding2 bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so a break leaves the first missing id for the error
        // message. iv_knowledge, iv_plus, the progress bar and the name label are checked in that
        // order.
        missingId: {
            id = R.id.iv_knowledge;
            ImageView ivKnowledge = ViewBindings.findChildViewById(rootView, id);
            if (ivKnowledge == null) {
                break missingId;
            }

            id = R.id.iv_plus;
            ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
                break missingId;
            }

            // findChildViewById only looks below the root, so the root is cast directly. If it is
            // not a ConstraintLayout, this throws ClassCastException before the later lookups run.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.round_predicted_progress_bar;
            RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_knowledge_name;
            MediumBoldTextView tvKnowledgeName = ViewBindings.findChildViewById(rootView, id);
            if (tvKnowledgeName == null) {
                break missingId;
            }

            return new WelsaNexItemBinding2((ConstraintLayout) rootView, ivKnowledge, ivPlus,
                    container, progressBar, tvKnowledgeName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WelsaNexItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelsaNexItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only provides layout params. When attachToParent
        // is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.chapter_exrcise_item_knowledge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
