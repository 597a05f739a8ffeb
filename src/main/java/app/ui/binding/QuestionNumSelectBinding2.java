/*
 * Binds the fragment_question_num_select layout, whose root is a LinearLayout, to typed fields.
 * The fields cover its container, the seven count buttons plus request_all, the three exercise
 * labels, the title and a divider. The inflate methods create the tree and pass its root to bind.
 * bind resolves all fourteen children and throws on the first one it cannot find, so only a fully
 * resolved result reaches the private constructor. The fields are final and set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beizi.fusion.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionNumSelectBinding2 implements ViewBinding {
  /**
   * The LinearLayout root itself. Unlike llContainer it is not looked up, because bind receives it
   * directly and casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final Button requestAll;

  @NonNull
  public final Button requestNum10;

  @NonNull
  public final Button requestNum15;

  @NonNull
  public final Button requestNum20;

  @NonNull
  public final Button requestNum30;

  @NonNull
  public final Button requestNum40;

  @NonNull
  public final Button requestNum5;

  @NonNull
  public final Button requestNum50;

  @NonNull
  public final TextView tvContinueExercise;

  @NonNull
  public final TextView tvStartExercise;

  @NonNull
  public final TextView tvStartExerciseAgain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDividerUp;

  /**
   * Only bind calls this, after checking every argument, so the public fields are never null.
   */
  private QuestionNumSelectBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull Button requestAll, @NonNull Button requestNum10,
      @NonNull Button requestNum15, @NonNull Button requestNum20, @NonNull Button requestNum30,
      @NonNull Button requestNum40, @NonNull Button requestNum5, @NonNull Button requestNum50,
      @NonNull TextView tvContinueExercise, @NonNull TextView tvStartExercise,
      @NonNull TextView tvStartExerciseAgain, @NonNull TextView tvTitle, @NonNull View vDividerUp) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.requestAll = requestAll;
    this.requestNum10 = requestNum10;
    this.requestNum15 = requestNum15;
    this.requestNum20 = requestNum20;
    this.requestNum30 = requestNum30;
    this.requestNum40 = requestNum40;
    this.requestNum5 = requestNum5;
    this.requestNum50 = requestNum50;
    this.tvContinueExercise = tvContinueExercise;
    this.tvStartExercise = tvStartExercise;
    this.tvStartExerciseAgain = tvStartExerciseAgain;
    this.tvTitle = tvTitle;
    this.vDividerUp = vDividerUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionNumSelectBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is not passed to the inflater, which always gets false. The parent, if any,
   * only shapes the root's layout parameters. The manual addView runs only when attachToParent is
   * true, and there a null parent throws NullPointerException.
   */
  @NonNull
  public static QuestionNumSelectBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.fragment_question_num_select,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionNumSelectBinding2 bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The block is left by break with id still set to the ID being checked, so the lines after it
    // know which view was absent. The normal path leaves through the return instead.
    missingId: {
      // The search covers only descendants of the root, so a root that itself carried this ID
      // would not match and the lookup would break here.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.request_all;
      Button requestAll = ViewBindings.findChildViewById(rootView, id);
      if (requestAll == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.request_num_10;
      Button requestNum10 = ViewBindings.findChildViewById(rootView, id);
      if (requestNum10 == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.request_num_15;
      Button requestNum15 = ViewBindings.findChildViewById(rootView, id);
      if (requestNum15 == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.request_num_20;
      Button requestNum20 = ViewBindings.findChildViewById(rootView, id);
      if (requestNum20 == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.request_num_30;
      Button requestNum30 = ViewBindings.findChildViewById(rootView, id);
      if (requestNum30 == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.request_num_40;
      Button requestNum40 = ViewBindings.findChildViewById(rootView, id);
      if (requestNum40 == null) {
        break missingId;
      }

      // Lookup order, not numeric order, decides the report. request_num_5 is checked after
      // request_num_40, so if both request_num_5 and request_num_50 are missing, the error names
      // request_num_5 and request_num_50 is never looked up.
      id = com.android.tiku.fireman.R.id.request_num_5;
      Button requestNum5 = ViewBindings.findChildViewById(rootView, id);
      if (requestNum5 == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.request_num_50;
      Button requestNum50 = ViewBindings.findChildViewById(rootView, id);
      if (requestNum50 == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_continue_exercise;
      TextView tvContinueExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueExercise == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_start_exercise;
      TextView tvStartExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvStartExercise == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_start_exercise_again;
      TextView tvStartExerciseAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvStartExerciseAgain == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.v_divider_up;
      View vDividerUp = ViewBindings.findChildViewById(rootView, id);
      if (vDividerUp == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Any other root type fails here
      // with ClassCastException, even though all fourteen children were found.
      return new QuestionNumSelectBinding2((LinearLayout) rootView, llContainer, requestAll,
          requestNum10, requestNum15, requestNum20, requestNum30, requestNum40, requestNum5,
          requestNum50, tvContinueExercise, tvStartExercise, tvStartExerciseAgain, tvTitle,
          vDividerUp);
    }
    // Builds the message from the resource name of the ID left in id, for example "Missing
    // required view with ID: <package>:id/tv_start_exercise" when that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
