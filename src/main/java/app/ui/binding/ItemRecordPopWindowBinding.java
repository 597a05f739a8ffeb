/*
 * Binds the item_record_pop_window layout, whose root view is itself a TextView, so there are no
 * child lookups. inflate builds the view and calls bind, which checks for null, casts the view to
 * TextView and stores it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

public final class ItemRecordPopWindowBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Always the same object as rootView, since bind passes the one cast view for both fields.
     */
    @NonNull
    public final TextView textView;

    private ItemRecordPopWindowBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecordPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecordPopWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attachment is done by the separate addView below.
        View root = inflater.inflate(R.layout.item_record_pop_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecordPopWindowBinding bind(@NonNull View rootView) {
        // With no child lookup to fail, this explicit check is the only guard, throwing
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a TextView.
        TextView textView = (TextView) rootView;

        return new ItemRecordPopWindowBinding((TextView) rootView, textView);
    }
}
