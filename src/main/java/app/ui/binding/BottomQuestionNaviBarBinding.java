/*
 * Binds the views of a bottom navigation bar layout to typed public fields, so callers can reach
 * each child without repeated lookups. inflate adds the layout's views straight into a
 * caller-supplied parent and then hands that parent to bind. bind looks up nine child views by ID
 * in a fixed order and passes them to the private constructor. If any lookup comes back null, bind
 * stops at that view and throws a NullPointerException naming its resource. The resulting object
 * only holds references and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

public final class BottomQuestionNaviBarBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckedTextView answerCardHolder;

  @NonNull
  public final CheckedTextView collectButton;

  @NonNull
  public final CanvasClipTextView lastQuestion;

  @NonNull
  public final CanvasClipTextView nextQuestion;

  @NonNull
  public final ImageView previousQuestion;

  @NonNull
  public final CheckedTextView seeAnswer;

  @NonNull
  public final CanvasClipTextView submitText;

  @NonNull
  public final View bottomBarBackground;

  @NonNull
  public final View divider;

  private BottomQuestionNaviBarBinding(@NonNull View rootView,
      @NonNull CheckedTextView answerCardHolder, @NonNull CheckedTextView collectButton,
      @NonNull CanvasClipTextView lastQuestion, @NonNull CanvasClipTextView nextQuestion,
      @NonNull ImageView previousQuestion, @NonNull CheckedTextView seeAnswer,
      @NonNull CanvasClipTextView submitText, @NonNull View bottomBarBackground,
      @NonNull View divider) {
    this.rootView = rootView;
    this.answerCardHolder = answerCardHolder;
    this.collectButton = collectButton;
    this.lastQuestion = lastQuestion;
    this.nextQuestion = nextQuestion;
    this.previousQuestion = previousQuestion;
    this.seeAnswer = seeAnswer;
    this.submitText = submitText;
    this.bottomBarBackground = bottomBarBackground;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomQuestionNaviBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at runtime, so this check fails fast with the
    // message "parent" before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the inflated views to parent, so
    // there is no separate root view. The lookups in bind therefore run against parent, which also
    // becomes the binding's root.
    inflater.inflate(R.layout.bottom_question_navi_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomQuestionNaviBarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Each step stores the ID before its lookup, so when a break leaves the block, id still holds
    // the ID of the first view that was not found. For example, if answer_card_holder is found but
    // ctv_collect is not, the checks stop there with id equal to R.id.ctv_collect.
    missingId: {
      id = R.id.answer_card_holder;
      CheckedTextView answerCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (answerCardHolder == null) {
        break missingId;
      }

      id = R.id.ctv_collect;
      CheckedTextView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.last_question;
      CanvasClipTextView lastQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lastQuestion == null) {
        break missingId;
      }

      id = R.id.next_question;
      CanvasClipTextView nextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestion == null) {
        break missingId;
      }

      id = R.id.previous_question;
      ImageView previousQuestion = ViewBindings.findChildViewById(rootView, id);
      if (previousQuestion == null) {
        break missingId;
      }

      id = R.id.see_answer;
      CheckedTextView seeAnswer = ViewBindings.findChildViewById(rootView, id);
      if (seeAnswer == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      CanvasClipTextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.v_bg_bottom_bar;
      View bottomBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBackground == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every view handed to the constructor is
      // non-null.
      return new BottomQuestionNaviBarBinding(rootView, answerCardHolder, collectButton,
          lastQuestion, nextQuestion, previousQuestion, seeAnswer, submitText, bottomBarBackground,
          divider);
    }
    // Reached only after a break; getResourceName turns the integer ID into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
