/*
 * Binds a ConstraintLayout that holds a RecyclerView, a bold label and an open control to typed
 * fields. inflate creates the tree detached, adds it to the parent if asked, and passes the root
 * to bind. bind finds the three children in order and throws on the first absent one, using its
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class FeatureGroupBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final MediumBoldTextView toolLabel;
    @NonNull
    public final CanvasClipTextView toolOpen;


    /**
     * Called only by bind, after the three lookups have all succeeded.
     */
    private FeatureGroupBinding(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView recycleView,
            @NonNull MediumBoldTextView toolLabel,
            @NonNull CanvasClipTextView toolOpen
    ) {
        this.root = root;
        this.recycleView = recycleView;
        this.toolLabel = toolLabel;
        this.toolOpen = toolOpen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FeatureGroupBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out here with id still holding the missing ID; a complete set
        // returns from inside the block.
        missingId:
        {
            id = R.id.recycleView;
            RecyclerView recycleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.tv_tool_label;
            MediumBoldTextView toolLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolLabel == null) {
                break missingId;
            }

            id = R.id.tv_tool_open;
            CanvasClipTextView toolOpen = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolOpen == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a ConstraintLayout.
            return new FeatureGroupBinding(
                    (ConstraintLayout) rootView,
                    recycleView,
                    toolLabel,
                    toolOpen
            );
        }
        // The resource name of the first missing ID goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FeatureGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureGroupBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated without attaching, so parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.home_item_feature_group, parent, false);
        // A true flag with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
