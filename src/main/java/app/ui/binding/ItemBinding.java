/*
 * Wraps the item layout, whose root is itself the only bound view. bind casts the root to TextView
 * and passes it as both rootView and textView, so getRoot and textView refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private ItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        // Explicit check despite @NonNull, because the annotation does not stop a null at run
        // time; the message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup is done: the root must itself be a TextView, or this cast throws
        // ClassCastException.
        TextView textView = (TextView) rootView;

        return new ItemBinding(textView, textView);
    }
}
