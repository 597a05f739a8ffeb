/*
 * Inflates a chapter list item and binds its chapter count and chapter name text views. The
 * inflate overloads lead to bind, which checks the two ids in order and throws naming the first
 * one missing. The root must be a ConstraintLayout.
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

public final class WelsaNexItemNextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView tvChapterCount;

  @NonNull
  public final TextView tvChapterName;

  private WelsaNexItemNextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView tvChapterCount, @NonNull TextView tvChapterName) {
    this.rootView = rootView;
    this.tvChapterCount = tvChapterCount;
    this.tvChapterName = tvChapterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelsaNexItemNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelsaNexItemNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, is used only to build layout params; the view is added by addView below
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.chapter_exrcise_item_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelsaNexItemNextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search. If only tv_chapter_name is absent, tv_chapter_count is found
    // and the message names tv_chapter_name.
    missingId: {
      id = R.id.tv_chapter_count;
      // The found view is assigned as MediumBoldTextView, so a view of another class under this id
      // throws ClassCastException instead of the missing-view message.
      MediumBoldTextView tvChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterCount == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new WelsaNexItemNextBinding((ConstraintLayout) rootView, tvChapterCount,
          tvChapterName);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
