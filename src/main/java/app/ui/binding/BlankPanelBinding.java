/*
 * Wraps the layout R.layout.view_blank_panel, whose root is a LinearLayout with no bound children.
 * bind only checks for null and casts the root, and inflate can optionally add the new view to a
 * parent first.
 */
package app.ui.binding;

import com.android.tiku.fireman.R;

public final class BlankPanelBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    private BlankPanelBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static BlankPanelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Nothing is attached here, so the caller owns placing the returned root in a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BlankPanelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attach is false here so the inflater returns the new view, which bind needs, instead of
        // parent.
        android.view.View root = inflater.inflate(R.layout.view_blank_panel, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static BlankPanelBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // A root that is not a LinearLayout throws ClassCastException here.
        return new BlankPanelBinding((android.widget.LinearLayout) rootView);
    }
}
