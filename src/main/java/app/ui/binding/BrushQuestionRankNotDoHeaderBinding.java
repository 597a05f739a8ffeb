/*
 * Wraps the act_brush_question_rank_not_do_header layout, which exposes no child views, so the
 * holder keeps only its root. inflate parses the layout and passes the root to bind, which rejects
 * null and casts the view to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;

public final class BrushQuestionRankNotDoHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private BrushQuestionRankNotDoHeaderBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static BrushQuestionRankNotDoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static BrushQuestionRankNotDoHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.act_brush_question_rank_not_do_header, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static BrushQuestionRankNotDoHeaderBinding bind(@NonNull View rootView) {
      // No child is looked up, so the only check left is on the argument itself. A null root fails
      // here with the parameter name as message, rather than producing a holder whose root is
      // null.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // A root of any other type throws ClassCastException here.
      return new BrushQuestionRankNotDoHeaderBinding((LinearLayout) rootView);
    }
  }
