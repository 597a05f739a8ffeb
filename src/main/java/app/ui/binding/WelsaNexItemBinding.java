package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for welsa_nex_item: ivClose, tvScore, tvEnergy, tvScoreDesc, recyclerView, tvExchange.
 */
public final class WelsaNexItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvScoreDesc;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvExchange;

  private WelsaNexItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvScore, @NonNull TextView tvEnergy, @NonNull TextView tvScoreDesc, @NonNull RecyclerView recyclerView, @NonNull TextView tvExchange) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvScore = tvScore;
    this.tvEnergy = tvEnergy;
    this.tvScoreDesc = tvScoreDesc;
    this.recyclerView = recyclerView;
    this.tvExchange = tvExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelsaNexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelsaNexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welsa_nex_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelsaNexItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_energy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tv_score_desc;
      TextView tvScoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDesc == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      return new WelsaNexItemBinding((LinearLayout) rootView, ivClose, tvScore, tvEnergy, tvScoreDesc, recyclerView, tvExchange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
