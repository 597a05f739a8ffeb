/*
 * Wraps the act_estimate_share_content layout, whose root is a NestedScrollView, and exposes six
 * child views as final fields. Callers either inflate the layout, which ends in bind, or call bind
 * on a tree that is already inflated. bind checks the children in declaration order and throws on
 * the first absent one, so a returned binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EstimateShareContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBgShare;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMiniProgramCode;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final ImageView tvShareText;

  private EstimateShareContentBinding(@NonNull NestedScrollView root, @NonNull Guideline guideline,
      @NonNull ImageView ivBgShare, @NonNull ImageView ivClose,
      @NonNull ImageView ivMiniProgramCode, @NonNull TextView tvScore,
      @NonNull ImageView tvShareText) {
    this.root = root;
    this.guideline = guideline;
    this.ivBgShare = ivBgShare;
    this.ivClose = ivClose;
    this.ivMiniProgramCode = ivMiniProgramCode;
    this.tvScore = tvScore;
    this.tvShareText = tvShareText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static EstimateShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstimateShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent, if any, only shapes layout params, and
    // attaching happens once in addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.act_estimate_share_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstimateShareContentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.guide_line;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_bg_share;
      ImageView ivBgShare = ViewBindings.findChildViewById(rootView, id);
      if (ivBgShare == null) {
        break missingId;
      }

      // This id constant comes from another package's R class. The lookup uses only its integer
      // value, and a missing view is reported under whatever name the resources give that value.
      id = com.tanodxyz.itext722g.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_mini_program_code;
      ImageView ivMiniProgramCode = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniProgramCode == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_share_text;
      // tv_share_text is read as an ImageView, so the layout must hold an ImageView or subclass
      // under this id.
      ImageView tvShareText = ViewBindings.findChildViewById(rootView, id);
      if (tvShareText == null) {
        break missingId;
      }

      // Casts the root to NestedScrollView, so bind throws ClassCastException for a tree with
      // another root type.
      return new EstimateShareContentBinding((NestedScrollView) rootView, guideline, ivBgShare,
          ivClose, ivMiniProgramCode, tvScore, tvShareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
