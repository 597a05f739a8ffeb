/*
 * Binds a LinearLayout-rooted selection layout to seven Buttons with request_num ids, save, tip
 * and title text views, an inner LinearLayout container and two divider Views. Inflation leads to
 * bind, which checks thirteen ids one after another inside a labeled block. It either builds the
 * binding from all of them or throws naming the first absent one. The fields are public and final,
 * so callers reach the views directly and cannot reassign the references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beizi.fusion.R;

public final class QuestionNumSelectBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Button request10Button;

    @NonNull
    public final Button request15Button;

    @NonNull
    public final Button request20Button;

    @NonNull
    public final Button request25Button;

    @NonNull
    public final Button request30Button;

    @NonNull
    public final Button request35Button;

    /**
     * The button for 5 is declared, passed and looked up after the button for 35 even though its
     * number is the smallest, so member order does not follow numeric order.
     */
    @NonNull
    public final Button request5Button;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView titleText;

    /**
     * Both dividers are typed as plain View, so only View methods are available on them without a
     * cast.
     */
    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerUp;

    private QuestionNumSelectBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull Button request10Button,
            @NonNull Button request15Button, @NonNull Button request20Button,
            @NonNull Button request25Button, @NonNull Button request30Button,
            @NonNull Button request35Button, @NonNull Button request5Button,
            @NonNull TextView saveText, @NonNull TextView tipText, @NonNull TextView titleText,
            @NonNull View dividerBottom, @NonNull View dividerUp) {
        this.rootView = rootView;
        this.container = container;
        this.request10Button = request10Button;
        this.request15Button = request15Button;
        this.request20Button = request20Button;
        this.request25Button = request25Button;
        this.request30Button = request30Button;
        this.request35Button = request35Button;
        this.request5Button = request5Button;
        this.saveText = saveText;
        this.tipText = tipText;
        this.titleText = titleText;
        this.dividerBottom = dividerBottom;
        this.dividerUp = dividerUp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionNumSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionNumSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view. A true attachToParent adds the root through
        // addView afterwards, so parent must then be non-null.
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.view_question_num_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionNumSelectBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId: {
            // The container is a separate LinearLayout found by id below the root, not the view
            // returned by getRoot.
            id = R.id.ll_container;
            LinearLayout container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The buttons are checked in the order 10, 15, 20, 25, 30, 35 and then 5. If
            // request_num_20 and request_num_5 are both absent, id holds request_num_20 when the
            // break fires, so only that one is named.
            id = com.android.tiku.fireman.R.id.request_num_10;
            Button request10Button = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (request10Button == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.request_num_15;
            Button request15Button = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (request15Button == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.request_num_20;
            Button request20Button = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (request20Button == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.request_num_25;
            Button request25Button = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (request25Button == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.request_num_30;
            Button request30Button = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (request30Button == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.request_num_35;
            Button request35Button = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (request35Button == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.request_num_5;
            Button request5Button = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (request5Button == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.request_num_save;
            TextView saveText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.request_num_tip;
            TextView tipText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            // tv_title comes from a different R class than its neighbours. The lookup and the
            // error message only use its int value.
            id = com.tanodxyz.itext722g.R.id.tv_title;
            TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.v_divider_bottom;
            View dividerBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.v_divider_up;
            View dividerUp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dividerUp == null) {
                break missingId;
            }

            // All thirteen lookups have succeeded by here. The arguments follow the constructor's
            // order, with request5Button after request35Button, and the cast requires a
            // LinearLayout root.
            return new QuestionNumSelectBinding((LinearLayout) rootView, container,
                    request10Button, request15Button, request20Button, request25Button,
                    request30Button, request35Button, request5Button, saveText, tipText, titleText,
                    dividerBottom, dividerUp);
        }
        // getResourceName converts the stored int id into its package:type/entry name, so in the
        // example above the message names request_num_20.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
