/*
 * Wraps the assistant free category layout, giving typed access to its tabs, pager, status view
 * and the two input panels. The header is not held as a plain view: it is wrapped in an
 * AssistantFreeHeaderBinding, so its own children are reachable as nested fields. Both inflate
 * overloads funnel into bind, which looks up every ID in a fixed order. bind either builds the
 * instance through the private constructor or throws a NullPointerException naming the first ID it
 * cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.tiku.fireman.R;
import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.assistant.speech.widgets.CustomSpeechLayout;
import com.lorlanex.android.studycenter.assistant.speech.widgets.CustomTextNormalLayout;

/**
 * Binding for assistant_free_category: the header, the category tabs over their pages with the status view, and
 * the text and speech input panels.
 */
public final class AssistantFreeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its getRoot is the view found under layout_header, and
   * its fields give the back, title, refresh and goods views inside it.
   */
  @NonNull
  public final AssistantFreeHeaderBinding layoutHeader;

  @NonNull
  public final CustomSpeechLayout layoutSpeechRecording;

  @NonNull
  public final CustomTextNormalLayout layoutText;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only from bind, once all six lookups, including the nested header bind, have
   * succeeded.
   */
  private AssistantFreeCategoryBinding(@NonNull LinearLayout rootView, @NonNull AssistantFreeHeaderBinding layoutHeader,
      @NonNull CustomSpeechLayout layoutSpeechRecording, @NonNull CustomTextNormalLayout layoutText,
      @NonNull LoadingDataStatusView statusView, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.layoutSpeechRecording = layoutSpeechRecording;
    this.layoutText = layoutText;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantFreeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantFreeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attached by the inflater itself; the parent only provides layout parameters, and a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.assistant_free_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantFreeCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it names the view that was not found.
    missingId: {
      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The nested bind runs right after the header lookup and before the remaining five. If a
      // view inside the header is absent, the NullPointerException comes from
      // AssistantFreeHeaderBinding.bind and names that inner ID, and this method's own message is
      // never built. The same call throws ClassCastException if the header root is not a
      // LinearLayout.
      AssistantFreeHeaderBinding binding_layoutHeader = AssistantFreeHeaderBinding.bind(layoutHeader);
      id = R.id.layout_speech_recording;
      CustomSpeechLayout layoutSpeechRecording = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeechRecording == null) {
        break missingId;
      }
      id = R.id.layout_text;
      CustomTextNormalLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }
      id = R.id.status_view;
      LoadingDataStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new AssistantFreeCategoryBinding((LinearLayout) rootView, binding_layoutHeader, layoutSpeechRecording,
          layoutText, statusView, tabLayout, viewPager);
    }
    // Resolves the last tried ID to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
