/*
 * Gives typed access to the four required views of the home_item_live_group layout, whose root is
 * a ConstraintLayout. The inflate overloads build the layout and pass its root to bind. bind finds
 * the section title, the RecyclerView, the CustomRefreshHorizontal and the more link in that
 * order, and stops with a NullPointerException naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.pullrefresh.CustomRefreshHorizontal;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set only by the private constructor, which bind calls after all four
 * lookups succeed.
 */
public final class HomeLiveGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MediumBoldTextView ivLiveSectionTitle;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final CustomRefreshHorizontal smartRefreshHorizontal;

    @NonNull
    public final TextView tvLiveMore;

    private HomeLiveGroupBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull MediumBoldTextView ivLiveSectionTitle,
                                 @NonNull RecyclerView recycleView,
                                 @NonNull CustomRefreshHorizontal smartRefreshHorizontal,
                                 @NonNull TextView tvLiveMore) {
        this.rootView = rootView;
        this.ivLiveSectionTitle = ivLiveSectionTitle;
        this.recycleView = recycleView;
        this.smartRefreshHorizontal = smartRefreshHorizontal;
        this.tvLiveMore = tvLiveMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeLiveGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the caller must attach getRoot itself and the root gets no container
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeLiveGroupBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps parent only for LayoutParams and attaching happens on the next lines;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.home_item_live_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeLiveGroupBinding bind(@NonNull View rootView) {
        int id;
        // Any break jumps past the return to the throw, with id still holding the id that was not
        // found.
        missingId:
        {
            id = R.id.iv_live_section_title;
            MediumBoldTextView ivLiveSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveSectionTitle == null) {
                break missingId;
            }

            id = R.id.recycle_view;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.smart_refresh_horizontal;
            // Typed lookup: a view with this id but another class throws ClassCastException on
            // assignment instead of reaching the null check.
            CustomRefreshHorizontal smartRefreshHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshHorizontal == null) {
                break missingId;
            }

            id = R.id.tv_live_more;
            TextView tvLiveMore = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveMore == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new HomeLiveGroupBinding((ConstraintLayout) rootView, ivLiveSectionTitle,
                    recycleView, smartRefreshHorizontal, tvLiveMore);
        }
        // Builds the message from the resource name of the first missing id, so the order of
        // lookups above decides which id is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
