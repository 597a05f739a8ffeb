/*
 * Binds the act_qr_solution_knowledge layout's views to typed fields. Both inflate methods end in
 * bind, which looks up five required children under a RelativeLayout root and either returns a
 * fully populated, immutable instance or throws on the first child it cannot find. getRoot returns
 * the same root the lookups ran against.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.flowlayout.KnowledgeFlowLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActQrSolutionKnowledgeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field is final and non-null, because bind calls the constructor only after
     * all five lookups succeed.
     */
    @NonNull
    public final KnowledgeFlowLayout knowledgeLayout;

    @NonNull
    public final View reportAd;

    @NonNull
    public final TextView knowledgeTitle;

    @NonNull
    public final TextView scanAgainText;

    @NonNull
    public final View divider;

    private ActQrSolutionKnowledgeBinding(@NonNull RelativeLayout rootView,
            @NonNull KnowledgeFlowLayout knowledgeLayout, @NonNull View reportAd,
            @NonNull TextView knowledgeTitle, @NonNull TextView scanAgainText,
            @NonNull View divider) {
        this.rootView = rootView;
        this.knowledgeLayout = knowledgeLayout;
        this.reportAd = reportAd;
        this.knowledgeTitle = knowledgeTitle;
        this.scanAgainText = scanAgainText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActQrSolutionKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActQrSolutionKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent. Attaching is then done by hand, and a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.act_qr_solution_knowledge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActQrSolutionKnowledgeBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id for the error message below.
        int id;
        // Lookups run in a fixed order and stop at the first absence: if the first two succeed but
        // tv_knowledge_title is missing, id still holds that constant and the message ends in
        // id/tv_knowledge_title.
        missingId: {
            id = R.id.kflyt_knowledges;
            KnowledgeFlowLayout knowledgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (knowledgeLayout == null) {
                break missingId;
            }

            id = R.id.report_ad;
            View reportAd = ViewBindings.findChildViewById(rootView, id);
            if (reportAd == null) {
                break missingId;
            }

            id = R.id.tv_knowledge_title;
            TextView knowledgeTitle = ViewBindings.findChildViewById(rootView, id);
            if (knowledgeTitle == null) {
                break missingId;
            }

            id = R.id.tv_scan_again;
            TextView scanAgainText = ViewBindings.findChildViewById(rootView, id);
            if (scanAgainText == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root type fails here
            // with a ClassCastException.
            return new ActQrSolutionKnowledgeBinding((RelativeLayout) rootView, knowledgeLayout,
                    reportAd, knowledgeTitle, scanAgainText, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
