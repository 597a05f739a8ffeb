/*
 * Binds the views of the back bar layout to typed references. inflate builds the view tree from
 * R.layout.view_back_bar and hands its root to bind. bind looks up four required child views by ID
 * and wraps them, with the root, in a holder whose fields are all final. Callers can also pass an
 * already inflated root straight to bind. Both paths end in bind, so a layout that lacks any of
 * the four IDs fails the same way.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class BackBarBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the given view to
     * RelativeLayout, so a root of another type fails there with a ClassCastException.
     */
    private final RelativeLayout rootView;

    public final Button btnTitleRight;

    public final View titleDivider;

    public final TextView arrowTitle;

    public final TextView middleTitle;

    private BackBarBinding(
            RelativeLayout rootView,
            Button btnTitleRight, View titleDivider, TextView arrowTitle, TextView middleTitle) {
        this.rootView = rootView;
        this.btnTitleRight = btnTitleRight;
        this.titleDivider = titleDivider;
        this.arrowTitle = arrowTitle;
        this.middleTitle = middleTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BackBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout parameters for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackBarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root rather than parent, while
        // parent still shapes the layout parameters; attaching is done on the next line, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_back_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackBarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup records its ID and breaks out of this block at the first null, so only the
        // first missing view is reported; reaching the end builds the binding.
        missingId:
        {
            Button btnTitleRight = ViewBindings.findChildViewById(rootView, R.id.btn_title_right);
            if (btnTitleRight == null) {
                id = R.id.btn_title_right;
                break missingId;
            }
            View titleDivider = ViewBindings.findChildViewById(rootView, R.id.title_divider);
            if (titleDivider == null) {
                id = R.id.title_divider;
                break missingId;
            }
            TextView arrowTitle = ViewBindings.findChildViewById(rootView, R.id.tv_arrow_title);
            if (arrowTitle == null) {
                id = R.id.tv_arrow_title;
                break missingId;
            }
            TextView middleTitle = ViewBindings.findChildViewById(rootView, R.id.tv_middle_title);
            if (middleTitle == null) {
                id = R.id.tv_middle_title;
                break missingId;
            }
            return new BackBarBinding((RelativeLayout) rootView, btnTitleRight, titleDivider, arrowTitle, middleTitle);
        }
        // Turns the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
