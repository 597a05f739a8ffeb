/*
 * Binds the act_new_chapter_exercise_v3 layout to thirteen typed fields under a RelativeLayout
 * root. The children are chapter text, arrow and close icons, a count area with a wheel picker, a
 * recycler list, a score block and several labels. inflate produces the tree and passes it to
 * bind, which resolves every child in one fixed sequence before constructing the holder. The IDs
 * come from several generated resource classes, and each lookup succeeds only if that ID is on a
 * view in the inflated tree. Any absent child ends the sequence and raises a NullPointerException
 * naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.zaltenex.newclass.cspro.v2.widgets.NestedWheelView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

/**
 * View binding for the {@code act_new_chapter_exercise_v3} layout.
 */
public final class NewWelsaNexBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView chapterInfo;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout countLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final MediumBoldTextView beginExercise;

  @NonNull
  public final MediumBoldTextView count;

  @NonNull
  public final TextView energyDesc;

  @NonNull
  public final MediumBoldTextView score;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final NestedWheelView wheelviewCount;

  /**
   * Only bind calls this constructor, after every reference was found non-null, so the public
   * final fields are never null once an instance exists.
   */
  private NewWelsaNexBinding2(@NonNull RelativeLayout root, @NonNull TextView chapterInfo,
      @NonNull ImageView arrow, @NonNull ImageView close, @NonNull ConstraintLayout countLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout scoreLayout,
      @NonNull MediumBoldTextView beginExercise, @NonNull MediumBoldTextView count,
      @NonNull TextView energyDesc, @NonNull MediumBoldTextView score,
      @NonNull MediumBoldTextView title, @NonNull TextView totalCount,
      @NonNull NestedWheelView wheelviewCount) {
    this.root = root;
    this.chapterInfo = chapterInfo;
    this.arrow = arrow;
    this.close = close;
    this.countLayout = countLayout;
    this.recyclerView = recyclerView;
    this.scoreLayout = scoreLayout;
    this.beginExercise = beginExercise;
    this.count = count;
    this.energyDesc = energyDesc;
    this.score = score;
    this.title = title;
    this.totalCount = totalCount;
    this.wheelviewCount = wheelviewCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewWelsaNexBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewWelsaNexBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, so a non-null parent only supplies layout parameters. With
    // attachToParent true the view is then added as the parent's last child, and a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.act_new_chapter_exercise_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewWelsaNexBinding2 bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for all thirteen lookups. The success path returns
    // from inside it, and every break lands on the error code below with id set to the failing
    // resource.
    missingId: {
      id = R.id.chapter_info;
      // ViewBindings.findChildViewById looks among the views below rootView, not at rootView
      // itself, and returns null when none matches or when rootView is not a ViewGroup.
      TextView chapterInfo = ViewBindings.findChildViewById(rootView, id);
      if (chapterInfo == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.iv_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layout_count;
      ConstraintLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.tv_begin_exercise;
      // The declared type fixes the cast. A view with the right ID but an unrelated class throws
      // ClassCastException here instead of taking the missing-ID path.
      MediumBoldTextView beginExercise = ViewBindings.findChildViewById(rootView, id);
      if (beginExercise == null) {
        break missingId;
      }

      id = com.beizi.fusion.R.id.tv_count;
      MediumBoldTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_energy_desc;
      TextView energyDesc = ViewBindings.findChildViewById(rootView, id);
      if (energyDesc == null) {
        break missingId;
      }

      id = R.id.tv_score;
      MediumBoldTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_title;
      MediumBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.wheelview_count;
      NestedWheelView wheelviewCount = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewCount == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new NewWelsaNexBinding2((RelativeLayout) rootView, chapterInfo, arrow, close,
          countLayout, recyclerView, scoreLayout, beginExercise, count, energyDesc, score, title,
          totalCount, wheelviewCount);
    }
    // getResourceName converts the numeric ID into its package:type/entry form. For example, a
    // missing wheel picker yields a message ending in the wheelview_count name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
