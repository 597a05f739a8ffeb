/*
 * Binds the activity_material_group layout, which has a ConstraintLayout root, an app bar, a
 * header image inside a header LinearLayout, a CoordinatorLayout, a RecyclerView and a title bar.
 * inflate creates the tree unattached, attaches it only on request, and delegates to bind. bind
 * resolves six children in a fixed order and builds the binding only when all six are found.
 * Otherwise it throws with the name of the first id missing. The public fields are final and never
 * null after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.platform.widgets.TitleBar;

/**
 * Binding for the {@code R.layout.activity_material_group} layout resource.
 */
public final class MaterialGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ImageView header;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Found by searching the whole tree under the root, so it need not be a direct child of the
     * root.
     */
    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final TitleBar titleBar;

    private MaterialGroupBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull ImageView header, @NonNull LinearLayout headerLayout,
            @NonNull CoordinatorLayout mainContent, @NonNull RecyclerView recycleView,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.header = header;
        this.headerLayout = headerLayout;
        this.mainContent = mainContent;
        this.recycleView = recycleView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaterialGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so the returned view is the layout root. If
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_material_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialGroupBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup below jumps past the return to the shared throw. The lookup order
        // decides which missing view is reported when more than one is absent.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.header;
            ImageView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.main_content;
            CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            // The id is spelled recycleView, and the field keeps that same spelling.
            id = R.id.recycleView;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            // This constant is read from a different R class than the rest. The search still runs
            // on this root with that integer.
            id = com.beizi.fusion.R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The order of arguments must match the constructor's parameter order, because several
            // parameters share supertypes and a swap might still compile.
            return new MaterialGroupBinding((ConstraintLayout) rootView, appbar, header, headerLayout,
                    mainContent, recycleView, titleBar);
        }
        // For example, if appbar and header are both found but header_layout is not, id holds the
        // header_layout id here and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
