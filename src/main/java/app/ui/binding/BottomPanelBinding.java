/*
 * Wraps the view inflated from layout_bottom_panel, whose root is itself the AnswerLayoutPanel, so
 * no child lookups are made. Both inflate overloads end in bind, which only casts the root; panel
 * and getRoot() return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.question.AnswerLayoutPanel;

public final class BottomPanelBinding implements ViewBinding {
    @NonNull
    private final AnswerLayoutPanel rootView;

    @NonNull
    public final AnswerLayoutPanel panel;

    private BottomPanelBinding(@NonNull AnswerLayoutPanel rootView,
            @NonNull AnswerLayoutPanel panel) {
        this.rootView = rootView;
        this.panel = panel;
    }

    @Override
    @NonNull
    public AnswerLayoutPanel getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. Attaching is done separately, so bind always receives the
        // inflated root rather than parent.
        View root = inflater.inflate(R.layout.layout_bottom_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomPanelBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is needed here. A root that is not an AnswerLayoutPanel fails at this cast
        // with ClassCastException.
        AnswerLayoutPanel panel = (AnswerLayoutPanel) rootView;

        return new BottomPanelBinding((AnswerLayoutPanel) rootView, panel);
    }
}
