/*
 * Binds the free equity card layout, whose root is a CanvasClipConst holding btnClaim and
 * tvMessage. inflate builds the tree detached, adds it to the parent only when asked, and
 * delegates to bind. bind requires both children and reports the first missing one by resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class EquityCardFreeBinding implements ViewBinding {
    @NonNull
    private final CanvasClipConst rootView;

    /**
     * Required CanvasClipTextView; if it is absent, binding stops before tvMessage is looked up.
     */
    @NonNull
    public final CanvasClipTextView btnClaim;

    @NonNull
    public final MediumBoldTextView tvMessage;

    private EquityCardFreeBinding(@NonNull CanvasClipConst rootView,
            @NonNull CanvasClipTextView btnClaim, @NonNull MediumBoldTextView tvMessage) {
        this.rootView = rootView;
        this.btnClaim = btnClaim;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public CanvasClipConst getRoot() {
        return rootView;
    }

    @NonNull
    public static EquityCardFreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EquityCardFreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets it supply layout params without adding the
        // view twice. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.equity_card_free_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EquityCardFreeBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the error can name the missing view.
        int id;
        // Lookups run btnClaim, then tvMessage. If both are absent, the error names btnClaim,
        // because the block exits on the first failure.
        missingId: {
            id = R.id.btnClaim;
            CanvasClipTextView btnClaim = ViewBindings.findChildViewById(rootView, id);
            if (btnClaim == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            MediumBoldTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The root must be a CanvasClipConst; another root type fails with ClassCastException.
            return new EquityCardFreeBinding((CanvasClipConst) rootView, btnClaim, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
