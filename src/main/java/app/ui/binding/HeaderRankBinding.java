/*
 * Binds the ranking header views, which are inflated straight into a caller-supplied container
 * rather than under a root of their own. The inflate method adds the layout to the parent and then
 * binds the parent itself, so getRoot returns that container and every lookup searches all of it.
 * bind checks ten required ids in a fixed order and throws, naming the first missing id, if any is
 * absent. Because bind does no cast, the root may be any View type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

/**
 * Unlike the other bindings, this one has no inflate overload without a parent, because the layout
 * needs a container to be placed into.
 */
public final class HeaderRankBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view was given to bind; after inflate it is the
   * parent container, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout headerPanel;

  /**
   * Bound from the view with id iv_avatar; the field name differs from the id.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ConstraintLayout listHeader;

  @NonNull
  public final TextView tvAccuracyLabel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvRankingNo;

  @NonNull
  public final TextView tvRankingNoLabel;

  @NonNull
  public final TextView tvScoreLabel;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances only arise from bind after all ten views were found.
   */
  private HeaderRankBinding(@NonNull View rootView, @NonNull ConstraintLayout headerPanel,
      @NonNull CircleImageView avatarImage, @NonNull ConstraintLayout listHeader,
      @NonNull TextView tvAccuracyLabel, @NonNull TextView tvDescription,
      @NonNull TextView tvNameLabel, @NonNull TextView tvRankingNo,
      @NonNull TextView tvRankingNoLabel, @NonNull TextView tvScoreLabel,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.headerPanel = headerPanel;
    this.avatarImage = avatarImage;
    this.listHeader = listHeader;
    this.tvAccuracyLabel = tvAccuracyLabel;
    this.tvDescription = tvDescription;
    this.tvNameLabel = tvNameLabel;
    this.tvRankingNo = tvRankingNo;
    this.tvRankingNoLabel = tvRankingNoLabel;
    this.tvScoreLabel = tvScoreLabel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRankBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this explicit check makes a null
    // parent fail immediately with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so parent becomes their container
    // and the result of this call is not needed.
    inflater.inflate(R.layout.layout_header_rank, parent);
    // The parent is bound instead of a layout root, so lookups can also match views with the same
    // ids that the parent already had.
    return bind(parent);
  }

  @NonNull
  public static HeaderRankBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup; break exits with it naming the view that was not
    // found.
    missingId: {
      id = R.id.header_panel;
      ConstraintLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.layout_list_header;
      ConstraintLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_label;
      TextView tvAccuracyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyLabel == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_ranking_no;
      TextView tvRankingNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingNo == null) {
        break missingId;
      }

      id = R.id.tv_ranking_no_label;
      TextView tvRankingNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingNoLabel == null) {
        break missingId;
      }

      id = R.id.tv_score_label;
      TextView tvScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Passes rootView through uncast, so any View type the caller bound is accepted as the root.
      return new HeaderRankBinding(rootView, headerPanel, avatarImage, listHeader, tvAccuracyLabel,
          tvDescription, tvNameLabel, tvRankingNo, tvRankingNoLabel, tvScoreLabel, tvUserName);
    }
    // Converts the last attempted id into its resource name for the exception message, for example
    // the tv_user_name entry if only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
