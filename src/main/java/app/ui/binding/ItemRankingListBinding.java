/*
 * Inflates the ranking-list row layout and keeps typed references to its four guidelines, its
 * avatar and its four text views, so callers never look them up again. Both inflate overloads end
 * in bind. bind resolves all nine children by resource ID in a fixed order and builds an instance
 * only when every one is found. All fields are final and set once by the private constructor, so a
 * binding stays tied to the view tree it was built from. To bind another row, call bind again on
 * that row's root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRankingListBinding implements ViewBinding {
  /**
   * Private so callers reach the row only through getRoot, the accessor that ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Resolved from R.id.guide_line, with no numeric suffix, while the other three guidelines map to
   * guide_line2 through guide_line4.
   */
  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final Guideline guideLine3;

  @NonNull
  public final Guideline guideLine4;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvFirstIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MediumBoldTextView tvRankingNo;

  @NonNull
  public final MediumBoldTextView tvSecondIndex;

  private ItemRankingListBinding(@NonNull ConstraintLayout root, @NonNull Guideline guideLine1,
      @NonNull Guideline guideLine2, @NonNull Guideline guideLine3, @NonNull Guideline guideLine4,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvFirstIndex, @NonNull TextView tvName,
      @NonNull MediumBoldTextView tvRankingNo, @NonNull MediumBoldTextView tvSecondIndex) {
    this.root = root;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.guideLine3 = guideLine3;
    this.guideLine4 = guideLine4;
    this.ivAvatar = ivAvatar;
    this.tvFirstIndex = tvFirstIndex;
    this.tvName = tvName;
    this.tvRankingNo = tvRankingNo;
    this.tvSecondIndex = tvSecondIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach, so here the parent
    // only supplies layout params. The explicit addView below does the attaching. With
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labelled block and leaves id holding the ID that
    // failed. Only the return inside the block avoids the throw below. Checks run top to bottom,
    // so if both iv_avatar and tv_name are absent, the exception names iv_avatar.
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guide_line2;
      Guideline guideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.guide_line3;
      Guideline guideLine3 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine3 == null) {
        break missingId;
      }

      id = R.id.guide_line4;
      Guideline guideLine4 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine4 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_firstIndex;
      TextView tvFirstIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstIndex == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ranking_no;
      MediumBoldTextView tvRankingNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingNo == null) {
        break missingId;
      }

      id = R.id.tv_secondIndex;
      MediumBoldTextView tvSecondIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondIndex == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // raises ClassCastException here.
      return new ItemRankingListBinding((ConstraintLayout) rootView, guideLine1, guideLine2,
          guideLine3, guideLine4, ivAvatar, tvFirstIndex, tvName, tvRankingNo, tvSecondIndex);
    }
    // Converts the numeric ID into its full resource name so the exception message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
