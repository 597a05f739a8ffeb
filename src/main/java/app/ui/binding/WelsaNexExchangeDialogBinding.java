/*
 * Binds the chapter exercise exchange dialog layout: a ConstraintLayout root, a clipped content
 * panel, close and title images, a RecyclerView, an exchange text and two score texts. inflate
 * builds the view detached, optionally adds it to the parent and delegates to bind. bind resolves
 * the seven children in a fixed order and throws a NullPointerException naming the first id not
 * found. The ids come from three different R classes, so each lookup must use the class holding
 * the id that the layout's view carries.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.fusion.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

/**
 * Every public field is non-null after construction, because bind returns only after all seven
 * lookups succeed.
 */
public final class WelsaNexExchangeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CanvasClipConst contentLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CanvasClipTextView tvExchange;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreDesc;

  private WelsaNexExchangeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CanvasClipConst contentLayout, @NonNull ImageView ivClose, @NonNull ImageView ivTitle,
      @NonNull RecyclerView recyclerView, @NonNull CanvasClipTextView tvExchange,
      @NonNull TextView tvScore, @NonNull TextView tvScoreDesc) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.recyclerView = recyclerView;
    this.tvExchange = tvExchange;
    this.tvScore = tvScore;
    this.tvScoreDesc = tvScoreDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelsaNexExchangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelsaNexExchangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through this app's full R name because the unqualified R here is the
    // imported one.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.chapter_exrcise_exchange_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelsaNexExchangeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing child view.
    missingId: {
      // Only this id uses the imported R class.
      id = R.id.content_layout;
      CanvasClipConst contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This id and the recycler view id come from yet another package's R class.
      id = com.tanodxyz.itext722g.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.recycler_view;
      // Typed as RecyclerView, so a view of another class carrying this id throws
      // ClassCastException at this assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_exchange;
      CanvasClipTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_score_desc;
      TextView tvScoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDesc == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type is detected only after every child has been
      // found.
      return new WelsaNexExchangeDialogBinding((ConstraintLayout) rootView, contentLayout,
          ivClose, ivTitle, recyclerView, tvExchange, tvScore, tvScoreDesc);
    }
    // For example, if every view up to the exchange text exists but tv_score is absent, id holds
    // tv_score's value and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
