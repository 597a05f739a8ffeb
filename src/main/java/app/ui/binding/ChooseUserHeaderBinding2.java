/*
 * Binds the user-header chooser layout. inflate creates the root detached, optionally attaches it,
 * then calls bind. bind resolves three required child views plus the included header, which it
 * wraps through BackBarBinding. Lookups run in a fixed order, and the first missing view aborts
 * with a NullPointerException naming that ID, so later views are never searched. Callers reach the
 * tree through getRoot and the public fields, which never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class ChooseUserHeaderBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView chooseHeaderListRecycleView;

    @NonNull
    public final EditText chooseHeaderSetNickEdit;

    @NonNull
    public final ImageView chooseUserImg;

    /**
     * A nested binding for the included back bar, so its child views are reached through header
     * rather than as fields here.
     */
    @NonNull
    public final BackBarBinding header;

    private ChooseUserHeaderBinding2(@NonNull LinearLayout rootView,
            @NonNull RecyclerView chooseHeaderListRecycleView,
            @NonNull EditText chooseHeaderSetNickEdit, @NonNull ImageView chooseUserImg,
            @NonNull BackBarBinding header) {
        this.rootView = rootView;
        this.chooseHeaderListRecycleView = chooseHeaderListRecycleView;
        this.chooseHeaderSetNickEdit = chooseHeaderSetNickEdit;
        this.chooseUserImg = chooseUserImg;
        this.header = header;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseUserHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseUserHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. The root is added by hand afterwards,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_choose_user_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseUserHeaderBinding2 bind(@NonNull View rootView) {
        // Each lookup sets id first so the error can name the missing view.
        int id;
        missingId: {
            id = R.id.choose_header_list_recycle_view;
            RecyclerView chooseHeaderListRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (chooseHeaderListRecycleView == null) {
                break missingId;
            }

            id = R.id.choose_header_set_nick_edit;
            EditText chooseHeaderSetNickEdit = ViewBindings.findChildViewById(rootView, id);
            if (chooseHeaderSetNickEdit == null) {
                break missingId;
            }

            id = R.id.choose_user_img;
            ImageView chooseUserImg = ViewBindings.findChildViewById(rootView, id);
            if (chooseUserImg == null) {
                break missingId;
            }

            id = R.id.header;
            // The included header is fetched as a plain View and then handed to
            // BackBarBinding.bind to wrap its contents.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            BackBarBinding binding_header = BackBarBinding.bind(header);

            // Reached only when all four lookups succeed; the root must be a LinearLayout for the
            // cast to hold.
            return new ChooseUserHeaderBinding2((LinearLayout) rootView, chooseHeaderListRecycleView,
                    chooseHeaderSetNickEdit, chooseUserImg, binding_header);
        }
        // id still holds the last ID tried. For example, when the EditText is missing, the message
        // ends with ...:id/choose_header_set_nick_edit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
