/*
 * Binds homework_header_tools: a LinearLayout root with one required ImageView. bind either
 * returns a binding holding both or throws a NullPointerException naming iv_edit_record.
 * HomeworkQuestionHeaderBinding calls bind on its layout_tools view, so a miss here surfaces from
 * that outer bind.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for homework_header_tools: ivEditRecord.
 */
public final class HomeworkHeaderToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditRecord;

  private HomeworkHeaderToolsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEditRecord) {
    this.rootView = rootView;
    this.ivEditRecord = ivEditRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkHeaderToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkHeaderToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params only. addView below attaches the root and needs
    // a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.homework_header_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkHeaderToolsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // With a single lookup, the labeled block has one exit on failure: a miss breaks to the throw
    // with id set to iv_edit_record, while a hit returns from inside.
    missingId: {
      id = R.id.iv_edit_record;
      ImageView ivEditRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivEditRecord == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and a root of another type throws
      // ClassCastException.
      return new HomeworkHeaderToolsBinding((LinearLayout) rootView, ivEditRecord);
    }
    // The resource name is resolved only on the failure path, so a successful bind never touches
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
