/*
 * Binds the strategy course list item: a GoodsCardView and a title text view under a
 * ConstraintLayout root. Either inflate overload inflates the layout and passes its root to bind,
 * which can also be called on a view that already holds it. bind looks up the card first, then the
 * title, and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.goodscardview.GoodsCardView;

public final class StrategyCourseItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A custom card view type from an app library; bind requires a view of this type under
     * goods_card_view.
     */
    @NonNull
    public final GoodsCardView goodsCardView;

    @NonNull
    public final TextView title;

    private StrategyCourseItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull GoodsCardView goodsCardView, @NonNull TextView title) {
        this.rootView = rootView;
        this.goodsCardView = goodsCardView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StrategyCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StrategyCourseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false; a non-null parent only supplies layout params, and
        // attachToParent true needs a non-null parent for addView below.
        View root = inflater.inflate(R.layout.strategy_course_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StrategyCourseItemBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id that was not found.
        int id;
        missingId: {
            id = R.id.goods_card_view;
            GoodsCardView goodsCardView = ViewBindings.findChildViewById(rootView, id);
            if (goodsCardView == null) {
                break missingId;
            }

            // This id comes from a separate R class referenced by its full name, so the title view
            // in the layout must carry that same id value for the lookup to succeed.
            id = com.beizi.ad.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the given view is not a ConstraintLayout.
            return new StrategyCourseItemBinding((ConstraintLayout) rootView, goodsCardView, title);
        }
        // Reached only by a break; the message carries the missing id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
