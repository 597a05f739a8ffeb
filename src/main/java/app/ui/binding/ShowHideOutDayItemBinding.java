/*
 * Binds the layout sc_home_item_show_hide_and_out_day: a ConstraintLayout with one required
 * TextView found by the id text_title. inflate builds the view, optionally attaches it to parent,
 * and hands it to bind. bind returns the binding or throws naming text_title.
 */
package app.ui.binding;

import com.tanodxyz.itext722g.R;

public final class ShowHideOutDayItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;

    private ShowHideOutDayItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ShowHideOutDayItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ShowHideOutDayItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The layout resource comes from a different R class than the imported one, which supplies
        // only the id used in bind. attach stays false so the new view is returned.
        android.view.View root = inflater.inflate(com.android.tiku.fireman.R.layout.sc_home_item_show_hide_and_out_day, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true with a null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ShowHideOutDayItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id holds the first child that could not be found, for the error below.
        int id;
        missingId: {
            // text_title is the only lookup, so it is the only id the error below can name.
            id = R.id.text_title;
            android.widget.TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException even though
            // text_title was found.
            return new ShowHideOutDayItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleText);
        }
        // Reached only when text_title was absent under rootView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
