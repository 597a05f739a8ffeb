/*
 * Wraps a layout whose root is itself a QuestionPanel, so the binding holds that one view twice:
 * as the private root and as the public questionPanel field. Both inflate overloads inflate the
 * layout and hand its root to bind, which just checks for null and casts, with no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.question.QuestionPanel;

public final class TopPanelBinding implements ViewBinding {
    @NonNull
    private final QuestionPanel rootView;

    @NonNull
    public final QuestionPanel questionPanel;

    private TopPanelBinding(@NonNull QuestionPanel rootView,

            @NonNull QuestionPanel questionPanel) {
        this.rootView = rootView;
        this.questionPanel = questionPanel;
    }

    @Override
    @NonNull
    public QuestionPanel getRoot() {
        return rootView;
    }

    @NonNull
    public static TopPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the panel is left detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false; attachToParent true needs a non-null parent for addView
        // below.
        View root = inflater.inflate(R.layout.layout_top_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopPanelBinding bind(@NonNull View rootView) {
        // The only check here: a null root is reported by name before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }


        // No id lookup is done; the root is cast directly, so a root of another type throws
        // ClassCastException and no missing-id error can occur.
        QuestionPanel questionPanel = (QuestionPanel) rootView;

        return new TopPanelBinding((QuestionPanel) rootView, questionPanel);
    }
}
