/*
 * Binds the question_more_dialog layout, a LinearLayout root holding a close ImageView and three
 * parallel groups named test, study and recite mode. Each group has the same shape, a
 * LinearLayout, a title and a description TextView, and a check ImageView, and bind looks the
 * groups up one after another in that order. An instance comes only from inflate or bind; all
 * thirteen children are resolved before the private constructor runs, and any absent one aborts
 * construction with a NullPointerException naming it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for question_more_dialog: closeButton, testModeLayout, testModeTitle, testModeDesc, testModeCheck, studyModeLayout, studyModeTitle, studyModeDesc, studyModeCheck, reciteModeLayout, reciteModeTitle, reciteModeDesc, reciteModeCheck.
 */
public final class QuestionMoreDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so when several IDs are missing and close_button is among them, close_button
   * is the one reported.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout testModeLayout;

  @NonNull
  public final TextView testModeTitle;

  @NonNull
  public final TextView testModeDesc;

  @NonNull
  public final ImageView testModeCheck;

  @NonNull
  public final LinearLayout studyModeLayout;

  @NonNull
  public final TextView studyModeTitle;

  @NonNull
  public final TextView studyModeDesc;

  @NonNull
  public final ImageView studyModeCheck;

  @NonNull
  public final LinearLayout reciteModeLayout;

  @NonNull
  public final TextView reciteModeTitle;

  @NonNull
  public final TextView reciteModeDesc;

  @NonNull
  public final ImageView reciteModeCheck;

  /**
   * The argument order matches the lookup order in bind, root first; adding a view means extending
   * both this list and the lookup sequence with the positions kept aligned, since adjacent
   * parameters share types and a swap would still compile.
   */
  private QuestionMoreDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull LinearLayout testModeLayout, @NonNull TextView testModeTitle, @NonNull TextView testModeDesc, @NonNull ImageView testModeCheck, @NonNull LinearLayout studyModeLayout, @NonNull TextView studyModeTitle, @NonNull TextView studyModeDesc, @NonNull ImageView studyModeCheck, @NonNull LinearLayout reciteModeLayout, @NonNull TextView reciteModeTitle, @NonNull TextView reciteModeDesc, @NonNull ImageView reciteModeCheck) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.testModeLayout = testModeLayout;
    this.testModeTitle = testModeTitle;
    this.testModeDesc = testModeDesc;
    this.testModeCheck = testModeCheck;
    this.studyModeLayout = studyModeLayout;
    this.studyModeTitle = studyModeTitle;
    this.studyModeDesc = studyModeDesc;
    this.studyModeCheck = studyModeCheck;
    this.reciteModeLayout = reciteModeLayout;
    this.reciteModeTitle = reciteModeTitle;
    this.reciteModeDesc = reciteModeDesc;
    this.reciteModeCheck = reciteModeCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attach means the layout params written on the XML root are
    // not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the given parent while passing false keeps the root's layout params built
    // for that parent even when the caller attaches it later.
    View root = inflater.inflate(R.layout.question_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionMoreDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // The labelled block lets thirteen lookups share a single failure exit instead of thirteen
    // throw statements; id always holds the last attempted ID when the block is left.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.test_mode_layout;
      LinearLayout testModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (testModeLayout == null) {
        break missingId;
      }

      id = R.id.test_mode_title;
      TextView testModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (testModeTitle == null) {
        break missingId;
      }

      id = R.id.test_mode_desc;
      TextView testModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (testModeDesc == null) {
        break missingId;
      }

      id = R.id.test_mode_check;
      ImageView testModeCheck = ViewBindings.findChildViewById(rootView, id);
      if (testModeCheck == null) {
        break missingId;
      }

      id = R.id.study_mode_layout;
      LinearLayout studyModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (studyModeLayout == null) {
        break missingId;
      }

      id = R.id.study_mode_title;
      TextView studyModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (studyModeTitle == null) {
        break missingId;
      }

      id = R.id.study_mode_desc;
      TextView studyModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (studyModeDesc == null) {
        break missingId;
      }

      id = R.id.study_mode_check;
      ImageView studyModeCheck = ViewBindings.findChildViewById(rootView, id);
      if (studyModeCheck == null) {
        break missingId;
      }

      // If recite_mode_layout is the only missing view, the nine lookups before it succeed and are
      // discarded, id is left at R.id.recite_mode_layout, and the three recite lookups after it
      // never run.
      id = R.id.recite_mode_layout;
      LinearLayout reciteModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (reciteModeLayout == null) {
        break missingId;
      }

      id = R.id.recite_mode_title;
      TextView reciteModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (reciteModeTitle == null) {
        break missingId;
      }

      id = R.id.recite_mode_desc;
      TextView reciteModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (reciteModeDesc == null) {
        break missingId;
      }

      id = R.id.recite_mode_check;
      ImageView reciteModeCheck = ViewBindings.findChildViewById(rootView, id);
      if (reciteModeCheck == null) {
        break missingId;
      }

      return new QuestionMoreDialogBinding((LinearLayout) rootView, closeButton, testModeLayout, testModeTitle, testModeDesc, testModeCheck, studyModeLayout, studyModeTitle, studyModeDesc, studyModeCheck, reciteModeLayout, reciteModeTitle, reciteModeDesc, reciteModeCheck);
    }
    // Reached only through a break, because a successful run returns from inside the block; the
    // message then ends in a name such as id/recite_mode_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
