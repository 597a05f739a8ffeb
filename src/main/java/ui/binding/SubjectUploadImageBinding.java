/*
 * Wraps a layout whose top view is itself a SubjectUploadImageLayout. bind performs no child
 * lookups and exposes that one view as both root and uploadImageLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.tiku.question.subject.SubjectUploadImageLayout;

import com.android.tiku.fireman.R;
import androidx.viewbinding.ViewBinding;

public final class SubjectUploadImageBinding implements ViewBinding {
  @NonNull
  private final SubjectUploadImageLayout root;

  @NonNull
  public final SubjectUploadImageLayout uploadImageLayout;

  private SubjectUploadImageBinding(@NonNull SubjectUploadImageLayout root,
      @NonNull SubjectUploadImageLayout uploadImageLayout) {
    this.root = root;
    this.uploadImageLayout = uploadImageLayout;
  }

  @Override
  @NonNull
  public SubjectUploadImageLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubjectUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.subject_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectUploadImageBinding bind(@NonNull View rootView) {
    // Checked by hand because @NonNull is only an annotation and does nothing at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SubjectUploadImageLayout uploadImageLayout = (SubjectUploadImageLayout) rootView;

    // The same object fills both fields. A root of any other type fails the cast with
    // ClassCastException.
    return new SubjectUploadImageBinding((SubjectUploadImageLayout) rootView, uploadImageLayout);
  }
}
