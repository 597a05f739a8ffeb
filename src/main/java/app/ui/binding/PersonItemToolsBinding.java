package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tanodxyz.itext722g.R;

/**
 * Binding for person_item_tools. bind succeeds only when both title views are present and the root
 * is a ConstraintLayout.
 */
public final class PersonItemToolsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleTag;

    private PersonItemToolsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
            @NonNull TextView tvTitleTag) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvTitleTag = tvTitleTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonItemToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonItemToolsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent only supplies layout params. A true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.person_item_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonItemToolsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This id comes from a different R class than the layout and the tag id. It still has
            // to match a view inside this layout, or bind throws.
            id = R.id.tv_title;
            TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_title_tag;
            TextView tvTitleTag = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTag == null) {
                break missingId;
            }

            return new PersonItemToolsBinding((ConstraintLayout) rootView, tvTitle, tvTitleTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
