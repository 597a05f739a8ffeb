/*
 * Wraps the share-notice window layout. inflate builds the view tree detached, adds it to the
 * parent only when asked, then hands it to bind. bind looks up the one required TextView and
 * throws if it is absent, so a returned binding always holds non-null, final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class BrushShowShareNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView brushRankShowShareView;

    private BrushShowShareNoticeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView brushRankShowShareView) {
        this.rootView = rootView;
        this.brushRankShowShareView = brushRankShowShareView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrushShowShareNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrushShowShareNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent supply layout params while still
        // returning the new root. It is added by hand below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.brush_show_share_notice_window_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrushShowShareNoticeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump straight to the shared error path after it.
        missingId: {
            id = R.id.brush_rank_show_share_view;
            TextView brushRankShowShareView = ViewBindings.findChildViewById(rootView, id);
            if (brushRankShowShareView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new BrushShowShareNoticeBinding((LinearLayout) rootView,
                    brushRankShowShareView);
        }
        // getResourceName turns the int into a package:type/entry string, so the message ends with
        // something like ...:id/brush_rank_show_share_view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
