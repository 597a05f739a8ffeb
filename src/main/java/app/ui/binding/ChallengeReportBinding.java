/*
 * Binds the views of the challenge report layout into final fields, so callers reach them without
 * lookups of their own. inflate delegates to inflateWithParent, which inflates the layout and
 * hands its root to bind; bind can also be called directly on a view that is already inflated.
 * bind looks up each required child by ID in a fixed order and passes all of them, with the root
 * cast to ConstraintLayout, to the private constructor. The first ID with no matching view stops
 * the lookups and ends in a NullPointerException naming that ID, so a partly filled binding is
 * never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.android.platform.utils.segmentedBarView.SegmentedBarView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.common.ui.CircleImageView;
import com.tanodxyz.itext722g.R;

/**
 * Holds only view references and no other state; each field is assigned once in the constructor,
 * so a binding stays tied to the one view tree it was built from.
 */
public final class ChallengeReportBinding implements ViewBinding {
    /**
     * Bound from R.id.barrier, whose constant is read from a different R class than most IDs here;
     * only its int value matters, and that value must equal the ID used in the inflated layout.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final CircleImageView myAvatar;

    /**
     * myAvatar2 and the other fields ending in 2 are separate views, each found by its own ID
     * (iv_my_avatar2 and so on); this class does nothing to keep such a pair in step.
     */
    @NonNull
    public final CircleImageView myAvatar2;

    @NonNull
    public final ImageView myCrown;

    @NonNull
    public final CircleImageView opponentAvatar;

    @NonNull
    public final CircleImageView opponentAvatar2;

    @NonNull
    public final ImageView opponentCrown;

    /**
     * Found by iv_top_medal; like every public field here it is non-null once bind returns,
     * because bind throws rather than build a binding with a missing view.
     */
    @NonNull
    public final ImageView topMedal;

    /**
     * contentLayout, noResultLayout and resultLayout are all required, so the layout must contain
     * every one of them; bind only finds them and leaves their visibility as the layout sets it.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout noResultLayout;

    @NonNull
    public final ConstraintLayout resultLayout;

    /**
     * Found by segmentbar1, and segmentBar2 by segmentbar2; the field names add an upper-case B
     * that the IDs lack.
     */
    @NonNull
    public final SegmentedBarView segmentBar1;

    @NonNull
    public final SegmentedBarView segmentBar2;

    /**
     * Its ID constant comes from yet another R class; the lookup succeeds only if that constant
     * equals the title_bar ID in the inflated layout.
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * Bound from R.id.tv3, and tv4 below from R.id.tv4.
     */
    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView analysisText;

    @NonNull
    public final MediumBoldTextView categoryName;

    @NonNull
    public final MediumBoldTextView categoryName2;

    @NonNull
    public final TextView myName;

    @NonNull
    public final TextView myName2;

    @NonNull
    public final TextView myRightCount;

    @NonNull
    public final TextView myRightCount2;

    @NonNull
    public final TextView mySpendTime;

    @NonNull
    public final TextView opponentName;

    @NonNull
    public final TextView opponentName2;

    @NonNull
    public final TextView opponentRightCount;

    @NonNull
    public final TextView opponentRightCount2;

    @NonNull
    public final TextView opponentSpendTime;

    @NonNull
    public final TextView opponentStatus;

    @NonNull
    public final TextView pkText;

    @NonNull
    public final TextView resultTips;

    @NonNull
    public final TextView topDiamond;

    /**
     * The same object as the view passed to bind, kept private and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Private, so bind is the only way to build a binding. bind passes the views by position, so
     * this parameter order and the argument order there must stay in step; many neighbouring
     * parameters share a type, so a swap would still compile and silently wire the wrong view to a
     * field.
     */
    private ChallengeReportBinding(@NonNull final ConstraintLayout rootLayout,
            @NonNull final Barrier barrier,
            @NonNull final CircleImageView myAvatar,
            @NonNull final CircleImageView myAvatar2,
            @NonNull final ImageView myCrown,
            @NonNull final CircleImageView opponentAvatar,
            @NonNull final CircleImageView opponentAvatar2,
            @NonNull final ImageView opponentCrown,
            @NonNull final ImageView topMedal,
            @NonNull final ConstraintLayout contentLayout,
            @NonNull final ConstraintLayout noResultLayout,
            @NonNull final ConstraintLayout resultLayout,
            @NonNull final SegmentedBarView segmentBar1,
            @NonNull final SegmentedBarView segmentBar2,
            @NonNull final TitleBar titleBar,
            @NonNull final TextView tv3,
            @NonNull final TextView tv4,
            @NonNull final TextView analysisText,
            @NonNull final MediumBoldTextView categoryName,
            @NonNull final MediumBoldTextView categoryName2,
            @NonNull final TextView myName,
            @NonNull final TextView myName2,
            @NonNull final TextView myRightCount,
            @NonNull final TextView myRightCount2,
            @NonNull final TextView mySpendTime,
            @NonNull final TextView opponentName,
            @NonNull final TextView opponentName2,
            @NonNull final TextView opponentRightCount,
            @NonNull final TextView opponentRightCount2,
            @NonNull final TextView opponentSpendTime,
            @NonNull final TextView opponentStatus,
            @NonNull final TextView pkText,
            @NonNull final TextView resultTips,
            @NonNull final TextView topDiamond) {
        this.rootLayout = rootLayout;
        this.barrier = barrier;
        this.myAvatar = myAvatar;
        this.myAvatar2 = myAvatar2;
        this.myCrown = myCrown;
        this.opponentAvatar = opponentAvatar;
        this.opponentAvatar2 = opponentAvatar2;
        this.opponentCrown = opponentCrown;
        this.topMedal = topMedal;
        this.contentLayout = contentLayout;
        this.noResultLayout = noResultLayout;
        this.resultLayout = resultLayout;
        this.segmentBar1 = segmentBar1;
        this.segmentBar2 = segmentBar2;
        this.titleBar = titleBar;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.analysisText = analysisText;
        this.categoryName = categoryName;
        this.categoryName2 = categoryName2;
        this.myName = myName;
        this.myName2 = myName2;
        this.myRightCount = myRightCount;
        this.myRightCount2 = myRightCount2;
        this.mySpendTime = mySpendTime;
        this.opponentName = opponentName;
        this.opponentName2 = opponentName2;
        this.opponentRightCount = opponentRightCount;
        this.opponentRightCount2 = opponentRightCount2;
        this.opponentSpendTime = opponentSpendTime;
        this.opponentStatus = opponentStatus;
        this.pkText = pkText;
        this.resultTips = resultTips;
        this.topDiamond = topDiamond;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, which holds because
     * bind casts the root to that type before construction.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Same as inflateWithParent with no parent and no attaching, so the root gets no layout
     * parameters from a parent and the caller must add it to a hierarchy itself, for example with
     * setContentView.
     */
    @NonNull
    public static ChallengeReportBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Passing parent to inflate while always giving false lets the inflater build layout
     * parameters from parent without attaching; attaching is then done by addView only when
     * attachToParent is true, so parent must be non-null in that case. Either way the binding
     * wraps the inflated root, not parent.
     */
    @NonNull
    public static ChallengeReportBinding inflateWithParent(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        View root = inflater.inflate(com.android.tiku.fireman.R.layout.activity_challenge_report, parent, false);
        // addView runs before bind, so if bind then throws, the new view is already attached to
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds every required ID, including one inflated elsewhere; the
     * root itself must be a ConstraintLayout, or the cast at construction throws
     * ClassCastException.
     */
    @NonNull
    public static ChallengeReportBinding bind(@NonNull final View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labelled block and skips its return, so the code
        // after the block runs only when a view is missing, and id still holds the ID that failed.
        missingId: {
            // id is assigned before each lookup so that a break leaves it naming the lookup that
            // failed.
            id = R.id.barrier;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when none has the ID. Its result is assigned to the declared type
            // unchecked, so a view of another type with this ID fails here with ClassCastException
            // instead of being reported as missing.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.iv_my_avatar;
            CircleImageView myAvatar = ViewBindings.findChildViewById(rootView, id);
            if (myAvatar == null) {
                break missingId;
            }

            // For example, if the layout has barrier and iv_my_avatar but lacks iv_my_avatar2,
            // three lookups run, the break leaves id equal to R.id.iv_my_avatar2, and none of the
            // later lookups run.
            id = com.android.tiku.fireman.R.id.iv_my_avatar2;
            CircleImageView myAvatar2 = ViewBindings.findChildViewById(rootView, id);
            if (myAvatar2 == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.iv_my_crown;
            ImageView myCrown = ViewBindings.findChildViewById(rootView, id);
            if (myCrown == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.iv_opponent_avatar;
            CircleImageView opponentAvatar = ViewBindings.findChildViewById(rootView, id);
            if (opponentAvatar == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.iv_opponent_avatar2;
            CircleImageView opponentAvatar2 = ViewBindings.findChildViewById(rootView, id);
            if (opponentAvatar2 == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.iv_opponent_crown;
            ImageView opponentCrown = ViewBindings.findChildViewById(rootView, id);
            if (opponentCrown == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.iv_top_medal;
            ImageView topMedal = ViewBindings.findChildViewById(rootView, id);
            if (topMedal == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.layout_content;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.layout_no_result;
            ConstraintLayout noResultLayout = ViewBindings.findChildViewById(rootView, id);
            if (noResultLayout == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.layout_result;
            ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.segmentbar1;
            SegmentedBarView segmentBar1 = ViewBindings.findChildViewById(rootView, id);
            if (segmentBar1 == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.segmentbar2;
            SegmentedBarView segmentBar2 = ViewBindings.findChildViewById(rootView, id);
            if (segmentBar2 == null) {
                break missingId;
            }

            // The reported ID follows the order of these blocks, so when several views are missing
            // only the earliest one in this sequence is named.
            id = com.beizi.fusion.R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_analysis;
            TextView analysisText = ViewBindings.findChildViewById(rootView, id);
            if (analysisText == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_category_name;
            MediumBoldTextView categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_category_name2;
            MediumBoldTextView categoryName2 = ViewBindings.findChildViewById(rootView, id);
            if (categoryName2 == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_my_name;
            TextView myName = ViewBindings.findChildViewById(rootView, id);
            if (myName == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_my_name2;
            TextView myName2 = ViewBindings.findChildViewById(rootView, id);
            if (myName2 == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_my_right_count;
            TextView myRightCount = ViewBindings.findChildViewById(rootView, id);
            if (myRightCount == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_my_right_count2;
            TextView myRightCount2 = ViewBindings.findChildViewById(rootView, id);
            if (myRightCount2 == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_my_spend_time;
            TextView mySpendTime = ViewBindings.findChildViewById(rootView, id);
            if (mySpendTime == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_opponent_name;
            TextView opponentName = ViewBindings.findChildViewById(rootView, id);
            if (opponentName == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_opponent_name2;
            TextView opponentName2 = ViewBindings.findChildViewById(rootView, id);
            if (opponentName2 == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_opponent_right_count;
            TextView opponentRightCount = ViewBindings.findChildViewById(rootView, id);
            if (opponentRightCount == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_opponent_right_count2;
            TextView opponentRightCount2 = ViewBindings.findChildViewById(rootView, id);
            if (opponentRightCount2 == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_opponent_spend_time;
            TextView opponentSpendTime = ViewBindings.findChildViewById(rootView, id);
            if (opponentSpendTime == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_opponent_status;
            TextView opponentStatus = ViewBindings.findChildViewById(rootView, id);
            if (opponentStatus == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_pk;
            TextView pkText = ViewBindings.findChildViewById(rootView, id);
            if (pkText == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_result_tips;
            TextView resultTips = ViewBindings.findChildViewById(rootView, id);
            if (resultTips == null) {
                break missingId;
            }

            id = com.android.tiku.fireman.R.id.tv_top_diamond;
            TextView topDiamond = ViewBindings.findChildViewById(rootView, id);
            if (topDiamond == null) {
                break missingId;
            }

            // Reached only after all 33 lookups succeed. The cast of the root happens here, after
            // the lookups, so a tree that has every ID but a root of another type throws
            // ClassCastException rather than the NullPointerException below.
            return new ChallengeReportBinding((ConstraintLayout) rootView, barrier, myAvatar,
                    myAvatar2, myCrown, opponentAvatar, opponentAvatar2, opponentCrown, topMedal,
                    contentLayout, noResultLayout, resultLayout, segmentBar1, segmentBar2, titleBar,
                    tv3, tv4, analysisText, categoryName, categoryName2, myName, myName2,
                    myRightCount, myRightCount2, mySpendTime, opponentName, opponentName2,
                    opponentRightCount, opponentRightCount2, opponentSpendTime, opponentStatus,
                    pkText, resultTips, topDiamond);
        }
        // getResourceName gives the ID in package:type/entry form; it throws
        // Resources.NotFoundException if the ID is unknown to these resources, and that exception
        // then propagates instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that must survive a layout lacking a view have to catch this around bind,
        // inflate or inflateWithParent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
