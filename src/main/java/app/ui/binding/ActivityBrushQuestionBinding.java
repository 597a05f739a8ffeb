/*
 * Binds the activity_brush_question layout to typed fields over a LinearLayout root. inflate
 * produces the detached root and passes it to bind, which looks up three required children and
 * reuses the root itself as contentLayout, so four public fields come from three lookups. The
 * first missing child stops bind with an exception naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.common.ui.question.BrushQuestionPanel;
import com.lorlanex.android.tiku.ui.paper.BrushPracticeHeader;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBrushQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BrushQuestionPanel questionPanel;

    /**
     * Refers to the same object as rootView; it is exposed as a public field, while rootView is
     * reached through getRoot.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LoadingDataStatusView loadingStatusView;

    @NonNull
    public final BrushPracticeHeader practicesHeader;

    private ActivityBrushQuestionBinding(@NonNull LinearLayout rootView,
            @NonNull BrushQuestionPanel questionPanel, @NonNull LinearLayout contentLayout,
            @NonNull LoadingDataStatusView loadingStatusView,
            @NonNull BrushPracticeHeader practicesHeader) {
        this.rootView = rootView;
        this.questionPanel = questionPanel;
        this.contentLayout = contentLayout;
        this.loadingStatusView = loadingStatusView;
        this.practicesHeader = practicesHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBrushQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrushQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_brush_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrushQuestionBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id for the error message below.
        int id;
        missingId: {
            id = R.id.brush_question_panel;
            BrushQuestionPanel questionPanel = ViewBindings.findChildViewById(rootView, id);
            if (questionPanel == null) {
                break missingId;
            }

            // No lookup is made for the root, because the child search covers only views below
            // rootView. The root is taken by cast instead, and this cast fails with a
            // ClassCastException if the layout root is not a LinearLayout.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.loadingStatusView;
            LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
            if (loadingStatusView == null) {
                break missingId;
            }

            id = R.id.practices_header;
            BrushPracticeHeader practicesHeader = ViewBindings.findChildViewById(rootView, id);
            if (practicesHeader == null) {
                break missingId;
            }

            return new ActivityBrushQuestionBinding((LinearLayout) rootView, questionPanel,
                    contentLayout, loadingStatusView, practicesHeader);
        }
        // Reached only through a break, with id left at the failing lookup. getResourceName
        // renders it as package:type/name, so the message names the view instead of a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
