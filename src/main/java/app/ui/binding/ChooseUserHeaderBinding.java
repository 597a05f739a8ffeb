/*
 * Binds a layout whose LinearLayout root holds one required TextView. inflate and inflateAndAttach
 * produce the root view and pass it to bind. bind looks up the text by id and reuses the root
 * itself as headerLayout, so headerLayout and getRoot() are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class ChooseUserHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView chooseHeaderView;

    @NonNull
    public final LinearLayout headerLayout;

    private ChooseUserHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView chooseHeaderView, @NonNull LinearLayout headerLayout) {
        this.rootView = rootView;
        this.chooseHeaderView = chooseHeaderView;
        this.headerLayout = headerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ChooseUserHeaderBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent-specific layout params
        // while leaving attaching to the check below.
        View root = inflater.inflate(R.layout.choose_user_header_pop_window_layout, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseUserHeaderBinding bind(@NonNull View rootView) {
        // Looks up the required child; if it is missing it is reported by its resource name.
        int id;
        missingId: {
            id = R.id.choose_header_view;
            // The only lookup in this binding; the search covers views below rootView, not the
            // root itself.
            TextView chooseHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (chooseHeaderView == null) {
                break missingId;
            }

            // No lookup happens for headerLayout: it is the root cast to LinearLayout, so it can
            // never be missing, only of the wrong class.
            LinearLayout headerLayout = (LinearLayout) rootView;

            return new ChooseUserHeaderBinding((LinearLayout) rootView, chooseHeaderView, headerLayout);
        }
        // Only the chooseHeaderView lookup can break out, so the message always names
        // choose_header_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
