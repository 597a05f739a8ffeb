/*
 * View binding for the layout act_exercise_record, with a RelativeLayout root. It holds nine
 * children: an included header, an underline page indicator, a pager, four radio buttons, their
 * radio group and a divider. inflate always leaves attaching to its own code and then calls bind.
 * bind looks up the children in declaration order and either builds the binding or throws
 * NullPointerException naming the first missing id. The header is wrapped in its own HeaderBinding
 * instead of being kept as a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.common.ui.PagerIndicator.UnderlinePageIndicator;

public final class ExerciseRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final UnderlinePageIndicator indicator;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final RadioButton rbChapter;

  @NonNull
  public final RadioButton rbExcellent;

  @NonNull
  public final RadioButton rbReal;

  @NonNull
  public final RadioButton rbSimulate;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final View vDivider;

  /**
   * Private, so the only way to get an instance is through bind, with every reference already
   * resolved.
   */
  private ExerciseRecordBinding(@NonNull RelativeLayout rootView, @NonNull HeaderBinding header,
      @NonNull UnderlinePageIndicator indicator, @NonNull HackyViewPager pager,
      @NonNull RadioButton rbChapter, @NonNull RadioButton rbExcellent,
      @NonNull RadioButton rbReal, @NonNull RadioButton rbSimulate, @NonNull RadioGroup rgGroup,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.header = header;
    this.indicator = indicator;
    this.pager = pager;
    this.rbChapter = rbChapter;
    this.rbExcellent = rbExcellent;
    this.rbReal = rbReal;
    this.rbSimulate = rbSimulate;
    this.rgGroup = rgGroup;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout's root view and not the parent.
    View root = inflater.inflate(R.layout.act_exercise_record, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each missing view jumps out of this block with id set to the failing id, and the shared code
    // below reports it.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The found header view is passed to HeaderBinding.bind, and the result is what the header
      // field stores. This happens before the indicator is looked up.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      // The indicator id comes from the com.tanodxyz.itext722g R class, not the app's, so the
      // layout must use that resource id.
      id = com.tanodxyz.itext722g.R.id.indicator;
      UnderlinePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rb_chapter;
      RadioButton rbChapter = ViewBindings.findChildViewById(rootView, id);
      if (rbChapter == null) {
        break missingId;
      }

      id = R.id.rb_excellent;
      RadioButton rbExcellent = ViewBindings.findChildViewById(rootView, id);
      if (rbExcellent == null) {
        break missingId;
      }

      id = R.id.rb_real;
      RadioButton rbReal = ViewBindings.findChildViewById(rootView, id);
      if (rbReal == null) {
        break missingId;
      }

      id = R.id.rb_simulate;
      RadioButton rbSimulate = ViewBindings.findChildViewById(rootView, id);
      if (rbSimulate == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type throws ClassCastException.
      return new ExerciseRecordBinding((RelativeLayout) rootView, binding_header, indicator, pager,
          rbChapter, rbExcellent, rbReal, rbSimulate, rgGroup, vDivider);
    }
    // The int id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
