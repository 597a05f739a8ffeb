/*
 * Binds layout_item_title_text: a RelativeLayout whose one required child is the TextView with id
 * text_title. inflate builds the view, optionally adds it to parent, and calls bind, which returns
 * the binding or throws naming text_title.
 */
package app.ui.binding;

import com.tanodxyz.itext722g.R;

public final class TitleTextItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;

    private TitleTextItemBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView, @androidx.annotation.NonNull android.widget.TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TitleTextItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the caller attaches the returned root.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TitleTextItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The layout comes from a different R class than the imported one. attach stays false so
        // the new view, not parent, reaches bind.
        android.view.View root = inflater.inflate(com.android.tiku.fireman.R.layout.layout_item_title_text, parent, false);
        if (attachToParent) {
            // NullPointerException here if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TitleTextItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id holds the first child that could not be found, for the error below.
        int id;
        missingId: {
            // The only lookup, so a missing text_title is the only cause of the missing-id error.
            id = R.id.text_title;
            android.widget.TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other root type throws
            // ClassCastException here.
            return new TitleTextItemBinding((android.widget.RelativeLayout) rootView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
