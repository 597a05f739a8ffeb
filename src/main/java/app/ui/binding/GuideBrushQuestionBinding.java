/*
 * Binds layout_guide_brush_question_1, whose RelativeLayout root holds an ImageView, a nested
 * RelativeLayout, a LinearLayout and a plain View, into an object exposing those four children as
 * fields. Callers inflate through the overloads, which delegate to bind, or call bind on an
 * existing tree. bind resolves the children one id at a time and throws on the first one it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.ad.R;

public final class GuideBrushQuestionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RelativeLayout rlytHomeHeader;

    @NonNull
    public final LinearLayout tabView;

    @NonNull
    public final View topView;

    /**
     * Private, so every instance comes from bind with all four children already found.
     */
    private GuideBrushQuestionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
            @NonNull RelativeLayout rlytHomeHeader, @NonNull LinearLayout tabView,
            @NonNull View topView) {
        this.rootView = rootView;
        this.image = image;
        this.rlytHomeHeader = rlytHomeHeader;
        this.tabView = tabView;
        this.topView = topView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideBrushQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent means no layout params are generated for the inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideBrushQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is not attached during inflation, so bind receives the layout's root.
        // A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.layout_guide_brush_question_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideBrushQuestionBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id to the exception below.
        int id;
        missingId: {
            // image is looked up first, so when it is absent its id is the one reported even if
            // later children are missing too.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.rlyt_home_header;
            RelativeLayout rlytHomeHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlytHomeHeader == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tab_view;
            LinearLayout tabView = ViewBindings.findChildViewById(rootView, id);
            if (tabView == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // Runs only once all four lookups succeed. The root cast fails with ClassCastException
            // for a root that is not a RelativeLayout.
            return new GuideBrushQuestionBinding((RelativeLayout) rootView, image, rlytHomeHeader,
                    tabView, topView);
        }
        // id still holds the value assigned just before the failing lookup, and getResourceName
        // converts it to the package:id/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
