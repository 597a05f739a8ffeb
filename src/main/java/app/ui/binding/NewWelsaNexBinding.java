/*
 * Inflates the chapter-exercise layout and binds its chapter info text, recycler view, title bar
 * and begin-exercise text to fields. The two inflate overloads lead to bind, which searches the
 * root's children for each id in order and throws on the first one that is absent. The root must
 * be a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class NewWelsaNexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapterInfo;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final MediumBoldTextView tvBeginExercise;

  private NewWelsaNexBinding(@NonNull RelativeLayout rootView, @NonNull TextView chapterInfo,
      @NonNull RecyclerView recycleView, @NonNull TitleBar titleBar,
      @NonNull MediumBoldTextView tvBeginExercise) {
    this.rootView = rootView;
    this.chapterInfo = chapterInfo;
    this.recycleView = recycleView;
    this.titleBar = titleBar;
    this.tvBeginExercise = tvBeginExercise;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewWelsaNexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewWelsaNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is attached by the addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_new_chapter_exercise_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewWelsaNexBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so on a break it names the view that failed. If
    // tv_begin_exercise is missing, the other three are found first and the message names
    // tv_begin_exercise.
    missingId: {
      id = R.id.chapter_info;
      TextView chapterInfo = ViewBindings.findChildViewById(rootView, id);
      if (chapterInfo == null) {
        break missingId;
      }

      // recycle_view here is a different id from the recycleView id in DraleLorBinding2.
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The title bar id comes from a different R class than the rest.
      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_begin_exercise;
      MediumBoldTextView tvBeginExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginExercise == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new NewWelsaNexBinding((RelativeLayout) rootView, chapterInfo, recycleView,
          titleBar, tvBeginExercise);
    }
    // Converts the failing numeric id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
