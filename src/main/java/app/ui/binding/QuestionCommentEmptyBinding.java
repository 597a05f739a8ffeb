/*
 * Binds an empty-state layout with a tips text, a publish text and a title. inflate creates it
 * unattached, optionally adds it to the parent, and passes it to bind. bind finds the three
 * children in field order, then builds the binding around the root cast to ConstraintLayout. If a
 * child is not found, it throws NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class QuestionCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmptyTips;

  @NonNull
  public final TextView tvPublish;

  /**
   * The title is a MediumBoldTextView while the other two are plain TextView, so only this id is
   * held to the subclass type.
   */
  @NonNull
  public final MediumBoldTextView tvTitle;

  private QuestionCommentEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEmptyTips, @NonNull TextView tvPublish,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.tvEmptyTips = tvEmptyTips;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params without attaching it;
    // attachToParent true then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_question_comment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionCommentEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With tv_publish missing, id holds the tv_publish constant at the break and tv_title is not
    // searched.
    missingId: {
      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // This id constant comes from a different R class than the layout; the search succeeds only
      // when its value equals the id the layout gives the title view.
      id = com.tanodxyz.itext722g.R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; no field is reassigned afterwards.
      return new QuestionCommentEmptyBinding((ConstraintLayout) rootView, tvEmptyTips, tvPublish,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
