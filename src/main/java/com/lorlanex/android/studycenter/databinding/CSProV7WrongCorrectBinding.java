/*
 * Binds the wrong-question correction screen's nine required children to final fields held
 * together with the LinearLayout root: the choose view, three count-group layouts, four count
 * labels and the start-practice label. inflate builds the view tree and hands it to bind, and bind
 * can also take a tree built elsewhere. Lookups run in a fixed order and stop at the first absent
 * ID, whose resource name goes into the thrown exception, so a binding object exists only when
 * every view was found.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for cspro_v7_wrong_correct: clChoose, layoutCorrected, layoutPersistentError, layoutWaitPractice, tvCorrectedCount, tvCount, tvPersistentCount, tvWaitCount, btnStartPractice.
 */
public final class CSProV7WrongCorrectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying cl_choose.
   */
  @NonNull
  public final View clChoose;

  @NonNull
  public final LinearLayout layoutCorrected;

  @NonNull
  public final LinearLayout layoutPersistentError;

  @NonNull
  public final LinearLayout layoutWaitPractice;

  @NonNull
  public final TextView tvCorrectedCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPersistentCount;

  @NonNull
  public final TextView tvWaitCount;

  /**
   * Bound as a TextView, so a Button or any other TextView subclass with this ID also satisfies
   * the lookup.
   */
  @NonNull
  public final TextView btnStartPractice;

  private CSProV7WrongCorrectBinding(@NonNull LinearLayout rootView, @NonNull View clChoose, @NonNull LinearLayout layoutCorrected, @NonNull LinearLayout layoutPersistentError, @NonNull LinearLayout layoutWaitPractice, @NonNull TextView tvCorrectedCount, @NonNull TextView tvCount, @NonNull TextView tvPersistentCount, @NonNull TextView tvWaitCount, @NonNull TextView btnStartPractice) {
    this.rootView = rootView;
    this.clChoose = clChoose;
    this.layoutCorrected = layoutCorrected;
    this.layoutPersistentError = layoutPersistentError;
    this.layoutWaitPractice = layoutWaitPractice;
    this.tvCorrectedCount = tvCorrectedCount;
    this.tvCount = tvCount;
    this.tvPersistentCount = tvPersistentCount;
    this.tvWaitCount = tvWaitCount;
    this.btnStartPractice = btnStartPractice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CSProV7WrongCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CSProV7WrongCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent is still used to build the
    // root's layout params. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.cspro_v7_wrong_correct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CSProV7WrongCorrectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // Every successful path leaves the block through the return below, so the code after the block
    // is reached only by a break, with id still holding the ID that failed. Example: if tv_count
    // is absent, the five earlier lookups succeed, id is R.id.tv_count at the break, and the
    // message names that resource.
    missingId: {
      id = R.id.cl_choose;
      // findChildViewById searches only beneath the root's direct children, never the root itself.
      // A root that is not a ViewGroup makes this first lookup return null, so cl_choose is the ID
      // reported.
      View clChoose = ViewBindings.findChildViewById(rootView, id);
      if (clChoose == null) {
        break missingId;
      }

      id = R.id.layout_corrected;
      LinearLayout layoutCorrected = ViewBindings.findChildViewById(rootView, id);
      if (layoutCorrected == null) {
        break missingId;
      }

      id = R.id.layout_persistent_error;
      LinearLayout layoutPersistentError = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersistentError == null) {
        break missingId;
      }

      id = R.id.layout_wait_practice;
      LinearLayout layoutWaitPractice = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitPractice == null) {
        break missingId;
      }

      id = R.id.tv_corrected_count;
      TextView tvCorrectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectedCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_persistent_count;
      TextView tvPersistentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersistentCount == null) {
        break missingId;
      }

      id = R.id.tv_wait_count;
      TextView tvWaitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitCount == null) {
        break missingId;
      }

      id = R.id.btn_start_practice;
      TextView btnStartPractice = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPractice == null) {
        break missingId;
      }

      return new CSProV7WrongCorrectBinding((LinearLayout) rootView, clChoose, layoutCorrected, layoutPersistentError, layoutWaitPractice, tvCorrectedCount, tvCount, tvPersistentCount, tvWaitCount, btnStartPractice);
    }
    // getResourceName gives the full package:type/entry form, so this message carries more than
    // the bare ID name that the findViewById-style bindings put in theirs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
