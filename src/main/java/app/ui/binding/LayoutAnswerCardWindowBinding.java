/*
 * Inflates the answer-card window layout and holds typed references to its title, close icon,
 * reset and submit buttons, recycler list, circular progress view, barrier, divider and five text
 * views (tvFinish, tvUnfinish, tvRight, tvHalfRight, tvWrong). Both inflate overloads pass the new
 * tree to bind. bind looks up all thirteen children in declared order and fails on the first
 * missing ID, so a caller either gets a fully populated binding or an exception. The references
 * are final and never reassigned. The binding therefore reflects exactly one inflated window for
 * its whole life.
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
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.question.widget.CircularProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAnswerCardWindowBinding implements ViewBinding {
  /**
   * Root of type CanvasClipConst; getRoot returns it with that type, so callers get it without a
   * cast.
   */
  @NonNull
  private final CanvasClipConst root;

  /**
   * Bound from R.id.barrier_left; the field name drops the suffix.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MediumBoldTextView btnReset;

  @NonNull
  public final MediumBoldTextView btnSubmit;

  /**
   * Typed as a plain View, so any widget class placed at that ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CircularProgressView iconHalfRight;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as an ImageView despite its tv prefix. If the layout puts a different view type at
   * that ID, bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvHalfRight;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvUnfinish;

  @NonNull
  public final TextView tvWrong;

  private LayoutAnswerCardWindowBinding(@NonNull CanvasClipConst root, @NonNull Barrier barrier,
      @NonNull MediumBoldTextView btnReset, @NonNull MediumBoldTextView btnSubmit,
      @NonNull View divider, @NonNull CircularProgressView iconHalfRight,
      @NonNull RecyclerView recyclerView, @NonNull ImageView tvClose, @NonNull TextView tvFinish,
      @NonNull TextView tvHalfRight, @NonNull TextView tvRight, @NonNull MediumBoldTextView tvTitle,
      @NonNull TextView tvUnfinish, @NonNull TextView tvWrong) {
    this.root = root;
    this.barrier = barrier;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.divider = divider;
    this.iconHalfRight = iconHalfRight;
    this.recyclerView = recyclerView;
    this.tvClose = tvClose;
    this.tvFinish = tvFinish;
    this.tvHalfRight = tvHalfRight;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvUnfinish = tvUnfinish;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAnswerCardWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerCardWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params; attaching happens
    // explicitly below. A true attachToParent with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.layout_answer_card_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerCardWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    // Every null check jumps to the code after this block with id still set to the failing ID. For
    // example, if btn_submit is missing, btn_reset has already matched and the message names
    // btn_submit.
    missingId: {
      id = R.id.barrier_left;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MediumBoldTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MediumBoldTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.beizi.fusion.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_half_right;
      // The generic lookup casts to the declared type on assignment. A view of another class at
      // icon_half_right therefore throws ClassCastException instead of returning null.
      CircularProgressView iconHalfRight = ViewBindings.findChildViewById(rootView, id);
      if (iconHalfRight == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_half_right;
      TextView tvHalfRight = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfRight == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unfinish;
      TextView tvUnfinish = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfinish == null) {
        break missingId;
      }

      id = R.id.tv_wrong;
      TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      // The root must be a CanvasClipConst; any other root type makes this cast throw.
      return new LayoutAnswerCardWindowBinding((CanvasClipConst) rootView, barrier, btnReset,
          btnSubmit, divider, iconHalfRight, recyclerView, tvClose, tvFinish, tvHalfRight, tvRight,
          tvTitle, tvUnfinish, tvWrong);
    }
    // Reached only through a break, never after a successful return; the resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
