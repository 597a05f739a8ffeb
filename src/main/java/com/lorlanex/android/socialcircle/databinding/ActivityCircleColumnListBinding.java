/*
 * Holds the views of a circle's column list page and binds one value, a SocialCircleColumnModel,
 * whose circle info tab name fills tabNameView. setColumnModel stores the model, subscribes to its
 * changes and runs executeBindings at once. The text therefore shows the current name straight
 * away and is rewritten after every later change. The other views are found by id once and left to
 * the page to drive.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lorlanex.android.socialcircle.data.entity.SocialCircleColumnModel;
import com.android.tiku.fireman.R;
import com.drake.statelayout.StateLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for activity_circle_column_list: backView, collapsedTopBar, appBarLayout, tabNameView, editNameView, manageColumnView, stateLayout, fragmentContainer.
 */
public class ActivityCircleColumnListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final LinearLayout collapsedTopBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView tabNameView;

  @NonNull
  public final TextView editNameView;

  @NonNull
  public final TextView manageColumnView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  protected ActivityCircleColumnListBinding(Object bindingComponent, View root) {
    // No observable fields are registered (count 0), so changes reach the views only through the
    // listener added in setColumnModel.
    super(bindingComponent, root, 0);
    this.backView = root.findViewById(R.id.back_view);
    this.collapsedTopBar = root.findViewById(R.id.collapsed_top_bar);
    this.appBarLayout = root.findViewById(R.id.app_bar_layout);
    this.tabNameView = root.findViewById(R.id.tab_name_view);
    this.editNameView = root.findViewById(R.id.edit_name_view);
    this.manageColumnView = root.findViewById(R.id.manage_column_view);
    this.stateLayout = root.findViewById(R.id.state_layout);
    this.fragmentContainer = root.findViewById(R.id.fragment_container);
  }

  /**
   * Read by executeBindings on each run; null leaves tabNameView empty.
   */
  @Nullable
  private SocialCircleColumnModel mColumnModel;

  /** The page's columns model; its entrance name shows in tabNameView and follows its changes. */
  public void setColumnModel(@Nullable SocialCircleColumnModel columnModel) {
    mColumnModel = columnModel;
    if (columnModel != null) {
      // The listener reruns executeBindings on every change of the model. It returns Unit.INSTANCE
      // because, seen from Java, it implements a Kotlin function type returning Unit.
      columnModel.addOnChangeListener(() -> {
        executeBindings();
        return kotlin.Unit.INSTANCE;
      });
    }
    // Runs right away so the name shows before any change arrives. With a null model it clears the
    // text.
    executeBindings();
  }

  @Nullable
  public SocialCircleColumnModel getColumnModel() {
    return mColumnModel;
  }

  @Override
  protected void executeBindings() {
    SocialCircleColumnModel model = mColumnModel;
    // Reads mColumnModel rather than the model that fired, so any listener writes the tab name of
    // the model set last. For example, after setColumnModel(a) then setColumnModel(b), a change in
    // a still shows b's name.
    tabNameView.setText(model == null ? null : model.getCircleInfo().getTabName());
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static ActivityCircleColumnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleColumnListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_column_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleColumnListBinding bind(@NonNull View rootView) {
    return new ActivityCircleColumnListBinding(null, rootView);
  }
}
