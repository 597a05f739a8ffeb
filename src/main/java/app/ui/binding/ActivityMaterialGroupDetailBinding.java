/*
 * Wraps the inflated activity_material_group_detail layout in an object holding a typed reference
 * to each of thirty-one views plus the LinearLayout root. Callers normally go through inflate,
 * which inflates the layout and hands its root to bind. They can also call bind directly on a view
 * tree they already have. bind looks each id up in a fixed order and builds the object only when
 * every lookup succeeds; the first missing id ends the search with a NullPointerException naming
 * that resource. All references are final and are set once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

/**
 * Implements ViewBinding so code written against that interface can accept this object and ask it
 * for getRoot. Instances come only from bind, because the constructor is private and bind is its
 * sole caller.
 */
public final class ActivityMaterialGroupDetailBinding implements ViewBinding {

    @NonNull public final AppBarLayout appbar;
    /**
     * Typed as a plain View, so only View methods are available without a cast. Its id constant is
     * taken from a different package's R class rather than this app's R, and whichever view in
     * this layout carries that integer id is the one bound.
     */
    @NonNull public final View divider;
    /**
     * A ConstraintLayout Group bound to R.id.g_group_tips; it is a different view from groupTips,
     * which uses R.id.group_tips. Visibility set on a Group is applied to every view the Group
     * references, so toggling this field can hide or show views held in other fields.
     */
    @NonNull public final Group tipsGroup;
    @NonNull public final ConstraintLayout groupPanel;
    /**
     * The field name differs from its id: bind finds this panel under
     * R.id.group_rule_member_panel, so search the layout for that id rather than the field name.
     */
    @NonNull public final FrameLayout ruleMemberPanel;
    @NonNull public final TextView groupTips;
    /**
     * Both tip dividers are plain Views, found under group_tips_divider_end and
     * group_tips_divider_start; bind looks up the end divider before the start divider.
     */
    @NonNull public final View groupTipsDividerEnd;
    @NonNull public final View groupTipsDividerStart;
    /**
     * header1, header2 and header3 share the CircleImageView type from the common ui package and
     * are looked up in that numeric order. For example, if header2 and header3 are both absent,
     * the error names header2 only, because the chain stops at the first failure.
     */
    @NonNull public final com.lorlanex.android.tiku.common.ui.CircleImageView header1;
    @NonNull public final com.lorlanex.android.tiku.common.ui.CircleImageView header2;
    @NonNull public final com.lorlanex.android.tiku.common.ui.CircleImageView header3;
    @NonNull public final ImageView headerImage;
    @NonNull public final ConstraintLayout headerLayout;
    @NonNull public final ConstraintLayout headerPanel;
    /**
     * A CoordinatorLayout found among the root's descendants; it is not the root itself, which is
     * the LinearLayout kept in rootView.
     */
    @NonNull public final CoordinatorLayout mainContent;
    @NonNull public final ImageView moreTab;
    @NonNull public final TextView openGroup;
    @NonNull public final TextView openGroupCount;
    @NonNull public final TextView optionMore;
    @NonNull public final ConstraintLayout packPanel;
    /**
     * Bound to R.id.recycleView, spelled the same way as the field. This class sets no adapter or
     * layout manager on it; that is left to whoever holds the binding.
     */
    @NonNull public final RecyclerView recycleView;
    @NonNull public final TextView remainCount;
    @NonNull public final TextView ruleMemberCount;
    @NonNull public final ConstraintLayout rulePanel;
    @NonNull public final TextView ruleTime;
    @NonNull public final TextView seeMaterial;
    /**
     * The TabLayout type here is the one from the imported widgets tabLayout package, not the
     * Material Components class, as the import list shows.
     */
    @NonNull public final TabLayout tabLayout;
    @NonNull public final TextView timeCountDownText;

    /**
     * Found through the title id of a different package's R class, not this app's R; the view in
     * this layout with that integer id is the one bound.
     */
    @NonNull public final TextView title;

    /**
     * TitleBar comes from the imported widgets package, and its title_bar id also comes from a
     * different package's R class.
     */
    @NonNull public final TitleBar titleBar;

    /**
     * The last id in the lookup order, so it is reached only after all thirty other views have
     * been found.
     */
    @NonNull public final TextView tvSuccessMessage;

    /**
     * The layout's top view, cast to LinearLayout in bind. It is private and exposed only through
     * getRoot, which is how the ViewBinding contract returns it.
     */
    @NonNull private final LinearLayout rootView;

    /**
     * Only stores references and checks nothing, because bind passes values that have each already
     * been tested for null.
     */
    private ActivityMaterialGroupDetailBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppBarLayout appbar,
            @NonNull View divider,
            @NonNull Group tipsGroup,
            @NonNull ConstraintLayout groupPanel,
            @NonNull FrameLayout ruleMemberPanel,
            @NonNull TextView groupTips,
            @NonNull View groupTipsDividerEnd,
            @NonNull View groupTipsDividerStart,
            @NonNull com.lorlanex.android.tiku.common.ui.CircleImageView header1,
            @NonNull com.lorlanex.android.tiku.common.ui.CircleImageView header2,
            @NonNull com.lorlanex.android.tiku.common.ui.CircleImageView header3,
            @NonNull ImageView headerImage,
            @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout headerPanel,
            @NonNull CoordinatorLayout mainContent,
            @NonNull ImageView moreTab,
            @NonNull TextView openGroup,
            @NonNull TextView openGroupCount,
            @NonNull TextView optionMore,
            @NonNull ConstraintLayout packPanel,
            @NonNull RecyclerView recycleView,
            @NonNull TextView remainCount,
            @NonNull TextView ruleMemberCount,
            @NonNull ConstraintLayout rulePanel,
            @NonNull TextView ruleTime,
            @NonNull TextView seeMaterial,
            @NonNull TabLayout tabLayout,
            @NonNull TextView timeCountDownText,
            @NonNull TextView title,
            @NonNull TitleBar titleBar,
            @NonNull TextView tvSuccessMessage) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.divider = divider;
        this.tipsGroup = tipsGroup;
        this.groupPanel = groupPanel;
        this.ruleMemberPanel = ruleMemberPanel;
        this.groupTips = groupTips;
        this.groupTipsDividerEnd = groupTipsDividerEnd;
        this.groupTipsDividerStart = groupTipsDividerStart;
        this.header1 = header1;
        this.header2 = header2;
        this.header3 = header3;
        this.headerImage = headerImage;
        this.headerLayout = headerLayout;
        this.headerPanel = headerPanel;
        this.mainContent = mainContent;
        this.moreTab = moreTab;
        this.openGroup = openGroup;
        this.openGroupCount = openGroupCount;
        this.optionMore = optionMore;
        this.packPanel = packPanel;
        this.recycleView = recycleView;
        this.remainCount = remainCount;
        this.ruleMemberCount = ruleMemberCount;
        this.rulePanel = rulePanel;
        this.ruleTime = ruleTime;
        this.seeMaterial = seeMaterial;
        this.tabLayout = tabLayout;
        this.timeCountDownText = timeCountDownText;
        this.title = title;
        this.titleBar = titleBar;
        this.tvSuccessMessage = tvSuccessMessage;
    }

    /**
     * Returns the same LinearLayout that bind received and cast. This is the view to place on
     * screen, for example with setContentView.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is attached
     * nowhere; the caller must add it to a container or set it as content.
     */
    @NonNull
    public static ActivityMaterialGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params during inflation and, when attachToParent is true, becomes the
     * root's parent. In that case it must be non-null, because addView is called on it.
     */
    @NonNull
    public static ActivityMaterialGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, because bind needs the layout root.
        // With true, LayoutInflater would return parent instead, and bind would search the wrong
        // view.
        View root = inflater.inflate(R.layout.activity_material_group_detail, parent, false);
        // Adding after inflation puts the root in as parent's last child, which gives the same
        // tree as attaching during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if the layout lacks any expected id, so a mismatch between layout and
        // binding surfaces at inflation time.
        return bind(root);
    }

    /**
     * root must be this layout's LinearLayout. Ids are searched beneath it, and the final cast
     * throws ClassCastException for any other root type even when every child is present.
     */
    @NonNull
    public static ActivityMaterialGroupDetailBinding bind(@NonNull View root) {
        // viewId tracks the id being looked up so a missing view can be reported by name
        int viewId = R.id.appbar;
        // findChildViewById returns null when the id is absent, and every branch below tests for
        // that. Each success nests one level deeper until all thirty-one views are in hand.
        AppBarLayout appbar = ViewBindings.findChildViewById(root, R.id.appbar);
        if (appbar != null) {
            // viewId is updated before each lookup, never after, so when a lookup fails the
            // variable already holds the id that was not found. For example, if appbar is present
            // and divider is absent, the chain stops here and the message names the divider id.
            viewId = com.beizi.fusion.R.id.divider;
            View divider = ViewBindings.findChildViewById(root, com.beizi.fusion.R.id.divider);
            if (divider != null) {
                viewId = R.id.g_group_tips;
                // Looked up under g_group_tips, while groupTips two steps later uses group_tips.
                // The result is assigned to a typed local, so a view of another type under this id
                // throws ClassCastException here instead of reaching the null check.
                Group tipsGroup = ViewBindings.findChildViewById(root, R.id.g_group_tips);
                if (tipsGroup != null) {
                    viewId = R.id.group_panel;
                    ConstraintLayout groupPanel = ViewBindings.findChildViewById(root, R.id.group_panel);
                    if (groupPanel != null) {
                        viewId = R.id.group_rule_member_panel;
                        FrameLayout ruleMemberPanel = ViewBindings.findChildViewById(root, R.id.group_rule_member_panel);
                        if (ruleMemberPanel != null) {
                            viewId = R.id.group_tips;
                            TextView groupTips = ViewBindings.findChildViewById(root, R.id.group_tips);
                            if (groupTips != null) {
                                viewId = R.id.group_tips_divider_end;
                                View groupTipsDividerEnd = ViewBindings.findChildViewById(root, R.id.group_tips_divider_end);
                                if (groupTipsDividerEnd != null) {
                                    viewId = R.id.group_tips_divider_start;
                                    View groupTipsDividerStart = ViewBindings.findChildViewById(root, R.id.group_tips_divider_start);
                                    if (groupTipsDividerStart != null) {
                                        viewId = R.id.header1;
                                        // CircleImageView is written with its full package name
                                        // instead of an import; the assignment type still decides
                                        // the cast applied to the lookup result.
                                        com.lorlanex.android.tiku.common.ui.CircleImageView header1 = ViewBindings.findChildViewById(root, R.id.header1);
                                        if (header1 != null) {
                                            viewId = R.id.header2;
                                            com.lorlanex.android.tiku.common.ui.CircleImageView header2 = ViewBindings.findChildViewById(root, R.id.header2);
                                            if (header2 != null) {
                                                viewId = R.id.header3;
                                                com.lorlanex.android.tiku.common.ui.CircleImageView header3 = ViewBindings.findChildViewById(root, R.id.header3);
                                                if (header3 != null) {
                                                    viewId = R.id.header_image;
                                                    ImageView headerImage = ViewBindings.findChildViewById(root, R.id.header_image);
                                                    if (headerImage != null) {
                                                        viewId = R.id.header_layout;
                                                        ConstraintLayout headerLayout = ViewBindings.findChildViewById(root, R.id.header_layout);
                                                        if (headerLayout != null) {
                                                            viewId = R.id.header_panel;
                                                            ConstraintLayout headerPanel = ViewBindings.findChildViewById(root, R.id.header_panel);
                                                            if (headerPanel != null) {
                                                                viewId = R.id.main_content;
                                                                // The remaining lookups follow the same pattern. The
                                                                // order of these steps fixes which id is reported
                                                                // when several are missing, not which views are
                                                                // required, since every one of them is.
                                                                CoordinatorLayout mainContent = ViewBindings.findChildViewById(root, R.id.main_content);
                                                                if (mainContent != null) {
                                                                    viewId = R.id.more_tab;
                                                                    ImageView moreTab = ViewBindings.findChildViewById(root, R.id.more_tab);
                                                                    if (moreTab != null) {
                                                                        viewId = R.id.open_group;
                                                                        TextView openGroup = ViewBindings.findChildViewById(root, R.id.open_group);
                                                                        if (openGroup != null) {
                                                                            viewId = R.id.open_group_count;
                                                                            TextView openGroupCount = ViewBindings.findChildViewById(root, R.id.open_group_count);
                                                                            if (openGroupCount != null) {
                                                                                viewId = R.id.option_more;
                                                                                TextView optionMore = ViewBindings.findChildViewById(root, R.id.option_more);
                                                                                if (optionMore != null) {
                                                                                    viewId = R.id.pack_panel;
                                                                                    ConstraintLayout packPanel = ViewBindings.findChildViewById(root, R.id.pack_panel);
                                                                                    if (packPanel != null) {
                                                                                        viewId = R.id.recycleView;
                                                                                        RecyclerView recycleView = ViewBindings.findChildViewById(root, R.id.recycleView);
                                                                                        if (recycleView != null) {
                                                                                            viewId = R.id.remain_count;
                                                                                            TextView remainCount = ViewBindings.findChildViewById(root, R.id.remain_count);
                                                                                            if (remainCount != null) {
                                                                                                viewId = R.id.rule_member_count;
                                                                                                TextView ruleMemberCount = ViewBindings.findChildViewById(root, R.id.rule_member_count);
                                                                                                if (ruleMemberCount != null) {
                                                                                                    viewId = R.id.rule_panel;
                                                                                                    ConstraintLayout rulePanel = ViewBindings.findChildViewById(root, R.id.rule_panel);
                                                                                                    if (rulePanel != null) {
                                                                                                        viewId = R.id.rule_time;
                                                                                                        TextView ruleTime = ViewBindings.findChildViewById(root, R.id.rule_time);
                                                                                                        if (ruleTime != null) {
                                                                                                            viewId = R.id.see_material;
                                                                                                            TextView seeMaterial = ViewBindings.findChildViewById(root, R.id.see_material);
                                                                                                            if (seeMaterial != null) {
                                                                                                                viewId = R.id.tabLayout;
                                                                                                                // Assigned to the imported TabLayout type, so a view
                                                                                                                // of another TabLayout class under this id fails the
                                                                                                                // cast.
                                                                                                                TabLayout tabLayout = ViewBindings.findChildViewById(root, R.id.tabLayout);
                                                                                                                if (tabLayout != null) {
                                                                                                                    viewId = R.id.time_count_down_text;
                                                                                                                    TextView timeCountDownText = ViewBindings.findChildViewById(root, R.id.time_count_down_text);
                                                                                                                    if (timeCountDownText != null) {
                                                                                                                        // The title id constant comes from a different R
                                                                                                                        // class, so this viewId is that class's constant,
                                                                                                                        // and the error message will name whatever resource
                                                                                                                        // has that integer value.
                                                                                                                        viewId = com.beizi.ad.R.id.title;
                                                                                                                        TextView title = ViewBindings.findChildViewById(root, com.beizi.ad.R.id.title);
                                                                                                                        if (title != null) {
                                                                                                                            viewId = com.beizi.fusion.R.id.title_bar;
                                                                                                                            TitleBar titleBar = ViewBindings.findChildViewById(root, com.beizi.fusion.R.id.title_bar);
                                                                                                                            if (titleBar != null) {
                                                                                                                                viewId = R.id.tv_success_message;
                                                                                                                                TextView tvSuccessMessage = ViewBindings.findChildViewById(root, R.id.tv_success_message);
                                                                                                                                if (tvSuccessMessage != null) {
                                                                                                                                    // Reached only when all thirty-one lookups returned
                                                                                                                                    // non-null. The root is cast here, after the
                                                                                                                                    // children, so a wrong root type is reported only
                                                                                                                                    // once every child was found.
                                                                                                                                    return new ActivityMaterialGroupDetailBinding((LinearLayout) root, appbar, divider, tipsGroup, groupPanel, ruleMemberPanel, groupTips, groupTipsDividerEnd, groupTipsDividerStart, header1, header2, header3, headerImage, headerLayout, headerPanel, mainContent, moreTab, openGroup, openGroupCount, optionMore, packPanel, recycleView, remainCount, ruleMemberCount, rulePanel, ruleTime, seeMaterial, tabLayout, timeCountDownText, title, titleBar, tvSuccessMessage);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to this single throw. getResourceName turns the int
        // viewId into a readable package:type/entry name for the message.
        throw new NullPointerException(
                "Missing required view with ID: " + root.getResources().getResourceName(viewId));
    }
}
