/*
 * Wraps the report_share_study_advice layout and its single advice text view. Construction goes
 * only through bind, reached directly or after inflate, which is the one place the view is looked
 * up. The share poster binding binds it from its include_study_advice view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;

/** Binding for report_share_study_advice: the study advice. */
public final class ReportShareStudyAdviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once constructed, since bind throws before reaching the constructor when tv_advice
   * is missing.
   */
  @NonNull
  public final TextView tvAdvice;

  private ReportShareStudyAdviceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdvice) {
    this.rootView = rootView;
    this.tvAdvice = tvAdvice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportShareStudyAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportShareStudyAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_share_study_advice, parent, false);
    if (attachToParent) {
      // Attached before bind, so a failing bind still leaves the view inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportShareStudyAdviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_advice;
      TextView tvAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvice == null) {
        break missingId;
      }

      return new ReportShareStudyAdviceBinding((LinearLayout) rootView, tvAdvice);
    }
    // getResourceName gives the full package:type/name form, so the message shows the qualified id
    // of tv_advice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
