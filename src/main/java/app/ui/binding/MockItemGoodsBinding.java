/*
 * Binds the mock_item_goods layout, a ConstraintLayout holding a GoodsCardView and a
 * MediumBoldTextView, into an object with one field per child. The inflate overloads inflate that
 * layout and pass the root to bind. bind requires both children and throws naming the first
 * missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.goodscardview.GoodsCardView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class MockItemGoodsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GoodsCardView goodsCardView;

    @NonNull
    public final MediumBoldTextView sectionTitle;

    /**
     * Private; only bind constructs this, after both lookups have returned non-null views.
     */
    private MockItemGoodsBinding(@NonNull ConstraintLayout rootView,
            @NonNull GoodsCardView goodsCardView, @NonNull MediumBoldTextView sectionTitle) {
        this.rootView = rootView;
        this.goodsCardView = goodsCardView;
        this.sectionTitle = sectionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MockItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the root gets no layout params from the
        // inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MockItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects. A null
        // parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.mock_item_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MockItemGoodsBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id to the exception below.
        int id;
        missingId: {
            id = R.id.goods_card_view;
            GoodsCardView goodsCardView = ViewBindings.findChildViewById(rootView, id);
            if (goodsCardView == null) {
                break missingId;
            }

            // Reached only when goods_card_view was found. If both children are absent, the error
            // names goods_card_view.
            id = R.id.section_title;
            MediumBoldTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }

            return new MockItemGoodsBinding((ConstraintLayout) rootView, goodsCardView,
                    sectionTitle);
        }
        // getResourceName maps the failing id to its full resource name for the message, and it
        // throws Resources.NotFoundException for an id these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
