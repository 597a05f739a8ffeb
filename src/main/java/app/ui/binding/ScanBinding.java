/*
 * Binds the activity_scan layout, a RelativeLayout root that holds a right title image, a
 * flashlight button, two title text views and a barcode scanner view. inflate builds the tree
 * detached, attaches it when asked, and calls bind. bind checks the five children one after
 * another and constructs the binding only if every lookup succeeds. Otherwise it throws with the
 * resource name of the first missing id. Callers use the public fields to reach the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

/**
 * Binding for the {@code R.layout.activity_scan} layout resource.
 */
public final class ScanBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnTitleRight;

    /**
     * Declared as Button, so the view with id switch_flashlight must be a Button or a subclass of
     * it.
     */
    @NonNull
    public final Button switchFlashlight;

    @NonNull
    public final TextView tvArrowTitle;

    @NonNull
    public final TextView tvMiddleTitle;

    /**
     * A CompoundBarcodeView from the barcode-scanner library. Like the other views, it is found by
     * id anywhere under the root.
     */
    @NonNull
    public final CompoundBarcodeView zxingBarcodeScanner;

    private ScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnTitleRight,
            @NonNull Button switchFlashlight, @NonNull TextView tvArrowTitle,
            @NonNull TextView tvMiddleTitle, @NonNull CompoundBarcodeView zxingBarcodeScanner) {
        this.rootView = rootView;
        this.btnTitleRight = btnTitleRight;
        this.switchFlashlight = switchFlashlight;
        this.tvArrowTitle = tvArrowTitle;
        this.tvMiddleTitle = tvMiddleTitle;
        this.zxingBarcodeScanner = zxingBarcodeScanner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets the parent only for layout parameters. The root is added to the parent
        // separately below, so bind always receives the inflated root.
        View root = inflater.inflate(R.layout.activity_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanBinding bind(@NonNull View rootView) {
        int id;
        // A break from any lookup skips the return and reaches the throw, with id set to the
        // lookup that failed.
        missingId: {
            id = R.id.btn_title_right;
            ImageView btnTitleRight = ViewBindings.findChildViewById(rootView, id);
            if (btnTitleRight == null) {
                break missingId;
            }

            id = R.id.switch_flashlight;
            Button switchFlashlight = ViewBindings.findChildViewById(rootView, id);
            if (switchFlashlight == null) {
                break missingId;
            }

            id = R.id.tv_arrow_title;
            TextView tvArrowTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvArrowTitle == null) {
                break missingId;
            }

            id = R.id.tv_middle_title;
            TextView tvMiddleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMiddleTitle == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return means all five views exist.
            id = R.id.zxing_barcode_scanner;
            CompoundBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
            if (zxingBarcodeScanner == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root, and the arguments must follow the
            // constructor's parameter order.
            return new ScanBinding((RelativeLayout) rootView, btnTitleRight, switchFlashlight,
                    tvArrowTitle, tvMiddleTitle, zxingBarcodeScanner);
        }
        // For example, if only tv_middle_title is absent, the first three lookups pass, id holds
        // the tv_middle_title id, and that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
