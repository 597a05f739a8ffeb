/*
 * Binds the schedule homework detail layout: a copy-URL control, a list, and text views for the
 * homework URL and lesson name. bind checks its four IDs in field order. At the first one absent
 * it breaks out of the labeled block and throws with that ID's resource name; otherwise it wraps
 * the views with the LinearLayout root.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_schedule_homework_detail: btnCopyUrl, recyclerView, tvHomeworkUrl, tvLessonName.
 */
public final class ActivityScheduleHomeworkDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout, not a Button, so the lookup in bind must find a view of that class
   * under btn_copy_url.
   */
  @NonNull
  public final LinearLayout btnCopyUrl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHomeworkUrl;

  @NonNull
  public final TextView tvLessonName;

  private ActivityScheduleHomeworkDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnCopyUrl, @NonNull RecyclerView recyclerView, @NonNull TextView tvHomeworkUrl, @NonNull TextView tvLessonName) {
    this.rootView = rootView;
    this.btnCopyUrl = btnCopyUrl;
    this.recyclerView = recyclerView;
    this.tvHomeworkUrl = tvHomeworkUrl;
    this.tvLessonName = tvLessonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToRoot is false. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_schedule_homework_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleHomeworkDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_copy_url;
      LinearLayout btnCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUrl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_homework_url;
      TextView tvHomeworkUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkUrl == null) {
        break missingId;
      }

      id = R.id.tv_lesson_name;
      TextView tvLessonName = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonName == null) {
        break missingId;
      }

      return new ActivityScheduleHomeworkDetailBinding((LinearLayout) rootView, btnCopyUrl, recyclerView, tvHomeworkUrl, tvLessonName);
    }
    // Turns the recorded ID into its qualified resource name before throwing, for example one
    // ending in id/tv_lesson_name when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
