/*
 * Inflates or wraps the manual_score layout and holds typed references to its LinearLayout root
 * and three child views. Callers either use one of the inflate overloads, both of which end in
 * bind, or pass an already inflated view straight to bind. bind resolves each child by ID in a
 * fixed order and builds the object only once all are found; otherwise it throws, so a returned
 * binding never holds a null view.
 */
package ui.binding;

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
 * Binding for manual_score: totalScoreText, scoreContainer, scoreText.
 */
public final class ManualScoreBinding implements ViewBinding {
  /**
   * The root as a LinearLayout; bind casts the given view to this type, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalScoreText;

  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final TextView scoreText;

  private ManualScoreBinding(@NonNull LinearLayout rootView, @NonNull TextView totalScoreText, @NonNull LinearLayout scoreContainer, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.totalScoreText = totalScoreText;
    this.scoreContainer = scoreContainer;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while telling the inflater not to attach lets the root's layout params be
    // built for that parent; attaching is then done by hand, and only when requested.
    View root = inflater.inflate(R.layout.manual_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.total_score_text;
      TextView totalScoreText = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreText == null) {
        break missingId;
      }

      id = R.id.score_container;
      LinearLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      return new ManualScoreBinding((LinearLayout) rootView, totalScoreText, scoreContainer, scoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
