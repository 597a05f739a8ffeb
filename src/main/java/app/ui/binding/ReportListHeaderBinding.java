/*
 * Binds the header of an exercise report list: a RelativeLayout holding a report header view, two
 * LinearLayouts, a sticky-header grid and three TextViews. inflate builds
 * R.layout.view_report_list_header and passes the new root to bind. bind resolves the seven
 * children in the order the fields are declared. It stops at the first missing one and throws with
 * its resource name, so any binding returned has every field set.
 */
package app.ui.binding;

import com.android.tiku.fireman.R;

public final class ReportListHeaderBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final com.lorlanex.android.tiku.common.ui.ExerciseReportHeader header;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llytAboveList;

    /**
     * Typed LinearLayout. The view with id rlyt_paper_title must be one, or the assignment in bind
     * throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rlytPaperTitle;

    /**
     * The layout entry must be this grid class or a subclass for the cast in bind to succeed.
     */
    @androidx.annotation.NonNull
    public final com.lorlanex.android.tiku.common.ui.stickygridheaders.StickyGridHeadersGridView stickyReportGv;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvAboveList;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvReportName;

    @androidx.annotation.NonNull
    public final android.widget.TextView wrongQuestionCount;

    private ReportListHeaderBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView, @androidx.annotation.NonNull com.lorlanex.android.tiku.common.ui.ExerciseReportHeader header, @androidx.annotation.NonNull android.widget.LinearLayout llytAboveList, @androidx.annotation.NonNull android.widget.LinearLayout rlytPaperTitle, @androidx.annotation.NonNull com.lorlanex.android.tiku.common.ui.stickygridheaders.StickyGridHeadersGridView stickyReportGv, @androidx.annotation.NonNull android.widget.TextView tvAboveList, @androidx.annotation.NonNull android.widget.TextView tvReportName, @androidx.annotation.NonNull android.widget.TextView wrongQuestionCount) {
        this.rootView = rootView;
        this.header = header;
        this.llytAboveList = llytAboveList;
        this.rlytPaperTitle = rlytPaperTitle;
        this.stickyReportGv = stickyReportGv;
        this.tvAboveList = tvAboveList;
        this.tvReportName = tvReportName;
        this.wrongQuestionCount = wrongQuestionCount;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ReportListHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Returns a root attached to nothing, so the caller must add it to a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ReportListHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attach stays false so the inflater returns the new header view, not parent, and bind
        // searches the right tree.
        android.view.View root = inflater.inflate(R.layout.view_report_list_header, parent, false);
        if (attachToParent) {
            // With attachToParent true and parent null, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ReportListHeaderBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id holds the first child that could not be found, for the error below.
        int id;
        // The order is header, llyt_above_list, rlyt_paper_title, sticky_report_gv, tv_above_list,
        // tv_report_name, wrong_question_count. If tv_above_list and wrong_question_count are both
        // missing, tv_above_list is reported and the rest are not searched.
        missingId: {
            id = R.id.header;
            // findChildViewById returns whatever view carries the id, and the result is cast to
            // the declared type here. A view of another class fails with ClassCastException rather
            // than the missing-id error.
            com.lorlanex.android.tiku.common.ui.ExerciseReportHeader header = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.llyt_above_list;
            android.widget.LinearLayout llytAboveList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llytAboveList == null) {
                break missingId;
            }

            id = R.id.rlyt_paper_title;
            android.widget.LinearLayout rlytPaperTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlytPaperTitle == null) {
                break missingId;
            }

            id = R.id.sticky_report_gv;
            com.lorlanex.android.tiku.common.ui.stickygridheaders.StickyGridHeadersGridView stickyReportGv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (stickyReportGv == null) {
                break missingId;
            }

            id = R.id.tv_above_list;
            android.widget.TextView tvAboveList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAboveList == null) {
                break missingId;
            }

            id = R.id.tv_report_name;
            android.widget.TextView tvReportName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvReportName == null) {
                break missingId;
            }

            id = R.id.wrong_question_count;
            android.widget.TextView wrongQuestionCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (wrongQuestionCount == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; a non-RelativeLayout root still fails
            // at this cast.
            return new ReportListHeaderBinding((android.widget.RelativeLayout) rootView, header, llytAboveList, rlytPaperTitle, stickyReportGv, tvAboveList, tvReportName, wrongQuestionCount);
        }
        // id is the first lookup that returned null; its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
