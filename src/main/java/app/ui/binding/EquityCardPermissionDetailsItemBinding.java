/*
 * Wraps an inflated R.layout.equity_card_permission_details_item tree and holds typed references
 * to its root ConstraintLayout and seven required children: a title text, three CanvasView pieces,
 * a plain View, a LoadingDataStatusView and an EquityCardWebView. Both inflate overloads run
 * LayoutInflater and then hand the root to bind. bind finds each child by id in a fixed order and
 * is the only caller of the private constructor, so no instance exists with a missing child. The
 * first id that cannot be found turns into a NullPointerException whose message carries that id's
 * resource name.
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
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.ui.equitycard.widget.EquityCardWebView;

public final class EquityCardPermissionDetailsItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Filled from the view with id tv_privilege_tltle; the id and this field are spelled
     * differently.
     */
    @NonNull
    public final MediumBoldTextView tvPrivilegeTitle;

    @NonNull
    public final CanvasView viewBgBottom;

    @NonNull
    public final CanvasView viewBgTop;

    /**
     * Typed as plain View, so any view class carrying view_bottom is accepted.
     */
    @NonNull
    public final View viewBottom;

    @NonNull
    public final CanvasView viewPrivilegeTitleLine;

    @NonNull
    public final LoadingDataStatusView webStatus;

    @NonNull
    public final EquityCardWebView webViewEquityCardDetails;

    /**
     * Receives views already checked by bind; the arguments come in the same order as the lookups
     * there.
     */
    private EquityCardPermissionDetailsItemBinding(@NonNull ConstraintLayout root,
            @NonNull MediumBoldTextView tvPrivilegeTitle, @NonNull CanvasView viewBgBottom,
            @NonNull CanvasView viewBgTop, @NonNull View viewBottom,
            @NonNull CanvasView viewPrivilegeTitleLine, @NonNull LoadingDataStatusView webStatus,
            @NonNull EquityCardWebView webViewEquityCardDetails) {
        this.root = root;
        this.tvPrivilegeTitle = tvPrivilegeTitle;
        this.viewBgBottom = viewBgBottom;
        this.viewBgTop = viewBgTop;
        this.viewBottom = viewBottom;
        this.viewPrivilegeTitleLine = viewPrivilegeTitleLine;
        this.webStatus = webStatus;
        this.webViewEquityCardDetails = webViewEquityCardDetails;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EquityCardPermissionDetailsItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_* attributes have no container to resolve against
        // and are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EquityCardPermissionDetailsItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that LayoutParams still come from parent; it is
        // attached by addView only when asked. A true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.equity_card_permission_details_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EquityCardPermissionDetailsItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            id = R.id.tv_privilege_tltle;
            // A view with this id but of another class throws ClassCastException on this
            // assignment, which is a different failure from the missing-id path.
            MediumBoldTextView tvPrivilegeTltle = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivilegeTltle == null) {
                break missingId;
            }

            id = R.id.view_bg_bottom;
            CanvasView viewBgBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBgBottom == null) {
                break missingId;
            }

            id = R.id.view_bg_top;
            CanvasView viewBgTop = ViewBindings.findChildViewById(rootView, id);
            if (viewBgTop == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            // Because the type here is View, this lookup can fail only by absence, never by type.
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.view_privilege_title_line;
            CanvasView viewPrivilegeTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (viewPrivilegeTitleLine == null) {
                break missingId;
            }

            id = R.id.web_status;
            LoadingDataStatusView webStatus = ViewBindings.findChildViewById(rootView, id);
            if (webStatus == null) {
                break missingId;
            }

            id = R.id.web_view_equity_card_details;
            // This is the last check; reaching the return means all seven lookups were non-null.
            EquityCardWebView webViewEquityCardDetails = ViewBindings.findChildViewById(rootView, id);
            if (webViewEquityCardDetails == null) {
                break missingId;
            }

            // tvPrivilegeTltle is passed into the tvPrivilegeTitle slot, and the root is cast to
            // ConstraintLayout at this point.
            return new EquityCardPermissionDetailsItemBinding((ConstraintLayout) rootView,
                    tvPrivilegeTltle, viewBgBottom, viewBgTop, viewBottom, viewPrivilegeTitleLine,
                    webStatus, webViewEquityCardDetails);
        }
        // If, say, the first six children are present but web_status is not, id still equals
        // R.id.web_status and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
