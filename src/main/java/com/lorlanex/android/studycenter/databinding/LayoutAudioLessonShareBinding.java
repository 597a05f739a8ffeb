/*
 * Binds the four views of the audio-lesson share layout to typed fields after one lookup pass. The
 * inflate overloads create the LinearLayout root and pass it to bind, which resolves each child
 * under it by ID and builds the binding, or throws naming the first ID it could not find.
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
 * Binding for layout_audio_lesson_share: layoutContent, tvGoodsName, tvLessonName, tvStudyCount.
 */
public final class LayoutAudioLessonShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvLessonName;

  @NonNull
  public final TextView tvStudyCount;

  private LayoutAudioLessonShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent, @NonNull TextView tvGoodsName, @NonNull TextView tvLessonName, @NonNull TextView tvStudyCount) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvGoodsName = tvGoodsName;
    this.tvLessonName = tvLessonName;
    this.tvStudyCount = tvStudyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioLessonShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater gives the root no layout params, so the size attributes on
    // the XML root are not applied and the container's defaults are used when the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioLessonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is always the share
    // layout's root, which bind expects; when it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_audio_lesson_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioLessonShareBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.layout_content;
      // findChildViewById searches only the root's descendants, not the root itself. The result
      // takes its type from the assignment, so a child of another type fails here with
      // ClassCastException.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_lesson_name;
      TextView tvLessonName = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonName == null) {
        break missingId;
      }

      id = R.id.tv_study_count;
      TextView tvStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCount == null) {
        break missingId;
      }

      return new LayoutAudioLessonShareBinding((LinearLayout) rootView, layoutContent, tvGoodsName, tvLessonName, tvStudyCount);
    }
    // getResourceName gives the full package:id/name form of the last ID recorded, which is the
    // first one missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
