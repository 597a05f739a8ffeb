/*
 * Inflates the review-problem layout and binds its error page, expandable list and header to typed
 * fields, so callers avoid repeated view lookups. Both inflate overloads end in bind. bind
 * resolves each required child in a fixed order and builds the binding only once all three are
 * found. The header child is passed to HeaderBinding.bind and kept as a nested binding. If a child
 * is missing, bind throws a NullPointerException naming its resource, and the root must be a
 * RelativeLayout or the cast in bind fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class ActReviewProblemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CryErrorPage errorPage;

    @NonNull
    public final ExpandableListView expandableList;

    /**
     * Nested binding made from the header child view, so that view's own children are reached
     * through this field rather than through this class.
     */
    @NonNull
    public final HeaderBinding header;

    /**
     * Only bind calls this, after every lookup has succeeded, so each public field is non-null for
     * the life of the binding.
     */
    private ActReviewProblemBinding(@NonNull RelativeLayout rootView,
            @NonNull CryErrorPage errorPage, @NonNull ExpandableListView expandableList,
            @NonNull HeaderBinding header) {
        this.rootView = rootView;
        this.errorPage = errorPage;
        this.expandableList = expandableList;
        this.header = header;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActReviewProblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActReviewProblemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can build layout params for the root, and
        // attaching happens in the next step. When attachToParent is true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.act_review_problem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActReviewProblemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Each break leaves this labelled block and skips the return, with id still set to the
        // lookup that failed, so the code after the block can turn it into a resource name.
        missingId: {
            id = R.id.error_page;
            CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, id);
            if (errorPage == null) {
                break missingId;
            }

            id = R.id.expandListview;
            ExpandableListView expandableList = ViewBindings.findChildViewById(rootView, id);
            if (expandableList == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header view is wrapped only after all three lookups pass, so a missing header
            // never reaches HeaderBinding.bind.
            HeaderBinding binding_header = HeaderBinding.bind(header);

            return new ActReviewProblemBinding((RelativeLayout) rootView, errorPage, expandableList,
                    binding_header);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
