/*
 * Binds the activity_material_package_detail layout's seven required child views, plus its
 * ConstraintLayout root, to typed fields. inflate builds the tree and passes its root to bind.
 * bind looks up the children by id in field order and calls the private constructor only when all
 * seven are present; otherwise it throws naming the first missing id. Every field of a built
 * binding is therefore non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaterialPackageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView downloadText;

  /**
   * Found from g_option. A ConstraintLayout Group is looked up like any other view by its id.
   */
  @NonNull
  public final Group optionGroup;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  /**
   * Found from option_divider. It is typed as plain View, so any view class at that id is
   * accepted.
   */
  @NonNull
  public final View optionDivider;

  /**
   * Found from the id recycleView, whose id name matches the field name.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView selectAllText;

  /**
   * Found from title_bar, the last of the seven lookups.
   */
  @NonNull
  public final TitleBar titleBar;

  private MaterialPackageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadText, @NonNull Group optionGroup,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull View optionDivider,
      @NonNull RecyclerView recycleView, @NonNull TextView selectAllText,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.downloadText = downloadText;
    this.optionGroup = optionGroup;
    this.loadingStatusView = loadingStatusView;
    this.optionDivider = optionDivider;
    this.recycleView = recycleView;
    this.selectAllText = selectAllText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params for parent without attaching, and the add below attaches
    // only when asked. A null parent with attachToParent true makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_material_package_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialPackageDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out to the error below.
    int id;
    // After a break, id names the first missing child. For example, with no select_all view the
    // message names select_all and title_bar is never looked up.
    missingId: {
      id = R.id.download;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.g_option;
      Group optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.loadingStatusView;
      // A view at this id that is not a LoadingDataStatusView throws ClassCastException here
      // rather than the missing-view error.
      LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusView == null) {
        break missingId;
      }

      id = R.id.option_divider;
      View optionDivider = ViewBindings.findChildViewById(rootView, id);
      if (optionDivider == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all seven lookups succeed.
      return new MaterialPackageDetailBinding((ConstraintLayout) rootView, downloadText,
          optionGroup, loadingStatusView, optionDivider, recycleView, selectAllText, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
