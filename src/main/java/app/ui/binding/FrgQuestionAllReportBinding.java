/*
 * Binds the frg_question_all_report layout, rooted in a LinearLayout, to typed fields for its
 * title button, header, category icon, pager, tab layout, and date and year texts. bind looks up
 * the seven children in a fixed order and stops at the first miss. When several ids are absent,
 * only the earliest is reported. Any attaching happens afterwards through addView, so bind always
 * works on the freshly inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

/**
 * Only bind creates instances, and it passes the same root object as both rootView and container.
 */
public final class FrgQuestionAllReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnTitleRight;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout iconAddCategory;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textYear;

  private FrgQuestionAllReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnTitleRight, @NonNull RelativeLayout header,
      @NonNull RelativeLayout iconAddCategory, @NonNull HackyViewPager pager,
      @NonNull LinearLayout container, @NonNull TabLayout tabLayout, @NonNull TextView textDate,
      @NonNull TextView textYear) {
    this.rootView = rootView;
    this.btnTitleRight = btnTitleRight;
    this.header = header;
    this.iconAddCategory = iconAddCategory;
    this.pager = pager;
    this.container = container;
    this.tabLayout = tabLayout;
    this.textDate = textDate;
    this.textYear = textYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgQuestionAllReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Example: if tab_layout is missing, the first four lookups succeed and the container cast
    // runs. The break then leaves id equal to R.id.tab_layout and the throw names it. text_date
    // and text_year are never searched.
    missingId: {
      id = R.id.btn_title_right;
      ImageView btnTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon_add_category;
      RelativeLayout iconAddCategory = ViewBindings.findChildViewById(rootView, id);
      if (iconAddCategory == null) {
        break missingId;
      }

      id = R.id.pager;
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Taken from the root itself because findChildViewById only searches the children of the
      // view it is given.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_year;
      TextView textYear = ViewBindings.findChildViewById(rootView, id);
      if (textYear == null) {
        break missingId;
      }

      return new FrgQuestionAllReportBinding((LinearLayout) rootView, btnTitleRight, header,
          iconAddCategory, pager, container, tabLayout, textDate, textYear);
    }
    // The message joins the fixed prefix with the resolved name. When text_year is absent, for
    // instance, it ends in the package:id/text_year form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FrgQuestionAllReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root of the XML gets no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgQuestionAllReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets fitting layout params. false keeps inflate
    // returning the root instead of the parent.
    View root = inflater.inflate(R.layout.frg_question_all_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
