/*
 * Holds direct references to the nine child views of the activity_question_camera layout, under a
 * FrameLayout root: a camera PreviewView, one plain View, five image views and two text views.
 * inflate inflates the layout and passes the root to bind, and bind can also wrap a view that is
 * already inflated. Lookups run in field order. The first child that is absent ends them with an
 * exception naming its ID, so an instance exists only when all nine were found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_question_camera: preview, coverPreviewBg, coverPreview, btnBack, btnClose, btnFlash, btnTakePhoto, btnRetake, tvConfirmTip.
 */
public final class ActivityQuestionCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field keeps its CameraX PreviewView type, so callers can use it without a cast.
   */
  @NonNull
  public final PreviewView preview;

  /**
   * This field is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View coverPreviewBg;

  @NonNull
  public final ImageView coverPreview;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final ImageView btnTakePhoto;

  @NonNull
  public final TextView btnRetake;

  @NonNull
  public final TextView tvConfirmTip;

  /**
   * The constructor is private, so every instance comes from bind with all nine views present.
   */
  private ActivityQuestionCameraBinding(@NonNull FrameLayout rootView, @NonNull PreviewView preview, @NonNull View coverPreviewBg, @NonNull ImageView coverPreview, @NonNull ImageView btnBack, @NonNull ImageView btnClose, @NonNull ImageView btnFlash, @NonNull ImageView btnTakePhoto, @NonNull TextView btnRetake, @NonNull TextView tvConfirmTip) {
    this.rootView = rootView;
    this.preview = preview;
    this.coverPreviewBg = coverPreviewBg;
    this.coverPreview = coverPreview;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnFlash = btnFlash;
    this.btnTakePhoto = btnTakePhoto;
    this.btnRetake = btnRetake;
    this.tvConfirmTip = tvConfirmTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below, and only when asked,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_question_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.preview;
      // findChildViewById returns null when no view under rootView has this ID. The check below
      // turns that into the jump out of the block.
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.cover_preview_bg;
      View coverPreviewBg = ViewBindings.findChildViewById(rootView, id);
      if (coverPreviewBg == null) {
        break missingId;
      }

      id = R.id.cover_preview;
      ImageView coverPreview = ViewBindings.findChildViewById(rootView, id);
      if (coverPreview == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_flash;
      ImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      ImageView btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.btn_retake;
      TextView btnRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.tv_confirm_tip;
      TextView tvConfirmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTip == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded. A root other than a FrameLayout
      // fails the cast with ClassCastException.
      return new ActivityQuestionCameraBinding((FrameLayout) rootView, preview, coverPreviewBg, coverPreview, btnBack, btnClose, btnFlash, btnTakePhoto, btnRetake, tvConfirmTip);
    }
    // id holds the ID of the first lookup that failed. For example, it is R.id.btn_flash when the
    // first five views were found and btn_flash was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
