/*
 * Wraps the inflated note_list_question_comment_item layout and keeps typed references to its five
 * text views: name, content, question content, time and like. It has only the three-argument
 * inflate, which inflates without attaching, adds the root to the parent when asked and then calls
 * bind. bind finds the five views in a fixed order and throws an exception naming the first one
 * missing; otherwise it casts the root to LinearLayout and builds the binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

/**
 * Binding for note_list_question_comment_item: one comment of the note list with the question it
 * was written on.
 */
public final class NoteListQuestionCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvQuestionContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvLike;

  private NoteListQuestionCommentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvContent, @NonNull TextView tvQuestionContent, @NonNull TextView tvTime,
      @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvContent = tvContent;
    this.tvQuestionContent = tvQuestionContent;
    this.tvTime = tvTime;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflater-only overload here, so every caller supplies parent and attachToParent;
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static NoteListQuestionCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.note_list_question_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteListQuestionCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so on a miss the block exits with id pointing at
    // that view; for example, a layout without tv_time fails with tv_time's resource name, even
    // though tv_like is never checked.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.tv_question_content;
      TextView tvQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContent == null) {
        break missingId;
      }
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }
      // Reached only when all five text views are found; the root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new NoteListQuestionCommentItemBinding((LinearLayout) rootView, tvName, tvContent,
          tvQuestionContent, tvTime, tvLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
