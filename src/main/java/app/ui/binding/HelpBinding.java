/*
 * Binds the views of the help screen layout into final fields, in the same way: inflate and
 * inflateWithParent inflate the layout and pass its root to bind, which looks up twenty required
 * children by ID in a fixed order. When all are found they go, with the root cast to
 * ConstraintLayout, to the private constructor; the first one missing stops the lookups and raises
 * a NullPointerException naming its ID. The binding keeps only these references, each set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlanex.android.examchannel.widget.MultiScreenGridView;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class HelpBinding implements ViewBinding {
    /**
     * Bound from R.id.appbar; the field name adds an upper-case B that the ID lacks.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout bottomPanel;

    /**
     * Bound from collapsing_toolbar_layout; the binding only holds it and sets up nothing between
     * it, appBar and mainContent.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ConstraintLayout header;

    /**
     * Bound from R.id.iv_xiaoguo.
     */
    @NonNull
    public final ImageView xiaoguoImage;

    /**
     * Found as a descendant of the root, so the root must still be a ConstraintLayout even though
     * this CoordinatorLayout sits inside it.
     */
    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final MultiScreenGridView multiGridView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * advisoryText and feedbackText are typed CanvasClipTextView, so a layout that declares either
     * as a plain TextView makes bind fail with ClassCastException rather than report a missing
     * view.
     */
    @NonNull
    public final CanvasClipTextView advisoryText;

    @NonNull
    public final CanvasClipTextView feedbackText;

    @NonNull
    public final TextView feedbackDesc;

    @NonNull
    public final TextView kfDesc;

    /**
     * Found by tv_message_count and required like the rest; bind leaves its text and visibility as
     * the layout sets them.
     */
    @NonNull
    public final TextView messageCount;

    @NonNull
    public final MediumBoldTextView moreText;

    @NonNull
    public final MediumBoldTextView hotQuestionTitle;

    @NonNull
    public final MediumBoldTextView welcomeMessage;

    @NonNull
    public final ConstraintLayout advisoryView;

    @NonNull
    public final ConstraintLayout feedbackView;

    /**
     * Its ID constant comes from a different R class than most here; only the int value counts,
     * and it must equal the viewPager ID in the inflated layout.
     */
    @NonNull
    public final HackyViewPager viewPager;

    /**
     * The same object as the view given to bind, reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Private, so bind is the only way to build a binding; bind passes the views by position, so
     * its argument order must match these parameters, and same-typed neighbours such as the three
     * MediumBoldTextView ones would compile even if swapped.
     */
    private HelpBinding(@NonNull final ConstraintLayout rootLayout,
            @NonNull final AppBarLayout appBar,
            @NonNull final ConstraintLayout bottomPanel,
            @NonNull final CollapsingToolbarLayout collapsingToolbar,
            @NonNull final ConstraintLayout header,
            @NonNull final ImageView xiaoguoImage,
            @NonNull final CoordinatorLayout mainContent,
            @NonNull final MultiScreenGridView multiGridView,
            @NonNull final TabLayout tabLayout,
            @NonNull final TitleBar titleBar,
            @NonNull final CanvasClipTextView advisoryText,
            @NonNull final CanvasClipTextView feedbackText,
            @NonNull final TextView feedbackDesc,
            @NonNull final TextView kfDesc,
            @NonNull final TextView messageCount,
            @NonNull final MediumBoldTextView moreText,
            @NonNull final MediumBoldTextView hotQuestionTitle,
            @NonNull final MediumBoldTextView welcomeMessage,
            @NonNull final ConstraintLayout advisoryView,
            @NonNull final ConstraintLayout feedbackView,
            @NonNull final HackyViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.bottomPanel = bottomPanel;
        this.collapsingToolbar = collapsingToolbar;
        this.header = header;
        this.xiaoguoImage = xiaoguoImage;
        this.mainContent = mainContent;
        this.multiGridView = multiGridView;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.advisoryText = advisoryText;
        this.feedbackText = feedbackText;
        this.feedbackDesc = feedbackDesc;
        this.kfDesc = kfDesc;
        this.messageCount = messageCount;
        this.moreText = moreText;
        this.hotQuestionTitle = hotQuestionTitle;
        this.welcomeMessage = welcomeMessage;
        this.advisoryView = advisoryView;
        this.feedbackView = feedbackView;
        this.viewPager = viewPager;
    }

    /**
     * Returns ConstraintLayout instead of View, which holds because bind casts the root to that
     * type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * No parent and no attaching, so the root gets no parent layout parameters and the caller
     * places it in a hierarchy.
     */
    @NonNull
    public static HelpBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * parent lends layout parameters to the inflated root but is never attached by inflate itself;
     * addView does that only when attachToParent is true, so parent must be non-null then.
     */
    @NonNull
    public static HelpBinding inflateWithParent(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_help, parent, false);
        // Attaching happens before bind, so a bind failure leaves the view already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds all twenty IDs; the root must be a ConstraintLayout or
     * construction fails with ClassCastException.
     */
    @NonNull
    public static HelpBinding bind(@NonNull final View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block past its return, so the code after it runs only
        // with id set to the missing view's ID.
        missingId: {
            // Setting id before each lookup is what lets a break report the exact view that
            // failed.
            id = R.id.appbar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.bottom_panel;
            ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar_layout;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.header;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.iv_xiaoguo;
            ImageView xiaoguoImage = ViewBindings.findChildViewById(rootView, id);
            if (xiaoguoImage == null) {
                break missingId;
            }

            id = R.id.main_content;
            CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.multi_grid_view;
            MultiScreenGridView multiGridView = ViewBindings.findChildViewById(rootView, id);
            if (multiGridView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // This ID constant is read from another R class; it must equal the title_bar ID of the
            // inflated layout for the lookup to succeed.
            id = com.beizi.fusion.R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_advisory;
            CanvasClipTextView advisoryText = ViewBindings.findChildViewById(rootView, id);
            if (advisoryText == null) {
                break missingId;
            }

            id = R.id.tv_feedback;
            CanvasClipTextView feedbackText = ViewBindings.findChildViewById(rootView, id);
            if (feedbackText == null) {
                break missingId;
            }

            id = R.id.tv_feedback_desc;
            TextView feedbackDesc = ViewBindings.findChildViewById(rootView, id);
            if (feedbackDesc == null) {
                break missingId;
            }

            id = R.id.tv_kf_desc;
            TextView kfDesc = ViewBindings.findChildViewById(rootView, id);
            if (kfDesc == null) {
                break missingId;
            }

            id = R.id.tv_message_count;
            TextView messageCount = ViewBindings.findChildViewById(rootView, id);
            if (messageCount == null) {
                break missingId;
            }

            id = R.id.tv_more;
            MediumBoldTextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            id = R.id.tv_title_hot_question;
            MediumBoldTextView hotQuestionTitle = ViewBindings.findChildViewById(rootView, id);
            if (hotQuestionTitle == null) {
                break missingId;
            }

            id = R.id.tv_welcome_msg;
            MediumBoldTextView welcomeMessage = ViewBindings.findChildViewById(rootView, id);
            if (welcomeMessage == null) {
                break missingId;
            }

            id = R.id.view_advisory;
            ConstraintLayout advisoryView = ViewBindings.findChildViewById(rootView, id);
            if (advisoryView == null) {
                break missingId;
            }

            id = R.id.view_feedback;
            ConstraintLayout feedbackView = ViewBindings.findChildViewById(rootView, id);
            if (feedbackView == null) {
                break missingId;
            }

            // Last lookup: if only this view is missing, all nineteen lookups before it have run
            // and succeeded, and the break leaves id equal to this viewPager ID.
            id = com.tanodxyz.itext722g.R.id.viewPager;
            HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when every lookup found a view; the root cast happens only here, after
            // all of them.
            return new HelpBinding((ConstraintLayout) rootView, appBar, bottomPanel, collapsingToolbar, header, xiaoguoImage, mainContent, multiGridView, tabLayout, titleBar, advisoryText, feedbackText, feedbackDesc, kfDesc, messageCount, moreText, hotQuestionTitle, welcomeMessage, advisoryView, feedbackView, viewPager);
        }
        // getResourceName yields the package:type/entry form of the ID, and throws
        // Resources.NotFoundException instead if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
