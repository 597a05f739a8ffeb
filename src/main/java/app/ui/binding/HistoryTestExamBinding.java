/*
 * Wraps the history test exam screen layout as typed view references. inflate builds the tree from
 * act_history_test_eaxm and hands its root to bind. bind resolves a header, a tab strip and a
 * pager by id, failing on the first missing one. The header is itself an included layout, so it is
 * exposed as a nested BackBarBinding rather than as a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.platform.widgets.HackyViewPager;

public final class HistoryTestExamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * A nested binding, so the header's own children are reached as header.someField rather than
     * through this class.
     */
    @NonNull
    public final BackBarBinding header;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final HackyViewPager viewPager;

    private HistoryTestExamBinding(@NonNull LinearLayout rootView, @NonNull BackBarBinding header,
            @NonNull TabLayout tabLayout, @NonNull HackyViewPager viewPager) {
        this.root = rootView;
        this.header = header;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HistoryTestExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent throws at parent.addView.
     */
    @NonNull
    public static HistoryTestExamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching is done separately by the
        // check below.
        View root = inflater.inflate(R.layout.act_history_test_eaxm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryTestExamBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header is bound as soon as it is found, before the tab layout and pager are
            // looked up; if a later lookup fails, this nested binding is simply dropped.
            BackBarBinding binding_header = BackBarBinding.bind(header);

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new HistoryTestExamBinding((LinearLayout) rootView, binding_header, tabLayout,
                    viewPager);
        }
        // For a layout missing view_pager, id holds R.id.view_pager at this point, so the resource
        // name in the message names the pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
