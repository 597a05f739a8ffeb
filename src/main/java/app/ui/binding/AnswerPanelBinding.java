/*
 * Holds typed references to an AnswerPanel and a ChildViewPager found by id below a root view. The
 * inflate factory puts the layout into the caller's container, so that container becomes the root
 * of the binding. bind fails with a NullPointerException naming the first id it cannot find,
 * rather than returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.ChildViewPager;
import com.lorlanex.android.tiku.common.ui.question.AnswerPanel;

public final class AnswerPanelBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AnswerPanel answerPanel;

    @NonNull
    public final ChildViewPager answerPager;

    private AnswerPanelBinding(@NonNull View rootView, @NonNull AnswerPanel answerPanel,
            @NonNull ChildViewPager answerPager) {
        this.rootView = rootView;
        this.answerPanel = answerPanel;
        this.answerPager = answerPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AnswerPanelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is required because the layout is added into it; a null parent fails here with
        // the message "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to a non-null parent and returns parent
        // itself, not the layout's own root, which is why bind searches parent and getRoot later
        // returns it.
        inflater.inflate(R.layout.view_answer_panel, parent);
        return bind(parent);
    }

    @NonNull
    public static AnswerPanelBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId: {
            id = R.id.llyt_answer_panel;
            AnswerPanel answerPanel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (answerPanel == null) {
                break missingId;
            }

            id = R.id.vp_answer_panel;
            ChildViewPager answerPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (answerPager == null) {
                break missingId;
            }

            return new AnswerPanelBinding(rootView, answerPanel, answerPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
