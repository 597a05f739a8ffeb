/*
 * Holds typed references to the views of the act_chapter_exercise layout, whose root is a
 * RelativeLayout, so callers reach them without repeated lookups. The inflate overloads create the
 * view tree and hand it to bind, which finds each required child by id, wraps the header child in
 * its own BackBarBinding, and calls the private constructor only once every lookup has succeeded.
 * The fields are final and set once, so a binding stays tied to the single tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.FilterView;

public final class ActWelsaNexBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CryErrorPage errorPage;

    @NonNull
    public final FilterView filterSubject;

    /**
     * Binding for the header child, built by BackBarBinding.bind from the found header view rather
     * than kept as a raw View.
     */
    @NonNull
    public final BackBarBinding header;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout llMaterialTitleContainer;

    @NonNull
    public final ListView tnvTree;

    @NonNull
    public final TextView tvMaterialTitle;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActWelsaNexBinding(@NonNull RelativeLayout rootView,
            @NonNull CryErrorPage errorPage,
            @NonNull FilterView filterSubject,
            @NonNull BackBarBinding header,
            @NonNull ImageView ivArrow,
            @NonNull LinearLayout llMaterialTitleContainer,
            @NonNull ListView tnvTree,
            @NonNull TextView tvMaterialTitle) {
        this.rootView = rootView;
        this.errorPage = errorPage;
        this.filterSubject = filterSubject;
        this.header = header;
        this.ivArrow = ivArrow;
        this.llMaterialTitleContainer = llMaterialTitleContainer;
        this.tnvTree = tnvTree;
        this.tvMaterialTitle = tvMaterialTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActWelsaNexBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each step stores its id in id before searching, so a break leaves id
        // naming the first missing view, while reaching the return skips the error path below.
        missingId: {
            id = R.id.error_page;
            CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, id);
            if (errorPage == null) {
                break missingId;
            }

            id = R.id.filter_subject;
            FilterView filterSubject = ViewBindings.findChildViewById(rootView, id);
            if (filterSubject == null) {
                break missingId;
            }

            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // Runs only after the header view is known to be non-null, so BackBarBinding.bind is
            // always given a found view.
            BackBarBinding header = BackBarBinding.bind(headerView);

            id = com.tanodxyz.itext722g.R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ll_material_title_container;
            LinearLayout llMaterialTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (llMaterialTitleContainer == null) {
                break missingId;
            }

            id = R.id.tnv_tree;
            ListView tnvTree = ViewBindings.findChildViewById(rootView, id);
            if (tnvTree == null) {
                break missingId;
            }

            id = R.id.tv_material_title;
            TextView tvMaterialTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMaterialTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a RelativeLayout
            // throws ClassCastException even after all the children were found.
            return new ActWelsaNexBinding((RelativeLayout) rootView, errorPage,
                    filterSubject, header, ivArrow, llMaterialTitleContainer, tnvTree,
                    tvMaterialTitle);
        }
        // Turns the id left by the failed step into its resource name. For example, a tree without
        // tv_material_title yields a message ending in that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActWelsaNexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActWelsaNexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so that parent only supplies layout params, then
        // attaches by hand if asked. When attachToParent is true, parent must not be null, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.act_chapter_exercise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
