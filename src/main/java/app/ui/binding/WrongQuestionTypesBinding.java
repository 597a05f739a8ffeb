/*
 * Binds a FrameLayout holding a single RecyclerView. inflate creates the tree detached, adds it to
 * the parent if asked, and passes the root to bind. bind finds the list by ID and throws, naming
 * the resource, if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;

public final class WrongQuestionTypesBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final FrameLayout root;
    @NonNull
    public final RecyclerView recyclerView;


    private WrongQuestionTypesBinding(
            @NonNull FrameLayout root,
            @NonNull RecyclerView recyclerView
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static WrongQuestionTypesBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.recycleView;
            // The local name differs from the field name, but this is the same view that the
            // constructor stores as recyclerView.
            RecyclerView recycleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a FrameLayout.
            return new WrongQuestionTypesBinding(
                    (FrameLayout) rootView,
                    recycleView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WrongQuestionTypesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WrongQuestionTypesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent, when given, only supplies layout params; attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_wrong_question_types, parent, false);
        // A true flag with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
