/*
 * Binds the activity_essence_chapter layout, a LinearLayout root holding a FrameLayout container
 * and a TitleBar, to typed fields. inflate hands the inflated root to bind, which returns an
 * instance only when both children are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.mobile.auth.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEssenceChapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null once bind returns; a layout without this id never yields an instance.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TitleBar titleBar;

    private ActivityEssenceChapterBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout container, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.container = container;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEssenceChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEssenceChapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the result is the layout root itself. A true flag
        // then adds the root to parent, which must be non-null in that case.
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.activity_essence_chapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEssenceChapterBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id for the error message below.
        int id;
        // Two lookups run in order, container first and then title_bar; whichever is absent first
        // is the one reported.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = com.beizi.fusion.R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the cast requires the layout root to be a
            // LinearLayout.
            return new ActivityEssenceChapterBinding((LinearLayout) rootView, container, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
