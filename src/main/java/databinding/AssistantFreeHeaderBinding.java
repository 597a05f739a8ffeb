/*
 * Wraps the assistant free header layout and exposes back, title, refresh and goods as typed
 * fields over a LinearLayout root. AssistantFreeCategoryBinding.bind calls bind on its included
 * header view, and the inflate overloads let the header be built on its own. Either way, bind
 * checks the four IDs in order and throws at the first one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

/** Binding for assistant_free_header: back, the title, refresh and the course entry. */
public final class AssistantFreeHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; for the nested case it is the same view the category layout found under
   * layout_header.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvFreeHeaderTitle;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final TextView btnGoods;

  /**
   * Only bind calls this, after all four lookups have returned non-null.
   */
  private AssistantFreeHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView tvFreeHeaderTitle, @NonNull TextView btnRefresh, @NonNull TextView btnGoods) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvFreeHeaderTitle = tvFreeHeaderTitle;
    this.btnRefresh = btnRefresh;
    this.btnGoods = btnGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantFreeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantFreeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is left to the addView below; passing true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.assistant_free_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantFreeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id set to the lookup that failed; if btn_back and the title
    // exist but btn_refresh does not, the message names btn_refresh.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.tv_free_header_title;
      TextView tvFreeHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeHeaderTitle == null) {
        break missingId;
      }
      id = R.id.btn_refresh;
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }
      id = R.id.btn_goods;
      TextView btnGoods = ViewBindings.findChildViewById(rootView, id);
      if (btnGoods == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here.
      return new AssistantFreeHeaderBinding((LinearLayout) rootView, btnBack, tvFreeHeaderTitle, btnRefresh, btnGoods);
    }
    // Converts the failed ID to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
