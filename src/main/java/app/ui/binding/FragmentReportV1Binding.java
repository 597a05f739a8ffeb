/*
 * Binds the fragment_report_v1 layout, a ScrollView holding four included sections, each exposed
 * as its own nested binding rather than as raw views. inflate builds the layout and calls bind.
 * For each section, bind finds the container view by id and hands it to that section's binding
 * class. A missing container throws a NullPointerException naming its id, and since sections are
 * processed in a fixed order, later ones are not touched after a failure.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class FragmentReportV1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ReportBehaviourDataBinding behaviourData;

  @NonNull
  public final ReportLayoutChartBinding chart;

  @NonNull
  public final ReportKnowledgeBinding knowledge;

  @NonNull
  public final ReportLayoutStudyDataBinding studyData;

  private FragmentReportV1Binding(@NonNull ScrollView rootView,
      @NonNull ReportBehaviourDataBinding behaviourData, @NonNull ReportLayoutChartBinding chart,
      @NonNull ReportKnowledgeBinding knowledge, @NonNull ReportLayoutStudyDataBinding studyData) {
    this.rootView = rootView;
    this.behaviourData = behaviourData;
    this.chart = chart;
    this.knowledge = knowledge;
    this.studyData = studyData;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportV1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each include is found and bound at once before the next is looked up, so an exception thrown
    // by a nested bind leaves this method before later sections are searched.
    missingId: {
      View behaviourData = ViewBindings.findChildViewById(rootView, R.id.report_layout_behaviour_data);
      if (behaviourData == null) {
        id = R.id.report_layout_behaviour_data;
        break missingId;
      }
      // The view found under the include id is passed in as the nested binding's own root view.
      ReportBehaviourDataBinding behaviourDataBinding = ReportBehaviourDataBinding.bind(behaviourData);

      View chart = ViewBindings.findChildViewById(rootView, R.id.report_layout_chart);
      if (chart == null) {
        id = R.id.report_layout_chart;
        break missingId;
      }
      ReportLayoutChartBinding chartBinding = ReportLayoutChartBinding.bind(chart);

      View knowledge = ViewBindings.findChildViewById(rootView, R.id.report_layout_knowledge);
      if (knowledge == null) {
        id = R.id.report_layout_knowledge;
        break missingId;
      }
      ReportKnowledgeBinding knowledgeBinding = ReportKnowledgeBinding.bind(knowledge);

      View studyData = ViewBindings.findChildViewById(rootView, R.id.report_layout_study_data);
      if (studyData == null) {
        id = R.id.report_layout_study_data;
        break missingId;
      }
      ReportLayoutStudyDataBinding studyDataBinding = ReportLayoutStudyDataBinding.bind(studyData);

      // All four nested bindings exist at this point; the outer root must be a ScrollView for this
      // cast to succeed.
      return new FragmentReportV1Binding((ScrollView) rootView, behaviourDataBinding, chartBinding,
          knowledgeBinding, studyDataBinding);
    }
    // Only a missing include container reaches this point; an exception from a nested bind
    // propagates from that call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
