/*
 * Binds the image and header views of layout_guide_brush_question_3 under a RelativeLayout root.
 * The inflate overloads build the tree, and bind resolves the two children in order, failing on
 * the first that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.ad.R;

public final class GuideBrushQuestionBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RelativeLayout header;

    private GuideBrushQuestionBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView image,
            @NonNull RelativeLayout header) {
        this.rootView = rootView;
        this.image = image;
        this.header = header;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideBrushQuestionBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideBrushQuestionBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout constant is written fully qualified because the imported R belongs to another
        // package. The ids below are therefore drawn from two different generated R classes.
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.layout_guide_brush_question_3,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideBrushQuestionBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // header is searched only after image is found. If image is missing, the break skips the
        // header lookup and the exception names image.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.rlyt_home_header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // rootView is cast, not searched, so a root that is not a RelativeLayout fails with
            // ClassCastException.
            return new GuideBrushQuestionBinding2((RelativeLayout) rootView, image, header);
        }
        // This resolves the integer id through rootView's resources, so the message shows
        // whichever resource name that value maps to.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
