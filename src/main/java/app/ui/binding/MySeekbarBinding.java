/*
 * Binds the view_my_seekbar layout. inflate builds the tree from that layout, and bind finds its
 * thumb image, progress bar and page text by id, then wraps them with the RelativeLayout root. If
 * any of the three lookups returns null, bind throws with that view's resource name instead of
 * building a partial object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class MySeekbarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textPage;

    private MySeekbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ProgressBar progressBar, @NonNull TextView textPage) {
        this.root = rootView;
        this.image = image;
        this.progressBar = progressBar;
        this.textPage = textPage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static MySeekbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MySeekbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params but without attaching, so the returned view is
        // this layout's root. It is added to parent only when attachToParent is true, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.view_my_seekbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MySeekbarBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be reported.
        int id;
        // The lookups run in the order image_thumb, progress_bar, text_page. id keeps the current
        // one, so a break reports the first view that is absent.
        missingId: {
            id = R.id.image_thumb;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = com.beizi.fusion.R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.text_page;
            TextView textPage = ViewBindings.findChildViewById(rootView, id);
            if (textPage == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a RelativeLayout; otherwise a
            // ClassCastException is thrown.
            return new MySeekbarBinding((RelativeLayout) rootView, image, progressBar, textPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
