/*
 * Gives typed access to the icon, background and text views of the view_collect_success layout,
 * whose root is a LinearLayout. The inflate overloads build the view tree and hand its root to
 * bind. bind looks up each child by id in a fixed order. It either returns a binding holding all
 * three, or throws an exception naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class CollectSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView collectIcon;

    @NonNull
    public final LinearLayout collectBg;

    @NonNull
    public final TextView collectText;

    private CollectSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView collectIcon,
            @NonNull LinearLayout collectBg, @NonNull TextView collectText) {
        this.rootView = rootView;
        this.collectIcon = collectIcon;
        this.collectBg = collectBg;
        this.collectText = collectText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params. When attachToParent is true the root is added
        // afterwards, so the binding's root is always the inflated view and never parent.
        View root = inflater.inflate(R.layout.view_collect_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollectSuccessBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A failed lookup breaks out of this labelled block, which skips the return and falls
        // through to the throw with id still set to the missing view. For example, if iv_collect
        // is found but ll_collect_bg is not, the message names ll_collect_bg and tv_collect_text
        // is never searched.
        missingId: {
            id = R.id.iv_collect;
            ImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
            if (collectIcon == null) {
                break missingId;
            }

            id = R.id.ll_collect_bg;
            LinearLayout collectBg = ViewBindings.findChildViewById(rootView, id);
            if (collectBg == null) {
                break missingId;
            }

            id = R.id.tv_collect_text;
            TextView collectText = ViewBindings.findChildViewById(rootView, id);
            if (collectText == null) {
                break missingId;
            }

            // The root is cast, not looked up. A root that is not a LinearLayout throws
            // ClassCastException here even when all three children exist.
            return new CollectSuccessBinding((LinearLayout) rootView, collectIcon, collectBg,
                    collectText);
        }
        // This is reached only after a failed lookup. getResourceName turns the numeric id into
        // its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
