/*
 * Binds the layout_paper_brief layout into one object. The layout has a ConstraintLayout root and
 * nineteen children: a LoadingDataStatusView, a TitleBar, a RatingBar, two containers, a divider
 * View and thirteen text views, several of them MediumBoldTextView. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up all nineteen children by id in a
 * fixed order. It returns a binding only when every lookup succeeds. Otherwise it throws with the
 * resource name of the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class PaperBriefBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, whose return type is narrowed to ConstraintLayout
     * so callers can use it without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LoadingDataStatusView loadingStatusView;

    @NonNull
    public final ConstraintLayout paperContainer;

    @NonNull
    public final LinearLayout paperIntroduceContainer;

    @NonNull
    public final RatingBar rbPaperLevel;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvPaperDoneCount;

    @NonNull
    public final TextView tvPaperDuration;

    @NonNull
    public final MediumBoldTextView tvPaperExamMode;

    @NonNull
    public final MediumBoldTextView tvPaperExerciseMode;

    @NonNull
    public final TextView tvPaperLevelLabel;

    @NonNull
    public final MediumBoldTextView tvPaperStart;

    @NonNull
    public final MediumBoldTextView tvPaperTitle;

    @NonNull
    public final TextView tvPaperTotalScore;

    @NonNull
    public final TextView tvPaperType;

    @NonNull
    public final MediumBoldTextView tvPaperTypeIntroduce;

    @NonNull
    public final TextView tvPaperTypeRemark;

    @NonNull
    public final MediumBoldTextView tvPaperTypeRemarkLabel;

    @NonNull
    public final TextView tvPaperYear;

    @NonNull
    public final View vDivider;

    /**
     * Private, so the nineteen public fields are only ever filled by bind with views that passed
     * its null checks.
     */
    private PaperBriefBinding(@NonNull ConstraintLayout rootView,
            @NonNull LoadingDataStatusView loadingStatusView,
            @NonNull ConstraintLayout paperContainer,
            @NonNull LinearLayout paperIntroduceContainer, @NonNull RatingBar rbPaperLevel,
            @NonNull TitleBar titleBar, @NonNull TextView tvPaperDoneCount,
            @NonNull TextView tvPaperDuration, @NonNull MediumBoldTextView tvPaperExamMode,
            @NonNull MediumBoldTextView tvPaperExerciseMode, @NonNull TextView tvPaperLevelLabel,
            @NonNull MediumBoldTextView tvPaperStart, @NonNull MediumBoldTextView tvPaperTitle,
            @NonNull TextView tvPaperTotalScore, @NonNull TextView tvPaperType,
            @NonNull MediumBoldTextView tvPaperTypeIntroduce, @NonNull TextView tvPaperTypeRemark,
            @NonNull MediumBoldTextView tvPaperTypeRemarkLabel, @NonNull TextView tvPaperYear,
            @NonNull View vDivider) {
        this.rootView = rootView;
        this.loadingStatusView = loadingStatusView;
        this.paperContainer = paperContainer;
        this.paperIntroduceContainer = paperIntroduceContainer;
        this.rbPaperLevel = rbPaperLevel;
        this.titleBar = titleBar;
        this.tvPaperDoneCount = tvPaperDoneCount;
        this.tvPaperDuration = tvPaperDuration;
        this.tvPaperExamMode = tvPaperExamMode;
        this.tvPaperExerciseMode = tvPaperExerciseMode;
        this.tvPaperLevelLabel = tvPaperLevelLabel;
        this.tvPaperStart = tvPaperStart;
        this.tvPaperTitle = tvPaperTitle;
        this.tvPaperTotalScore = tvPaperTotalScore;
        this.tvPaperType = tvPaperType;
        this.tvPaperTypeIntroduce = tvPaperTypeIntroduce;
        this.tvPaperTypeRemark = tvPaperTypeRemark;
        this.tvPaperTypeRemarkLabel = tvPaperTypeRemarkLabel;
        this.tvPaperYear = tvPaperYear;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaperBriefBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root receives no layout params until a
        // caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaperBriefBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout's root and not the parent. The
        // parent is used only for layout params. A true attachToParent with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.layout_paper_brief, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaperBriefBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id to the exception below.
        int id;
        // Each step stores the id in id before the lookup, so a break always leaves the id of the
        // view that was just missed. Lookups stop at the first failure, so only one missing id is
        // reported per call. For example, if tv_paper_start and v_divider are both absent, the
        // message names tv_paper_start.
        missingId: {
            id = R.id.loadingStatusView;
            // The generic lookup returns whatever type the local declares. A view that has this id
            // but is not a LoadingDataStatusView fails with ClassCastException, not a null.
            LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
            if (loadingStatusView == null) {
                break missingId;
            }

            id = R.id.paper_container;
            ConstraintLayout paperContainer = ViewBindings.findChildViewById(rootView, id);
            if (paperContainer == null) {
                break missingId;
            }

            id = R.id.paper_introduce_container;
            LinearLayout paperIntroduceContainer = ViewBindings.findChildViewById(rootView, id);
            if (paperIntroduceContainer == null) {
                break missingId;
            }

            id = R.id.rb_paper_level;
            RatingBar rbPaperLevel = ViewBindings.findChildViewById(rootView, id);
            if (rbPaperLevel == null) {
                break missingId;
            }

            id = com.beizi.fusion.R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_paper_done_count;
            TextView tvPaperDoneCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPaperDoneCount == null) {
                break missingId;
            }

            id = R.id.tv_paper_duration;
            TextView tvPaperDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvPaperDuration == null) {
                break missingId;
            }

            id = R.id.tv_paper_exam_mode;
            MediumBoldTextView tvPaperExamMode = ViewBindings.findChildViewById(rootView, id);
            if (tvPaperExamMode == null) {
                break missingId;
            }

            id = R.id.tv_paper_exercise_mode;
            MediumBoldTextView tvPaperExerciseMode = ViewBindings.findChildViewById(rootView, id);
            if (tvPaperExerciseMode == null) {
                break missingId;
            }

            id = R.id.tv_paper_level_label;
            TextView tvPaperLevelLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPaperLevelLabel == null) {
                break missingId;
            }

            id = R.id.tv_paper_start;
            MediumBoldTextView tvPaperStart = ViewBindings.findChildViewById(rootView, id);
            if (tvPaperStart == null) {
                break missingId;
            }

            id = R.id.tv_paper_title;
            MediumBoldTextView tvPaperTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPaperTitle == null) {
                break missingId;
            }

            id = R.id.tv_paper_total_score;
            TextView tvPaperTotalScore = ViewBindings.findChildViewById(rootView, id);
            if (tvPaperTotalScore == null) {
                break missingId;
            }

            id = R.id.tv_paper_type;
            TextView tvPaperType = ViewBindings.findChildViewById(rootView, id);
            if (tvPaperType == null) {
                break missingId;
            }

            id = R.id.tv_paper_type_introduce;
            MediumBoldTextView tvPaperTypeIntroduce = ViewBindings.findChildViewById(rootView, id);
            if (tvPaperTypeIntroduce == null) {
                break missingId;
            }

            id = R.id.tv_paper_type_remark;
            TextView tvPaperTypeRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvPaperTypeRemark == null) {
                break missingId;
            }

            id = R.id.tv_paper_type_remark_label;
            MediumBoldTextView tvPaperTypeRemarkLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPaperTypeRemarkLabel == null) {
                break missingId;
            }

            id = R.id.tv_paper_year;
            TextView tvPaperYear = ViewBindings.findChildViewById(rootView, id);
            if (tvPaperYear == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups returned non-null. The root cast throws
            // ClassCastException when bind is given a root that is not a ConstraintLayout.
            return new PaperBriefBinding((ConstraintLayout) rootView, loadingStatusView,
                    paperContainer, paperIntroduceContainer, rbPaperLevel, titleBar,
                    tvPaperDoneCount, tvPaperDuration, tvPaperExamMode, tvPaperExerciseMode,
                    tvPaperLevelLabel, tvPaperStart, tvPaperTitle, tvPaperTotalScore, tvPaperType,
                    tvPaperTypeIntroduce, tvPaperTypeRemark, tvPaperTypeRemarkLabel, tvPaperYear,
                    vDivider);
        }
        // getResourceName converts the int id into the package:id/entry form so the message
        // identifies the view by name. An id absent from these resources makes the call throw
        // Resources.NotFoundException before the NullPointerException is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
