/*
 * Binds the views of the activity_choose_year_and_province layout to typed final fields. The root
 * is a ConstraintLayout with year and province choosers, a province list, seven numbered text
 * views, three page groups and navigation texts. The inflate overloads inflate the layout
 * unattached, optionally add it to a parent, and pass it to bind. bind checks twenty-two ids in
 * order and either builds the binding or throws naming the first missing one. The constraintLayout
 * field is not looked up by id but is the root itself.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.widgets.MediumBoldCanvasTextView;

/**
 * All twenty-three public fields are non-null for any instance, since bind throws before
 * construction when a lookup fails.
 */
public final class ChooseYearAndProvinceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root in bind rather than found by id, so it is the same object as rootView and
   * as what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * firstPage, secondPage and thirdPage are ConstraintLayout Group helpers: setting a Group's
   * visibility applies it to every view the Group references.
   */
  @NonNull
  public final Group firstPage;

  @NonNull
  public final CanvasClipConst flChooseProvince;

  @NonNull
  public final CanvasClipConst flChooseYear;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final ImageView ivRobotSmall;

  @NonNull
  public final RecyclerView provinceRecyclerView;

  @NonNull
  public final Group secondPage;

  @NonNull
  public final Group thirdPage;

  /**
   * tv0 through tv6 differ only by id; tv0 maps to id tv0, while the others use an underscore,
   * tv_1 to tv_6.
   */
  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final MediumBoldTextView tvChooseProvince;

  @NonNull
  public final MediumBoldCanvasTextView tvChooseYear;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvYear;

  /**
   * Parameter order differs from field order, with constraintLayout eighth; bind passes arguments
   * in this order, and because many parameters share TextView or Group, a mismatched reorder still
   * compiles.
   */
  private ChooseYearAndProvinceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group firstPage, @NonNull CanvasClipConst flChooseProvince,
      @NonNull CanvasClipConst flChooseYear, @NonNull ImageView ivRobot,
      @NonNull ImageView ivRobotSmall, @NonNull RecyclerView provinceRecyclerView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Group secondPage,
      @NonNull Group thirdPage, @NonNull TextView tv0, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull MediumBoldTextView tvChooseProvince,
      @NonNull MediumBoldCanvasTextView tvChooseYear, @NonNull TextView tvComplete,
      @NonNull TextView tvNext, @NonNull TextView tvProvince, @NonNull TextView tvSkip,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.firstPage = firstPage;
    this.flChooseProvince = flChooseProvince;
    this.flChooseYear = flChooseYear;
    this.ivRobot = ivRobot;
    this.ivRobotSmall = ivRobotSmall;
    this.provinceRecyclerView = provinceRecyclerView;
    this.constraintLayout = constraintLayout;
    this.secondPage = secondPage;
    this.thirdPage = thirdPage;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvChooseProvince = tvChooseProvince;
    this.tvChooseYear = tvChooseYear;
    this.tvComplete = tvComplete;
    this.tvNext = tvNext;
    this.tvProvince = tvProvince;
    this.tvSkip = tvSkip;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseYearAndProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseYearAndProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so bind receives the layout root rather than the parent
    // the inflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_choose_year_and_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseYearAndProvinceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so that after a break it holds the failing id for the message.
    missingId: {
      // Checks stop at the first failure in this order; findChildViewById searches only below the
      // root, so the root's own id never satisfies a lookup.
      id = R.id.first_page;
      Group firstPage = ViewBindings.findChildViewById(rootView, id);
      if (firstPage == null) {
        break missingId;
      }

      id = R.id.fl_choose_province;
      CanvasClipConst flChooseProvince = ViewBindings.findChildViewById(rootView, id);
      if (flChooseProvince == null) {
        break missingId;
      }

      id = R.id.fl_choose_year;
      CanvasClipConst flChooseYear = ViewBindings.findChildViewById(rootView, id);
      if (flChooseYear == null) {
        break missingId;
      }

      id = R.id.iv_robot;
      ImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
        break missingId;
      }

      id = R.id.iv_robot_small;
      ImageView ivRobotSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotSmall == null) {
        break missingId;
      }

      id = R.id.province_recycler_view;
      RecyclerView provinceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (provinceRecyclerView == null) {
        break missingId;
      }

      // Not checked by id, since the search never matches the root itself. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.second_page;
      Group secondPage = ViewBindings.findChildViewById(rootView, id);
      if (secondPage == null) {
        break missingId;
      }

      id = R.id.third_page;
      Group thirdPage = ViewBindings.findChildViewById(rootView, id);
      if (thirdPage == null) {
        break missingId;
      }

      id = R.id.tv0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_choose_province;
      MediumBoldTextView tvChooseProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseProvince == null) {
        break missingId;
      }

      id = R.id.tv_choose_year;
      // The lookup's declared class is checked by this assignment: a view with this id of another
      // class throws ClassCastException instead of breaking out.
      MediumBoldCanvasTextView tvChooseYear = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseYear == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root is cast again here, but it is the same object as constraintLayout, so once the
      // earlier cast passed this one cannot fail.
      return new ChooseYearAndProvinceBinding((ConstraintLayout) rootView, firstPage, flChooseProvince,
          flChooseYear, ivRobot, ivRobotSmall, provinceRecyclerView, constraintLayout, secondPage,
          thirdPage, tv0, tv1, tv2, tv3, tv4, tv5, tv6, tvChooseProvince, tvChooseYear, tvComplete,
          tvNext, tvProvince, tvSkip, tvYear);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name; throwing
    // keeps every field non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
